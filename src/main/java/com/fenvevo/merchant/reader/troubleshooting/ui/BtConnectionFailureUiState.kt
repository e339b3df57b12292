/*
 * Pairs the failure screen content with a device type and the reader's marketing name.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

internal data class BtConnectionFailureUiState(
    val btConnectionFailureUiModel: BtConnectionFailureUiModel,
    val deviceType: Int,
    val readerMarketingName: String,
)
