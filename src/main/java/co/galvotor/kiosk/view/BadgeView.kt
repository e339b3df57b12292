/*
 * Draws a TextView's text as a white label centred inside a filled circle in the primary colour,
 * and only when the text is non-empty. onDraw does not call super, so this painting replaces the
 * normal TextView text drawing entirely.
 */
package co.galvotor.kiosk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import co.galvotor.kiosk.R

class BadgeView : AppCompatTextView {
    private val badgePaint = Paint()
    private val textPaint = Paint()
    private val textBounds = Rect()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : super(context, null)

    init {
        badgePaint.setColor(getResources().getColor(R.color.colorPrimary, null))
        badgePaint.setAntiAlias(true)
        textPaint.setColor(Color.WHITE)
        textPaint.setAntiAlias(true)
        // The text size is copied once here, so later setTextSize calls do not change the badge
        // label.
        textPaint.setTextSize(getTextSize())
        textPaint.setTextAlign(Paint.Align.LEFT)
    }

    override fun onDraw(canvas: Canvas) {
        if (getText().toString().length > 0) {
            val cx = getWidth() / 2.0f
            val cy = getHeight() / 2.0f
            canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 2.0f, badgePaint)

            val text = getText().toString()
            textPaint.getTextBounds(text, 0, text.length, textBounds)

            // Text bounds are relative to the baseline origin, so subtracting left and top places
            // the box's top-left at (x, y). Example: top -20 and height 20 give a baseline at cy +
            // 10.
            val x = cx - textBounds.width() / 2.0f
            val y = cy - textBounds.height() / 2.0f
            canvas.drawText(
                text,
                x - textBounds.left,
                y - textBounds.top,
                textPaint
            )
        }
    }
}
