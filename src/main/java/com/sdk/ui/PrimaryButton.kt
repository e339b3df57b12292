/*
 * Wraps a MaterialButton inflated from PrimaryButtonBinding and colors it from a Theme. XML
 * attributes choose the enabled background and text colors, which default to Primary and
 * LightestBase, plus an optional text appearance. applyTheme turns these into state lists: a
 * disabled button shows Base8 text at 0.3 alpha on Base4. The button takes part in
 * AnimatableButton through currentAnimator and actionButton, and its animator is cancelled when it
 * leaves the window.
 */
package com.sdk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.sdk.databinding.PrimaryButtonBinding
import com.stripe.cots.R

/**
 * Primary Button
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedControl(context, attrs, null), AnimatableButton {

    private val binding = PrimaryButtonBinding.inflate(LayoutInflater.from(context), this)
    private val button = binding.button


    /**
     * Held for AnimatableButton and cancelled in onDetachedFromWindow.
     */
    override var currentAnimator: ValueAnimator? = null

    private val backgroundColorAttr = attributes().themeColor(
        R.styleable.StripePrimaryButton,
        R.styleable.StripePrimaryButton_backgroundThemeColor,
        default = ThemeColor.Primary
    )

    private val textColorAttr = attributes().themeColor(
        R.styleable.StripePrimaryButton,
        R.styleable.StripePrimaryButton_textThemeColor,
        default = ThemeColor.LightestBase
    )

    /**
     * Runs after the attribute properties above, because Kotlin runs initializers in declaration
     * order.
     */
    init {
        applyAttributes()
        val textAppearance = attributes().resourceId(
            declareStyleableId = R.styleable.StripePrimaryButton,
            typedArrayStyleableId = R.styleable.StripePrimaryButton_textAppearance
        )
        // A resource id of 0 means no text appearance was given.
        if (textAppearance != 0) {
            materialButton().setTextAppearance(textAppearance)
        }
    }

    override fun applyTheme(theme: Theme) {
        // One state list drives both the text color and the icon tint, so icons follow the text; a
        // null result leaves both unchanged.
        theme.stateColorsOf(
            activeColors = mapOf(
                ViewState.Enabled.ENABLED to textColorAttr,
                ViewState.Disabled.DISABLED to ThemeColor.Base8,
            ),
            disabledActiveAlphaOverrides = mapOf(
                ViewState.Disabled.DISABLED to 0.3f
            )
        )?.let { colorStateList ->
            materialButton().setTextColor(colorStateList)
            materialButton().iconTint = colorStateList
        }

        theme.backgroundColorsOf(
            activeColors = mapOf(
                ViewState.Enabled.ENABLED to backgroundColorAttr,
                ViewState.Disabled.DISABLED to ThemeColor.Base4,
            )
        )?.let { materialButton().setBackgroundTintList(it) }
    }

    override fun actionButton(): Button = materialButton()

    fun materialButton(): MaterialButton = button

    /**
     * Stops any running animator once the view is detached.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCurrentAnimator()
    }
}
