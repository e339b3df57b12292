/*
 * Joins Build.PRODUCT and Build.DEVICE into one label, product first with a space after it; a null
 * field is skipped.
 */
package com.zalsavel.android.auth

import android.os.Build

private object ClientDataProviderDeviceName : () -> String {

    override fun invoke(): String = StringBuilder()
        .apply {
            Build.PRODUCT?.let {
                append(it)
                append(" ")
            }
            Build.DEVICE?.let {
                append(it)
            }
        }
        .toString()
}
