/*
 * Hosts an ImageView inside a themed container and tints it from the theme. Construction reads the
 * accessibility flag, src, content description and scale type from XML. updateTheme resolves the
 * foreground and background keys into cached colour ints, and applyTheming pushes those ints to
 * the image. setImageResource reapplies the cached tints, so a new drawable is tinted without
 * waiting for a theme change, and content descriptions are forwarded to the inner image.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.stripe.cots.R
import kotlin.jvm.JvmOverloads

class ThemedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseThemedView(context, attrs) {
    private val binding =
        com.ui.databinding.ImageViewBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    private val imageView = binding.imageView
    private val contentDescriptionText = attributes.getStyledText(android.R.attr.contentDescription)

    var foregroundThemeColor by themeColorAttribute(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_foregroundThemeColor,
        ThemeColor.Base7,
    )

    var backgroundThemeColor by themeColorAttribute(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_backgroundThemeColor,
        ThemeColor.Base3,
    )

    /**
     * When false, applyTheming passes a null tint for that layer, even though the colour is still
     * resolved and cached.
     */
    var allowForegroundTheming by themeProperty(true)
    var allowBackgroundTheming by themeProperty(true)

    /**
     * Last resolved colours, null until updateTheme runs or when resolution yields null; they are
     * kept so applyTheming can run from setImageResource without a resolver.
     */
    private var foregroundColor: Int? = null
    private var backgroundColor: Int? = null

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The image is exposed to accessibility by default; setting imageImportantForAccessibility
        // to false hides it along with its container.
        imageView.importantForAccessibility =
            if (attributes.getStyledBoolean(
                    R.styleable.StripeImageView,
                    R.styleable.StripeImageView_imageImportantForAccessibility,
                    true,
                )
            ) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        setImageResource(
            attributes.getResourceId(
                android.R.attr.src,
            ),
        )
        contentDescription = contentDescriptionText
        // -1 marks an absent attribute; any other value indexes ScaleType.entries by ordinal, so 6
        // selects CENTER_CROP.
        attributes.getStyledInt(
            android.R.attr.scaleType,
            -1,
        ).takeIf { it != -1 }?.run { imageView.scaleType = ImageView.ScaleType.entries[this] }
    }

    override fun updateTheme(resolver: ThemeResolver) {
        foregroundColor =
            resolver.colorResolver(
                color = foregroundThemeColor,
            )
        backgroundColor =
            resolver.colorResolver(
                color = backgroundThemeColor,
            )
        applyTheming()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Once inflation finishes, the description is set on the image directly, without waiting
        // for a layout pass.
        imageView.contentDescription = contentDescriptionText
    }

    /**
     * super is not called, so the text is forwarded only to the inner image and is not stored on
     * the container.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        // The listener removes itself, so each call sets the description once, at the next layout
        // pass, which requestLayout below makes sure of.
        addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    imageView.contentDescription = contentDescription
                }
            },
        )
        requestLayout()
    }

    fun setImageResource(@DrawableRes id: Int) {
        imageView.setImageResource(id)
        applyTheming()
    }

    /**
     * A null tint is passed when theming is switched off for a layer or when no colour has been
     * resolved yet.
     */
    private fun applyTheming() {
        imageView.setTints(
            foregroundTint = if (allowForegroundTheming) foregroundColor else null,
            backgroundTint = if (allowBackgroundTheming) backgroundColor else null,
        )
    }

    private companion object
}
