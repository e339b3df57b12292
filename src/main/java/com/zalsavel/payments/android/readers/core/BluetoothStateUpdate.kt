/*
 * Turns one Bluetooth state into a step that rewrites a requirements state: given the current
 * state, it hands RequirementsCheckerImpl.withRequirements the Bluetooth permission and enabled
 * requirements, split into satisfied and required, and returns the state that call builds.
 */
package com.zalsavel.payments.android.readers.core

import o5.RequirementsCheckerImpl
import o5.RequirementsModel
import x4.BluetoothModel

internal class BluetoothStateUpdate(
    private val checker: RequirementsCheckerImpl,
    private val state: BluetoothModel.BluetoothState
) : ((RequirementsModel.RequirementsState) -> RequirementsModel.RequirementsState) {
    override operator fun invoke(
        current: RequirementsModel.RequirementsState
    ): RequirementsModel.RequirementsState {
        // PermissionDenied puts both requirements in the required list. Disabled counts the
        // permission as satisfied but still requires Bluetooth to be enabled. Every other state,
        // including any not named here, counts both as satisfied.
        return when (state) {
            is BluetoothModel.BluetoothState.PermissionDenied ->
                RequirementsCheckerImpl.withRequirements(
                    current,
                    satisfiedRequirements = emptyList(),
                    requiredRequirements = listOf(Requirement.BluetoothPermission, Requirement.BluetoothEnabled)
                )
            is BluetoothModel.BluetoothState.Disabled ->
                RequirementsCheckerImpl.withRequirements(
                    current,
                    satisfiedRequirements = listOf(Requirement.BluetoothPermission),
                    requiredRequirements = listOf(Requirement.BluetoothEnabled)
                )
            else ->
                RequirementsCheckerImpl.withRequirements(
                    current,
                    satisfiedRequirements = listOf(Requirement.BluetoothEnabled, Requirement.BluetoothPermission),
                    requiredRequirements = emptyList()
                )
        }
    }
}
