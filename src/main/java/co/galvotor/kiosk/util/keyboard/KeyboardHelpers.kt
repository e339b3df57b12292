/*
 * Builds and labels the key-cap views for the on-screen keyboard. The label mapping swaps
 * combining accents for spacing forms that can stand alone on a cap. The view builder gives every
 * cap the same font, colour, centring and single-line layout.
 */
package co.galvotor.kiosk.util.keyboard

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import co.galvotor.kiosk.R

// Maps combining accent marks to their standalone spacing forms so they can be shown on a key cap.
fun convertCharModifierLabel(label: String): String = when (label) {
    "\u0300" -> "ˋ"  // U+02CB
    "\u0301" -> "ˊ"  // U+02CA
    "\u0302" -> "ˆ"  // U+02C6
    "\u0308" -> "¨"  // U+00A8
    else -> label
}

fun createKeyTextView(
    context: Context,
    text: CharSequence,
    textSizeSp: Float,
    paddingDp: Int = 0,
    backgroundRes: Int? = null
): TextView = TextView(context).apply {
    this.text = text
    textSize = textSizeSp
    gravity = Gravity.CENTER
    setTextColor(ContextCompat.getColor(context, R.color.keyCapTextColor))
    // The one padding value is applied unchanged to all four sides.
    setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
    isSingleLine = true
    // Turning off font padding removes the extra space above and below the glyphs, so short labels
    // stay centred in small caps.
    includeFontPadding = false
    typeface = ResourcesCompat.getFont(
        context,
        R.font.montserrat_medium
    )
    // With no resource given, the TextView keeps its default background.
    if (backgroundRes != null) {
        background = ContextCompat.getDrawable(context, backgroundRes)
    }
}
