/*
 * Draws a bitmap cropped to a circle inside a stroked ring. draw() takes its size from a RectF
 * filled by onBoundsChange, then strokes the ring, clips to the inner disc and draws the scaled
 * bitmap between save and restore. Alpha and colour filter change only the bitmap paint, never the
 * border.
 */
package co.galvotor.kiosk.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class CircularImageDrawable(private val bitmap: Bitmap, private val borderColor: Int, private val borderWidth: Float) :
    Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    init {
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    override fun draw(canvas: Canvas) {
        val centerX = bounds.width() / 2f
        val centerY = bounds.height() / 2f
        // The stroke is centred on the circle, so pulling in half its width keeps the ring inside
        // the bounds; 200x200 bounds with a width of 10 give a radius of 95.
        val radius = (Math.min(bounds.width(), bounds.height()) / 2f) - (borderWidth / 2f)

        // Draw border
        canvas.drawCircle(centerX, centerY, radius, borderPaint)

        // Clip to circle
        val path = Path()
        // Clips at the ring's inner edge: 95 minus 5 gives 90.
        path.addCircle(centerX, centerY, radius - (borderWidth / 2f), Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)

        // Scale the bitmap so it covers the area inside the border, centered (like CENTER_CROP)
        val bitmapW = bitmap.width.toFloat()
        val bitmapH = bitmap.height.toFloat()

        // The larger of the two ratios makes the bitmap fill the inner area, and the overflow is
        // clipped; a 100x50 bitmap in 200x200 with border 10 gets max(1.9, 3.8) = 3.8 and is drawn
        // 380x190.
        val scale = maxOf((bounds.width() - borderWidth) / bitmapW, (bounds.height() - borderWidth) / bitmapH)

        val scaledW = bitmapW * scale
        val scaledH = bitmapH * scale

        val dstLeft = centerX - scaledW / 2f
        val dstTop = centerY - scaledH / 2f
        val dstRect = RectF(
            dstLeft,
            dstTop,
            dstLeft + scaledW,
            dstTop + scaledH
        )

        canvas.drawBitmap(bitmap, null, dstRect, paint)
        canvas.restore()
    }

    /**
     * Reports a square of the bitmap's shorter side.
     */
    override fun getIntrinsicHeight(): Int = minOf(bitmap.width, bitmap.height)

    override fun getIntrinsicWidth(): Int = minOf(bitmap.width, bitmap.height)

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }
}
