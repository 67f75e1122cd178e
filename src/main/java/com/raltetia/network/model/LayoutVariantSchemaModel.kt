/*
 * Models each layout node as one of a closed set of serializable variants, and each variant wraps
 * a single node model. kotlinx.serialization chooses the subclass by matching the encoded class
 * discriminator against each @SerialName.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, the serializer registers every subclass at compile time, and no
 * manual polymorphic module is needed.
 */
@Serializable
public sealed class LayoutVariantSchemaModel {
    /**
     * The SerialName string is the accepted wire value, so renaming it changes which payloads
     * decode.
     */
    @SerialName("AccessibilityGroupedColumn")
    @Serializable
    public data class AccessibilityGroupedColumn(
        val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>,
    ) : LayoutVariantSchemaModel()

    @SerialName("AccessibilityGroupedRow")
    @Serializable
    public data class AccessibilityGroupedRow(
        val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>,
    ) : LayoutVariantSchemaModel()

    /**
     * BasicText takes no children type parameter; neither do DataImage, RichText and StaticImage.
     */
    @SerialName("BasicText")
    @Serializable
    public data class BasicText(
        val node: BasicTextModel,
    ) : LayoutVariantSchemaModel()

    @SerialName("CloseButton")
    @Serializable
    public data class CloseButton(
        val node: CloseButtonModel<CloseButtonChildren>,
    ) : LayoutVariantSchemaModel()

    /**
     * Column, Row and When accept LayoutVariantChildren, so their children can themselves be
     * layout variants, nested recursively.
     */
    @SerialName("Column")
    @Serializable
    public data class Column(
        val node: ColumnModel<LayoutVariantChildren>,
    ) : LayoutVariantSchemaModel()

    @SerialName("CreativeResponse")
    @Serializable
    public data class CreativeResponse(
        val node: CreativeResponseModel<CreativeResponseChildren>,
    ) : LayoutVariantSchemaModel()

    @SerialName("DataImage")
    @Serializable
    public data class DataImage(
        val node: DataImageModel,
    ) : LayoutVariantSchemaModel()

    @SerialName("RichText")
    @Serializable
    public data class RichText(
        val node: RichTextModel,
    ) : LayoutVariantSchemaModel()

    @SerialName("Row")
    @Serializable
    public data class Row(
        val node: RowModel<LayoutVariantChildren>,
    ) : LayoutVariantSchemaModel()

    @SerialName("StaticImage")
    @Serializable
    public data class StaticImage(
        val node: StaticImageModel,
    ) : LayoutVariantSchemaModel()

    @SerialName("StaticLink")
    @Serializable
    public data class StaticLink(
        val node: StaticLinkModel<StaticLinkChildren>,
    ) : LayoutVariantSchemaModel()

    @SerialName("When")
    @Serializable
    public data class When(
        val node: WhenModel<LayoutVariantChildren>,
    ) : LayoutVariantSchemaModel()
}
