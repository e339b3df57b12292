/*
 * Maps a network connection change onto the validator state.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.network.Network
import com.zalsavel.payments.android.payment.ReaderTransactionValidator.ReaderStateObserver.ValidatorState

internal class ValidatorNetworkUpdate(
    private val state: Network.ConnectionState2
) : (ValidatorState) -> ValidatorState {
    /**
     * The profile is carried over and the variant follows the network. Unknown and disconnected
     * both give Disconnected, so Connected(p) with an unknown network becomes Disconnected(p).
     */
    override fun invoke(validatorState: ValidatorState): ValidatorState =
        when (state) {
            is Network.ConnectionState2.UnknownState -> ValidatorState.Disconnected(validatorState.profile)
            is Network.ConnectionState2.DisconnectedState -> ValidatorState.Disconnected(validatorState.profile)
            is Network.ConnectionState2.ConnectedState -> ValidatorState.Connected(validatorState.profile)
        }
}
