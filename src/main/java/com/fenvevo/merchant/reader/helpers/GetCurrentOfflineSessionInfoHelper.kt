/*
 * Starts the lookup of the current offline session only when the user is logged in and the
 * same-merchant check returns Valid, then passes the callback to the use case on the IO
 * dispatcher.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.usecase.GetCurrentOfflineSessionInfoUseCase
import com.fenvevo.merchant.reader.offline.usecase.ValidateSameMerchantUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetCurrentOfflineSessionInfoHelper @Inject constructor(
    private val useCase: GetCurrentOfflineSessionInfoUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val identityModel: IdentityModel,
    private val getSameMerchantUseCase: ValidateSameMerchantUseCase
) {
    fun getOfflineSessionInfo(callback: OfflineSessionCallback) {
        if (!identityModel.isLoggedIn) return

        // Any result other than Valid ends the call silently, so the callback is never invoked.
        if (getSameMerchantUseCase() != OfflineValidationResult.Valid) return

        // The scope is not stored, so this method returns at once and results reach the caller
        // only through the callback.
        CoroutineScope(dispatcherProvider.io).launch {
            useCase.invoke(callback)
        }
    }
}
