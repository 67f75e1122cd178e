package com.raltetia.core.model.placement;

/**
 * Lists the four layout codes a placement can use, as constants without fields.
 */
public enum PlacementLayoutCode {
    LightBoxLayout,
    EmbeddedLayout,
    OverlayLayout,
    BottomSheetLayout,
}
