/*
 * Builds the polymorphic serializer for the sealed OverlayChildren type, covering fifteen
 * subclasses. On encoding, the value's runtime class is looked up among the listed classes to pick
 * its serializer. On decoding, the serial name in the input selects one of the listed serializers.
 * A subclass left out of these arrays cannot be encoded or decoded through this serializer.
 */
package com.raltetia.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The opt-in is needed because the SealedClassSerializer constructor is marked as internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object OverlayChildrenSerializerProvider : () -> KSerializer<OverlayChildren> {
    /**
     * The class array and the serializer array are paired by index, so both must keep the same
     * length and order; for example, index 2 joins BasicText::class with BasicText.serializer().
     */
    override fun invoke(): KSerializer<OverlayChildren> = SealedClassSerializer(
        "com.raltetia.network.model.OverlayChildren",
        OverlayChildren::class,
        arrayOf(
            OverlayChildren.AccessibilityGroupedColumn::class,
            OverlayChildren.AccessibilityGroupedRow::class,
            OverlayChildren.BasicText::class,
            OverlayChildren.CarouselDistribution::class,
            OverlayChildren.CloseButton::class,
            OverlayChildren.Column::class,
            OverlayChildren.GroupedDistribution::class,
            OverlayChildren.OneByOneDistribution::class,
            OverlayChildren.ProgressControl::class,
            OverlayChildren.ProgressIndicator::class,
            OverlayChildren.RichText::class,
            OverlayChildren.Row::class,
            OverlayChildren.StaticImage::class,
            OverlayChildren.StaticLink::class,
            OverlayChildren.When::class
        ),
        arrayOf(
            OverlayChildren.AccessibilityGroupedColumn.serializer(),
            OverlayChildren.AccessibilityGroupedRow.serializer(),
            OverlayChildren.BasicText.serializer(),
            OverlayChildren.CarouselDistribution.serializer(),
            OverlayChildren.CloseButton.serializer(),
            OverlayChildren.Column.serializer(),
            OverlayChildren.GroupedDistribution.serializer(),
            OverlayChildren.OneByOneDistribution.serializer(),
            OverlayChildren.ProgressControl.serializer(),
            OverlayChildren.ProgressIndicator.serializer(),
            OverlayChildren.RichText.serializer(),
            OverlayChildren.Row.serializer(),
            OverlayChildren.StaticImage.serializer(),
            OverlayChildren.StaticLink.serializer(),
            OverlayChildren.When.serializer()
        )
    )
}
