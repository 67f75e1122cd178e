/*
 * Defines the closed set of node kinds that can appear inside a bottom sheet, as a sealed
 * hierarchy that kotlinx.serialization can encode and decode polymorphically. When decoding, the
 * class discriminator is matched against each subclass's SerialName, and the subclass's single
 * node property is then decoded with its own model. Column, Row and When use BottomSheetChildren
 * as their type argument, so these containers can nest the same kinds recursively.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName strings are the discriminator values expected in the data, so renaming one breaks
 * decoding of existing payloads that use the old name.
 */
@Serializable
public sealed class BottomSheetChildren {

    /**
     * A link's contents are typed by StaticLinkChildren, not this class, so bottom-sheet nodes
     * cannot be placed directly inside a link.
     */
    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(val node: StaticLinkModel<StaticLinkChildren>) : BottomSheetChildren()

    @Serializable
    @SerialName("Column")
    public data class Column(val node: ColumnModel<BottomSheetChildren>) : BottomSheetChildren()

    @Serializable
    @SerialName("Row")
    public data class Row(val node: RowModel<BottomSheetChildren>) : BottomSheetChildren()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(val node: BasicTextModel) : BottomSheetChildren()

    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(val node: CloseButtonModel<CloseButtonChildren>) : BottomSheetChildren()

    @Serializable
    @SerialName("RichText")
    public data class RichText(val node: RichTextModel) : BottomSheetChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(val node: OneByOneDistributionModel) : BottomSheetChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(val node: GroupedDistributionModel) : BottomSheetChildren()

    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(val node: StaticImageModel) : BottomSheetChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(val node: CarouselDistributionModel) : BottomSheetChildren()

    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(val node: ProgressControlModel<ProgressControlChildren>) :
        BottomSheetChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(val node: ProgressIndicatorModel) : BottomSheetChildren()

    /**
     * Its node takes BottomSheetChildren as its type argument, so the nodes it wraps can be any of
     * the kinds declared here.
     */
    @Serializable
    @SerialName("When")
    public data class When(val node: WhenModel<BottomSheetChildren>) : BottomSheetChildren()

    /**
     * The column and row accessibility groups share AccessibilityGroupedLayoutChildren as their
     * children type.
     */
    @Serializable
    @SerialName("AccessibilityGroupedColumn")
    public data class AccessibilityGroupedColumn(
        val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>
    ) : BottomSheetChildren()

    @Serializable
    @SerialName("AccessibilityGroupedRow")
    public data class AccessibilityGroupedRow(
        val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>
    ) : BottomSheetChildren()
}
