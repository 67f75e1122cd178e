/*
 * Combines two optional styling descriptions into a new one, where each field takes the receiver's
 * value if it is non-null and otherwise the second argument's value. The first argument therefore
 * acts as the more specific layer. The general-properties merge splits into per-group overloads
 * for dimension, spacing, flex child and background, and each repeats the same per-field fallback.
 * Container properties use the same rule except for the shadow, which a private helper merges
 * field by field and rejects when no color results. Every overload returns null only when both
 * inputs are null, and otherwise builds fresh wrapper objects while passing leaf values through
 * unchanged.
 */
package com.raltetia.network.model;

import org.jetbrains.annotations.Nullable;

public final class NetworkGeneralPropertiesKt {

    /**
     * Merges two shadows field by field, preferring this over other.
     * A merged shadow must end up with a color.
     */
    private static final com.raltetia.network.model.Shadow mergeShadow(com.raltetia.network.model.Shadow shadow,
            com.raltetia.network.model.Shadow other) {
        // When both sides are absent there is no shadow at all, so a missing color only fails when
        // at least one side exists.
        if (shadow == null && other == null) {
            return null;
        }
        // Each numeric field takes the first shadow's value and falls back to the other's only
        // when that value is null. For example, first offsetX 2 and other 5 gives 2; first null
        // and other 5 gives 5.
        Float offsetX = shadow != null ? shadow.getOffsetX() : null;
        if (offsetX == null && other != null) {
            offsetX = other.getOffsetX();
        }
        Float offsetY = shadow != null ? shadow.getOffsetY() : null;
        if (offsetY == null && other != null) {
            offsetY = other.getOffsetY();
        }
        // A blur radius of 0f on the first shadow is non-null, so it is kept rather than replaced
        // by the other's value.
        Float blurRadius = shadow != null ? shadow.getBlurRadius() : null;
        if (blurRadius == null && other != null) {
            blurRadius = other.getBlurRadius();
        }
        Float spreadRadius = shadow != null ? shadow.getSpreadRadius() : null;
        if (spreadRadius == null && other != null) {
            spreadRadius = other.getSpreadRadius();
        }
        com.raltetia.network.model.ThemeColor color = shadow != null ? shadow.getColor() : null;
        if (color == null && other != null) {
            color = other.getColor();
        }
        // For example, if the first shadow sets only offsets and the other is null, no color is
        // found. The IllegalArgumentException then escapes through the container merge that called
        // this method.
        if (color == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The result is always a new Shadow, even when only one input shadow was present.
        return new com.raltetia.network.model.Shadow(offsetX, offsetY, blurRadius, spreadRadius, color);
    }

    /**
     * Merges the four nested groups independently. When one side is null, each nested call still
     * receives the other side's group and rebuilds it, so the result never shares a nested group
     * object with either input.
     */
    @Nullable()
    public static final com.raltetia.network.model.NetworkGeneralProperties additiveDeepCopy(@Nullable()
    com.raltetia.network.model.NetworkGeneralProperties $this$additiveDeepCopy, @Nullable()
    com.raltetia.network.model.NetworkGeneralProperties other) {
        if ($this$additiveDeepCopy == null && other == null) {
            return null;
        }
        // Each argument resolves to the overload matching that group's type, and a group missing
        // from both sides becomes null.
        return new com.raltetia.network.model.NetworkGeneralProperties(
                additiveDeepCopy($this$additiveDeepCopy != null ? $this$additiveDeepCopy.getDimension() : null,
                        other != null ? other.getDimension() : null),
                additiveDeepCopy($this$additiveDeepCopy != null ? $this$additiveDeepCopy.getSpacing() : null,
                        other != null ? other.getSpacing() : null),
                additiveDeepCopy($this$additiveDeepCopy != null ? $this$additiveDeepCopy.getFlexChild() : null,
                        other != null ? other.getFlexChild() : null),
                additiveDeepCopy($this$additiveDeepCopy != null ? $this$additiveDeepCopy.getBackground() : null,
                        other != null ? other.getBackground() : null));
    }

    /**
     * Padding: Use from the most specific property
     *          (this, if not null, else other)
     * Margin:  Use from the most specific property
     *          (this, if not null, else other)
     * Offset:  Use from the most specific property
     *          (this, if not null, else other)
     */
    @Nullable()
    public static final com.raltetia.network.model.SpacingStylingProperties additiveDeepCopy(@Nullable()
    com.raltetia.network.model.SpacingStylingProperties $this$additiveDeepCopy, @Nullable()
    com.raltetia.network.model.SpacingStylingProperties other) {
        if ($this$additiveDeepCopy == null && other == null) {
            return null;
        }
        // Example: this side has padding "8" and margin null, and other has padding "4" and margin
        // "2". The result has padding "8" and margin "2".
        String padding = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getPadding() : null;
        if (padding == null && other != null) {
            padding = other.getPadding();
        }
        String margin = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getMargin() : null;
        if (margin == null && other != null) {
            margin = other.getMargin();
        }
        String offset = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getOffset() : null;
        if (offset == null && other != null) {
            offset = other.getOffset();
        }
        return new com.raltetia.network.model.SpacingStylingProperties(padding, margin, offset);
    }

    /**
     * All properties: use from the most specific property
     *                 (this, if not null, else other)
     */
    @Nullable()
    public static final com.raltetia.network.model.FlexChildStylingProperties additiveDeepCopy(@Nullable()
    com.raltetia.network.model.FlexChildStylingProperties $this$additiveDeepCopy, @Nullable()
    com.raltetia.network.model.FlexChildStylingProperties other) {
        if ($this$additiveDeepCopy == null && other == null) {
            return null;
        }
        // Order is an Integer, so an order of 0 on this side is non-null and still wins over the
        // other's order.
        Float weight = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getWeight() : null;
        if (weight == null && other != null) {
            weight = other.getWeight();
        }
        Integer order = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getOrder() : null;
        if (order == null && other != null) {
            order = other.getOrder();
        }
        com.raltetia.network.model.FlexChildFlexPosition alignSelf =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getAlignSelf() : null;
        if (alignSelf == null && other != null) {
            alignSelf = other.getAlignSelf();
        }
        return new com.raltetia.network.model.FlexChildStylingProperties(weight, order, alignSelf);
    }

    /**
     * All properties: use from the most specific property
     *                 (this, if not null, else other)
     */
    @Nullable()
    public static final com.raltetia.network.model.BackgroundStylingProperties additiveDeepCopy(@Nullable()
    com.raltetia.network.model.BackgroundStylingProperties $this$additiveDeepCopy, @Nullable()
    com.raltetia.network.model.BackgroundStylingProperties other) {
        // Color and image fall back separately, so a merged background can carry this side's color
        // together with the other side's image.
        if ($this$additiveDeepCopy == null && other == null) {
            return null;
        }
        // The color and image objects are passed through by reference, not cloned, so only the
        // wrapper object is new.
        com.raltetia.network.model.ThemeColor backgroundColor =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getBackgroundColor() : null;
        if (backgroundColor == null && other != null) {
            backgroundColor = other.getBackgroundColor();
        }
        com.raltetia.network.model.BackgroundImage backgroundImage =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getBackgroundImage() : null;
        if (backgroundImage == null && other != null) {
            backgroundImage = other.getBackgroundImage();
        }
        return new com.raltetia.network.model.BackgroundStylingProperties(backgroundColor, backgroundImage);
    }

    /**
     * Shadow: merged field by field
     * Other properties: use from the most specific property
     *                   (this, if not null, else other)
     */
    @Nullable()
    public static final com.raltetia.network.model.ContainerStylingProperties additiveDeepCopy(@Nullable()
    com.raltetia.network.model.ContainerStylingProperties $this$additiveDeepCopy, @Nullable()
    com.raltetia.network.model.ContainerStylingProperties other) {
        if ($this$additiveDeepCopy == null && other == null) {
            return null;
        }
        // Justify and align positions fall back separately, so each side can contribute one of
        // them without the other.
        com.raltetia.network.model.FlexPosition justifyContent =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getJustifyContent() : null;
        if (justifyContent == null && other != null) {
            justifyContent = other.getJustifyContent();
        }
        com.raltetia.network.model.FlexPosition alignItems =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getAlignItems() : null;
        if (alignItems == null && other != null) {
            alignItems = other.getAlignItems();
        }
        // Unlike the other fields, the shadow is not picked whole. Shadows on both sides are
        // merged field by field, and a shadow present on only one side is rebuilt from that side
        // alone.
        com.raltetia.network.model.Shadow shadow = mergeShadow(
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getShadow() : null,
                other != null ? other.getShadow() : null);
        com.raltetia.network.model.Overflow overflow =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getOverflow() : null;
        if (overflow == null && other != null) {
            overflow = other.getOverflow();
        }
        // The fifth property keeps its default value
        return new com.raltetia.network.model.ContainerStylingProperties(justifyContent, alignItems, shadow, overflow,
                null);
    }

    /**
     * All dimension properties: use from the most specific property
     *                           (this, if not null, else other)
     */
    @Nullable()
    public static final com.raltetia.network.model.DimensionStylingProperties additiveDeepCopy(@Nullable()
    com.raltetia.network.model.DimensionStylingProperties $this$additiveDeepCopy, @Nullable()
    com.raltetia.network.model.DimensionStylingProperties other) {
        // Returns null only when both inputs are null; a present input with every field null still
        // produces an object whose fields are all null.
        if ($this$additiveDeepCopy == null && other == null) {
            return null;
        }
        // Minimum and maximum are taken independently, so the result can pair this side's minWidth
        // with the other's maxWidth with no check that the minimum does not exceed the maximum.
        Float minWidth = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getMinWidth() : null;
        if (minWidth == null && other != null) {
            minWidth = other.getMinWidth();
        }
        Float maxWidth = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getMaxWidth() : null;
        if (maxWidth == null && other != null) {
            maxWidth = other.getMaxWidth();
        }
        com.raltetia.network.model.DimensionWidthValue width =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getWidth() : null;
        if (width == null && other != null) {
            width = other.getWidth();
        }
        Float minHeight = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getMinHeight() : null;
        if (minHeight == null && other != null) {
            minHeight = other.getMinHeight();
        }
        Float maxHeight = $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getMaxHeight() : null;
        if (maxHeight == null && other != null) {
            maxHeight = other.getMaxHeight();
        }
        com.raltetia.network.model.DimensionHeightValue height =
                $this$additiveDeepCopy != null ? $this$additiveDeepCopy.getHeight() : null;
        if (height == null && other != null) {
            height = other.getHeight();
        }
        return new com.raltetia.network.model.DimensionStylingProperties(minWidth, maxWidth, width, minHeight,
                maxHeight, height);
    }
}
