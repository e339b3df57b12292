/*
 * Keeps one payment configuration per signed-in user in step with login and network changes.
 * Actions are posted to a background events loop and folded into a State by reduce, and mutate
 * reacts to each old/new pair. Its reactions are to read a versioned cache file or ask the backend
 * for configuration, to schedule a retry after a failure, to write the cache once Ready is reached
 * and to push tipping changes into tipping storage. Backend replies arrive through
 * ConfigRequestCallback, which builds a PaymentConfiguration and feeds Loaded or Failed back
 * through action, so every state change passes through the same loop.
 */
package com.zalsavel.payments.android.payment.configuration

import androidx.annotation.VisibleForTesting
import appinfo.AppInfo
import appinfo.AppInfoImpl
import com.zalsavel.android.commons.auth.MutableUserConfigState
import com.zalsavel.android.commons.network.Network
import com.zalsavel.android.commons.network.NetworkImpl
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import http.HttpClient
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Currency
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import paymentconfig.NetworkStateObserver
import paymentconfig.PaymentConfigAnalytics
import paymentconfig.PaymentConfigAnalyticsImpl
import paymentconfig.PaymentConfigParser
import paymentconfig.PaymentConfigParserImpl
import paymentconfig.PaymentConfigResponse
import paymentconfig.PaymentConfiguration
import paymentconfig.PaymentConfigurationManager
import paymentconfig.PaymentConfigurationManager.Action
import paymentconfig.PaymentConfigurationManager.State
import paymentconfig.UserConfigObserver
import paymentmethod.PaymentMethodMapper
import platform.Environment
import requests.RequestJson
import tipping.TipOption
import tippingsettings.TippingSettingsStorage
import tippingsettings.TippingSettingsStorageImpl
import user.UserConfig
import user.UserInfo

/**
 * Constructor takes the concrete implementations, but the fields below expose them only through
 * their interfaces.
 */
@VisibleForTesting
internal class PaymentConfigurationManagerImpl(
    appInfo: AppInfoImpl,
    environment: Environment.Impl,
    val cacheFile: File,
    network: NetworkImpl,
    state: MutableUserConfigState,
    tippingStorage: TippingSettingsStorageImpl,
    configMapper: PaymentConfigParserImpl,
    analytics: PaymentConfigAnalyticsImpl,
) : PaymentConfigurationManager {

    val appInfo: AppInfo = appInfo
    val environment: Environment = environment
    val network: Network = network
    val tippingStorage: TippingSettingsStorage = tippingStorage
    val configMapper: PaymentConfigParser = configMapper

    /**
     * All action processing, the observers registered in init and the retry timer use this one
     * loop.
     */
    private val eventsLoop = EventsLoop.background
    private val analytics: PaymentConfigAnalytics = analytics

    // Configuration most recently restored from the cache file; it is not written back.
    private var restoredConfiguration: PaymentConfiguration? = null

    /**
     * Starts Idle; mutate is handed to MutableState.create next to the initial state so it can
     * react to transitions.
     */
    override val state: MutableState<State> = MutableState.create(State.Idle, this::mutate)

    /**
     * Inside init the constructor parameter named state shadows the property, so the user-config
     * observer is added to the MutableUserConfigState that was passed in, not to this manager's
     * State.
     */
    init {
        val userConfigObserver = UserConfigObserver(this)
        val networkObserver = NetworkStateObserver(this)
        network.state.addObserverOn(networkObserver, eventsLoop)
        state.addObserverOn(userConfigObserver, eventsLoop)
    }

    /**
     * Returns at once; the transition happens later on the events loop. Inside update, this is the
     * current State, and reduce's result becomes the new one.
     */
    fun action(action: Action) {
        eventsLoop.post {
            state.update {
                val new = reduce(this, action)
                log.v("State: $this -> $new. Action: $action")
                new
            }
        }
    }

    /**
     * Pure transition table with no side effects; mutate does all the I/O. For example, Failed(A)
     * plus Retry(B) stays Failed(A) unless A and B share an id, and Paused(A) plus Start becomes
     * Loading(A), which makes mutate start a load.
     */
    private fun reduce(state: State, action: Action): State = when (state) {
        is State.Idle -> when (action) {
            is Action.Start -> State.WaitingForUser
            is Action.Stop, is Action.Retry, is Action.Logout -> state
            is Action.UserChanged -> State.Paused(action.user)
            is Action.Failed, is Action.Loaded, is Action.ResetTippingPercentages -> state
        }
        is State.Failed -> when (action) {
            is Action.Start -> State.Loading(state.user)
            is Action.Stop -> State.Paused(state.user)
            is Action.Retry -> if (action.user.info.id == state.user.info.id) State.Loading(state.user) else state
            is Action.UserChanged -> State.Loading(action.user)
            is Action.Logout -> State.WaitingForUser
            is Action.Failed, is Action.Loaded, is Action.ResetTippingPercentages -> state
        }
        is State.WaitingForUser -> when (action) {
            is Action.Start -> state
            is Action.Stop -> State.Idle
            is Action.Retry, is Action.Logout -> state
            is Action.UserChanged -> State.Loading(action.user)
            is Action.Failed, is Action.Loaded, is Action.ResetTippingPercentages -> state
        }
        is State.Paused -> when (action) {
            is Action.Start -> State.Loading(state.user)
            is Action.Stop, is Action.Retry -> state
            is Action.Logout -> State.Idle
            is Action.UserChanged ->
                if (state.user.info.id != action.user.info.id) State.Paused(action.user) else state
            is Action.Failed, is Action.Loaded, is Action.ResetTippingPercentages -> state
        }
        is State.Loading -> when (action) {
            is Action.Start -> state
            is Action.Stop -> State.Paused(state.user)
            is Action.Retry -> state
            is Action.Logout -> State.WaitingForUser
            is Action.UserChanged ->
                if (state.user.info.id != action.user.info.id) State.Loading(action.user) else state
            is Action.Failed -> if (state.user === action.user) State.Failed(state.user) else state
            is Action.Loaded ->
                if (!hasUserChanged(state.user, action.user)) {
                    // Loaded is accepted only if id and email both still match the loading user,
                    // so a late reply for a previous user is dropped.
                    State.Ready(state.user, action.configuration, false)
                } else {
                    state
                }
            is Action.ResetTippingPercentages -> state
        }
        is State.Ready -> when (action) {
            is Action.Start ->
                if (state.paused) State.Ready(state.user, state.configuration, false) else state
            is Action.Stop ->
                if (!state.paused) State.Ready(state.user, state.configuration, true) else state
            is Action.Retry -> state
            is Action.Logout -> if (state.paused) State.Idle else State.WaitingForUser
            is Action.UserChanged ->
                if (hasUserChanged(state.user, action.user)) {
                    // A paused Ready state that sees a new user goes to Paused rather than
                    // Loading, so no request is made until Start.
                    if (state.paused) State.Paused(action.user) else State.Loading(action.user)
                } else {
                    state
                }
            is Action.Failed, is Action.Loaded -> state
            is Action.ResetTippingPercentages -> {
                // Only a Percentages strategy is replaced, by Percentages(null), and every other
                // tipping and configuration field is copied. Because the state stays Ready with
                // both strategies Percentages, mutate then stores the null percentages for the
                // user.
                var configuration = state.configuration
                val tipping = configuration.tipping
                if (tipping != null && tipping.strategy is TipOption.Percentages) {
                    val resetTipping = PaymentConfiguration.Tipping(
                        strategy = TipOption.Percentages(null),
                        gratuityEnabled = tipping.gratuityEnabled,
                        enabled = tipping.enabled,
                        reference = tipping.reference,
                        percentageLimit = tipping.percentageLimit,
                        optionEnabled = tipping.optionEnabled
                    )
                    configuration = PaymentConfiguration(
                        currency = configuration.currency,
                        paymentMethods = configuration.paymentMethods,
                        enabled = configuration.enabled,
                        limits = configuration.limits,
                        tipping = resetTipping
                    )
                }
                State.Ready(state.user, configuration, state.paused)
            }
        }
    }

    /**
     * Receives each transition. The checks below are independent, so one transition can trigger
     * several of them, and analytics is told about every call.
     */
    internal fun mutate(old: State, new: State) {
        // Loads when entering Loading, or when Loading switches to a user whose id or email
        // differs. For example, Loading(A) to Loading(A with a new email) loads again.
        if (new is State.Loading
            && !(old is State.Loading
                && old.user.info.id == new.user.info.id
                && old.user.email == new.user.email)
        ) {
            val user = new.user
            // Cache layout: version, timestamp, user id, email, configuration
            val cache = try {
                // Any mismatch while reading, such as version, age, id or email, yields null, and
                // the request below is sent instead.
                if (cacheFile.exists()) {
                    FileInputStream(cacheFile).use { stream ->
                        val inputStream = DataInputStream(stream)
                        // Version 2 must match the value written further down; a file written in
                        // any other layout is ignored.
                        if (inputStream.readInt() == 2) {
                            val timestamp = inputStream.readLong()
                            // Entries older than cacheDurationMillis, measured with the
                            // environment clock, are treated as absent.
                            if (environment.clock.currentTimeMillis() - timestamp <= cacheDurationMillis) {
                                // Id and email are read in the order they are written. If the id
                                // differs, the email is not read because the result is null
                                // anyway.
                                if (inputStream.readUTF() == user.info.id
                                    && inputStream.readUTF() == user.email
                                ) PaymentConfiguration.readFrom(
                                    inputStream,
                                    user.info,
                                    tippingStorage
                                ) else null
                            } else null
                        } else null
                    }
                } else null
            } catch (ex: IOException) {
                // Read errors, including a truncated file, fall back to the network request.
                log.w("Error while restoring cache", ex)
                null
            }

            if (cache != null) {
                // Remembering this instance lets the Ready check below recognise it by identity
                // and skip rewriting the file it came from.
                restoredConfiguration = cache
                // Goes through the loop like a network result, so reduce drops it if the user
                // changed in the meantime.
                action(
                    Action.Loaded(
                        user = user,
                        configuration = cache
                    )
                )
            } else {
                // The request body is a JSON object holding only app and environment info.
                val environmentInfo = environment.info()
                val request = JSONObject().apply {
                    RequestJson.appendAppInfo(this, appInfo)
                    RequestJson.appendEnvironment(this, environmentInfo)
                }.toString()
                log.v("App -> Backend $request")
                // The reply re-enters this manager through action, bound into the callback.
                network.httpClient().post(
                    "cardpayment/getconfig",
                    request,
                    ConfigRequestCallback(
                        account = user,
                        configParser = configMapper,
                        storage = tippingStorage,
                        callback = this::action
                    )
                )
            }
        }

        // Scheduled only on the first entry into Failed. The Retry carries that user, and reduce
        // ignores it unless the state is still Failed for the same id.
        if (new is State.Failed && old !is State.Failed) {
            eventsLoop.schedule("PaymentConfigurationManager::Action::Retry", 10L, TimeUnit.SECONDS) {
                action(Action.Retry(new.user))
            }
        }

        // Writes the cache on each entry into Ready, unless the configuration is the very instance
        // restored from the cache.
        if (new is State.Ready && old !is State.Ready && new.configuration !== restoredConfiguration) {
            val user = new.user
            val configuration = new.configuration
            try {
                if (!cacheFile.exists()) {
                    // Creation is done only when the file is missing; the stream below then
                    // replaces its whole content.
                    cacheFile.createNewFile()
                }
                FileOutputStream(cacheFile).use { stream ->
                    val outputStream = DataOutputStream(stream)
                    // Field order here must mirror the read above: version, timestamp, id, email,
                    // configuration.
                    outputStream.writeInt(2)
                    outputStream.writeLong(environment.clock.currentTimeMillis())
                    outputStream.writeUTF(user.info.id ?: "")
                    outputStream.writeUTF(user.email)
                    configuration.writeTo(outputStream)
                }
            } catch (ex: IOException) {
                log.w("Error while saving cache", ex)
            }
        }

        // When moving between Ready states, only tipping differences are persisted to tipping
        // storage.
        if (new is State.Ready && old is State.Ready) {
            val tipping = new.configuration.tipping
            val user = new.user
            if (tipping != null) {
                val oldTipping = old.configuration.tipping
                // Enabled is stored when there was no previous tipping or its flag changed.
                if (oldTipping == null || oldTipping.enabled != tipping.enabled) {
                    tippingStorage.setTippingEnabled(user.info.id, tipping.enabled)
                }
            }
            if (tipping != null) {
                val oldStrategy = old.configuration.tipping?.strategy
                val strategy = tipping.strategy
                // Percentages are stored whenever both old and new strategies are Percentages,
                // even when the values are equal.
                if (oldStrategy is TipOption.Percentages && strategy is TipOption.Percentages) {
                    tippingStorage.setTippingPercentages(user.info.id, strategy.percentages)
                }
            }
        }

        analytics.trackStateChange(old, new)
    }

    /**
     * Turns one backend reply into exactly one Loaded or Failed action for the account it was
     * created with.
     */
    @VisibleForTesting
    class ConfigRequestCallback(
        private val account: UserConfig,
        private val configParser: PaymentConfigParser,
        private val storage: TippingSettingsStorage,
        private val callback: (action: Action) -> Unit
    ) : HttpClient.Callback {

        /**
         * Returns null when the reply has no tipping block. The return null in the mode switch
         * exits this whole function because let is inline, so an unknown mode also disables
         * tipping.
         */
        private fun buildTippingConfig(
            info: PaymentConfigResponse.Tipping?,
            user: UserInfo
        ): PaymentConfiguration.Tipping? =
            info?.let { i ->
                val strategies = if (user.features.contains("terminal-percentage-tipping")) {
                    // The "terminal-percentage-tipping" feature overrides the reply's mode and
                    // uses the percentages saved in storage for the account.
                    TipOption.Percentages(
                        storage.getTippingPercentages(
                            user.accountId
                        )
                    )
                } else {
                    when (i.mode) {
                        "TOTAL_AMOUNT" -> TipOption.TotalAmount
                        "EXTRA_AMOUNT" -> TipOption.ExtraAmount
                        else -> return null
                    }
                }

                // Falls back to 25 when the value is null or not an integer; for example "abc"
                // gives 25 and "30" gives 30.
                val tipPercentages = try {
                    user.maxTipPercentage?.toInt() ?: 25
                } catch (ex: NumberFormatException) {
                    25
                }

                // Enabled comes from local storage, not from the reply, and gratuity depends on
                // the user's tip types.
                PaymentConfiguration.Tipping(
                    strategy = strategies,
                    gratuityEnabled = "GRATUITY" in user.tipTypes,
                    enabled = storage.isTippingEnabled(
                        user.accountId
                    ),
                    reference = i.reference,
                    percentageLimit = tipPercentages,
                    optionEnabled = i.optionCode != "02"
                )
            }

        /**
         * Only the HTTP success flag, a non-null body and a parsed status of 200 lead to Loaded;
         * every other path sends Failed.
         */
        override fun onResponse(response: HttpClient.Response) {
            try {
                if (response.isSuccessful) {
                    val json = response.body()

                    log.v("App <- Backend $json")

                    // A successful response without a body counts as a failure.
                    if (json == null) {
                        callback(Action.Failed(account))
                    } else {
                        val responseModel = configParser.parse(json)

                        // This status is the one inside the parsed body, checked separately from
                        // the HTTP code.
                        if (responseModel.status == HttpURLConnection.HTTP_OK) {
                            callback(
                                Action.Loaded(
                                    user = account,
                                    configuration = PaymentConfiguration(
                                        currency = Currency.getInstance(account.info.currency.name),
                                        paymentMethods = PaymentMethodMapper.map(account.paymentMethods),
                                        enabled = responseModel.enabled,
                                        limits = responseModel.limits?.let {
                                            // Limits are copied only when the reply includes them.
                                            PaymentConfiguration.Limits(it.values, it.amount)
                                        },
                                        tipping = buildTippingConfig(
                                            info = responseModel.tipping,
                                            user = account.info
                                        )
                                    )
                                )
                            )
                        } else {
                            callback(Action.Failed(account))

                            // A body status from 500 to 599 is also reported as a server error,
                            // after the Failed action is sent.
                            if (responseModel.status in HttpURLConnection.HTTP_INTERNAL_ERROR..599) {
                                response.reportServerError()
                            }
                        }
                    }
                } else {
                    log.v("App <- Backend http code: ${response.code}")
                    callback(Action.Failed(account))
                }
            } catch (ex: IOException) {
                // IOException thrown while reading or parsing the body becomes Failed, so the
                // manager's retry timer still applies.
                log.w("Response processing failed", ex)
                callback(Action.Failed(account))
            }
        }

        /**
         * Transport failures are handled the same way as bad responses.
         */
        override fun onFailure(e: IOException) {
            log.w("Request failed", e)
            callback(Action.Failed(account))
        }
    }

    companion object {
        /**
         * A user counts as changed when the id or the email differs; reduce uses this for Loaded
         * and for user changes in Ready.
         */
        private fun hasUserChanged(old: UserConfig, new: UserConfig): Boolean =
            old.info.id != new.info.id || old.email != new.email
    }
}
