/*
 * A 1x1 recyclable bitmap carrying two paints. One uses PorterDuff CLEAR to erase the pixels it
 * covers. The other turns off filtering and anti-aliasing so bitmaps are drawn without smoothing.
 */
package com.solraren.android.sdk

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

internal class ClearingBitmap(
    bitmapInstantiable: BitmapAllocator = BitmapAllocator(),
    canvas: Canvas = Canvas()
) : RecyclableBitmap(1, 1, bitmapInstantiable, canvas) {
    val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    val bitmapPaint = Paint().apply {
        isFilterBitmap = false
        isAntiAlias = false
    }
}
