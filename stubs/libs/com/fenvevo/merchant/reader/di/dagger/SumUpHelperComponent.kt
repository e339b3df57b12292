/*
 * Stand-in for the reader SDK's SumUpHelperComponent (src/main/java/com/fenvevo/merchant/reader/di/dagger/SumUpHelperComponent.kt,
 * which stays out: its login-intent provider opens the SDK's login screen, absent here, and its offline
 * upload and limits helpers need P03's upload and security-patch network layer). It keeps the members that
 * the compiled code reads.
 */
package com.fenvevo.merchant.reader.di.dagger

import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.usecase.GetSavedReaderDetailsUseCase

interface SumUpHelperComponent {

    val eventBus: EventBusWrapper

    val affiliateModel: AffiliateModel

    val identityPreferencesManager: IdentityPreferencesManager

    val identityModel: IdentityModel

    val readerPreferencesManager: ReaderPreferencesManager

    val readerCoreManager: ReaderCoreManager

    val savedCardReaderDetails: GetSavedReaderDetailsUseCase
}
