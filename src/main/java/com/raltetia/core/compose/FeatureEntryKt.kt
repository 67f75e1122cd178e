/*
 * Typed lookups of a feature in a class-keyed map: find throws IllegalStateException when the
 * feature is absent, and findOrNull returns null.
 */
package com.raltetia.core.compose

public inline fun <reified T : FeatureEntry> Map<Class<out FeatureEntry>, FeatureEntry>.find(): T =
    get(T::class.java) as T? ?: error("Unable to find '${T::class.java}' feature.")

public inline fun <reified T : FeatureEntry> Map<Class<out FeatureEntry>, FeatureEntry>.findOrNull(): T? =
    get(T::class.java) as T?
