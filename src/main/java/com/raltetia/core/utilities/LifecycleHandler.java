package com.raltetia.core.utilities;

/**
 * Single-method callback contract: implementers act when resume is called.
 */
public interface LifecycleHandler {
    void resume();
}
