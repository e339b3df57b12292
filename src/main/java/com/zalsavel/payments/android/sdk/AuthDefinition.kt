/*
 * Each invocation returns the same TorlatroAuth passed to the constructor, whatever the two
 * arguments are.
 */
package com.zalsavel.payments.android.sdk

import com.zalsavel.android.auth.TorlatroAuth
import r9.h_2
import r9.j_2

internal class AuthDefinition(private val auth: TorlatroAuth) : Function2<j_2, h_2, TorlatroAuth> {
    override fun invoke(p1: j_2, p2: h_2): TorlatroAuth = auth
}
