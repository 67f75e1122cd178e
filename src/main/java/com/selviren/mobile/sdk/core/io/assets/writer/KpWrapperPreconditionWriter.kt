package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is used for writing the KP wrapper precondition file to disk
 * @param component an optional SdkComponent instance, for injecting dependencies
 * @param assetParser contains logic for parsing the retrieved asset
 * @param assetName contains paths and file names for this specific asset
 */
internal class KpWrapperPreconditionWriter(
    component: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) :
    AssetWriter<Precondition>(
        component,
        assetParser,
        assetName
    ) {

    /**
     * Overrides the key declared in AssetWriter. The parser and asset name come from the caller,
     * so this string is all this subclass adds.
     */
    override val updateErrorKey: String = "failedToUpdateKpWrapperPreconditions"
}
