/*
 * Returns the Android Context held since construction on every call and ignores both arguments.
 */
package com.zalsavel.payments.android.sdk

import android.content.Context
import r9.h_2
import r9.j_2

internal class ContextDefinition(private val context: Context) : Function2<j_2, h_2, Context> {
    override fun invoke(p1: j_2, p2: h_2) : Context = context
}
