/*
 * A single-line heading text view. The constructor reads the header type from XML; assigning that
 * type sets the minimum height and text appearance. The constructor then fixes horizontal padding,
 * text color and vertical centering, and marks the view as an accessibility heading.
 */
package com.zalsavel.ui.components.sectionheader

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import co.galvotor.kiosk.R
import sectionheaderattributes.SectionHeaderAttributes
import styleable.ListItemStyleable

class OttoSectionHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * DEFAULT uses grid_7x minimum height with Title2, and SMALL uses grid_6x with LargeBold. Each
     * later assignment reapplies these values.
     */
    var sectionHeaderType: SectionHeaderTypes = SectionHeaderTypes.DEFAULT
        set(value) {
            field = value

            when (value) {
                SectionHeaderTypes.DEFAULT -> {
                    minimumHeight = resources.getDimensionPixelSize(R.dimen.grid_7x)
                    setTextAppearance(R.style.TextAppearance_Otto_Title2)
                }
                SectionHeaderTypes.SMALL -> {
                    minimumHeight = resources.getDimensionPixelSize(R.dimen.grid_6x)
                    setTextAppearance(R.style.TextAppearance_Otto_LargeBold)
                }
            }
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, ListItemStyleable.sectionHeaderAttrs)

        @SuppressLint("CustomViewStyleable")
        sectionHeaderType = SectionHeaderAttributes(typedArray).sectionHeaderType

        val padding = resources.getDimensionPixelSize(R.dimen.grid_2x)
        setPadding(padding, 0, padding, 0)

        // Runs after the type is applied, so this color replaces any color the text appearance
        // set.
        setDisabledTextColor()
        setGravity(Gravity.CENTER_VERTICAL)

        // Set accessibility
        setAccessibilityHeading()
    }

    /**
     * Sets textDefault whatever the enabled state is.
     */
    private fun setDisabledTextColor() {
        setTextColor(resources.getColor(R.color.textDefault, context.theme))
    }

    private fun setAccessibilityHeading() {
        // API 28 and later expose the framework property; older versions go through ViewCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.isAccessibilityHeading = true
        } else {
            ViewCompat.setAccessibilityHeading(this, true)
        }
    }

}
