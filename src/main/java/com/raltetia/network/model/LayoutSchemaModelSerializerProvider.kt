/*
 * Supplies, through a no-argument function object, the sealed-class serializer that encodes
 * LayoutSchemaModel values and decodes them back into the listed subtypes. On encode it looks up
 * the value's runtime class among the registered subclasses; on decode it reads the type
 * discriminator and picks the subclass serializer whose serial name matches. Each call constructs
 * a new serializer instance.
 */
package com.raltetia.network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [LayoutSchemaModel] and all of its subtypes. */
internal object LayoutSchemaModelSerializerProvider : () -> KSerializer<LayoutSchemaModel> {
    /**
     * The two arrays are paired by index, so each class must sit at the same position as its own
     * serializer and both arrays must have equal length; a new subtype has to be added to both at
     * matching positions. Construction fails if two subclass serializers report the same serial
     * name, and decoding fails for a discriminator not registered here.
     */
    override fun invoke() = SealedClassSerializer(
        "com.raltetia.network.model.LayoutSchemaModel",
        LayoutSchemaModel::class,
        arrayOf(
            LayoutSchemaModel.AccessibilityGroupedColumn::class,
            LayoutSchemaModel.AccessibilityGroupedRow::class,
            LayoutSchemaModel.BasicText::class,
            LayoutSchemaModel.BottomSheet::class,
            LayoutSchemaModel.CarouselDistribution::class,
            LayoutSchemaModel.CloseButton::class,
            LayoutSchemaModel.Column::class,
            LayoutSchemaModel.CreativeResponse::class,
            LayoutSchemaModel.DataImage::class,
            LayoutSchemaModel.GroupedDistribution::class,
            LayoutSchemaModel.OneByOneDistribution::class,
            LayoutSchemaModel.Overlay::class,
            LayoutSchemaModel.ProgressControl::class,
            LayoutSchemaModel.ProgressIndicator::class,
            LayoutSchemaModel.RichText::class,
            LayoutSchemaModel.Row::class,
            LayoutSchemaModel.StaticImage::class,
            LayoutSchemaModel.StaticLink::class,
            LayoutSchemaModel.When::class
        ),
        arrayOf(
            LayoutSchemaModel.AccessibilityGroupedColumn.serializer(),
            LayoutSchemaModel.AccessibilityGroupedRow.serializer(),
            LayoutSchemaModel.BasicText.serializer(),
            LayoutSchemaModel.BottomSheet.serializer(),
            LayoutSchemaModel.CarouselDistribution.serializer(),
            LayoutSchemaModel.CloseButton.serializer(),
            LayoutSchemaModel.Column.serializer(),
            LayoutSchemaModel.CreativeResponse.serializer(),
            LayoutSchemaModel.DataImage.serializer(),
            LayoutSchemaModel.GroupedDistribution.serializer(),
            LayoutSchemaModel.OneByOneDistribution.serializer(),
            LayoutSchemaModel.Overlay.serializer(),
            LayoutSchemaModel.ProgressControl.serializer(),
            LayoutSchemaModel.ProgressIndicator.serializer(),
            LayoutSchemaModel.RichText.serializer(),
            LayoutSchemaModel.Row.serializer(),
            LayoutSchemaModel.StaticImage.serializer(),
            LayoutSchemaModel.StaticLink.serializer(),
            LayoutSchemaModel.When.serializer()
        )
    )
}
