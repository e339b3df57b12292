/*
 * Hosts a MaterialButton inflated from a layout and styles it from XML attributes and the active
 * theme. Construction reads the icon, icon size, content description, corner radius, two theme
 * colour keys, an opacity and a disabled-background flag, and then calls refreshTheme. updateTheme
 * turns the colour keys into lists keyed by the enabled and disabled states and uses them to tint
 * the icon and the background. Callers can change the icon afterwards through setIcon and
 * setIconSize.
 */
package com.s.ku

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R
import kotlin.jvm.JvmOverloads

class ThemedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseThemedButton(context, attrs) {
    private val binding =
        com.ui.databinding.ImageButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    val materialButton: MaterialButton get() = binding.button
    override val button: Button get() = materialButton

    var foregroundThemeColor by themeColorAttribute(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_foregroundThemeColor,
        ThemeColor.Base7,
    )
    var backgroundThemeColor by themeColorAttribute(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_backgroundThemeColor,
        ThemeColor.Base3,
    )
    /**
     * Read once at construction; updateTheme uses it to choose whether disabled buttons keep the
     * enabled background or switch to a dimmed one. It and the opacity below sit above init
     * because Kotlin runs initializers in declaration order, and init ends in refreshTheme.
     */
    private val sameBackgroundWhenDisabled: Boolean = attributes.getStyledBooleanAttr(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_sameBackgroundWhenDisabled,
    )
    /**
     * Alpha for the background colour, 1.0 when the attribute is absent; a value of 0.5 draws
     * backgroundThemeColor at half opacity.
     */
    private val backgroundThemeColorOpacity: Float = attributes.getStyledFloat(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_backgroundThemeColorOpacity,
        1.0f,
    )

    init {
        // The container is hidden from accessibility and the inner button is exposed, so services
        // see one button instead of two nested nodes.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        materialButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        setIcon(
            attributes.getStyledResourceId(
                R.styleable.StripeImageButton,
                R.styleable.StripeImageButton_icon,
            ),
        )
        setIconSize(
            attributes.getStyledDimension(
                R.attr.iconSize,
                0,
            ),
        )
        val description = attributes.getStyledText(android.R.attr.contentDescription)
        description?.let(materialButton::setContentDescription)
        // -1 marks an absent attribute: a 12px radius reaches setCornerRadius(12), while -1 is
        // dropped and the style's own radius stays.
        attributes.getStyledDimension(R.attr.cornerRadius, -1)
            .takeIf { it != -1 }
            ?.let(materialButton::setCornerRadius)
        refreshTheme()
    }

    override fun updateTheme(resolver: ThemeResolver) {
        // A null result leaves the current tint untouched, and the same holds for each
        // parseColorPairs call below.
        resolver.parseColorPairs(
            mapOf(
                ViewState.Enabled to foregroundThemeColor,
                ViewState.Disabled to ThemeColor.Disabled,
            ),
        )?.run {
            materialButton.iconTint = this
        }

        // With the flag set, both states get the same colour and opacity, the plain background and
        // ripple are cleared, and the list is also set on this container as well as on the inner
        // button.
        if (sameBackgroundWhenDisabled) {
            materialButton.setBackgroundColor(Color.TRANSPARENT)
            materialButton.rippleColor = null
            resolver.parseColorPairs(
                colorPairs = mapOf(
                    ViewState.Enabled to backgroundThemeColor,
                    ViewState.Disabled to backgroundThemeColor,
                ),
                alphaPairs = mapOf(
                    ViewState.Enabled to backgroundThemeColorOpacity,
                    ViewState.Disabled to backgroundThemeColorOpacity,
                ),
            )?.run {
                materialButton.backgroundTintList = this
                backgroundTintList = this
            }
        } else {
            // Otherwise a disabled button switches to Base9 at 0.3 alpha, while an enabled one
            // uses backgroundThemeColor at the configured opacity.
            resolver.parseColorPairs(
                mapOf(
                    ViewState.Enabled to backgroundThemeColor,
                    ViewState.Disabled to ThemeColor.Base9,
                ),
                mapOf(
                    ViewState.Enabled to backgroundThemeColorOpacity,
                    ViewState.Disabled to 0.3f,
                ),
            )?.run {
                materialButton.backgroundTintList = this
            }
        }
    }

    fun setIcon(@DrawableRes id: Int) {
        materialButton.setIconResource(id)
    }

    fun setIconSize(size: Int) {
        materialButton.iconSize = size
    }
}
