/*
 * Models a layout tree as a closed set of node variants that kotlinx.serialization encodes and
 * decodes polymorphically. Each variant wraps one node model in a field named node, and its
 * SerialName is the value the decoder matches to pick that variant. Column, Row and When take
 * LayoutSchemaModel itself as their child type, so the tree can nest to any depth, while other
 * containers use narrower children types.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because this class is sealed and Serializable, the serialization plugin builds the polymorphic
 * serializer from these subclasses alone, so a new variant needs no serializers module
 * registration.
 */
@Serializable
public sealed class LayoutSchemaModel {

    /**
     * Changing a SerialName changes the wire format: payloads that carry the old value no longer
     * decode into this variant.
     */
    @Serializable
    @SerialName("StaticImage")
    public data class StaticImage(
        val node: StaticImageModel
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("DataImage")
    public data class DataImage(
        val node: DataImageModel
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        val node: BasicTextModel
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("RichText")
    public data class RichText(
        val node: RichTextModel
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("ProgressIndicator")
    public data class ProgressIndicator(
        val node: ProgressIndicatorModel
    ) : LayoutSchemaModel()

    /**
     * Overlay, BottomSheet, ProgressControl, CreativeResponse and CloseButton take dedicated
     * children types, so their models limit what may appear inside them.
     */
    @Serializable
    @SerialName("Overlay")
    public data class Overlay(
        val node: OverlayModel<OverlayChildren>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("BottomSheet")
    public data class BottomSheet(
        val node: BottomSheetModel<BottomSheetChildren>
    ) : LayoutSchemaModel()

    /**
     * When's children are full LayoutSchemaModel values, so any variant, including another When,
     * can appear under it.
     */
    @Serializable
    @SerialName("When")
    public data class When(
        val node: WhenModel<LayoutSchemaModel>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("ProgressControl")
    public data class ProgressControl(
        val node: ProgressControlModel<ProgressControlChildren>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("Column")
    public data class Column(
        val node: ColumnModel<LayoutSchemaModel>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("CreativeResponse")
    public data class CreativeResponse(
        val node: CreativeResponseModel<CreativeResponseChildren>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("Row")
    public data class Row(
        val node: RowModel<LayoutSchemaModel>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("CloseButton")
    public data class CloseButton(
        val node: CloseButtonModel<CloseButtonChildren>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("CarouselDistribution")
    public data class CarouselDistribution(
        val node: CarouselDistributionModel
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        val node: GroupedDistributionModel
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("StaticLink")
    public data class StaticLink(
        val node: StaticLinkModel<StaticLinkChildren>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        val node: OneByOneDistributionModel
    ) : LayoutSchemaModel()

    /**
     * Both accessibility-grouped variants share AccessibilityGroupedLayoutChildren, so they accept
     * the same child set as a column or as a row.
     */
    @Serializable
    @SerialName("AccessibilityGroupedColumn")
    public data class AccessibilityGroupedColumn(
        val node: AccessibilityGroupedColumnModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("AccessibilityGroupedRow")
    public data class AccessibilityGroupedRow(
        val node: AccessibilityGroupedRowModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutSchemaModel()
}
