/*
 * Turns a location state into a step that rewrites a requirements state. It gives
 * RequirementsCheckerImpl.withRequirements the fine location permission and location enabled
 * requirements, split into satisfied and required, and returns the resulting state.
 */
package com.zalsavel.payments.android.readers.core

import a5.LocationInfoModel
import o5.RequirementsCheckerImpl
import o5.RequirementsModel

internal class LocationInfoStateUpdate(
    private val checker: RequirementsCheckerImpl,
    private val state: LocationInfoModel.LocationInfoState
) : (RequirementsModel.RequirementsState) -> RequirementsModel.RequirementsState {
    override operator fun invoke(
        current: RequirementsModel.RequirementsState
    ): RequirementsModel.RequirementsState {
        // This when has no else branch, so it must cover every LocationInfoState subtype to
        // compile. PermissionDenied requires only the permission and lists nothing as satisfied.
        // Disabled treats the permission as granted and requires location to be on. Enabled
        // satisfies both.
        return when (state) {
            is LocationInfoModel.LocationInfoState.PermissionDenied ->
                RequirementsCheckerImpl.withRequirements(
                    current,
                    satisfiedRequirements = emptyList(),
                    requiredRequirements = listOf(Requirement.FineLocationPermission)
                )
            is LocationInfoModel.LocationInfoState.Disabled ->
                RequirementsCheckerImpl.withRequirements(
                    current,
                    satisfiedRequirements = listOf(Requirement.FineLocationPermission),
                    requiredRequirements = listOf(Requirement.LocationEnabled)
                )
            is LocationInfoModel.LocationInfoState.Enabled ->
                RequirementsCheckerImpl.withRequirements(
                    current,
                    satisfiedRequirements = listOf(Requirement.LocationEnabled, Requirement.FineLocationPermission),
                    requiredRequirements = emptyList()
                )
        }
    }
}
