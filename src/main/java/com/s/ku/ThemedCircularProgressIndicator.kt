/*
 * Wraps a Material circular progress indicator inflated into this view. Construction applies three
 * optional pixel sizes from XML. updateTheme then resolves the track and indicator theme colours
 * and sets them on the indicator, skipping any colour that resolves to null.
 */
package com.s.ku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.stripe.cots.R
import kotlin.jvm.JvmOverloads

class ThemedCircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseThemedView(context, attrs) {
    private val binding =
        com.ui.databinding.CircularProgressIndicatorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    private val progressIndicator = binding.progressIndicator
    /**
     * These hold theme colour keys, not colour ints; updateTheme turns them into colours through
     * the resolver.
     */
    var indicatorColor by themeProperty(ThemeColor.Primary)
    var trackColor by themeProperty(ThemeColor.Base3)

    init {
        // Only positive sizes are applied, so a missing or zero attribute keeps the indicator's
        // layout values; a size of 48 reaches setIndicatorSize(48), and the same rule holds for
        // the two calls below.
        attributes.getStyledDimensionPixelSize(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressIndicatorSize,
        ).takeIf { it > 0 }?.let(progressIndicator::setIndicatorSize)
        attributes.getStyledDimensionPixelSize(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressTrackThickness,
        ).takeIf { it > 0 }?.let(progressIndicator::setTrackThickness)
        attributes.getStyledDimensionPixelSize(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressTrackCornerRadius,
        ).takeIf { it > 0 }?.let(progressIndicator::setTrackCornerRadius)
    }

    override fun updateTheme(resolver: ThemeResolver) {
        resolver.colorResolver(
            color = trackColor,
        )?.run {
            progressIndicator.trackColor = this
        }
        resolver.colorResolver(
            color = indicatorColor,
        )?.run {
            progressIndicator.setIndicatorColor(this)
        }
    }
}
