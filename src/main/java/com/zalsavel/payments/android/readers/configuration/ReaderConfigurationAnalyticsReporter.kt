/*
 * Sends analytics events about reader configuration by watching the state of each registered
 * reader. register builds one observer per tag under a lock, then attaches it to the reader's
 * state with the events loop. unregister removes the observer and detaches it. Each observer maps
 * reader states onto a small State value held in a MutableState whose callback is mutate. That
 * callback sends an event only for the Idle-to-Started, Started-to-Failed and Started-to-Finished
 * transitions.
 */
package com.zalsavel.payments.android.readers.configuration

import a5.SdkInfo
import a5.SdkInfoImpl

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel

import n5.ConfigurationFailed
import n5.ConfigurationStarted

import o5.PairingKey
import o5.ReaderState
import o5.ReadersListener

import org.json.JSONObject

import q3.StateListener

import w4.Analytics2
import w4.Analytics2Impl
import w4.AnalyticsEvent

class ReaderConfigurationAnalyticsReporter internal constructor(
    analytics: Analytics2Impl,
    private val eventsLoop: EventsLoop,
    sdkInfo: SdkInfoImpl
) : ReadersListener {

    /**
     * Constructor arguments are stored under their interface types.
     */
    private val analytics: Analytics2 = analytics
    private val sdkInfo: SdkInfo = sdkInfo

    /**
     * Keyed by tag and read or written only inside synchronized(this).
     */
    private val observers = mutableMapOf<String, ReaderConfigurationStateObserver>()

    override fun register(tag: String, model: ReaderModel, reader: PairingKey) {

        synchronized(this) {

            // Registering the same tag twice without unregistering throws.
            if (tag in observers) {
                throw AssertionError("Reader with tag '$tag' already registered")
            }

            ReaderConfigurationStateObserver(
                analytics = analytics,
                reader = reader,
                sdkInfo = sdkInfo
            ).also { observers[tag] = it }
        }.let {
            // The observer is attached after the lock is released, so reader-state code never runs
            // while this lock is held.
            reader.state.addObserverOn(it.readerStateObserver, eventsLoop)
        }
    }

    override fun unregister(tag: String) {

        synchronized(this) {
            // An unknown tag yields null, so nothing is detached.
            observers.remove(tag)
        }?.let {
            it.reader.state.removeObserver(it.readerStateObserver)
        }
    }

    private class ReaderConfigurationStateObserver(
        val reader: PairingKey,
        private val analytics: Analytics2,
        private val sdkInfo: SdkInfo
    ) {
        /**
         * Starts at Idle and never returns there. After Failed or Finished, a later Started is not
         * reported for this reader.
         */
        private val state = MutableState.create(State.IdleEvent, ::mutate)

        val readerStateObserver = StateListener<ReaderState> { readerState ->
            state.update {

                // Returning it keeps the current value, so no transition is reported.
                when (readerState) {
                    is ReaderState.Configuring -> {
                        // readerType comes from the model's identifier for the reader's variant.
                        val info = readerState.info()
                        val sdk = sdkInfo

                        when (readerState) {
                            is ConfigurationStarted -> State.StartedEvent(
                                serialNumber = info.serialNumber,
                                readerType = info.model.identifier(info.variant),
                                sdkVersion = sdk.sdkVersion
                            )

                            is ConfigurationFailed -> State.FailedEvent(
                                serialNumber = info.serialNumber,
                                readerType = info.model.identifier(info.variant),
                                error = readerState.error,
                                sdkVersion = sdk.sdkVersion
                            )

                            else -> it
                        }
                    }

                    is ReaderState.Finished -> {
                        val info = readerState.info()

                        State.FinishedEvent(
                            serialNumber = info.serialNumber,
                            readerType = info.model.identifier(info.variant),
                            sdkVersion = sdkInfo.sdkVersion
                        )
                    }

                    else -> it
                }
            }
        }

        // Reports only Idle -> Started and Started -> Failed/Finished transitions
        internal fun mutate(previous: State, next: State) {
            // A repeated Started, or a Started that follows Failed or Finished, sends nothing.
            if (previous is State.IdleEvent && next is State.StartedEvent) {
                JSONObject().apply {
                    put("serialNumber", next.serialNumber)
                    put("readerType", next.readerType)
                    put("sdkVersion", next.sdkVersion)
                }.apply {
                    sendEvent("Started", this)
                }
            }

            if (previous is State.StartedEvent && next is State.FailedEvent) {
                JSONObject().apply {
                    put("serialNumber", next.serialNumber)
                    put("readerType", next.readerType)
                    // The enum's toString gives its constant name, for example "NetworkError".
                    put("error", next.error.toString())
                    put("sdkVersion", next.sdkVersion)
                }.apply {
                    sendEvent("Failed", this)
                }
            }

            if (previous is State.StartedEvent && next is State.FinishedEvent) {
                JSONObject().apply {
                    put("serialNumber", next.serialNumber)
                    put("readerType", next.readerType)
                    put("sdkVersion", next.sdkVersion)
                }.apply {
                    sendEvent("Finished", this)
                }
            }
        }

        /**
         * Every event uses the same fixed strings; only the name and the JSON payload change.
         */
        private fun sendEvent(name: String, json: JSONObject) {
            analytics.send(
                AnalyticsEvent(
                    json,
                    "CardReader",
                    "Configuration",
                    "Background",
                    name
                )
            )
        }
    }

    /**
     * Each event class carries the fields that mutate copies into its payload.
     */
    private sealed class State {

        object IdleEvent : State()

        class StartedEvent(
            val serialNumber: String,
            val readerType: String,
            val sdkVersion: String
        ) : State() {

            override fun toString() = "ReaderConfigurationStarted(" +
                    "serial: $serialNumber" +
                    ", readerType: $readerType" +
                    ", sdkVersion: $sdkVersion" +
                    ")"
        }

        /**
         * The only event that carries the configuration error.
         */
        class FailedEvent(
            val serialNumber: String,
            val readerType: String,
            val error: ReaderConfigurator.Error,
            val sdkVersion: String
        ) : State() {
            override fun toString() = "ReaderConfigurationFailed(" +
                    "serial: $serialNumber" +
                    ", readerType: $readerType" +
                    ", error: $error" +
                    ", sdkVersion: $sdkVersion" +
                    ")"
        }

        class FinishedEvent(
            val serialNumber: String,
            val readerType: String,
            val sdkVersion: String
        ) : State() {
            override fun toString() = "ReaderConfigurationFinished(" +
                    "serial: $serialNumber" +
                    ", readerType: $readerType" +
                    ", sdkVersion: $sdkVersion" +
                    ")"
        }
    }
}
