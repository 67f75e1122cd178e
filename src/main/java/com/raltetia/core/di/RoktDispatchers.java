/*
 * Dispatcher kinds a RoktDispatcher qualifier can name.
 */
package com.raltetia.core.di;

public enum RoktDispatchers {
    IO,
    MAIN
}
