/*
 * Reducer that sets the location requirements of a provider state from a captured location info
 * state, with one branch per state.
 */
package com.zalsavel.payments.android.sdk

import com.torlatro.android.sdk.core.requirements.Requirement
import location.LocationInfoModel.LocationInfoState
import requirements.StateProvider
import sdkimpl.RequirementsManagerImpl

internal class LocationInfoStateRequirements(
    private val manager: RequirementsManagerImpl,
    private val state: LocationInfoState) : (StateProvider.State) -> StateProvider.State {

    override fun invoke(providerState: StateProvider.State) = when (state) {
        is LocationInfoState.NoPermission -> {
            // Without permission, only the permission requirement is disabled; the
            // location-enabled requirement is left as it was.
            manager.withRequirements(providerState, enable = emptyList(), disable = listOf(Requirement.FineLocationPermission))
        }
        is LocationInfoState.LocationDisabled -> {
            // Permission granted but location off: the permission requirement is enabled and the
            // location-enabled requirement is disabled.
            manager.withRequirements(providerState, enable = listOf(Requirement.FineLocationPermission),
                disable = listOf(Requirement.LocationEnabled))
        }
        is LocationInfoState.Ready -> {
            // Ready enables both requirements and disables none.
            manager.withRequirements(providerState, enable = listOf(Requirement.LocationEnabled, Requirement.FineLocationPermission), disable = emptyList())
        }
    }
}
