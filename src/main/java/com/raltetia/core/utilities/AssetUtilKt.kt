/*
 * Maps file names into a rokt_widget folder under filesDir and loads typefaces from assets. The
 * folder is created, if it is missing, on every path lookup.
 */
@file:JvmName("AssetUtilKt")

package com.raltetia.core.utilities

import android.content.Context
import android.graphics.Typeface
import java.io.File

private fun Context.getWidgetDirectory(): File {
    return File(filesDir, "rokt_widget").apply { mkdir() }
}

fun Context.getFilePrivate(name: String): File {
    return File(getWidgetDirectory(), name)
}

public fun Context.getTypefaceFromAsset(path: String): Typeface {
    return Typeface.createFromAsset(assets, path)
}
