/*
 * Implements a_2 by returning a new MutableSharedFlow on each call, which nothing ever emits into.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import n2.a_2

class StubRefreshTokenProvider @Inject constructor() : a_2 {
    fun observeTokenRefresh(): SharedFlow<String> = MutableSharedFlow()
}
