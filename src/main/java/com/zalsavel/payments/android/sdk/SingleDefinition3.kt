/*
 * Returns the held value unchanged and ignores both arguments on every invocation.
 */
package com.zalsavel.payments.android.sdk

import r9.h_2
import r9.j_2

internal class SingleDefinition3(private val value: Any) : Function2<j_2, h_2, Any> {
    override fun invoke(p1: j_2, p2: h_2): Any = value
}
