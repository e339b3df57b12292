/*
 * Offers an injectable LogNoOriginalReceiptPrintedEventUseCase implementation that adds no members
 * of its own.
 */
package com.fenvevo.fiscalizationeventjournal.contract

import javax.inject.Inject

class LogNoOriginalReceiptPrintedEventUseCaseStub @Inject constructor() :
    LogNoOriginalReceiptPrintedEventUseCase {
}
