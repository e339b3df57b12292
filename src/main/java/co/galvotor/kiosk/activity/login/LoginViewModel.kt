/*
 * Runs the kiosk's login screen and its card reader setup. Login, token refresh and session resume
 * report through loggedIn. selectPaymentMethod then reads the stored terminal settings and the
 * merchant's account and either picks a provider itself or sets state so the user can choose one.
 * Each select method stores a provider and payment method, initialises the terminal and fires
 * setupComplete. startOver wipes the stored data and resets the sessionResumed flag that
 * resumeSession uses to avoid starting twice.
 */
package co.galvotor.kiosk.activity.login

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.service.UserService
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.account.SumUpSessionMigration
import co.galvotor.kiosk.terminal.ConnectionMode
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.SumUpTapToPay
import co.galvotor.kiosk.terminal.TapToPaySupport
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.evict
import co.galvotor.kiosk.util.remoteLog
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@HiltViewModel
class LoginViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    internal val accountService: AccountService,
    private val userService: UserService,
    private val sumUpSessionMigration: SumUpSessionMigration,
    private val prefs: Prefs,
    private val terminalSettings: TerminalSettings,
    private val terminal: Terminal,
    private val tapToPaySupport: TapToPaySupport,
    @param:SumUpTapToPay private val sumUpTapToPaySupport: TapToPaySupport,
) : ViewModel() {
    /**
     * Set only once a migration or refresh has actually been started, so later resumeSession calls
     * do nothing until startOver sets it back to false.
     */
    private var sessionResumed = false

    val state = MutableLiveData(LoginViewState.LOADING)
    /**
     * Login flows post loading first, then success(true) when authenticated, success(false) when
     * not logged in, or error when a call throws.
     */
    val loggedIn = MutableLiveData(Resource.success(false))

    /**
     * Carries the message from a failed tap to pay check; it may be null when the check gives
     * none.
     */
    val errorMessage = MutableLiveData<String?>()
    /**
     * These four flags are posted only on the way to SELECT_PAYMENT_METHOD, telling the chooser
     * which options to show.
     */
    val sumUpCardReaderAvailable = MutableLiveData(false)
    val sumUpTapOnPhoneAvailable = MutableLiveData(false)
    val stripeCardReaderAvailable = MutableLiveData(false)
    val tapOnPhoneAvailable = MutableLiveData(false)
    /**
     * Posted true once a provider is stored and terminal.init has run.
     */
    val setupComplete = SingleLiveEvent<Boolean>()
    /**
     * Carries a string resource id.
     */
    val notification = SingleLiveEvent<Int>()

    /**
     * Launched on viewModelScope so it can be called from IO coroutines and from the refresh
     * callback alike; the provider is stored before loggedIn turns true.
     */
    internal fun authenticated() {
        viewModelScope.launch {
            prefs.setSelectedAuthenticationProvider("GalvoTor")
            loggedIn.postValue(Resource.success(true))
        }
    }

    /**
     * Makes up to three attempts with a 5 s pause after each failure except the last. If attempts
     * 0 and 1 fail and attempt 2 succeeds, the result comes back after 10 s of waiting. If all
     * fail, it returns the cached user, which may be null.
     */
    suspend fun loadAccount(): User? {
        val maxAttempts = LOAD_ACCOUNT_ATTEMPTS

        for (attempt in 0 until maxAttempts) {
            try {
                return userService.getUser()
            } catch (e: Exception) {
                Log.w(TAG, "Error loading account on attempt ${attempt + 1}", e)
                when (attempt) {
                    // The last failure skips the pause so the cache fallback is not delayed.
                    maxAttempts - 1 -> {}
                    else -> {
                        delay(LOAD_ACCOUNT_RETRY_DELAY_MS)
                    }
                }
            }
        }

        // Fall back to the cached user
        return prefs.userPreferencesFlow.first().user
    }

    /**
     * Posts the check's message as a side effect when the device is unsupported, so callers need
     * not post it themselves.
     */
    private fun supportsTapOnPhone(): Boolean {
        val check = tapToPaySupport.check()

        if (!check.supported) {
            errorMessage.postValue(check.message)
        }

        return check.supported
    }

    fun login(emailAddress: String, password: String) {
        Log.d(TAG, "Logging into account")
        // Posted before the coroutine starts so the UI shows progress at once.
        loggedIn.postValue(Resource.loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                accountService.login(emailAddress, password)

                authenticated()
            } catch (e: Exception) {
                Log.i(TAG, "Error logging in user", e)
                loggedIn.postValue(Resource.error("Error logging in", e))
            }
        }
    }

    fun refreshAuthentication() {
        remoteLog(TAG, "Refreshing authentication")
        loggedIn.postValue(Resource.loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The callback's result maps to authenticated or to success(false), a plain "not
                // logged in"; only a thrown exception becomes an error.
                accountService.refreshAuthentication(false) { success ->
                    if (success) {
                        authenticated()
                    } else {
                        loggedIn.postValue(Resource.success(false))
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error refreshing authentication", e)
                loggedIn.postValue(Resource.error("Error refreshing authentication", e))
            }
        }
    }

    /**
     * A pending SumUp migration takes priority over the refresh token. If neither applies, the
     * flag stays false so a later call checks again. If migrate returns false, nothing is posted
     * and the flag stays true.
     */
    fun resumeSession() {
        viewModelScope.launch(Dispatchers.IO) {
            if (sessionResumed) {
                return@launch
            }

            if (sumUpSessionMigration.isRequired()) {
                sessionResumed = true

                remoteLog(TAG, "Migrating SumUp session")

                if (sumUpSessionMigration.migrate()) {
                    authenticated()
                }
            } else {
                val refreshToken = prefs.userPreferencesFlow.first().refreshToken

                if (refreshToken != null) {
                    sessionResumed = true

                    refreshAuthentication()
                }
            }
        }
    }

    fun selectPaymentMethod(tapOnPhoneOnly: Boolean = false) {
        state.postValue(LoginViewState.LOADING)

        viewModelScope.launch {
            // A stored provider short-circuits the account lookup and reuses that choice.
            val terminalPreferences = terminalSettings.terminalPreferencesFlow.first()

            if (terminalPreferences.terminalProvider != null) {
                remoteLog(TAG, "Card reader already selected")
                terminal.init(context)
                setupComplete.postValue(true)
                return@launch
            }

            // loadAccount may make network calls and wait up to 10 s, so it runs on IO.
            val user = withContext(Dispatchers.IO) {
                loadAccount()
            }

            if (user != null) {
                // Active integrations of the two providers are preferred; if none is active,
                // inactive ones of those providers count. With SumUp active and Stripe inactive
                // only SumUp is available; with both inactive both are.
                val availableIntegrations = user.merchant.integrations
                    .filter { CARD_READER_PROVIDERS.contains(it.provider) }
                    .filter { it.active }
                    .let { active ->
                        if (active.isNotEmpty()) active else user.merchant.integrations.filter { CARD_READER_PROVIDERS.contains(it.provider) }
                    }
                val availableIntegrationProviders = availableIntegrations.map { it.provider }
                val sumUpCardReaderAvailable =
                    availableIntegrationProviders.contains("sumup")
                val stripeCardReaderAvailable =
                    availableIntegrationProviders.contains("stripe")
                // A check runs only for a provider the merchant has; null means not applicable and
                // reads as unsupported through ?.supported == true.
                val sumUpTapOnPhoneAvailable =
                    if (sumUpCardReaderAvailable) sumUpTapToPaySupport.check() else null
                val tapOnPhoneAvailable =
                    if (stripeCardReaderAvailable) tapToPaySupport.check() else null

                remoteLog(
                    TAG,
                    "Card readers available - SumUp: $sumUpCardReaderAvailable, SumUp tap on phone: ${sumUpTapOnPhoneAvailable?.supported == true}, Stripe: $stripeCardReaderAvailable, tap on phone: ${tapOnPhoneAvailable?.supported == true}",
                )

                // No integration?
                if (!(sumUpCardReaderAvailable || stripeCardReaderAvailable)) {
                    state.postValue(LoginViewState.NO_PAYMENT_INTEGRATION)
                }
                // Tap on phone only
                else if (tapOnPhoneOnly) {
                    // Device doesn't support tap on phone?
                    if (sumUpTapOnPhoneAvailable?.supported != true && tapOnPhoneAvailable?.supported != true) {
                        errorMessage.postValue(
                            sumUpTapOnPhoneAvailable?.message ?: tapOnPhoneAvailable?.message,
                        )
                        state.postValue(LoginViewState.TAP_ON_PHONE_UNSUPPORTED)
                    }
                    // SumUp only
                    else if (sumUpTapOnPhoneAvailable?.supported == true && tapOnPhoneAvailable?.supported != true) {
                        selectSumUpTapOnPhone()
                    }
                    // Stripe only
                    else if (tapOnPhoneAvailable?.supported == true && sumUpTapOnPhoneAvailable?.supported != true) {
                        selectTapOnPhone()
                    }
                    // Both
                    else {
                        // Both tap options work, so the chooser hides the card readers and offers
                        // only the two tap options.
                        this@LoginViewModel.sumUpCardReaderAvailable.postValue(false)
                        this@LoginViewModel.sumUpTapOnPhoneAvailable.postValue(true)
                        this@LoginViewModel.stripeCardReaderAvailable.postValue(false)
                        this@LoginViewModel.tapOnPhoneAvailable.postValue(true)
                        state.postValue(LoginViewState.SELECT_PAYMENT_METHOD)
                    }
                    // SumUp only
                } else if (sumUpCardReaderAvailable && !stripeCardReaderAvailable && sumUpTapOnPhoneAvailable?.supported != true) {
                    // The SumUp reader is picked automatically only when SumUp is the sole
                    // provider and its tap on phone is unsupported. SumUp alone with tap support
                    // falls to the chooser instead, offering the reader and tap on phone.
                    selectSumUpCardReader()
                }
                // Stripe only
                else if (stripeCardReaderAvailable && !sumUpCardReaderAvailable && tapOnPhoneAvailable?.supported != true) {
                    // Same rule for Stripe, with Stripe's tap on phone check.
                    selectStripeTerminal()
                } else {
                    // Every remaining mix of providers and tap support goes to the chooser with
                    // the computed flags.
                    this@LoginViewModel.sumUpCardReaderAvailable.postValue(sumUpCardReaderAvailable)
                    this@LoginViewModel.sumUpTapOnPhoneAvailable.postValue(sumUpTapOnPhoneAvailable?.supported == true)
                    this@LoginViewModel.stripeCardReaderAvailable.postValue(stripeCardReaderAvailable)
                    this@LoginViewModel.tapOnPhoneAvailable.postValue(tapOnPhoneAvailable?.supported == true)
                    state.postValue(LoginViewState.SELECT_PAYMENT_METHOD)
                }
            } else {
                remoteLog(
                    TAG,
                    "Unable to load account to select a card reader, retrying",
                    LogLevel.WARN,
                )
                // With no account even from the cache, the user is notified and the whole
                // selection is retried every 5 s, without limit, while the view model's scope
                // lives.
                notification.postValue(R.string.connect_terminal_provider_load_account_error)
                delay(LOAD_ACCOUNT_RETRY_DELAY_MS)
                selectPaymentMethod(tapOnPhoneOnly)
            }
        }
    }

    /**
     * Stores Stripe with the card reader method; no connection mode is set, unlike the SumUp
     * reader.
     */
    fun selectStripeTerminal() {
        remoteLog(TAG, "Select Stripe card reader")

        viewModelScope.launch {
            state.postValue(LoginViewState.LOADING)

            terminalSettings.setTerminalProvider("stripe")
            terminalSettings.setSelectedPaymentMethod(PaymentMethod.CARD_READER)

            terminal.init(context)

            setupComplete.postValue(true)
        }
    }

    fun selectSumUpCardReader() {
        remoteLog(TAG, "Select SumUp card reader")

        viewModelScope.launch {
            state.postValue(LoginViewState.LOADING)

            terminalSettings.setTerminalProvider("sumup")
            terminalSettings.setSelectedPaymentMethod(PaymentMethod.CARD_READER)
            // Only the SumUp card reader path sets a connection mode.
            terminalSettings.setSelectedConnectionMode(ConnectionMode.BLUETOOTH)

            terminal.init(context)

            setupComplete.postValue(true)
        }
    }

    fun selectSumUpTapOnPhone() {
        remoteLog(TAG, "Select SumUp tap on phone")

        viewModelScope.launch {
            state.postValue(LoginViewState.LOADING)

            terminalSettings.setTerminalProvider("sumup")
            terminalSettings.setSelectedPaymentMethod(PaymentMethod.TAP_ON_MOBILE)

            terminal.init(context)

            // Checked after the selection is stored; on failure both settings are cleared, so the
            // next selectPaymentMethod does not take the stored provider shortcut straight back to
            // this provider.
            val supported = sumUpTapToPaySupport.check()

            if (supported.supported) {
                setupComplete.postValue(true)
            } else {
                // Undo the selection when the device can't take tap on phone payments
                terminalSettings.setTerminalProvider(null)
                terminalSettings.setSelectedPaymentMethod(null)

                errorMessage.postValue(supported.message)
                state.postValue(LoginViewState.TAP_ON_PHONE_UNSUPPORTED)
            }
        }
    }

    fun selectTapOnPhone() {
        remoteLog(TAG, "Select tap on phone")

        viewModelScope.launch {
            state.postValue(LoginViewState.LOADING)

            terminalSettings.setTerminalProvider("stripe")
            terminalSettings.setSelectedPaymentMethod(PaymentMethod.TAP_ON_MOBILE)

            terminal.init(context)

            // supportsTapOnPhone posts errorMessage itself, so only state is posted here.
            if (supportsTapOnPhone()) {
                setupComplete.postValue(true)
            } else {
                // Undo the selection when the device can't take tap on phone payments
                terminalSettings.setTerminalProvider(null)
                terminalSettings.setSelectedPaymentMethod(null)
                state.postValue(LoginViewState.TAP_ON_PHONE_UNSUPPORTED)
            }
        }
    }

    /**
     * Clears preferences and terminal settings and calls evict, then resets sessionResumed so
     * resumeSession can run again, and returns to the login state.
     */
    fun startOver() {
        remoteLog(TAG, "Starting login again")

        viewModelScope.launch {
            prefs.clear()
            terminalSettings.clear()

            evict()

            sessionResumed = false

            loggedIn.postValue(Resource.success(false))

            state.postValue(LoginViewState.LOGIN_WITH_GAL)
        }
    }

    companion object {
        /**
         * The class's fully qualified name, shared by Log and remoteLog calls.
         */
        val TAG: String = LoginViewModel::class.java.name

        private const val LOAD_ACCOUNT_ATTEMPTS = 3
        private const val LOAD_ACCOUNT_RETRY_DELAY_MS = 5000L
        /**
         * Matched against integration provider names; the same strings are what the select methods
         * store as the terminal provider.
         */
        private val CARD_READER_PROVIDERS = setOf("sumup", "stripe")
    }
}
