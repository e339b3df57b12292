/*
 * Treats the Int as dp and returns pixels for the context's density, dropping any fraction.
 */
package co.galvotor.kiosk.util

import android.content.Context
import android.util.TypedValue

fun Int.toDp(context: Context): Int {
    // At density 1.5, 10 gives 15.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}
