/*
 * Joins Build.MODEL and Build.BRAND into one label, model first with a space after it; a null
 * field is skipped.
 */
package com.zalsavel.android.auth

import android.os.Build

private object ClientDataProviderDeviceModel : () -> String {
    override fun invoke(): String = StringBuilder()
        .apply {
            Build.MODEL?.let {
                append(it)
                append(" ")
            }
            Build.BRAND?.let {
                append(it)
            }
        }
        .toString()
}
