/*
 * A select control drawn as a switch, with four indicator drawables: two animated transitions and
 * two static states. On each checked change the indicator image is swapped for the one matching
 * isChecked, started, and tinted grey when disabled. Touches on the indicator are handled by the
 * switch itself. Non-release events go to the inherited touch handling, and a release on an
 * enabled, clickable switch calls performClick. The drawables are property initializers declared
 * before init, so they exist when init uses them.
 */
package com.zalsavel.ui.components.selectcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import co.galvotor.kiosk.R
import selectcontrolbase.SelectControlComponent

internal open class SwitchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : SelectControlComponent(context, attrs, defStyleAttr) {
    private val indicatorAnimOff = AnimatedVectorDrawableCompat.create(context, R.drawable.anim_switch_indicator_off)
    private val indicatorAnimOn = AnimatedVectorDrawableCompat.create(context, R.drawable.anim_switch_indicator_on)
    private val indicatorOff = AnimatedVectorDrawableCompat.create(context, R.drawable.switch_indicator_off)
    private val indicatorOn = AnimatedVectorDrawableCompat.create(context, R.drawable.switch_indicator_on)

    /**
     * The same drawable objects are reused, so a tint set while disabled stays on them. Clearing
     * the tint list when enabled removes it.
     */
    private fun setIndicatorDrawableDefaultColorTint(indicatorAnimatedVectorDrawable: AnimatedVectorDrawableCompat?) {
        if (!isEnabled) {
            indicatorAnimatedVectorDrawable?.setTint(ContextCompat.getColor(context, R.color.silicon20))
        } else {
            indicatorAnimatedVectorDrawable?.setTintList(null)
        }
    }

    /**
     * A change to checked uses the animated pair, and a change to unchecked uses the static pair.
     * Example: with isChecked true this starts anim_switch_indicator_on; with isChecked false it
     * shows switch_indicator_off.
     */
    override fun onCheckedChanged(checked: Boolean) {
        if (checked) {
            updateIndicator(indicatorAnimOff, indicatorAnimOn)
        } else {
            updateIndicator(indicatorOff, indicatorOn)
        }
    }

    /**
     * The image is chosen by isChecked, not by which argument a caller meant for the new state.
     */
    fun updateIndicator(offDrawable: AnimatedVectorDrawableCompat?, onDrawable: AnimatedVectorDrawableCompat?) {
        if (!isChecked) {
            selectControlIndicator.setImageDrawable(offDrawable)
        } else {
            selectControlIndicator.setImageDrawable(onDrawable)
        }
        val drawable = selectControlIndicator.drawable as AnimatedVectorDrawableCompat?
        drawable?.start()
        setIndicatorDrawableDefaultColorTint(drawable)
    }

    /**
     * Plain setEnabled would leave the current indicator's tint as it was; this reapplies the tint
     * for the new state.
     */
    fun setSwitchEnabled(enabled: Boolean) {
        setEnabled(enabled)
        setIndicatorDrawableDefaultColorTint(selectControlIndicator.drawable as AnimatedVectorDrawableCompat?)
    }

    init {

        /* Set layout and animated indicator */
        selectControlBackground.layoutParams.width = resources.getDimension(R.dimen.grid_7x).toInt()
        selectControlBackground.layoutParams.height = resources.getDimension(R.dimen.grid_4x).toInt()
        selectControlIndicator.layoutParams.width = LayoutParams.WRAP_CONTENT
        selectControlIndicator.layoutParams.height = LayoutParams.WRAP_CONTENT
        selectControlBackground.background = ContextCompat.getDrawable(context, R.drawable.selectcontrol_switch_background_selector)
        // Shows the static indicator for the initial checked state and applies the disabled tint
        // if needed.
        updateIndicator(indicatorOff, indicatorOn)

        setOnTouchToggleListener(selectControlIndicator)
    }

    /**
     * Lets the anonymous touch listener below reach the switch's inherited onTouchEvent.
     */
    private fun dispatchTouchToSuper(event: MotionEvent?): Boolean = super.onTouchEvent(event)

    private fun setOnTouchToggleListener(toggle: CheckableImageView) {
        toggle.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // Stops ancestors, such as scrolling containers, from taking over the gesture
                // while the indicator is touched.
                toggle.parent.requestDisallowInterceptTouchEvent(true)

                return when {
                    // A null event throws here. Everything except a release goes to the inherited
                    // handling, and so do releases on a disabled or non-clickable switch.
                    event!!.action != MotionEvent.ACTION_UP -> dispatchTouchToSuper(event)
                    !this@SwitchComponent.isEnabled -> dispatchTouchToSuper(event)
                    !this@SwitchComponent.isClickable -> dispatchTouchToSuper(event)
                    else -> {
                        // Pressed state and any pending long press are cleared before clicking,
                        // and returning true consumes the release.
                        this@SwitchComponent.isPressed = false
                        this@SwitchComponent.cancelLongPress()
                        performClick()
                        true
                    }
                }
            } })
    }
}
