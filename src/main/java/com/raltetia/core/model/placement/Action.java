/*
 * Enumerates two kinds of action, Url and CaptureOnly, as plain constants with no data.
 */
package com.raltetia.core.model.placement;

public enum Action {
    Url,
    CaptureOnly,
}
