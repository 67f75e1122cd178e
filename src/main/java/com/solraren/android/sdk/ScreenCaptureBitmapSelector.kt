package com.solraren.android.sdk

import android.graphics.Bitmap

import java.util.LinkedList

internal class ScreenCaptureBitmapSelector : BitmapProcessor {
    override fun onViewsCaptured(
        screenCaptureResult: ScreenCapture.ScreenCaptureResult,
        viewsFromLeafToRoot: LinkedList<ViewLight>
    ) {
        // Nothing needed here
    }

    override fun selectBitmap(
        viewBitmap: Bitmap,
        viewLight: ViewLight,
        recyclableBitmapScale: RecyclableBitmapScale
    ): Bitmap {
        return if (viewLight.visible) {
            val minLevel = if (viewLight.text == null)
                4
            else
                2

            // Make sure we don't get a lower rect out of bounds exception
            val level = minOf(minLevel, recyclableBitmapScale.size - 1)
            recyclableBitmapScale.bitmaps[level].bitmap
        } else {
            // when the view is invisible, keep the original bitmap
            viewBitmap
        }
    }
}
