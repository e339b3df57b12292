/*
 * A select control drawn with radio button drawables on the inherited background and indicator
 * views. It differs from the checkbox in one way: a click on an already checked button is
 * swallowed.
 */
package com.zalsavel.ui.components.selectcontrol

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import co.galvotor.kiosk.R
import selectcontrolbase.SelectControlComponent

internal open class RadiobuttonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : SelectControlComponent(context, attrs, defStyleAttr) {

    init {

        /* Set layout and animated indicator */
        val indicatorAnimatedVectorDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.anim_radiobutton_indicator)
        selectControlBackground.background = ContextCompat.getDrawable(context, R.drawable.radiobutton_background_selector)
        selectControlIndicator.setImageDrawable(indicatorAnimatedVectorDrawable)
    }

    /**
     * When already checked, this returns true as if handled without calling the base performClick,
     * so neither base click handling nor click listeners run. Unchecked buttons click normally.
     */
    override fun performClick(): Boolean = if (!isChecked) super.performClick() else true

}
