/*
 * Exposes a DataProvider as a composition local; reading it unprovided throws an error.
 */
package com.raltetia.data.api

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDataProvider: ProvidableCompositionLocal<DataProvider> = compositionLocalOf(
    defaultFactory = { error("No data provider found!") }
)
