package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is used for writing the Post-purchase wrapper precondition file to disk
 * @param assetParser contains logic for parsing the retrieved asset
 * @param assetName contains paths and file names for this specific asset
 */
internal class PostPurchaseWrapperPreconditionWriter(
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
     * Apart from the caller-supplied parser and asset name, this key is the only thing this
     * subclass sets; keep it unlike the other writers' keys.
     */
    override val updateErrorKey: String = "failedToUpdatePostPurchaseWrapperPreconditions"
}
