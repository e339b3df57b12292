/*
 * Computes the monitor's next state from the current state and one action, calling the monitor's
 * refresh where a state must be recomputed, and logs every transition at debug level.
 */
package com.zalsavel.payments.android.sdk.health

import monitor.HealthMonitorImpl

/**
 * Computes the next state for an action.
 */
class ActionTransition(private val outer: HealthMonitorImpl, private val action: HealthMonitorImpl.Action) : (HealthMonitorImpl.State) -> HealthMonitorImpl.State {
    override fun invoke(state: HealthMonitorImpl.State): HealthMonitorImpl.State {
        val new = when(state) {
            is HealthMonitorImpl.State.Enabled -> when(action) {
                is HealthMonitorImpl.Action.Refresh -> outer.refresh(state)
                is HealthMonitorImpl.Action.FileRemoved -> state
                is HealthMonitorImpl.Action.SetEnabled -> outer.refresh(HealthMonitorImpl.State.Enabled(action.enabled))
            }
            is HealthMonitorImpl.State.Recording -> when (action) {
                is HealthMonitorImpl.Action.Refresh -> state
                is HealthMonitorImpl.Action.FileRemoved -> if (action.file === state.file) {
                    // A removal only ends recording when it is the very file being recorded,
                    // compared by identity rather than by path equality.
                    outer.refresh(HealthMonitorImpl.State.Enabled(state.enabled))
                } else {
                    state
                }
                is HealthMonitorImpl.Action.SetEnabled -> HealthMonitorImpl.State.Recording(state.file, action.enabled)
            }
        }

        // Logs both the old and the new state, even when the action left the state unchanged.
        getLog().debug("State: $state -> $new Action: $action")
        return new
    }
}
