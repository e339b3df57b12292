/*
 * Lists the dependencies the transaction-result feature needs from its host. TxResultDaggerHandler
 * passes an implementation, together with a Context, into the internal Dagger component's factory,
 * which can then draw on these accessors. Functions and properties both act as plain getters, so
 * an implementation may back either kind however it likes. Nothing here carries Dagger
 * annotations, so the implementing class must supply every member itself.
 */
package com.fenvevo.txresult.api.di.dagger

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.base.common.util.ResourceProvider
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase
import com.fenvevo.loyalty.ui.LoyaltyWidgetFactory
import com.fenvevo.loyalty.usecase.GetLoyaltySchemeUseCase
import com.fenvevo.loyalty.usecase.GetLoyaltySignUpUrlUseCase
import com.fenvevo.loyalty.usecase.IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import com.fenvevo.receipt.contract.CurrentSaleProvider
import com.fenvevo.receipt.contract.ReceiptQrCodeAvailableUseCase
import com.fenvevo.txresult.api.TxResultApi
import java.util.Optional

interface TxResultComponent {
    fun txResultApi(): TxResultApi

    /**
     * Typed as Optional of Any, so callers must check presence and cast before use.
     */
    fun coffeeshopApi(): Optional<Any>

    fun coroutinesDispatcherProvider(): CoroutinesDispatcherProvider

    fun permissionUtils(): PermissionUtils

    /**
     * Declared as a val, so Kotlin implementations override it as a property, while Java sees it
     * as getEventBus().
     */
    val eventBus: EventBusWrapper

    fun currentSaleProvider(): CurrentSaleProvider

    fun printerApi(): ReceiptPrintingHelperApi

    val resourceProvider: ResourceProvider

    fun failureReasonStringMapper(): FailureReasonStringMapper

    fun configProvider(): ConfigProvider

    val userDetailsProvider: UserDetailsProvider

    fun receiptQrCodeAvailableUseCase(): ReceiptQrCodeAvailableUseCase

    fun logNoOriginalReceiptPrintedEventUseCase(): LogNoOriginalReceiptPrintedEventUseCase

    fun remoteConfig(): RemoteConfig

    val loyaltySchemeUseCase: GetLoyaltySchemeUseCase

    val loyaltySignUpUrlUseCase: GetLoyaltySignUpUrlUseCase

    val loyaltyWidgetFactory: LoyaltyWidgetFactory

    val isLoyaltyOnCheckoutSuccessScreenEnabledUseCase: IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase
}
