package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is responsible for reading the Post-purchase wrapper precondition file from the disk.
 * @param component an optional SdkComponent instance, for injecting dependencies
 * @param assetParser contains logic for parsing the retrieved asset
 * @param assetName contains paths and file names for this specific asset
 */
internal class PostPurchaseWrapperPreconditionReader(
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
     * assetName is a plain constructor parameter, so without this property the asset name could
     * not be read from outside the constructor.
     */
    val klarnaAssetName: KlarnaAssetName = assetName

    /**
     * These keys name the post-purchase preconditions asset, keeping them apart from the KP
     * preconditions reader's keys.
     */
    override val assetErrorKey: String = "failedToReadPostPurchaseWrapperPreconditionsAsset"

    override val fileErrorKey: String = "failedToReadPostPurchaseWrapperPreconditionsFile"
}
