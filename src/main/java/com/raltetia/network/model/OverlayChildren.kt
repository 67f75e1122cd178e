/*
 * Defines the closed set of node kinds allowed as overlay children, decoded by
 * kotlinx.serialization as a polymorphic hierarchy. Each subclass wraps one model in its node
 * property, and its SerialName is the value the discriminator field must hold to pick that
 * subclass. Column, Row and When take OverlayChildren as their child type, so they can nest to any
 * depth.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed and Serializable, the hierarchy's subclasses are known at compile time, so a
 * payload whose discriminator matches no SerialName fails to decode.
 */
@Serializable
sealed class OverlayChildren {

    /**
     * Decoding matches on these strings rather than on class names, so changing one breaks
     * payloads that still carry the old value.
     */
    @SerialName("AccessibilityGroupedColumn")
    @Serializable
    data class AccessibilityGroupedColumn(val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>) : OverlayChildren()

    @SerialName("AccessibilityGroupedRow")
    @Serializable
    data class AccessibilityGroupedRow(val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>) : OverlayChildren()

    @SerialName("BasicText")
    @Serializable
    data class BasicText(val node: BasicTextModel) : OverlayChildren()

    @SerialName("CarouselDistribution")
    @Serializable
    data class CarouselDistribution(val node: CarouselDistributionModel) : OverlayChildren()

    /**
     * The other generic wrappers limit their children to a separate type, not OverlayChildren.
     */
    @SerialName("CloseButton")
    @Serializable
    data class CloseButton(val node: CloseButtonModel<CloseButtonChildren>) : OverlayChildren()

    @SerialName("Column")
    @Serializable
    data class Column(val node: ColumnModel<OverlayChildren>) : OverlayChildren()

    @SerialName("GroupedDistribution")
    @Serializable
    data class GroupedDistribution(val node: GroupedDistributionModel) : OverlayChildren()

    @SerialName("OneByOneDistribution")
    @Serializable
    data class OneByOneDistribution(val node: OneByOneDistributionModel) : OverlayChildren()

    @SerialName("ProgressControl")
    @Serializable
    data class ProgressControl(val node: ProgressControlModel<ProgressControlChildren>) : OverlayChildren()

    @SerialName("ProgressIndicator")
    @Serializable
    data class ProgressIndicator(val node: ProgressIndicatorModel) : OverlayChildren()

    @SerialName("RichText")
    @Serializable
    data class RichText(val node: RichTextModel) : OverlayChildren()

    @SerialName("Row")
    @Serializable
    data class Row(val node: RowModel<OverlayChildren>) : OverlayChildren()

    @SerialName("StaticImage")
    @Serializable
    data class StaticImage(val node: StaticImageModel) : OverlayChildren()

    @SerialName("StaticLink")
    @Serializable
    data class StaticLink(val node: StaticLinkModel<StaticLinkChildren>) : OverlayChildren()

    /**
     * When's type argument is OverlayChildren, so the node it wraps can reference any kind in this
     * list.
     */
    @SerialName("When")
    @Serializable
    data class When(val node: WhenModel<OverlayChildren>) : OverlayChildren()
}
