package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is responsible for reading the KP wrapper precondition file from the disk.
 * @param component an optional SdkComponent instance, for injecting dependencies
 * @param assetParser contains logic for parsing the retrieved asset
 * @param assetName contains paths and file names for this specific asset
 */
internal class KpWrapperPreconditionReader(
    component: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) :
    AssetReader<Precondition>(
        component,
        assetParser,
        assetName
    ) {

    /**
     * assetName is only a constructor parameter, not a property, so this copy is what keeps the
     * asset name readable after construction.
     */
    val klarnaAssetName: KlarnaAssetName = assetName

    /**
     * Kept distinct from fileErrorKey below and from every other reader's keys.
     */
    override val assetErrorKey: String = "failedToReadKpWrapperPreconditionsAsset"

    override val fileErrorKey: String = "failedToReadKpWrapperPreconditionsFile"
}
