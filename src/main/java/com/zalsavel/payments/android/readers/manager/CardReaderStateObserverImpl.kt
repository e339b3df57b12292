/*
 * Reduces a card reader's state events to a single CardReaderState, sends display, power and reset
 * commands back to the reader as it goes, and reports firmware update progress to analytics. The
 * constructor registers this object as an observer on eventsLoop. Each ReaderState arrives in
 * onNext, is wrapped as Action.Update and goes through dispatch into mutableState.update, where
 * reduce computes the next state. mutate, given to MutableState as its change hook, either
 * unregisters the observer after removal or schedules a one-second Timeout after a plain
 * disconnect. It then emits at most one update analytics event per transition, because each
 * matching branch returns.
 */
package com.zalsavel.payments.android.readers.manager

import androidx.annotation.VisibleForTesting
import co.galvotor.kiosk.R
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.Translations
import com.zalsavel.payments.android.readers.core.update.UpdateReaderError
import e5.ReaderRestart
import m5.CardReaderState
import m5.UpdateState
import o5.BatteryState
import o5.CardReader
import o5.ReaderInfo
import o5.ReaderState
import q3.StateListener
import q3.StateObservable
import s3.Platform
import t5.ReaderUpdate
import t5.UpdateReaderState
import u5.CardReaderStateObserver
import u5.CardReaderStateObserver.Action
import u5.Disconnect
import u5.PowerOn
import u5.Reset
import u5.ShowCardOk
import u5.ShowIdleMode
import u5.ShowMessage
import u5.Sleep
import w5.ReaderConnection
import x5.ReaderUpdateReporter
import x5.ReaderUpdateReporterImpl
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Starts Disconnected with isReaderKnown false, so every action is accepted until the reader is
 * removed.
 */
@VisibleForTesting
internal class CardReaderStateObserverImpl(readerId: String,
    readerInfo: ReaderInfo,
    override val cardReader: CardReader,
    private val readerConnection: ReaderConnection,
    private val translations: Translations,
    analytics: ReaderUpdateReporterImpl,
    private val eventsLoop: EventsLoop
) : CardReaderStateObserver, StateListener<ReaderState> {
    /**
     * Kept as the interface type; mutate casts it back to ReaderUpdateReporterImpl to reach
     * session, startTime and powerManager.
     */
    private val analytics: ReaderUpdateReporter = analytics

    /**
     * Includes the reader id so the quit and postDelayed calls in mutate touch only this reader's
     * timer.
     */
    private val reconnectTaskName: String = "reconnect-task-$readerId"

    private val mutableState = MutableState.create(
        CardReaderState.Disconnected(readerId, readerInfo, false), ::mutate)

    init {
        // Events are delivered through eventsLoop, the same loop mutate posts its delayed Timeout
        // to.
        cardReader.state.addObserverOn(this, eventsLoop)
    }

    override fun onNext(value: ReaderState) {
        dispatch(Action.Update(value))
    }

    override fun dispatch(action: Action) {
        mutableState.update { reduce(it, action) }
    }

    /**
     * Sends reader commands as side effects while reducing; cases that build no new state return
     * current unchanged.
     */
    private fun reduce(current: CardReaderState, action: Action): CardReaderState {
        var newState = current
        // Captured before the when so that Timeout sees the state from before this action.
        val isDisconnected = newState is CardReaderState.Disconnected
        // A reader that has been removed ignores every further action
        if (!(newState is CardReaderState.Disconnected && newState.isReaderKnown)) {
            when (action) {
                is Action.Update -> {
                    when (val status = action.readerState) {
                        is ReaderState.Disconnected,
                        is ReaderState.ConnectionLost -> {
                            // Not marked as removed, so mutate schedules a reconnect Timeout for
                            // this state.
                            newState = CardReaderState.Disconnected(newState.readerId, newState.readerInfo, false)
                        }
                        is ReaderState.Connecting -> {
                            newState = CardReaderState.Connecting(newState.readerId, newState.readerInfo)
                        }
                        is ReaderState.Inactive -> {
                            // Only puts the reader to sleep; the observer state stays as it was.
                            cardReader.send(Sleep)
                        }
                        is ReaderState.Identified -> {
                            // Only stores the new info in readerConnection; the state is
                            // unchanged.
                            readerConnection.update(newState.readerId, status.readerInfo)
                        }
                        is ReaderState.Connected -> {
                            // A repeated Connected event keeps the current battery and update, so
                            // a Rebooting update survives the reconnect; a first connection starts
                            // from Unknown and None.
                            newState = if (newState is CardReaderState.Connected) {
                                CardReaderState.Connected(newState.readerId, status.readerInfo,
                                    newState.battery, newState.update)
                            } else {
                                CardReaderState.Connected(newState.readerId, status.readerInfo,
                                    BatteryState.Unknown, UpdateState.None)
                            }
                        }
                        is ReaderState.Active -> {
                            // An update in progress takes priority over card presence when
                            // choosing what the reader displays.
                            if (status.data.update is ReaderUpdate.InProgress) {
                                val message = translations.translate(Translations.LocaleSource.Account,
                                    R.string.reader_display_idle_mode)
                                cardReader.send(ShowMessage(message))
                            } else if (status.data.cardStatus.isCardPresented) {
                                val message = translations.translate(Translations.LocaleSource.Account,
                                    R.string.reader_display_card_ok)
                                cardReader.send(ShowCardOk(message))
                            } else {
                                val message = translations.translate(Translations.LocaleSource.Account,
                                    R.string.reader_display_idle_mode)
                                cardReader.send(ShowIdleMode(message))
                            }
                            // Active is only valid after Connected; otherwise the AssertionError
                            // leaves dispatch, although the display command has already been sent.
                            if (newState !is CardReaderState.Connected) {
                                throw AssertionError("Should never happen")
                            }
                            newState = CardReaderState.Connected(newState.readerId, status.readerInfo,
                                newState.battery, newState.update)
                        }
                        is ReaderState.CardPresented -> {
                            if (status.data.cardStatus.isCardPresented) {
                                val message = translations.translate(Translations.LocaleSource.Account,
                                    R.string.reader_display_card_ok)
                                cardReader.send(ShowCardOk(message))
                            }
                            // CardPresented and CardRemoved both mark the update Finished, which
                            // mutate reports as Finished when the previous update was Rebooting.
                            newState = CardReaderState.Connected(newState.readerId, status.readerInfo,
                                status.data.battery, UpdateState.Finished)
                        }
                        is ReaderState.CardRemoved -> {
                            if (!status.data.cardStatus.isCardPresented) {
                                val message = translations.translate(Translations.LocaleSource.Account,
                                    R.string.reader_display_idle_mode)
                                cardReader.send(ShowIdleMode(message))
                            }
                            newState = CardReaderState.Connected(newState.readerId, status.readerInfo,
                                status.data.battery, UpdateState.Finished)
                        }
                        is UpdateReaderState.Updating -> {
                            val update = status.data.update
                            // An Updating event must carry an InProgress update, since its
                            // progress is copied into the state.
                            if (update !is ReaderUpdate.InProgress) {
                                throw AssertionError()
                            }
                            // The clock timestamp stored here becomes reporter.startTime when
                            // mutate opens an update session.
                            newState = CardReaderState.Connected(newState.readerId, status.readerInfo,
                                status.data.battery, UpdateState.InProgress(update.progress, Platform.clock.now()))
                        }
                        is UpdateReaderState.Failed -> {
                            newState = CardReaderState.Connected(newState.readerId, status.readerInfo,
                                status.data.battery, UpdateState.Failed(status.error, Platform.clock.now()))
                        }
                        is UpdateReaderState.Rebooting -> {
                            newState = CardReaderState.Connected(newState.readerId, status.readerInfo,
                                status.data.battery, UpdateState.Rebooting(Platform.clock.now()))
                        }
                        is ReaderState.Restarted -> {
                            // PowerOn is sent only for the PoweredOff kind of restart; the state
                            // is rebuilt for every kind.
                            if (status is ReaderRestart.PoweredOff) {
                                cardReader.send(PowerOn)
                            }
                            if (newState !is CardReaderState.Connected) {
                                throw AssertionError("Should never happen")
                            }
                            newState = CardReaderState.Connected(newState.readerId, status.readerInfo,
                                status.data.battery, newState.update, true)
                        }
                        is ReaderState.Removed -> {
                            // Marking the state as removed makes reduce ignore all later actions,
                            // and mutate stops observing the reader.
                            cardReader.send(Disconnect)
                            newState = CardReaderState.Disconnected(newState.readerId, newState.readerInfo, true)
                        }
                    }
                }
                is Action.Remove -> {
                    cardReader.send(Disconnect)
                    newState = CardReaderState.Disconnected(newState.readerId, newState.readerInfo, true)
                }
                is Action.Timeout -> {
                    // Reset is sent only if the reader is still disconnected when the timer fires;
                    // if Connecting arrived first, the Timeout does nothing.
                    if (isDisconnected) {
                        cardReader.send(Reset)
                    }
                }
            }
        }

        return newState
    }

    override val state: StateObservable<CardReaderState>
        get() = mutableState

    /**
     * Checks the transition branches in a fixed order and returns after the first one that
     * reports, so the order decides which event wins.
     */
    internal fun mutate(old: CardReaderState, new: CardReaderState) {
        if (new is CardReaderState.Disconnected) {
            if (new.isReaderKnown) {
                cardReader.state.removeObserver(this)
            } else {
                eventsLoop.quit(reconnectTaskName)
                // Each disconnect that is not a removal leads to a Timeout one second later,
                // posted under the per-reader task name.
                eventsLoop.postDelayed(reconnectTaskName, 1L, TimeUnit.SECONDS) {
                    dispatch(Action.Timeout)
                }
            }
        }

        val reporter = analytics as ReaderUpdateReporterImpl

        // An update has started: begin a new reporting session
        if ((old !is CardReaderState.Connected || old.update is UpdateState.None ||
                old.update is UpdateState.Finished || old.update is UpdateState.Failed) &&
            new is CardReaderState.Connected
        ) {
            // A session opens only when new is InProgress and old had no running update: not
            // connected, None, Finished or Failed.
            val newUpdate = new.update
            if (newUpdate is UpdateState.InProgress) {
                val session = reporter.session
                synchronized(session) {
                    session.id = UUID.randomUUID()
                }
                // Later Failed and StartedReboot reports measure their durations from this start
                // time.
                reporter.startTime = newUpdate.timestamp
                reporter.report("Started", new.readerInfo)
                return
            }
        }

        if (old is CardReaderState.Connected) {
            val oldUpdate = old.update
            if (oldUpdate !is UpdateState.Rebooting && new is CardReaderState.Connected) {
                val newUpdate = new.update
                if (newUpdate is UpdateState.Rebooting) {
                    // Duration exists only when the reboot follows InProgress; for example,
                    // startTime 10_000 ms and reboot at 95_500 ms give toSeconds(85_500) = 85.
                    val duration = if (oldUpdate is UpdateState.InProgress) {
                        TimeUnit.MILLISECONDS.toSeconds(newUpdate.timestamp - reporter.startTime)
                    } else {
                        null
                    }
                    // Progress is reported as 100 because reaching reboot means the transfer is
                    // complete.
                    reporter.report("StartedReboot", new.readerInfo, progress = 100.0, duration = duration,
                        powerSaveMode = reporter.powerManager?.isPowerSaveMode ?: false)
                    return
                }
            }
        }

        if (old is CardReaderState.Connected) {
            val oldUpdate = old.update
            if (oldUpdate !is UpdateState.Failed && new is CardReaderState.Connected) {
                val newUpdate = new.update
                if (newUpdate is UpdateState.Failed) {
                    // Progress and duration come from the last InProgress state; a failure reached
                    // from any other update state reports both as null.
                    val progress: Double?
                    val duration: Long?
                    if (oldUpdate is UpdateState.InProgress) {
                        progress = oldUpdate.progress
                        duration = TimeUnit.MILLISECONDS.toSeconds(newUpdate.timestamp - reporter.startTime)
                    } else {
                        progress = null
                        duration = null
                    }
                    // As a when expression this must cover every UpdateReaderError value, so a new
                    // error value will not compile until it is mapped here.
                    val reason = when (newUpdate.error) {
                        UpdateReaderError.EmptyDescriptor -> "EmptyDescriptor"
                        UpdateReaderError.EmptyResponse -> "EmptyResponse"
                        UpdateReaderError.BackendError -> "BackendError"
                        UpdateReaderError.EmptyContext -> "EmptyContext"
                        UpdateReaderError.EmptyPayload -> "EmptyPayload"
                        UpdateReaderError.EmptyCommands -> "EmptyCommands"
                        UpdateReaderError.UnsupportedConversation -> "UnsupportedConversation"
                        UpdateReaderError.NetworkError -> "NetworkError"
                        UpdateReaderError.AuthRequired -> "AuthRequired"
                    }
                    reporter.report("Failed", new.readerInfo, reason, progress, duration,
                        reporter.powerManager?.isPowerSaveMode ?: false)
                    return
                }
            }
        }

        // The reader went away while an update was running
        if (old is CardReaderState.Connected) {
            val oldUpdate = old.update
            if ((oldUpdate is UpdateState.InProgress || oldUpdate is UpdateState.Rebooting ||
                    oldUpdate is UpdateState.Failed) && new !is CardReaderState.Connected
            ) {
                val progress: Double?
                val duration: Long?
                if (oldUpdate is UpdateState.InProgress) {
                    progress = oldUpdate.progress
                    // The new state carries no timestamp, so the duration is taken from the
                    // current clock instead.
                    duration = TimeUnit.MILLISECONDS.toSeconds(Platform.clock.now() - reporter.startTime)
                } else {
                    progress = null
                    duration = null
                }
                // new.readerInfo is the info that reduce carried over from the previous state.
                reporter.report("Failed", new.readerInfo, "Disconnected", progress, duration,
                    reporter.powerManager?.isPowerSaveMode ?: false)
                return
            }
        }

        // Ends a reboot: if the update becomes None it is reported as Failed with reason Unknown,
        // and if it becomes Finished it is reported as Finished; any other update state reports
        // nothing.
        if (old is CardReaderState.Connected && old.update is UpdateState.Rebooting &&
            new is CardReaderState.Connected
        ) {
            if (new.update is UpdateState.None) {
                reporter.report("Failed", new.readerInfo, "Unknown",
                    powerSaveMode = reporter.powerManager?.isPowerSaveMode ?: false)
            }
            if (new.update is UpdateState.Finished) {
                reporter.report("Finished", new.readerInfo)
            }
        }
    }
}
