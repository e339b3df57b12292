/*
 * Pairs the reset instructions model with the reader's marketing name for display.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

data class BluetoothResetInstructionsUiState(
    val bluetoothResetInstructionsUiModel: BluetoothResetInstructionsUiModel,
    val readerMarketingName: String,
)
