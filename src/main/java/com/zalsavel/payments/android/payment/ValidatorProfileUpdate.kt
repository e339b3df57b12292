/*
 * Replaces the validator's profile, possibly with null, and keeps its connection variant.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.ReaderTransactionValidator.ReaderStateObserver.ValidatorState
import accounts.UserConfig

internal class ValidatorProfileUpdate(
    private val profile: UserConfig?
) : (ValidatorState) -> ValidatorState {
    /**
     * Disconnected(old) with a new profile p gives Disconnected(p). A null profile makes later
     * reader updates decline.
     */
    override fun invoke(validatorState: ValidatorState): ValidatorState =
        when (validatorState) {
            is ValidatorState.Connected -> ValidatorState.Connected(profile)
            is ValidatorState.Disconnected -> ValidatorState.Disconnected(profile)
        }
}
