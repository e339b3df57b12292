/*
 * Wraps the instructions model as the screen state that the view model delivers inside ViewState.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

data class BluetoothSetupInstructionsUiState(
    val bluetoothSetupInstructionsUiModel: BluetoothSetupInstructionsUiModel
)
