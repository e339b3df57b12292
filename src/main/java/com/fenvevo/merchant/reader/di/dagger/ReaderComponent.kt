/*
 * Declares the one Dagger component contract for the card reader feature. It merges eight
 * component interfaces, so a single generated object can be handed to each feature's holder, as
 * DaggerHandler does. It also lists the members-injection entry points for the activities,
 * fragments, adapters, views and helpers that Dagger does not construct itself. Its three
 * provision methods expose shared objects directly. Any new class that receives injected fields
 * needs its own overload here, or those fields stay unset.
 */
package com.fenvevo.merchant.reader.di.dagger

import com.fenvevo.affiliate.AffiliateContract
import com.fenvevo.affiliate.AffiliateHelper
import com.fenvevo.affiliate.di.AffiliateComponent
import com.fenvevo.checkout.core.di.dagger.CheckoutCoreComponent
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.di.CoreSystemComponent
import com.fenvevo.core.tmp.bridge.di.CoreTmpBridgeComponent
import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker
import com.fenvevo.core.tmp.bridge.identity.ExpiredTokenHandler
import com.fenvevo.core.tmp.bridge.identity.LoginStateProvider
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsActivity
import com.fenvevo.merchant.reader.autoreceipt.StopAutoReceiptsNotificationModal
import com.fenvevo.merchant.reader.bluetooth.SumUpBtSmartScanner
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.identitylib.ui.activities.LoginActivity
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent
import com.fenvevo.merchant.reader.offline.di.dagger.ReaderOfflineModuleComponent
import com.fenvevo.merchant.reader.presenter.ReceiptPresenter
import com.fenvevo.merchant.reader.troubleshooting.ReaderTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.PinPlusBtToggleFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment
import com.fenvevo.merchant.reader.ui.activities.CardReaderPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity
import com.fenvevo.merchant.reader.ui.activities.PaymentSettingsActivity
import com.fenvevo.merchant.reader.ui.adapters.ListSelectionAdapter
import com.fenvevo.merchant.reader.ui.adapters.PaymentSettingAdapter
import com.fenvevo.merchant.reader.ui.animations.CheckoutAnimationController
import com.fenvevo.merchant.reader.ui.fragments.ApplicationSelectionFragment
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment
import com.fenvevo.merchant.reader.ui.fragments.ListSelectionFragment
import com.fenvevo.merchant.reader.ui.fragments.PaymentSettingsFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBluetoothDiscoveryFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBtMoreHelpFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusErrorFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadFailedFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadOngoingFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusOverlayPageFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusSelectBtSmartDiscoveryFragment
import com.fenvevo.merchant.reader.ui.fragments.ReadCardFragment
import com.fenvevo.merchant.reader.ui.fragments.SignatureFragment
import com.fenvevo.merchant.reader.ui.fragments.TxFailedFragment
import com.fenvevo.merchant.reader.ui.fragments.TxSuccessFragment
import com.fenvevo.merchant.reader.ui.views.ClearableAutoCompleteTextView
import com.fenvevo.merchant.reader.wrappers.contracts.ProductProvider
import com.fenvevo.receipt.contract.ReceiptObservabilityWrapper
import com.fenvevo.staff.api.di.LockAppManagerComponent
import com.fenvevo.staff.api.di.LockAppManagerHolder
import com.fenvevo.tts.api.TextToSpeechApi
import com.fenvevo.txresult.api.di.dagger.TxResultComponent
import okhttp3.OkHttpClient

/**
 * Each parent interface can only be served through this one type, so it must satisfy every
 * provision method they declare. Two parents declaring the same method must agree on its return
 * type.
 */
interface ReaderComponent : AffiliateComponent,
    CheckoutCoreComponent,
    CoreSystemComponent,
    CoreTmpBridgeComponent,
    LockAppManagerComponent,
    SumUpHelperComponent,
    TxResultComponent,
    ReaderOfflineModuleComponent {

    /**
     * Redeclared as an override of an inherited method with the same signature. Dagger sees one
     * binding requirement for this type, not two.
     */
    override fun accessTokenChecker(): AccessTokenChecker

    /**
     * The return type is nullable, so callers must handle null. The same applies to
     * affiliateHelper and lockAppManagerHolder below.
     */
    override fun affiliateContract(): AffiliateContract?

    override fun affiliateHelper(): AffiliateHelper?

    override fun configProvider(): ConfigProvider

    /**
     * Provided from the graph like the other inherited identity bindings, so one graph serves both
     * the reader screens and the bridge code.
     */
    override fun expiredTokenHandler(): ExpiredTokenHandler

    /**
     * Nullable like the affiliate methods. Code that reaches the lock app manager through this
     * component must cope with there being none.
     */
    override fun lockAppManagerHolder(): LockAppManagerHolder?

    override fun loginStateProvider(): LoginStateProvider

    /**
     * Members-injection method: it takes an existing instance and fills its injected fields and
     * methods. It must run before those fields are read. Dagger picks the overload by the
     * argument's static type, so a subclass passed as its parent type only gets the parent's
     * members injected.
     */
    fun inject(readerModuleCoreState: ReaderModuleCoreState)

    fun inject(autoReceiptSettingsActivity: AutoReceiptSettingsActivity)

    fun inject(stopAutoReceiptsNotificationModal: StopAutoReceiptsNotificationModal)

    fun inject(sumUpBtSmartScanner: SumUpBtSmartScanner)

    fun inject(soloUsbIdentifier: SoloUsbIdentifier)

    fun inject(loginActivity: LoginActivity)

    fun inject(ssoLoginActivity: SSOLoginActivity)

    /**
     * The parameter type is named rpcAction, and the matching event type just below is rpcEvent.
     * Overloads are told apart only by parameter type, so each injectable class needs exactly one
     * entry.
     */
    fun inject(rpcAction: rpcAction)

    fun inject(rpcEvent: rpcEvent)

    fun inject(receiptPresenter: ReceiptPresenter)

    fun inject(readerTroubleshootingActivity: ReaderTroubleshootingActivity)

    fun inject(bluetoothResetInstructionsFragment: BluetoothResetInstructionsFragment)

    fun inject(bluetoothSetupInstructionsFragment: BluetoothSetupInstructionsFragment)

    fun inject(btConnectionFailureFragment: BtConnectionFailureFragment)

    fun inject(btResetHomeFragment: BtResetHomeFragment)

    fun inject(btResetOptionFragment: BtResetOptionFragment)

    fun inject(btTroubleshootingActivity: BtTroubleshootingActivity)

    fun inject(btTroubleshootingFragment: BtTroubleshootingFragment)

    fun inject(pinPlusBtToggleFragment: PinPlusBtToggleFragment)

    fun inject(readerNotFoundFragment: ReaderNotFoundFragment)

    fun inject(readerSelectionFragment: ReaderSelectionFragment)

    fun inject(cardReaderPageActivity: CardReaderPageActivity)

    fun inject(cardReaderPaymentAPIDrivenPageActivity: CardReaderPaymentAPIDrivenPageActivity)

    fun inject(cardReaderSetupActivity: CardReaderSetupActivity)

    fun inject(paymentSettingsActivity: PaymentSettingsActivity)

    /**
     * The nested ViewHolder has its own entry, separate from the adapter. Injecting the adapter
     * does not fill the holders it creates, so each holder must be injected on its own.
     */
    fun inject(listSelectionAdapterViewHolder: ListSelectionAdapter.ViewHolder)

    fun inject(listSelectionAdapter: ListSelectionAdapter)

    fun inject(paymentSettingAdapter: PaymentSettingAdapter)

    fun inject(checkoutAnimationController: CheckoutAnimationController)

    fun inject(applicationSelectionFragment: ApplicationSelectionFragment)

    fun inject(cardReaderPaymentFragment: CardReaderPaymentFragment)

    fun inject(listSelectionFragment: ListSelectionFragment)

    fun inject(paymentSettingsFragment: PaymentSettingsFragment)

    fun inject(pinPlusBluetoothDiscoveryFragment: PinPlusBluetoothDiscoveryFragment)

    fun inject(pinPlusBtMoreHelpFragment: PinPlusBtMoreHelpFragment)

    fun inject(pinPlusErrorFragment: PinPlusErrorFragment)

    fun inject(pinPlusFirmwareUploadFailedFragment: PinPlusFirmwareUploadFailedFragment)

    fun inject(pinPlusFirmwareUploadOngoingFragment: PinPlusFirmwareUploadOngoingFragment)

    fun inject(pinPlusOverlayPageFragment: PinPlusOverlayPageFragment)

    fun inject(pinPlusSelectBtSmartDiscoveryFragment: PinPlusSelectBtSmartDiscoveryFragment)

    fun inject(readCardFragment: ReadCardFragment)

    fun inject(signatureFragment: SignatureFragment)

    fun inject(txFailedFragment: TxFailedFragment)

    fun inject(txSuccessFragment: TxSuccessFragment)

    /**
     * A custom view is injected the same way. It is not built by Dagger, because the layout
     * inflater constructs it.
     */
    fun inject(clearableAutoCompleteTextView: ClearableAutoCompleteTextView)

    /**
     * Fills the injected members of an existing UserDetailsProvider. The same type is also exposed
     * as a property through SumUpHelperComponent, so the graph both provides and member-injects
     * this type.
     */
    fun inject(userDetailsProvider: UserDetailsProvider)

    fun inject(productProvider: ProductProvider)

    /**
     * Provision method: it returns the OkHttpClient bound in the graph, so callers outside the
     * injected classes share the graph's configuration.
     */
    fun okHttpClient(): OkHttpClient

    /**
     * Exposes the receipt observability wrapper for code that pulls from the component instead of
     * being injected.
     */
    fun receiptObservabilityWrapper(): ReceiptObservabilityWrapper

    /**
     * Exposes the text-to-speech API from the same graph. DaggerHandler checks the context and
     * component before the offline handler setup.
     */
    fun ttsApi(): TextToSpeechApi
}
