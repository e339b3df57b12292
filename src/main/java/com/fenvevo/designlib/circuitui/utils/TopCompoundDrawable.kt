package com.fenvevo.designlib.circuitui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Helper class that overrides the draw method and offers us the possibility of
 * adding a top margin to the wrapped drawable
 */
internal class TopCompoundDrawable(
    private val context: Context,
    private val drawable: Drawable
) : BitmapDrawable() {

    // Top margin in dp, converted to pixels when drawing
    private val topPadding: Int = 12

    override fun draw(canvas: Canvas) {
        // The drawable starts centred on the canvas; moving it up by half the canvas height minus
        // half its own height puts its top at the canvas top, and the offset then pushes it down.
        val canvasHeight = canvas.height / 2
        val drawableHeight = drawable.intrinsicHeight / 2

        // With density 2.0 the 12 dp margin becomes 24 pixels.
        val offset = (topPadding * context.resources.displayMetrics.density)
        val verticalTranslation = -canvasHeight + drawableHeight + offset

        // Save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save()
        canvas.translate(0f, verticalTranslation)
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Size is taken from the wrapped drawable, since this wrapper has no bitmap of its own.
     */
    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }
}
