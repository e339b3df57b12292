/*
 * Gives the default locale's string form, read again on each call.
 */
package com.zalsavel.android.commons.util

import java.util.Locale

internal object LocaleProvider : () -> String {
    override fun invoke() = Locale.getDefault().toString()
}
