/*
 * Builds a vertical, centered container. Its background is a rounded rectangle filled with a
 * style's color and shrunk by insets, and its padding is chosen from screen density and size. The
 * constructor reads padding, insets and style from XML attributes into fields, then assigns the
 * style. The style's setter does all the background and padding work. Padding and insets must be
 * in their fields before that assignment, because the setter reads them from there.
 */
package com.zalsavel.ui.components.presentationarea

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import co.galvotor.kiosk.R
import presentationattributes.PresentationAreaAttributes
import styleable.ListItemStyleable

class OttoPresentationAreaComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Padding as read from XML. Null means "use the density-based default"; the style setter
     * writes the resolved value back here, so later style changes reuse it instead of recomputing.
     */
    @JvmField
    protected var paddingLeft: Int? = 0
    @JvmField
    protected var paddingTop: Int? = 0
    @JvmField
    protected var paddingRight: Int? = 0
    @JvmField
    protected var paddingBottom: Int? = 0

    /**
     * Insets shrink the drawn background inside the view's bounds and are also added to the
     * padding, so content stays inside the visible shape.
     */
    protected var insetLeft = 0
    protected var insetTop = 0
    protected var insetRight = 0
    protected var insetBottom = 0

    var presentationAreaStyle: OttoPresentationAreaStyles = OttoPresentationAreaStyles.DEFAULT
        set(value) {
            setInsets(insetLeft, insetTop, insetRight, insetBottom)

            val radius = resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat()
            // All eight entries, an x and a y radius for each of the four corners, share one
            // radius, so every corner is rounded equally.
            val radii = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
            )

            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadii = radii
            shape.setColor(resources.getColor(value.colorRes, context.theme))

            val drawable = InsetDrawable(shape, insetLeft, insetTop, insetRight, insetBottom)
            this.background = drawable

            // Low, medium and high density screens get tighter default padding
            val isLowDensity = resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_LOW

            // isLowDensity matches only the exact LOW, MEDIUM or HIGH densityDpi values; any other
            // value, including in-between densities, gets grid_3x instead of grid_2x.
            val horizontalPadding = if (isLowDensity) {
                resources.getDimensionPixelSize(R.dimen.grid_2x)
            } else {
                resources.getDimensionPixelSize(R.dimen.grid_3x)
            }

            // Density is checked before screen size: low density on a large screen gives grid_5x,
            // low density alone gives grid_2x, other large screens give grid_8x, and everything
            // else gives grid_4x.
            val verticalPadding = when {
                isLowDensity && resources.getBoolean(R.bool.screen_size_large) -> resources.getDimensionPixelSize(R.dimen.grid_5x)
                isLowDensity -> resources.getDimensionPixelSize(R.dimen.grid_2x)
                resources.getBoolean(R.bool.screen_size_large) -> resources.getDimensionPixelSize(R.dimen.grid_8x)
                else -> resources.getDimensionPixelSize(R.dimen.grid_4x)
            }

            // A fallback applies only when a field is null; a field still holding its initial 0
            // keeps 0.
            val paddingLeft = paddingLeft ?: horizontalPadding
            val paddingTop = paddingTop ?: verticalPadding
            val paddingRight = paddingRight ?: horizontalPadding
            val paddingBottom = paddingBottom ?: verticalPadding

            this.paddingLeft = paddingLeft
            this.paddingTop = paddingTop
            this.paddingRight = paddingRight
            this.paddingBottom = paddingBottom

            // Example: with paddingLeft null, insetLeft 8px and a density outside the low set,
            // left padding becomes grid_3x plus 8px.
            setPadding(
                paddingLeft + insetLeft,
                paddingTop + insetTop,
                paddingRight + insetRight,
                paddingBottom + insetBottom
            )

            // The field is stored last; apart from the color, the setter works only from the inset
            // and padding fields.
            field = value
        }

    private fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
    }

    /**
     * Reads the styled attributes first, so the style assignment at the end sees the XML padding
     * and insets.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, ListItemStyleable.presentationAreaAttrs)

        @SuppressLint("CustomViewStyleable")
        val presentationAreaAttrs = PresentationAreaAttributes(typedArray)
        paddingLeft = presentationAreaAttrs.paddingLeft
        paddingTop = presentationAreaAttrs.paddingTop
        paddingRight = presentationAreaAttrs.paddingRight
        paddingBottom = presentationAreaAttrs.paddingBottom
        setInsets(
            presentationAreaAttrs.insetLeft,
            presentationAreaAttrs.insetTop,
            presentationAreaAttrs.insetRight,
            presentationAreaAttrs.insetBottom
        )

        // This assignment runs the setter, which builds the background and applies padding, so it
        // must follow the field assignments above.
        presentationAreaStyle = presentationAreaAttrs.style

        /* Set layout */
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
}
