package com.ui.theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcelable
import com.stripe.logwriter.AndroidLog
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

/**
 * A theme that defines color values for UI components.
 *
 * @param accentColorValue The color for accent elements.
 * @param primaryColorValue The primary color.
 * @param secondaryColorValue The color value for [ThemeElement.Secondary].
 * @param disabledColorValue The color for disabled elements.
 * @param successColorValue The color for success elements.
 * @param warningColorValue The color for warning elements.
 * @param criticalColorValue The color for critical elements.
 * @param base1ColorValue The color value for [ThemeElement.Base1].
 * @param base2ColorValue The color value for [ThemeElement.Base2].
 * @param base3ColorValue The color value for [ThemeElement.Base3].
 * @param base4ColorValue The color value for [ThemeElement.Base4].
 * @param base5ColorValue The color value for [ThemeElement.Base5].
 * @param base6ColorValue The color value for [ThemeElement.Base6].
 * @param base7ColorValue The color value for [ThemeElement.Base7].
 * @param base8ColorValue The color value for [ThemeElement.Base8].
 * @param base9ColorValue The color value for [ThemeElement.Base9].
 * @param secondaryButtonBackgroundColorValue The color for secondary button background.
 */
@Parcelize
data class StripeTheme internal constructor(
    private val accentColorValue: String,
    private val primaryColorValue: String,
    private val secondaryColorValue: String,
    private val disabledColorValue: String,
    private val successColorValue: String,
    private val warningColorValue: String,
    private val criticalColorValue: String,
    private val base1ColorValue: String,
    private val base2ColorValue: String,
    private val base3ColorValue: String,
    private val base4ColorValue: String,
    private val base5ColorValue: String,
    private val base6ColorValue: String,
    private val base7ColorValue: String,
    private val base8ColorValue: String,
    private val base9ColorValue: String,
    private val secondaryButtonBackgroundColorValue: String,
) : Parcelable {

    companion object {
        /**
         * @return The default light [StripeTheme].
         */
        val lightDefault = StripeTheme(
            accentColorValue = "",
            primaryColorValue = "",
            secondaryColorValue = "",
            disabledColorValue = "",
            successColorValue = "",
            warningColorValue = "",
            criticalColorValue = "",
            base1ColorValue = "",
            base2ColorValue = "",
            base3ColorValue = "",
            base4ColorValue = "",
            base5ColorValue = "",
            base6ColorValue = "",
            base7ColorValue = "",
            base8ColorValue = "",
            base9ColorValue = "",
            secondaryButtonBackgroundColorValue = "",
        )

        /**
         * @return The default dark [StripeTheme].
         */
        val darkDefault = StripeTheme(
            accentColorValue = "",
            primaryColorValue = "",
            secondaryColorValue = "",
            disabledColorValue = "",
            successColorValue = "",
            warningColorValue = "",
            criticalColorValue = "",
            base1ColorValue = "",
            base2ColorValue = "",
            base3ColorValue = "",
            base4ColorValue = "",
            base5ColorValue = "",
            base6ColorValue = "",
            base7ColorValue = "",
            base8ColorValue = "",
            base9ColorValue = "",
            secondaryButtonBackgroundColorValue = "",
        )

        internal fun String.darker(other: String): String {
            return if (averageRgb(this) < averageRgb(other)) {
                this
            } else {
                other
            }
        }

        internal fun String.lighter(other: String): String {
            return if (averageRgb(this) > averageRgb(other)) {
                this
            } else {
                other
            }
        }

        private fun averageRgb(color: String): Double {
            val colorInt = Color.parseColor(color)
            return arrayOf(Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt)).average()
        }
    }

    val darkerBase get() = base1ColorValue.darker(base9ColorValue)

    val lighterBase get() = base1ColorValue.lighter(base9ColorValue)

    /**
     * Converts the color configuration into a [StateListDrawable].
     *
     * @param colors A map of color states to [ThemeElement] values.
     * @param alphas A map of color states to alpha values (0.0 to 1.0).
     *
     * @return A [StateListDrawable] if at least one color could be parsed; otherwise, null.
     */
    fun toStateListDrawable(
        colors: Map<ColorState, ThemeElement>,
        alphas: Map<ColorState, Float>,
    ): StateListDrawable? {
        return parseColorPairs(colors, alphas)?.let { colorPairs ->
            StateListDrawable().apply {
                colorPairs.forEach { (states, color) ->
                    addState(states, ColorDrawable(color))
                }
            }
        }
    }

    /**
     * Converts the color configuration into a [ColorStateList].
     *
     * @param colors A map of color states to [ThemeElement] values.
     * @param alphas A map of color states to alpha values (0.0 to 1.0).
     *
     * @return A [ColorStateList] if at least one color could be parsed; otherwise, null.
     */
    fun toColorStateList(
        colors: Map<ColorState, ThemeElement>,
        alphas: Map<ColorState, Float> = emptyMap()
    ): ColorStateList? {
        return parseColorPairs(colors, alphas)?.let { colorPairs ->
            ColorStateList(
                colorPairs.unzip().first.toTypedArray(),
                colorPairs.unzip().second.toIntArray()
            )
        }
    }

    fun getColorStateList(
        color: ThemeElement,
        alpha: Float = 1f
    ): ColorStateList? {
        val colorState = ColorState.Empty
        return toColorStateList(mapOf(colorState to color), mapOf(colorState to alpha))
    }

    private fun parseColorPairs(
        colors: Map<ColorState, ThemeElement>,
        alphas: Map<ColorState, Float>,
    ): List<Pair<IntArray, Int>>? {
        return buildList {
            colors.forEach { (colorState, color) ->
                runCatching {
                    Color.parseColor(colorFor(color).withAlpha(alphas[colorState] ?: 1.0f))
                }.onFailure {
                    AndroidLog.e(
                        "StripeUiComponents",
                        "Could not parse color: $color.",
                        it,
                    )
                }.map {
                    colorState.stateSet() to it
                }.getOrNull()?.let {
                    add(it)
                }
            }
        }.takeIf { it.isNotEmpty() }
    }

    /**
     * Returns the default color for the given [ThemeElement].
     *
     * @param element The [ThemeElement] for which the color is to be returned.
     * @param alpha The alpha value to be applied to the color.
     *
     * @return The default color for the given [ThemeElement].
     */
    fun defaultColorFor(
        element: ThemeElement,
        alpha: Float = 1.0f,
    ): Int? {
        return getColorStateList(
            color = element,
            alpha = alpha
        )?.defaultColor
    }

    /**
     * @param alpha Value between 0.0 and 1.0.
     * @return The color with the alpha component applied.
     */
    fun String.withAlpha(alpha: Float): String {
        val alphaInt = (255 * alpha).roundToInt().coerceIn(0, 255)
        val alphaHex = alphaInt.toString(16).padStart(2, '0')
        return "#$alphaHex${this.takeLast(6)}"
    }

    /**
     * Returns the color for the given [ThemeElement].
     *
     * @param element The [ThemeElement] for which the color is to be returned.
     *
     * @return The color as a hexadecimal string.
     */
    fun colorFor(element: ThemeElement): String {
        return when (element) {
            ThemeElement.Accent -> accentColorValue
            ThemeElement.Primary -> primaryColorValue
            ThemeElement.Secondary -> secondaryColorValue
            ThemeElement.Disabled -> disabledColorValue
            ThemeElement.Success -> successColorValue
            ThemeElement.Warning -> warningColorValue
            ThemeElement.Critical -> criticalColorValue
            ThemeElement.Base1 -> base1ColorValue
            ThemeElement.Base2 -> base2ColorValue
            ThemeElement.Base3 -> base3ColorValue
            ThemeElement.Base4 -> base4ColorValue
            ThemeElement.Base5 -> base5ColorValue
            ThemeElement.Base6 -> base6ColorValue
            ThemeElement.Base7 -> base7ColorValue
            ThemeElement.Base8 -> base8ColorValue
            ThemeElement.Base9 -> base9ColorValue
            ThemeElement.SecondaryButtonBackground -> secondaryButtonBackgroundColorValue
            ThemeElement.LightestBase -> lighterBase
            ThemeElement.DarkestBase -> darkerBase
        }
    }
}
