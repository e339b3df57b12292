/*
 * Shows one illustration in an image view, picked and colored from XML attributes. The constructor
 * reads an image and a color style, then loads the image's drawable against a theme built from
 * that style. Nothing changes the image after construction.
 */
package com.zalsavel.ui.components.illustration

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import drawables.DrawableLoader
import illustrationattrs.OttoIllustrationAttributes
import styleables.ListItemStyleable

public class OttoIllustration @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defaultAttribute: Int = 0) : AppCompatImageView(
    context,
    attributeSet,
    defaultAttribute) {
    init {
        val typedArray = this.context.obtainStyledAttributes(attributeSet,
            ListItemStyleable.OttoIllustration)
        val componentAttributes = OttoIllustrationAttributes(typedArray)

        val imageAttribute = componentAttributes.image
        val styleAttribute = componentAttributes.style

        // Overlays the style on the view's context, so any theme attributes in the drawable
        // resolve against that color scheme.
        val illustrationStyleContextThemeWrapper =
            ContextThemeWrapper(this.context, styleAttribute.styleRes)
        this.setImageDrawable(
            DrawableLoader.getDrawable(this.context.resources,
                imageAttribute.drawableRes,
                illustrationStyleContextThemeWrapper.theme)
        )
    }
}
