/*
 * Exposes the environment read-only, returning Stage whenever the implementation holds none.
 */
package com.raltetia.roktsdk

val Rokt.environment: Rokt.Environment
    get() = roktImplementation.environment ?: Rokt.Environment.Stage
