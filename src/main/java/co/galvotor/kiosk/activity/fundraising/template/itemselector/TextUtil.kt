package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.graphics.Paint
import kotlin.math.min

/**
 * Calculates the optimal text size to fit a given width.
 * @param availableWidth The maximum width in pixels the text is allowed to occupy.
 * @param texts A list of strings to check. The longest one will dictate the size.
 * @param paint The Paint object with the correct Typeface and base TextSize set.
 * @param maxSize An upper limit to prevent the text from becoming outrageously large.
 * @return The optimal text size in pixels.
 */
fun fitTextSize(
    availableWidth: Float,
    texts: List<String>,
    paint: Paint,
    maxSize: Float
): Float {
    // Find the string with the largest measured width
    val longestString = texts.maxByOrNull { paint.measureText(it) } ?: return maxSize

    // An empty longest string measures zero width, and dividing by it would give an infinite
    // scale.
    if (longestString.isEmpty()) return maxSize

    // Get the width of the longest string using the current paint settings
    val originalWidth = paint.measureText(longestString)

    // Calculate the scale factor needed to make the longest string fit
    val scale = availableWidth / originalWidth

    // Apply the scale to the current text size, but cap it at maxSize
    return min(maxSize, paint.textSize * scale)
}
