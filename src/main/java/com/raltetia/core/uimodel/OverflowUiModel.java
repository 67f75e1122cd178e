package com.raltetia.core.uimodel;

/**
 * Five overflow modes, Visible through Auto, held as plain constants without data.
 */
public enum OverflowUiModel {
    Visible,
    Hidden,
    Clip,
    Scroll,
    Auto,
}
