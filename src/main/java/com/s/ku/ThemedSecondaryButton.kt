/*
 * Hosts a MaterialButton used as a secondary action and themes its text, fill and border. The
 * background colour key is read once from XML into a val, so it cannot change after construction.
 * init refreshes the theme and then applies an optional text appearance.
 */
package com.s.ku

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R
import kotlin.jvm.JvmOverloads

class ThemedSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseThemedButton(context, attrs) {
    private val binding =
        com.ui.databinding.SecondaryButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    val materialButton: MaterialButton get() = binding.button
    override val button: Button get() = materialButton

    private val backgroundThemeColor =
        attributes.getStyledThemeColor(
            R.styleable.StripeSecondaryButton,
            R.styleable.StripeSecondaryButton_backgroundThemeColor,
            ThemeColor.Base3,
        )

    init {
        refreshTheme()
        // ID_NULL marks an absent attribute. TextView.setTextAppearance also sets the text colour
        // when the appearance defines one, and this call comes after refreshTheme.
        attributes.getStyledStyleResId(
            R.styleable.StripeSecondaryButton,
            R.styleable.StripeSecondaryButton_textAppearance,
        ).takeIf { it != Resources.ID_NULL }?.apply(materialButton::setTextAppearance)
    }

    override fun updateTheme(resolver: ThemeResolver) {
        // Text is Base8 in both states; only the disabled state gets an alpha entry, which is 0.3.
        resolver.parseColorPairs(
            colorPairs = mapOf(
                ViewState.Enabled to ThemeColor.Base8,
                ViewState.Disabled to ThemeColor.Base8,
            ),
            alphaPairs = mapOf(
                ViewState.Disabled to 0.3f,
            ),
        )?.apply(materialButton::setTextColor)
        // One list feeds both the fill and the stroke, so the border matches the fill, and neither
        // one changes when the button is disabled.
        resolver.parseColorPairs(
            colorPairs = mapOf(
                ViewState.Enabled to backgroundThemeColor,
                ViewState.Disabled to backgroundThemeColor,
            ),
        )?.apply {
            materialButton.backgroundTintList = this
            materialButton.strokeColor = this
        }
    }
}
