/*
 * Declares three composition locals for a CommonProvider, a FontFamilyStore and a plugin id
 * string, and reading any of them with no enclosing provider throws IllegalStateException.
 */
package com.raltetia.core.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.raltetia.core.utilities.FontFamilyStore

/**
 * Kept private and exposed only through the getters below, which hand out this same instance as a
 * ProvidableCompositionLocal, the type needed to supply a value.
 */
private val commonProvider = compositionLocalOf<CommonProvider> {
    throw IllegalStateException("No common provider found!")
}

val LocalCommonProvider: ProvidableCompositionLocal<CommonProvider>
    get() = commonProvider

private val fontFamilyStore = compositionLocalOf<FontFamilyStore> {
    throw IllegalStateException("No FontFamilyStore found!")
}

val LocalFontFamilyStoreProvider: ProvidableCompositionLocal<FontFamilyStore>
    get() = fontFamilyStore

private val pluginId = compositionLocalOf<String> {
    throw IllegalStateException("No PluginId found!")
}

val LocalPluginIdProvider: ProvidableCompositionLocal<String>
    get() = pluginId
