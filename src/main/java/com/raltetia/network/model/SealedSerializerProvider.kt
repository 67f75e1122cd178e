/*
 * Builds the polymorphic serializer for the sealed OuterLayoutSchemaModel type over seventeen
 * subclasses: the fifteen also listed for OverlayChildren, plus BottomSheet and Overlay. The first
 * argument becomes the serial name of the base descriptor. Encoding picks a serializer from the
 * value's runtime class, and decoding picks one from the serial name read from the input. Either
 * fails for a subclass not listed here.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The opt-in covers the SealedClassSerializer constructor, which belongs to the internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object SealedSerializerProvider : () -> KSerializer<OuterLayoutSchemaModel> {
    /**
     * Entries in the two arrays correspond by position: index 3 is BottomSheet and index 9 is
     * Overlay in both. Inserting a subclass therefore means inserting its serializer at the same
     * index.
     */
    override fun invoke(): KSerializer<OuterLayoutSchemaModel> = SealedClassSerializer(
        "com.raltetia.network.model.OuterLayoutSchemaModel",
        OuterLayoutSchemaModel::class,
        arrayOf(
            OuterLayoutSchemaModel.AccessibilityGroupedColumn::class,
            OuterLayoutSchemaModel.AccessibilityGroupedRow::class,
            OuterLayoutSchemaModel.BasicText::class,
            OuterLayoutSchemaModel.BottomSheet::class,
            OuterLayoutSchemaModel.CarouselDistribution::class,
            OuterLayoutSchemaModel.CloseButton::class,
            OuterLayoutSchemaModel.Column::class,
            OuterLayoutSchemaModel.GroupedDistribution::class,
            OuterLayoutSchemaModel.OneByOneDistribution::class,
            OuterLayoutSchemaModel.Overlay::class,
            OuterLayoutSchemaModel.ProgressControl::class,
            OuterLayoutSchemaModel.ProgressIndicator::class,
            OuterLayoutSchemaModel.RichText::class,
            OuterLayoutSchemaModel.Row::class,
            OuterLayoutSchemaModel.StaticImage::class,
            OuterLayoutSchemaModel.StaticLink::class,
            OuterLayoutSchemaModel.When::class
        ),
        arrayOf(
            OuterLayoutSchemaModel.AccessibilityGroupedColumn.serializer(),
            OuterLayoutSchemaModel.AccessibilityGroupedRow.serializer(),
            OuterLayoutSchemaModel.BasicText.serializer(),
            OuterLayoutSchemaModel.BottomSheet.serializer(),
            OuterLayoutSchemaModel.CarouselDistribution.serializer(),
            OuterLayoutSchemaModel.CloseButton.serializer(),
            OuterLayoutSchemaModel.Column.serializer(),
            OuterLayoutSchemaModel.GroupedDistribution.serializer(),
            OuterLayoutSchemaModel.OneByOneDistribution.serializer(),
            OuterLayoutSchemaModel.Overlay.serializer(),
            OuterLayoutSchemaModel.ProgressControl.serializer(),
            OuterLayoutSchemaModel.ProgressIndicator.serializer(),
            OuterLayoutSchemaModel.RichText.serializer(),
            OuterLayoutSchemaModel.Row.serializer(),
            OuterLayoutSchemaModel.StaticImage.serializer(),
            OuterLayoutSchemaModel.StaticLink.serializer(),
            OuterLayoutSchemaModel.When.serializer()
        )
    )
}
