package com.raltetia.core.uimodel

/**
 * Sealed class representing the UI model for peek-through size.
 *
 * @param value The numerical value associated with the peek-through size.
 */
public sealed class PeekThroughSizeUiModel(val value: Float) {
    /**
     * Represents a fixed peek-through size.
     *
     * @param value The fixed size value.
     */
    public class Fixed(value: Float) : PeekThroughSizeUiModel(value)

    /**
     * Represents a percentage-based peek-through size.
     *
     * @param value The percentage value.
     */
    public class Percentage(value: Float) : PeekThroughSizeUiModel(value)
}
