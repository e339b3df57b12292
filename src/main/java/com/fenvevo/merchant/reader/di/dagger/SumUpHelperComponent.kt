/*
 * Lists the objects that reader code pulls straight from the component instead of receiving by
 * injection. They cover the environment, event bus, identity and preferences, reader core and
 * saved reader details, and the offline session helpers. Each Kotlin property compiles to a getter
 * with no parameters, which Dagger treats as a provision method. DaggerHandler returns the reader
 * component as this type, so every value comes from that one graph.
 */
package com.fenvevo.merchant.reader.di.dagger

import com.fenvevo.base.common.util.ResourceProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.helpers.GetCurrentOfflineSessionInfoHelper
import com.fenvevo.merchant.reader.helpers.StartOfflineSessionSdkHelper
import com.fenvevo.merchant.reader.helpers.StopOfflineSessionSdkHelper
import com.fenvevo.merchant.reader.helpers.UpdateOfflineLimitsHelper
import com.fenvevo.merchant.reader.helpers.UploadOfflineTransactionHelper
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.usecase.GetSavedReaderDetailsUseCase

interface SumUpHelperComponent {

    val environmentHandler: EnvironmentHandler

    /**
     * Bindings are matched by type, not by property name, so renaming a property here does not
     * change which object it returns.
     */
    val eventBus: EventBusWrapper

    val affiliateModel: AffiliateModel

    val identityPreferencesManager: IdentityPreferencesManager

    val identityModel: IdentityModel

    val loginIntentProvider: LoginIntentProvider

    val readerPreferencesManager: ReaderPreferencesManager

    val resourceProvider: ResourceProvider

    val readerCoreManager: ReaderCoreManager

    /**
     * The property name differs from its type, a use case. Callers get the use case object, not
     * the details themselves.
     */
    val savedCardReaderDetails: GetSavedReaderDetailsUseCase

    /**
     * The offline session helpers are exposed together. Start, stop, upload, limits and
     * session-info each come from the same graph as the reader core manager.
     */
    val startOfflineSessionHelper: StartOfflineSessionSdkHelper

    val stopOfflineSessionHelper: StopOfflineSessionSdkHelper

    val uploadOfflineTransactionHelper: UploadOfflineTransactionHelper

    /**
     * The property name says download but the type is UpdateOfflineLimitsHelper. The type decides
     * what is returned.
     */
    val downloadOfflineLimitsHelper: UpdateOfflineLimitsHelper

    val currentOfflineSessionInfoHelper: GetCurrentOfflineSessionInfoHelper

    /**
     * Also member-injected through ReaderComponent.inject, so the graph both provides and injects
     * this type.
     */
    val userDetailsProvider: UserDetailsProvider

}
