package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is responsible for reading the Post-purchase wrapper file from the disk.
 * @param component an optional SdkComponent instance, so that dependencies can be injected
 * @param parser contains logic for parsing the retrieved asset
 * @param assetName contains paths and file names for this specific asset
 */
internal class PostPurchaseWrapperReader(
    component: SdkComponent?,
    parser: AssetParser<String>,
    assetName: KlarnaAssetName
) :
    AssetReader<String>(
        component,
        parser,
        assetName
    ) {

    /**
     * Exposes the constructor's assetName, which is otherwise not kept as a property of this
     * class.
     */
    val klarnaAssetName: KlarnaAssetName = assetName

    /**
     * Distinct from fileErrorKey and from the preconditions reader's keys.
     */
    override val assetErrorKey: String = "failedToReadPostPurchaseWrapperAsset"

    override val fileErrorKey: String = "failedToReadPostPurchaseWrapperFile"
}
