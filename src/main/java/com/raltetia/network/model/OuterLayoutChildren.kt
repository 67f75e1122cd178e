/*
 * Models the node kinds allowed in an outer layout as a sealed serializable hierarchy that
 * kotlinx.serialization decodes polymorphically. Each subclass wraps one model in its node
 * property and is chosen by its SerialName. Column, Row and When use OuterLayoutChildren itself as
 * their model's type argument. The other generic wrappers use separate child types such as
 * CloseButtonChildren.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer knows every subclass because the class is sealed, so a discriminator value that
 * matches no SerialName fails to decode.
 */
@Serializable
sealed class OuterLayoutChildren {

    /**
     * ProgressControl uses ProgressControlChildren rather than this type, so that other hierarchy
     * decides which kinds it accepts.
     */
    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(
        val node: ProgressControlModel<ProgressControlChildren>,
    ) : OuterLayoutChildren()

    /**
     * The SerialName string is what appears in the payload, so renaming it breaks decoding of
     * existing data even if the Kotlin class name stays.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<OuterLayoutChildren>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<OuterLayoutChildren>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<OuterLayoutChildren>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(
        val node: CarouselDistributionModel,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(
        val node: GroupedDistributionModel,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(val node: OneByOneDistributionModel) : OuterLayoutChildren()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(
        val node: ProgressIndicatorModel,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<CloseButtonChildren>,
    ) : OuterLayoutChildren()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<StaticLinkChildren>,
    ) : OuterLayoutChildren()

    /**
     * Both accessibility-grouped wrappers share AccessibilityGroupedLayoutChildren as their type
     * argument.
     */
    @Serializable
    @SerialName("AccessibilityGroupedRow")
    data class AccessibilityGroupedRow(val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>) : OuterLayoutChildren()

    @Serializable
    @SerialName("AccessibilityGroupedColumn")
    data class AccessibilityGroupedColumn(val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>) : OuterLayoutChildren()

}
