package com.raltetia.roktsdk

/**
 * Makes the environment readable and writable; reads fall back to Stage when unset.
 */
var RoktLegacy.environment: RoktLegacy.Environment
    get() = roktImplementation.environment ?: RoktLegacy.Environment.Stage
    set(value) {
        roktImplementation.environment = value
    }
