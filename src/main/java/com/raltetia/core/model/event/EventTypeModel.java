/*
 * Eleven event types; their declaration order fixes ordinals, so inserting one mid-list shifts
 * every later ordinal.
 */
package com.raltetia.core.model.event;

public enum EventTypeModel {
    SignalImpression,
    SignalViewed,
    SignalInitialize,
    SignalLoadStart,
    SignalLoadComplete,
    SignalGatedResponse,
    SignalResponse,
    SignalDismissal,
    SignalActivation,
    CaptureAttributes,
    SignalTimeOnSite
}
