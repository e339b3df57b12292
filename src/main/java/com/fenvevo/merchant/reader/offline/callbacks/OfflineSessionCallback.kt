/*
 * Callback through which a receiver is handed the current OfflineSessionState.
 */
package com.fenvevo.merchant.reader.offline.callbacks

import com.fenvevo.contract.offline.OfflineSessionState

interface OfflineSessionCallback {
    fun onSessionInfoReceived(offlineSessionState: OfflineSessionState)
}
