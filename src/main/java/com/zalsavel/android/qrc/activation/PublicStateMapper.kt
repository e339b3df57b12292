/*
 * Translates an internal activation manager state into the coarser public activation state; the
 * result depends only on the internal state held at construction, not on the previous public state
 * passed in.
 */
package com.zalsavel.android.qrc.activation

import u3.Activation
import u3.CheckTimer
import u3.QrcActivationManagerInternal.State

/**
 * @suppress
 */
internal class PublicStateMapper(private val checkTimer: CheckTimer, private val state: State) : (Activation.State) -> Activation.State {

    /**
     * Several internal states share one public value: Inactive, Idle and Stopped all map to
     * Inactive, and Activating and Polling both map to Checking, so public observers can't tell
     * those apart.
     */
    override fun invoke(previous: Activation.State): Activation.State = when (state) {
        is State.Inactive,
        is State.Idle,
        is State.Stopped -> Activation.State.Inactive

        is State.Loading -> Activation.State.Loading

        is State.Entering -> Activation.State.Entering

        is State.Failed -> Activation.State.Failed(state.error)

        is State.Activating,
        is State.Polling -> Activation.State.Checking

        is State.Checked -> Activation.State.Enabled(state.enabled)
    }
}
