package co.galvotor.kiosk.util

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * At or below this luminance a colour counts as dark.
 */
private const val DARK_LUMINANCE_THRESHOLD = 0.1791

fun isDark(@ColorInt colour: Int): Boolean {
    return ColorUtils.calculateLuminance(colour) <= DARK_LUMINANCE_THRESHOLD
}

/**
 * Null or unparseable values give the fallback instead of throwing.
 */
fun safeParse(value: String?, @ColorInt fallback: Int = Color.WHITE): Int {
    return try {
        Color.parseColor(value)
    } catch (e: Exception) {
        fallback
    }
}

/**
 * Returns the given colour with its HSL lightness set to [percentage], keeping its hue and saturation.
 *
 * @param colour The ARGB color.
 * @param percentage A value between 0 and 1 (exclusive) to use as the lightness.
 * @return The newly formed int color.
 */
@ColorInt
fun setLightness(@ColorInt colour: Int, percentage: Float): Int {
    // Bounds are exclusive: 0 and 1 throw IllegalStateException, since check() is used.
    check(percentage > 0f && percentage < 1f) { "Percentage must be between 0 and 1" }

    val hsl = FloatArray(3)
    val red = Color.red(colour)
    val green = Color.green(colour)
    val blue = Color.blue(colour)

    // Extract Hue and Saturation from the original color
    val rf = red / 255f
    val gf = green / 255f
    val bf = blue / 255f

    val max = max(rf, max(gf, bf))
    val min = min(rf, min(gf, bf))
    val deltaMaxMin = max - min
    var h: Float
    val s: Float
    val l = (max + min) / 2f

    if (max == min) {
        // Monochromatic
        h = 0f
        s = 0f
    } else {
        h = when (max) {
            // Negative results are wrapped into 0..360 after multiplying by 60 below.
            rf -> ((gf - bf) / deltaMaxMin) % 6f
            gf -> ((bf - rf) / deltaMaxMin) + 2f
            else -> ((rf - gf) / deltaMaxMin) + 4f
        }
        // Division is safe: max != min here, so l is strictly between 0 and 1 and the divisor is
        // positive.
        s = deltaMaxMin / (1f - abs(2f * l - 1f))
    }

    h *= 60f
    h %= 360f
    if (h < 0) h += 360f

    hsl[0] = if (h < 0f) 0f else min(h, 360f)
    hsl[1] = if (s < 0f) 0f else min(s, 1f)
    hsl[2] = if (l < 0f) 0f else min(l, 1f)

    // Now update L to the target percentage of the hue / saturation
    hsl[2] = percentage

    val h2 = hsl[0]
    val s2 = hsl[1]
    val l2 = percentage

    val c = (1f - abs(2f * l2 - 1f)) * s2
    val m = l2 - 0.5f * c
    val x = c * (1f - abs((h2 / 60f) % 2f - 1f))

    // Hue is below 360 after wrapping, so the segment is 0..5; 6 is also accepted below as a
    // guard.
    val hueSegment = h2.toInt() / 60

    var rR = 0
    var rG = 0
    var rB = 0

    when (hueSegment) {
        0 -> {
            rR = Math.round(255f * (c + m))
            rG = Math.round(255f * (x + m))
            rB = Math.round(255f * m)
        }

        1 -> {
            rR = Math.round(255f * (x + m))
            rG = Math.round(255f * (c + m))
            rB = Math.round(255f * m)
        }

        2 -> {
            rR = Math.round(255f * m)
            rG = Math.round(255f * (c + m))
            rB = Math.round(255f * (x + m))
        }

        3 -> {
            rR = Math.round(255f * m)
            rG = Math.round(255f * (x + m))
            rB = Math.round(255f * (c + m))
        }

        4 -> {
            rR = Math.round(255f * (x + m))
            rG = Math.round(255f * m)
            rB = Math.round(255f * (c + m))
        }

        5, 6 -> {
            rR = Math.round(255f * (c + m))
            rG = Math.round(255f * m)
            rB = Math.round(255f * (x + m))
        }
    }

    // Rounding can land just outside 0..255; coerceIn clamps each channel. Alpha is dropped and
    // comes back fully opaque.
    return Color.rgb(rR.coerceIn(0, 255), rG.coerceIn(0, 255), rB.coerceIn(0, 255))
}
