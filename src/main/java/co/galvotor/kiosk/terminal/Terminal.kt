/*
 * Chooses one payment-terminal implementation from the stored provider preference and forwards
 * every call to it. The choice is made lazily on first use and cached in _activeTerminal until
 * init clears it, so a changed preference takes effect only after init. Calls that query state
 * fall back to null or false when no provider matches. configure, takePayment, isConnected, the
 * request code and response handling require a provider and throw otherwise.
 */
package co.galvotor.kiosk.terminal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import co.galvotor.kiosk.terminal.sumup.SumUpTerminal
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayTerminal
import co.galvotor.kiosk.util.inEmulator
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Singleton
class Terminal @Inject constructor(
    val terminalSettings: TerminalSettings,
    private val sumUpTerminal: SumUpTerminal,
    private val sumUpTapToPayTerminal: SumUpTapToPayTerminal,
    private val stripeTerminal: StripeTerminal,
    private val mockTerminal: MockTerminal,
) {
    /**
     * Contract that each provider implements; the wrapper below forwards to exactly one instance
     * of it at a time.
     */
    interface ITerminal {
        fun init(context: Context)
        val isInitialised: Boolean
        val isConnected: Boolean

        val readerConnectedFlow: StateFlow<Boolean>

        val offlineSupportedFlow: StateFlow<Boolean>

        fun configure(context: Context, silent: Boolean)
        fun cancelPayment()
        val isEmbedded: Boolean
        fun logout()
        fun requiresAuthentication(): Boolean
        fun refreshAuthentication(force: Boolean = false, callback: (isAuthenticated: Boolean) -> Unit)
        /**
         * Defaults to null so implementations that do not report failures need not override it.
         */
        val authenticationFailure: AuthenticationFailure?
            get() = null
        fun reconnect()
        val readerType: ReaderType?
        val readerBatteryPercentage: Int?
        val readerSerialNumber: String?
        val readerFirmwareVersion: String?
        suspend fun canResumeOfflineSession(): Boolean
        fun takePayment(activity: Activity, campaign: Campaign, donation: Donation)
        val paymentRequestCode: Int
        val provider: String
        fun handlePaymentResponse(resources: Resources, donation: Donation, data: Intent): Triple<Int, String?, String?>
        fun supportsRecurringInstructionSetup(): Boolean
        fun supportsTapAndGoMode(): Boolean
    }

    /**
     * Cached selection; null means either not yet resolved or no provider matched, and in both
     * cases the next call re-reads preferences.
     */
    private var _activeTerminal: ITerminal? = null

    /**
     * Returns the cached terminal or resolves it once from preferences, e.g. provider "sumup" with
     * TAP_ON_MOBILE yields sumUpTapToPayTerminal, while any other method yields sumUpTerminal.
     */
    private fun getActiveTerminal(): ITerminal? {
        if (_activeTerminal == null) {
            val preferences = getPreferences()
            val isEmulator = inEmulator
            val configuredTerminal = preferences.terminalProvider
            _activeTerminal = when {
                // mocking payment terminal when in emulator
                isEmulator -> {
                    // In an emulator only the "stripe" provider stays real; "sumup", null or any
                    // other value maps to the mock.
                    if (configuredTerminal == "stripe") {
                        stripeTerminal
                    } else {
                        mockTerminal
                    }
                }

                configuredTerminal == "sumup" -> {
                    if (preferences.selectedPaymentMethod == PaymentMethod.TAP_ON_MOBILE) {
                        sumUpTapToPayTerminal
                    } else {
                        sumUpTerminal
                    }
                }

                configuredTerminal == "stripe" -> stripeTerminal
                else -> {
                    null
                }
            }
        }

        return _activeTerminal
    }

    /**
     * Blocks the calling thread until the settings flow emits its first preferences value.
     */
    private fun getPreferences() = runBlocking {
        terminalSettings.terminalPreferencesFlow.first()
    }

    fun cancelPayment() {
        getActiveTerminal()?.cancelPayment()
    }

    fun init(context: Context) {
        // Clearing the cache first makes init pick up a provider changed since the last selection.
        _activeTerminal = null
        getActiveTerminal()?.init(context)
    }

    /**
     * Throws when no provider is configured, unlike isInitialised, which reports false.
     */
    val isConnected
        get() = getActiveTerminal()!!.isConnected

    val isInitialised
        get() = getActiveTerminal()?.isInitialised ?: false

    /**
     * Returns null when no provider is active, so collectors must handle a missing flow.
     */
    fun readerConnectedFlow() =
        getActiveTerminal()?.readerConnectedFlow

    fun offlineSupportedFlow() =
        getActiveTerminal()?.offlineSupportedFlow

    fun configure(context: Context, silent: Boolean = false) {
        getActiveTerminal()!!.configure(context, silent)
    }

    /**
     * Provider logout runs before the stored settings are cleared; the cached terminal stays until
     * the next init.
     */
    suspend fun logout() {
        getActiveTerminal()?.logout()
        terminalSettings.clear()
    }

    fun reconnect() {
        getActiveTerminal()?.reconnect()
    }

    fun requiresAuthentication() =
        getActiveTerminal()?.requiresAuthentication() ?: false

    fun refreshAuthentication(force: Boolean = false, callback: (Boolean) -> Unit) {
        // With no active terminal the callback still runs, reporting not authenticated.
        getActiveTerminal()?.refreshAuthentication(force, callback) ?: callback(false)
    }

    val authenticationFailure
        get() = getActiveTerminal()?.authenticationFailure

    val readerType: ReaderType?
        get() {
            return getActiveTerminal()?.readerType
        }

    val readerBatteryPercentage: Int?
        get() {
            return getActiveTerminal()?.readerBatteryPercentage
        }

    val readerSerialNumber: String?
        get() {
            return getActiveTerminal()?.readerSerialNumber
        }

    val readerFirmwareVersion: String?
        get() {
            return getActiveTerminal()?.readerFirmwareVersion
        }

    suspend fun canResumeOfflineSession(): Boolean {
        return getActiveTerminal()?.canResumeOfflineSession() ?: false
    }

    /**
     * Requires an active terminal, as do the two methods after it, which read the provider's
     * request code and handle its Intent response.
     */
    fun takePayment(activity: Activity, campaign: Campaign, donation: Donation) {
        getActiveTerminal()!!.takePayment(activity, campaign, donation)
    }

    fun getPaymentRequestCode() =
        getActiveTerminal()!!.paymentRequestCode

    fun handlePaymentResponse(
        resources: Resources,
        donation: Donation,
        data: Intent
    ) =
        getActiveTerminal()!!.handlePaymentResponse(resources, donation, data)

    /**
     * Optional capabilities default to false when no provider is active.
     */
    fun supportsRecurringInstructionSetup() =
        getActiveTerminal()?.supportsRecurringInstructionSetup() ?: false

    fun supportsTapAndGoMode() =
        getActiveTerminal()?.supportsTapAndGoMode() ?: false
}
