/*
 * A select control drawn as a checkbox. It puts the checkbox state selector on the inherited
 * background view and the animated checkbox drawable on the inherited indicator; checked state and
 * clicks are not overridden here.
 */
package com.zalsavel.ui.components.selectcontrol

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import co.galvotor.kiosk.R
import selectcontrolbase.SelectControlComponent

internal open class CheckboxComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : SelectControlComponent(context, attrs, defStyleAttr) {

    init {

        /* Set layout and animated indicator */
        val indicatorAnimatedVectorDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.anim_checkbox_indicator)
        selectControlBackground.background = ContextCompat.getDrawable(context, R.drawable.checkbox_background_selector)
        // If the animated drawable cannot be created, null is passed and the indicator shows no
        // image.
        selectControlIndicator.setImageDrawable(indicatorAnimatedVectorDrawable)
    }
}
