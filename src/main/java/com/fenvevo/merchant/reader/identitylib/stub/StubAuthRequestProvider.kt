/*
 * Implements a_2 with fixed results and no state: login, migrate and signup each return a new
 * state flow holding a fresh b_2, and no token is ever cached. isAuthorized always reports false,
 * and clear and initCallerActivity do nothing.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import g.o
import javax.inject.Inject
import k2.b_2
import k2.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import l2.a_2

class StubAuthRequestProvider @Inject constructor() : a_2 {
    /**
     * Each call builds its own flow that is never updated, so collectors see only the initial b_2.
     */
    override suspend fun login(authRequestConfig: i2.a_2): StateFlow<c_2> =
        MutableStateFlow(b_2())

    override suspend fun migrate(
        authRequestConfig: i2.a_2,
        legacyLoginData: j2.a_2
    ): StateFlow<c_2> = MutableStateFlow(b_2())

    suspend fun signup(authRequestConfig: i2.a_2): StateFlow<c_2> =
        MutableStateFlow(b_2())

    override fun getCachedToken(): String? = null

    override fun clear() = Unit

    override fun isAuthorized(): Boolean = false

    override fun initCallerActivity(activity: o) = Unit
}
