package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is used for writing the KP wrapper file to disk.
 * @param parser contains the logic for parsing the asset that will be written to disk
 * @param assetName contains paths and file names for this specific asset
 */
internal class KpWrapperWriter(
    component: SdkComponent?,
    parser: AssetParser<String>,
    assetName: KlarnaAssetName
) :
    AssetWriter<String>(
        component,
        parser,
        assetName
    ) {

    /**
     * This writer differs from the other writers only by this key, so keep it unique among them.
     */
    override val updateErrorKey: String = "failedToUpdateKpWrapper"
}
