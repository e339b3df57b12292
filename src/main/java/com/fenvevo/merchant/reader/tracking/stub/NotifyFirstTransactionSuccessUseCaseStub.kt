/*
 * Satisfies NotifyFirstTransactionSuccessUseCase with an invoke that returns at once, so callers
 * can still suspend on it but nothing is notified.
 */
package com.fenvevo.merchant.reader.tracking.stub

import androidx.annotation.Keep
import com.fenvevo.merchant.activation.NotifyFirstTransactionSuccessUseCase
import javax.inject.Inject

@Keep
class NotifyFirstTransactionSuccessUseCaseStub @Inject constructor() :
    NotifyFirstTransactionSuccessUseCase {

    override suspend operator fun invoke() {
    }
}
