/*
 * Draws the scan viewfinder over the camera preview: a translucent black layer with the frame
 * rectangle cut out, and four L-shaped corner marks around that frame. It extends v and uses the
 * rect, oval and xfermode it inherits. setRect stores the frame, fixes the corner size and
 * schedules a redraw. onDraw reads that state and reuses oval as scratch bounds for each corner in
 * turn.
 */
package com.selviren.mobile.sdk.core.natives.cardscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.getbouncer.cardscan.base.v
import com.selviren.mobile.R
import com.selviren.mobile.sdk.shared.util.display.DisplayUtils

@Suppress("HasPlatformType", "CanBeParameter")
internal class KlarnaCardScanOverlay(
    context: Context,
    attrs: AttributeSet?,
) : v(context, attrs) {

    private var cornerSize: Int = 0
    private val cornerPadding: Int = 6
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        alpha = 192
    }
    private val cornerPaint = Paint().apply {
        color = context.resources.getColor(R.color.cardscan_corners_klarna_inapp_sdk)
        style = Paint.Style.STROKE
        // The stroke is half of cornerPadding in pixels, which is 3 dp; at 3 px per dp that gives
        // 18 * 0.5 = 9 px.
        strokeWidth = DisplayUtils.converter.dpToPx(cornerPadding) * 0.5f
    }

    init {
        // Forces a software layer, so onDraw, including its xfermode rectangle, is rendered
        // through the software pipeline.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {

        // Without a frame rectangle there is nothing to cut out or frame, so drawing stops before
        // even the background is painted.
        val rawFrameCoordinates = rect ?: return
        val converter = DisplayUtils.converter

        // Paint the background canvas black with opacity
        canvas.drawPaint(backgroundPaint)

        // Cut out a hole in the center of the black canvas to reveal the camera
        backgroundPaint.xfermode = xfermode
        canvas.drawRect(rawFrameCoordinates, backgroundPaint)
        // The xfermode is cleared right away because backgroundPaint is reused by drawPaint on the
        // next frame.
        backgroundPaint.xfermode = null

        // Draw the corners indicating where to align the card
        val lineExtension = converter.dpToPx(cornerPadding) * 0.25f

        // Top left corner
        var cornerLeft = rawFrameCoordinates.left - converter.dpToPx(1)
        // Each corner box starts 1 dp outside the frame and is cornerSize wide. At 3 px per dp,
        // with the frame's left at 100 and top at 200, the top-left box spans 97..157 by 197..257.
        // Its lines run down x=97 from 257 to 192.5 and along y=197 from 157 to 92.5, so each
        // overshoots the corner by lineExtension, 4.5 px.
        var cornerTop = rawFrameCoordinates.top - converter.dpToPx(1)
        oval.left = cornerLeft
        oval.top = cornerTop
        oval.right = cornerLeft + cornerSize
        oval.bottom = cornerTop + cornerSize
        canvas.drawLine(cornerLeft, oval.bottom, cornerLeft, cornerTop - lineExtension, cornerPaint)
        canvas.drawLine(oval.right, oval.top, oval.left - lineExtension, oval.top, cornerPaint)

        // Top right corner
        cornerLeft = rawFrameCoordinates.right + converter.dpToPx(1) - cornerSize
        // The right corners shift the box left by cornerSize, so its right edge sits 1 dp outside
        // rawFrameCoordinates.right; the bottom corners shift it up in the same way.
        cornerTop = rawFrameCoordinates.top - converter.dpToPx(1)
        oval.left = cornerLeft
        oval.top = cornerTop
        oval.right = cornerLeft + cornerSize
        oval.bottom = cornerTop + cornerSize
        canvas.drawLine(oval.right, oval.bottom, oval.right, cornerTop - lineExtension, cornerPaint)
        canvas.drawLine(oval.right + lineExtension, oval.top, oval.left, oval.top, cornerPaint)

        // Bottom right corner
        cornerLeft = rawFrameCoordinates.right + converter.dpToPx(1) - cornerSize
        cornerTop = rawFrameCoordinates.bottom + converter.dpToPx(1) - cornerSize
        oval.left = cornerLeft
        oval.top = cornerTop
        oval.right = cornerLeft + cornerSize
        oval.bottom = cornerSize + cornerTop
        canvas.drawLine(oval.right, oval.bottom + lineExtension, oval.right, cornerTop, cornerPaint)
        canvas.drawLine(oval.right + lineExtension, oval.bottom, oval.left, oval.bottom, cornerPaint)

        // Bottom left corner
        cornerLeft = rawFrameCoordinates.left - converter.dpToPx(1)
        cornerTop = rawFrameCoordinates.bottom + converter.dpToPx(1) - cornerSize
        oval.left = cornerLeft
        oval.top = cornerTop
        oval.right = cornerLeft + cornerSize
        oval.bottom = cornerSize + cornerTop
        canvas.drawLine(cornerLeft, oval.bottom + lineExtension, cornerLeft, cornerTop, cornerPaint)
        canvas.drawLine(oval.right, oval.bottom, oval.left - lineExtension, oval.bottom, cornerPaint)
    }

    override fun setRect(rect: RectF, previewSize: Int) {
        this.rect = rect
        // cornerSize stays 0 until this runs, which gives zero-length corner strokes.
        // postInvalidate schedules onDraw and may be called off the UI thread.
        cornerSize = DisplayUtils.converter.dpToPx(20)
        postInvalidate()
    }
}
