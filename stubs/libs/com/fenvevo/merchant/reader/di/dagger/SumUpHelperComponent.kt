/*
 * Stand-in for the reader SDK's SumUpHelperComponent (src/main/java/com/fenvevo/merchant/reader/di/dagger/SumUpHelperComponent.kt,
 * which stays out: its login-intent provider opens the SDK's login screen, absent here, and its offline
 * upload and limits helpers need the fenvevo-reader-offline-devicecare part's upload and security-patch network
 * layer). It keeps the members that the compiled code reads; in place of the stop helper, whose use case also
 * starts the upload, the stop runs the stop's checks and ends the session.
 */
package com.fenvevo.merchant.reader.di.dagger

import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.helpers.GetCurrentOfflineSessionInfoHelper
import com.fenvevo.merchant.reader.helpers.StartOfflineSessionSdkHelper
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StopOfflineSessionCallback
import com.fenvevo.merchant.reader.usecase.GetSavedReaderDetailsUseCase

interface SumUpHelperComponent {

    val eventBus: EventBusWrapper

    val affiliateModel: AffiliateModel

    val identityPreferencesManager: IdentityPreferencesManager

    val identityModel: IdentityModel

    val readerPreferencesManager: ReaderPreferencesManager

    val readerCoreManager: ReaderCoreManager

    val savedCardReaderDetails: GetSavedReaderDetailsUseCase

    fun getStartOfflineSessionHelper(): StartOfflineSessionSdkHelper

    fun getCurrentOfflineSessionInfoHelper(): GetCurrentOfflineSessionInfoHelper

    fun stopOfflineSession(callback: StopOfflineSessionCallback)
}
