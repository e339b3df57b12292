/*
 * Suspends until the lifecycle owner is at least STARTED, then returns that first matching state.
 */
package com.stripe.stripeterminal.internal.common.adapter

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.first

internal suspend fun TtpAdapter.awaitStartedState() =
    lifecycleOwner.lifecycle
        .currentStateFlow
        .first { it.isAtLeast(Lifecycle.State.STARTED) }
