/*
 * Runs a configuration conversation between each registered card reader and the backend. Each
 * registered tag gets a ReaderStateObserver, which listens on the events loop to network state,
 * the user's config and the reader's state. It folds these into one ConnectionState that records
 * the connection kind, the user's auth info and the id of the backend request in flight. Reader
 * states drive the steps: a request id is stamped, a fresh cached configuration is used or a
 * cached conversation is replayed, otherwise the backend is asked, descriptors are collected, and
 * the result is stored. Backend replies act only while their request id still matches the stored
 * one.
 */
package com.zalsavel.payments.android.readers.configuration

import account.UserConfig
import androidx.annotation.VisibleForTesting
import appinfo.ConfigCache
import appinfo.LocationInfoModel
import cache.CachedConfiguration
import co.galvotor.kiosk.R
import com.zalsavel.android.auth.model.CurrencyId
import com.zalsavel.android.commons.network.Network
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.readers.core.CardReaderInfo
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.readers.core.Translations
import java.io.IOException
import org.json.JSONObject
import observable.StateObservable
import platform.Environment
import protocol.ResponseParser
import protocol.ResponseParserImpl
import protocol.putAppConfig
import protocol.putDeviceInfo
import protocol.putLocationInfo
import protocol.putReaderResponse
import reader.PairingKey
import reader.ReaderSoftwareUpdater
import reader.ReaderState
import readerconfig.BackendChannel
import readerconfig.CollectingDescriptors
import readerconfig.ConfigurationCompleted
import readerconfig.ConfiguratorEvent
import readerconfig.ProtocolState
import readerconfig.ReaderResponded
import readerconfig.ReadyForConfiguration
import service.NetworkService
import storage.ConfigRepository

/**
 * Keeps one ReaderStateObserver per tag; register must be called before any reader events for that
 * tag are handled, and unregister detaches the same three listeners that register attached.
 */
class ReaderConfiguratorImpl(
    private val configRepository: ConfigRepository,
    private val network: Network,
    private val configCache: ConfigCache,
    private val environment: Environment,
    private val appInfoProvider: LocationInfoModel,
    private val eventSource: StateObservable<UserConfig>,
    private val translations: Translations,
    private val eventsLoop: EventsLoop
) : ReaderSoftwareUpdater {

    /**
     * Keyed by tag and read or written only inside synchronized(this), so register and unregister
     * may run on different threads.
     */
    private val observers = LinkedHashMap<String, ReaderStateObserver>()

    /**
     * A duplicate tag throws AssertionError before any observer is built. The map insert happens
     * under the lock, but listener attachment happens outside it.
     */
    override fun register(tag: String, model: ReaderModel, callback: PairingKey) {
        val observer = synchronized(this) {
            if (observers.containsKey(tag)) throw AssertionError("Reader with tag '$tag' already registered")

            val observer = ReaderStateObserver(tag, callback, configRepository, network, configCache, environment, appInfoProvider, eventSource, translations, ConfigurationValidator.Companion::create)

            observers[tag] = observer
            observer
        }

        // Every listener is delivered on eventsLoop, so the observer's state updates run on that
        // loop's thread rather than on the caller's.
        network.state.addObserver(observer.networkObserver, eventsLoop)
        eventSource.addObserver(observer.userConfigObserver, eventsLoop)
        callback.state.addObserver(observer.readerStateObserver, eventsLoop)
    }

    /**
     * An unknown tag is a no-op. The listeners are removed from the objects stored in the
     * observer, which are the same ones they were added to in register.
     */
    override fun unregister(tag: String) {
        val observer: ReaderStateObserver?
        synchronized(this) {
            observer = observers.remove(tag)
        }

        if (observer != null) {
            observer.network.state.removeObserver(observer.networkObserver)
            observer.eventSource.removeObserver(observer.userConfigObserver)
            observer.callback.state.removeObserver(observer.readerStateObserver)
        }
    }

    /**
     * Holds the ConnectionState for one reader and turns reader, network and user events into
     * ConfiguratorEvents sent through callback.
     */
    @VisibleForTesting
    class ReaderStateObserver(
        private val tag: String,
        val callback: PairingKey,
        private val configRepository: ConfigRepository,
        val network: Network,
        private val appConfig: ConfigCache,
        private val environment: Environment,
        private val appInfo: LocationInfoModel,
        val eventSource: StateObservable<UserConfig>,
        private val translations: Translations,
        private val validatorFactory: (CardReaderInfo) -> ConfigurationValidator
    ) {
        /**
         * Built from UserConfig; a null info means no user is known, and every step that needs the
         * backend or the repository then fails with AuthRequired.
         */
        class AuthInfo(val userId: String, val merchantId: String, val currency: CurrencyId)

        // timestamp identifies the backend request in flight; 0 means none
        sealed class ConnectionState(val info: AuthInfo?, val timestamp: Long) {
            class Connected(info: AuthInfo?, timestamp: Long) : ConnectionState(info, timestamp)
            class Disconnected(info: AuthInfo?, timestamp: Long) : ConnectionState(info, timestamp)
        }

        /**
         * Each observer gets its own parser, used only inside state.update.
         */
        private val responseParser: ResponseParser = ResponseParserImpl()

        /**
         * Each handler runs inside state.update with the current ConnectionState and returns the
         * next one; any reader state not listed resets the request id through onIdle.
         */
        val readerStateObserver: (ReaderState) -> Unit = { readerState ->
            state.update { current ->
                when (readerState) {
                    is ReaderState.Preparing -> onPreparing(current)
                    is ReadyForConfiguration -> onReadyForConfiguration(readerState, current)
                    is ReaderResponded -> onReaderResponded(readerState, current)
                    is CollectingDescriptors -> onCollectingDescriptors(readerState, current)
                    is ConfigurationCompleted -> onConfigurationCompleted(readerState, current)
                    else -> onIdle(current)
                }
            }
        }

        /**
         * Unknown is treated like Disconnected. Auth info and the request id carry over, so a
         * network flap does not by itself cancel a request in flight.
         */
        val networkObserver: (Network.State) -> Unit = { networkState ->
            state.update { current ->
                when (networkState) {
                    is Network.State.Unknown, is Network.State.Disconnected -> ConnectionState.Disconnected(current.info, current.timestamp)
                    is Network.State.Connected -> ConnectionState.Connected(current.info, current.timestamp)
                }
            }
        }

        /**
         * Replaces only the auth info and keeps the connection kind and request id; a null config
         * clears the info.
         */
        val userConfigObserver: (UserConfig?) -> Unit = { config ->
            val info = config?.let { AuthInfo(it.userId, it.merchantId, it.currency) }
            state.update { current ->
                when (current) {
                    is ConnectionState.Connected -> ConnectionState.Connected(info, current.timestamp)
                    is ConnectionState.Disconnected -> ConnectionState.Disconnected(info, current.timestamp)
                }
            }
        }

        /**
         * Starts as Connected with no auth info and no request. It is declared after the
         * listeners, but they read it only when invoked, and register attaches them only after
         * construction.
         */
        private val state = MutableState.create<ConnectionState>(ConnectionState.Connected(null, 0L))

        private fun onPreparing(current: ConnectionState): ConnectionState {
            // elapsedRealtime is monotonic, so each Preparing yields a new id. For example,
            // Preparing at 5000 and again at 7000 leaves 7000 stored, and a late reply to request
            // 5000 is then ignored.
            val requestId = environment.clock.elapsedRealtime()
            val message = translations.translate(Translations.LocaleSource.Account, R.string.reader_display_reading_card)
            // Gives the reader a backend channel built from the current network before any
            // configuration step starts.
            callback.send(ConfiguratorEvent.Started(message, BackendChannel(Network.createService(network))))

            return when (current) {
                is ConnectionState.Disconnected -> ConnectionState.Disconnected(current.info, requestId)
                is ConnectionState.Connected -> ConnectionState.Connected(current.info, requestId)
            }
        }

        /**
         * Checks run in a fixed order: auth, then cache freshness, then connectivity. This lets a
         * reader with an up-to-date cache be configured while offline. Only then are a cached
         * conversation or a backend request tried. The state itself is never changed here.
         */
        private fun onReadyForConfiguration(readerState: ReadyForConfiguration, current: ConnectionState): ConnectionState {
            val info = current.info
            if (info == null) {
                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.AuthRequired, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
                return current
            }

            // The cache is scoped to this tag and to the user and merchant ids, so switching
            // accounts misses the cache.
            val cached = configRepository.get(tag, info.userId, info.merchantId)

            if (cached != null && isUpToDate(cached, readerState.readerInfo)) {
                Log.configurator.debug("Configuration is up to date. Skip backend request", null)
                callback.send(ConfiguratorEvent.Configured(cached))
                return current
            }

            if (current is ConnectionState.Disconnected) {
                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.NetworkError, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_network_error)))
                return current
            }

            // A cached configuration conversation is replayed without asking the backend
            val conversation = cached?.conversations?.get("CONFIGURATION")
            // A replay needs both the cached commands and their context; if either is missing, the
            // code falls through to a fresh backend request.
            val context = conversation?.context

            if (conversation != null && context != null) {
                callback.send(ConfiguratorEvent.Command(conversation.commands, context))
                return current
            }

            // The first request carries app, location and device info plus the reader's identity;
            // READY_TO_ISSUE_COMMAND marks it as the opening step.
            val deviceInfo = environment.deviceInfo()
            val locationInfo = appInfo.locationInfo()
            val json = JSONObject()
            json.putAppConfig(appConfig)
            json.putLocationInfo(locationInfo)
            json.putDeviceInfo(deviceInfo)
            json.putOpt("READER_SERIAL_NUMBER", readerState.readerInfo.serialNumber)
            json.putOpt("READER_IDENTIFIER", readerState.readerInfo.model.identifier(readerState.readerInfo.revision))
            json.putOpt("EMV_PROTOCOL_STATE", "READY_TO_ISSUE_COMMAND")

            // Tags the request with the id set by onPreparing, so the reply is accepted only while
            // that id is current.
            sendRequest(readerState.readerInfo.model, readerState.backend, readerState.readerInfo, json, current.timestamp)

            return current
        }

        /**
         * Unlike onReadyForConfiguration, connectivity is checked before auth here, so an offline
         * reader with no user reports NetworkError.
         */
        private fun onReaderResponded(readerState: ReaderResponded, current: ConnectionState): ConnectionState {
            val info = current.info

            if (current is ConnectionState.Disconnected) {
                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.NetworkError, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
            } else if (info == null) {
                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.AuthRequired, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
            } else {
                val deviceInfo = environment.deviceInfo()
                val locationInfo = appInfo.locationInfo()
                val json = JSONObject()
                json.putAppConfig(appConfig)
                json.putLocationInfo(locationInfo)
                json.putDeviceInfo(deviceInfo)
                json.putOpt("READER_SERIAL_NUMBER", readerState.readerInfo.serialNumber)
                json.putOpt("READER_IDENTIFIER", readerState.readerInfo.model.identifier(readerState.readerInfo.revision))
                // Follow-up requests send back the reader's response, the user's currency and the
                // context from the previous step so the backend can continue the same
                // conversation.
                json.putOpt("EMV_PROTOCOL_STATE", "RESPONSE_FROM_READER")
                json.putReaderResponse(readerState.readerResponse)
                json.putOpt("currency", info.currency.name)
                json.put("CONVERSATION_CONTEXT", readerState.context)

                sendRequest(readerState.readerInfo.model, readerState.backend, readerState.readerInfo, json, current.timestamp)
            }

            return current
        }

        /**
         * The count of received responses is the index of the next request. With 3 requests and 1
         * response, requests[1] is sent; at 3 of 3, all responses are handed over together.
         */
        private fun onCollectingDescriptors(readerState: CollectingDescriptors, current: ConnectionState): ConnectionState {
            val received = readerState.responses.size
            val requested = readerState.requests.size

            if (received < requested) {
                callback.send(ConfiguratorEvent.RequestDescriptor(readerState.requests[received].builder()))
            } else {
                callback.send(ConfiguratorEvent.DescriptorsCollected(readerState.responses, readerState.context))
            }

            return current
        }

        /**
         * Persists the finished conversation so a later onReadyForConfiguration can skip the
         * backend or replay it; without auth info nothing is stored.
         */
        private fun onConfigurationCompleted(readerState: ConfigurationCompleted, current: ConnectionState): ConnectionState {
            val info = current.info

            if (info == null) {
                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.AuthRequired, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
            } else {
                // Stores wall-clock time, which isUpToDate later compares against
                // currentTimeMillis.
                val now = environment.clock.currentTimeMillis()
                val software = readerState.readerInfo.software
                val pinByPassSupported = readerState.pinByPassSupported
                val softwareUpdate = readerState.softwareUpdate
                val conversations = readerState.conversations
                val configuration = CachedConfiguration(now, software.firmwareVersion, software.configVersion, pinByPassSupported, softwareUpdate, conversations)

                configRepository.put(tag, info.userId, info.merchantId, configuration)
                callback.send(ConfiguratorEvent.Configured(configuration))
            }

            return current
        }

        /**
         * Clearing the request id to 0 makes replies to any earlier request stop matching. If it
         * is already 0, the same object is returned.
         */
        private fun onIdle(current: ConnectionState): ConnectionState {
            if (current.timestamp == 0L) {
                return current
            }

            return when (current) {
                is ConnectionState.Connected -> ConnectionState.Connected(current.info, 0L)
                is ConnectionState.Disconnected -> ConnectionState.Disconnected(current.info, 0L)
            }
        }

        /**
         * A cache is fresh only if its age is non-negative and below configurationMaxAge and both
         * versions still match. For example, now 10000 and a stored timestamp of 4000 give an age
         * of 6000. A stored time ahead of now counts as stale.
         */
        private fun isUpToDate(cached: CachedConfiguration, readerInfo: CardReaderInfo): Boolean = when (readerInfo.model) {
            ReaderModel.DatecsV1,
            ReaderModel.DatecsV2,
            ReaderModel.DatecsTouchV1 -> {
                val now = environment.clock.currentTimeMillis()
                val software = readerInfo.software
                val timestamp = cached.timestamp

                now >= timestamp && now - timestamp < configurationMaxAge &&
                    software.firmwareVersion == cached.firmwareVersion &&
                    software.configVersion == cached.configVersion
            }
        }

        /**
         * The callback captures requestId and readerInfo, so the reply is checked against the
         * request id current when it arrives and validated for this reader.
         */
        private fun sendRequest(model: ReaderModel, backend: BackendChannel, readerInfo: CardReaderInfo, json: JSONObject, requestId: Long) {
            when (model) {
                ReaderModel.DatecsV1,
                ReaderModel.DatecsV2,
                ReaderModel.DatecsTouchV1 -> {
                    val body = json.toString()
                    backend.service.post("datecs/config", body, ConfigurationCallback(requestId, readerInfo))
                    Log.configurator.debug("App -> Backend $body", null)
                }
            }
        }

        /**
         * An inner class, so replies read and update the owning observer's state and send through
         * its callback.
         */
        @VisibleForTesting
        inner class ConfigurationCallback(private val requestId: Long,
                                          private val cardReaderInfo: CardReaderInfo) : NetworkService.Callback {
            /**
             * A failure is reported only if its request is still current; the state is never
             * changed.
             */
            override fun onFailure(e: IOException) {
                Log.configurator.error("Request failed", e)

                state.update { current ->
                    if (requestId == current.timestamp) {
                        callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.NetworkError, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_network_error)))
                    }

                    current
                }
            }

            /**
             * Checks are layered: HTTP status, non-empty body, the parsed code, a payload, then
             * the protocol state. Each failing check sends one Failed event and leaves the state
             * unchanged.
             */
            override fun onResponse(response: NetworkService.Response) {
                state.update { current ->
                    // Responses to outdated requests are ignored
                    if (requestId == current.timestamp) {
                        val readerInfo = cardReaderInfo

                        try {
                            if (!response.isSuccessful) {
                                Log.configurator.debug("App <- Backend http code: ${response.code}", null)
                                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.BackendError, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
                                return@update current
                            }

                            val body = response.body()

                            Log.configurator.debug("App <- Backend $body", null)

                            if (body.isNullOrEmpty()) {
                                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.EmptyResponse, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
                                return@update current
                            }

                            val responseData = responseParser.parse(body)

                            // The parsed envelope has its own status code; only 200 continues, and
                            // 500 to 599 are also reported as server errors.
                            if (responseData.code != 200) {
                                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.BackendError, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))

                                if (responseData.code in 500..599) {
                                    response.reportServerError()
                                }

                                return@update current
                            }

                            if (!responseData.hasPayload) {
                                callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.EmptyPayload, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
                                return@update current
                            }

                            // The payload is read into a new ProtocolState, so nothing carries
                            // over from earlier replies.
                            val payload = responseData.payload(ProtocolState())

                            Log.configurator.debug("Processing new protocol state: ${payload.state}", null)

                            // ISSUE_READER_COMMAND sends the reader its next commands.
                            // COMMUNICATION_FINISHED ends the conversation only if the validator
                            // for this reader accepts the payload. Any other state fails as
                            // unsupported.
                            when (payload.state) {
                                "ISSUE_READER_COMMAND" -> {
                                    val context = payload.context

                                    if (context == null) {
                                        callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.EmptyContext, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
                                    }
                                    else {
                                        callback.send(ConfiguratorEvent.Command(payload.commands, context))
                                    }

                                    return@update current
                                }
                                "COMMUNICATION_FINISHED" -> {
                                    val validator = validatorFactory(readerInfo)

                                    if (validator.isValid(payload)) {
                                        callback.send(ConfiguratorEvent.Done(payload.configuration, payload.softwareUpdate, payload.pinByPass))
                                    }
                                    else {
                                        Log.configurator.error("Configuration response payload is not valid", null)
                                        callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.InvalidConfiguration, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
                                    }

                                    return@update current
                                }
                                else -> {
                                    Log.configurator.error("Unsupported conversation ${payload.state}", null)
                                    callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.UnsupportedConversation, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_failed)))
                                    return@update current
                                }
                            }
                        } catch (e: IOException) {
                            // An IOException from reading or parsing the reply is reported as a
                            // network error, not as a backend error.
                            Log.configurator.error("Response processing failed", e)
                            callback.send(ConfiguratorEvent.Failed(ReaderConfigurator.Error.NetworkError, translations.translate(Translations.LocaleSource.Account, R.string.reader_configuration_network_error)))
                            return@update current
                        }
                    }

                    // A stale reply falls through to here and leaves the state as it is.
                    current
                }
            }
        }
    }
}
