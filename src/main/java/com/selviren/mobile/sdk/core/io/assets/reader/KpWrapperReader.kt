package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * This class is responsible for reading the KP wrapper file from the disk.
 * @param component an optional SdkComponent instance, so that dependencies can be injected
 * @param parser contains logic for parsing the retrieved asset
 * @param assetName contains paths and file names for this specific asset
 */
internal class KpWrapperReader(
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
     * The constructor parameter is not a property, so this field is what exposes the asset name
     * once the reader exists.
     */
    val klarnaAssetName: KlarnaAssetName = assetName

    /**
     * Differs from fileErrorKey and from the other readers' keys.
     */
    override val assetErrorKey: String = "failedToReadKpWrapperAsset"

    override val fileErrorKey: String = "failedToReadKpWrapperFile"
}
