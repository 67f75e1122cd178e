/*
 * Models one child of a layout tree as a closed set of kotlinx.serialization polymorphic variants,
 * each wrapping its model in a node field. The SerialName on each subclass is the discriminator
 * value that selects the variant when decoding, so it must match what the payload sends. Column,
 * Row and When nest LayoutVariantChildren again, which makes the tree recursive.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class LayoutVariantChildren {
    @Serializable
    @SerialName("AccessibilityGroupedColumn")
    data class AccessibilityGroupedColumn(
        val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("AccessibilityGroupedRow")
    data class AccessibilityGroupedRow(
        val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<CloseButtonChildren>
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<LayoutVariantChildren>
    ) : LayoutVariantChildren()

    /**
     * Switches its children to CreativeResponseChildren, so the nodes below it decode against that
     * hierarchy rather than this one.
     */
    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeResponseModel<CreativeResponseChildren>
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: DataImageModel
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<LayoutVariantChildren>
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<StaticLinkChildren>
    ) : LayoutVariantChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<LayoutVariantChildren>
    ) : LayoutVariantChildren()
}
