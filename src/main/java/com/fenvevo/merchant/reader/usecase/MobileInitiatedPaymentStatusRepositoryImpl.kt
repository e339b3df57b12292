/*
 * Holds one in-memory payment status flag, shared as a singleton and starting false.
 */
package com.fenvevo.merchant.reader.usecase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MobileInitiatedPaymentStatusRepositoryImpl @Inject constructor() :
    MobileInitiatedPaymentStatusRepository {
    override var status: Boolean = false
}
