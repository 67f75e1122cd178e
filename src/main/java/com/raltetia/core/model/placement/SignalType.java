package com.raltetia.core.model.placement;

/**
 * Two signal kinds, SignalResponse and SignalGatedResponse, held as plain constants without data.
 */
public enum SignalType {
    SignalResponse,
    SignalGatedResponse,
}
