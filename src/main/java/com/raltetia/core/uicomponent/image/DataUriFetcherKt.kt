/*
 * Supplies the Coil ImageLoader to composables; reading it without a provider throws.
 */
@file:JvmName("DataUriFetcherKt")

package com.raltetia.core.uicomponent.image

import androidx.compose.runtime.compositionLocalOf
import coil.ImageLoader

val LocalRoktImageLoader = compositionLocalOf<ImageLoader> {
    error("Coil ImageLoader not found")
}
