/*
 * Answers whether the current payment is mobile-initiated by returning the status that the
 * injected repository reports.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepository

import javax.inject.Inject

class IsMobileInitiatedPaymentUseCase @Inject constructor(private val mobileInitiatedPaymentStatusRepository: MobileInitiatedPaymentStatusRepository) {
    operator fun invoke(): Boolean {
        return mobileInitiatedPaymentStatusRepository.getStatus()
    }
}
