/*
 * Implements c_2 with a getToken that never invokes the supplied callback.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import javax.inject.Inject
import n2.b_2
import n2.c_2

class StubTokenProvider @Inject constructor() : c_2 {
    override fun getToken(callback: b_2) = Unit
}
