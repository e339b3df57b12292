/*
 * Starts a write effect through the monitor's actionHandler whenever the new state records to a
 * file that was not already being recorded.
 */
package com.zalsavel.payments.android.sdk.health

import monitor.HealthMonitorImpl

/**
 * Change side effects after a state change
 */
class StateChangeListener(private val receiver: HealthMonitorImpl) : (HealthMonitorImpl.State, HealthMonitorImpl.State) -> Unit {
    override fun invoke(old: HealthMonitorImpl.State, new: HealthMonitorImpl.State) {
        // Only a move into Recording has a side effect.
        when (new) {
            is HealthMonitorImpl.State.Recording -> if (old is HealthMonitorImpl.State.Recording && old.file === new.file) {
                // This is the case, for example, when SetEnabled changes a Recording state but
                // keeps its file.
                Unit // There is no real transition
            } else with(receiver) {
                val file = new.file
                actionHandler(file, WriteEffect(file))
            }
        }
    }
}
