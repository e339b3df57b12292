/*
 * Checks that text is non-null, non-empty and matches Android's email pattern.
 */
package co.galvotor.kiosk.util

import android.util.Patterns

fun CharSequence?.isValidEmailAddress(): Boolean {
    return !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
