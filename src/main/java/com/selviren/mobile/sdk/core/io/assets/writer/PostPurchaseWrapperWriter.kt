package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is used for writing the Post-purchase wrapper file to disk
 * @param parser contains the logic for parsing the asset that will be written to disk
 * @param assetName contains paths and file names for this specific asset
 */
internal class PostPurchaseWrapperWriter(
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
     * The only member this writer overrides; it differs from the preconditions writer's key by the
     * missing Preconditions suffix.
     */
    override val updateErrorKey: String = "failedToUpdatePostPurchaseWrapper"
}
