/*
 * Runs a state machine that decides which card readers are live for the current user
 * configuration. onAction posts each action to the events loop, where the next State is computed
 * from the current State and the action. mutate is registered with the state and reacts to each
 * old/new pair. It starts or stops ReaderEntry instances, tells every ReadersListener about
 * readers added or removed, and then mirrors the new state into the holder. A single shared
 * stateObserver watches every live entry. The init block subscribes to user configuration changes
 * through ReadersUpdateListener.
 */
package com.zalsavel.payments.android.readers.manager

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.auth.MutableUserConfigState
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.payment.TransactionsManager
import com.zalsavel.payments.android.readers.manager.ReadersManager.Action
import com.zalsavel.payments.android.readers.manager.ReadersManager.State
import pairing.PairingManager
import readerconfig.ReadersConfig
import readerentry.AvailableReadersHolder
import readerentry.AvailableReadersHolderImpl
import readerentry.ReaderEntry
import readerentry.ReadersUpdateListener
import readerentry.StateObserver
import readerinfo.PairingKey
import readerinfo.ReaderInfo
import readerinfo.ReadersListener
import readerlog.ReaderLogger
import readerstate.ReaderState
import userconfig.UserConfig

@VisibleForTesting
internal class ReadersManagerImpl(private val readers: List<ReadersListener>,
                                  private val transactionsManager: TransactionsManager,
                                  private val stateHolder: AvailableReadersHolder,
                                  private val config: ReadersConfig,
                                  private val logger: ReaderLogger,
                                  private val pairingKeyFactory: (String, ReaderInfo) -> PairingKey,
                                  private val readerEntryFactory: (String, ReaderInfo, PairingKey) -> ReaderEntry,
                                  pairingManagerFactory: (ReadersManager) -> PairingManager,
                                  userConfigState: MutableUserConfigState,
                                  private val eventsLoop: EventsLoop) : ReadersManager {

    /**
     * Starts in Idle and registers mutate as the hook that applies the side effects of each
     * transition.
     */
    override val state = MutableState.create<State>(State.Idle, this::mutate)

    /**
     * Diffs two reader lists by id. With old ids [A, B] and new ids [B, C], A is logged, announced
     * as removed and stopped, C is logged, observed and announced as added, and B is left
     * untouched.
     */
    private fun mutateReaders(oldStates: List<ReaderState>,
                              newStates: List<ReaderState>,
                              oldObservers: Map<String, ReaderEntry>,
                              newObservers: Map<String, ReaderEntry>) {
        oldStates.asSequence().filterNot { a -> newStates.any { b -> a.id == b.id } }.forEach { readerState ->
            logger.onStopReader(readerState.id)
            readers.forEach { it.onReaderRemoved(readerState.id) }

            // Every reader that leaves must have an entry in the old map; a missing one fails with
            // AssertionError.
            val readerEntry = oldObservers[readerState.id] ?: throw AssertionError()
            // The observer is detached before Stop, so the stateObserver does not handle states
            // that the entry emits while it shuts down.
            readerEntry.state.removeObserver(stateObserver)
            readerEntry.onAction(ReaderEntry.Action.Stop)
        }
        newStates.asSequence().filterNot { a -> oldStates.any { b -> a.id == b.id } }.forEach { readerState ->
            logger.onStartReader(readerState.id, readerState.info)
            // Skipped rather than asserted: a new state may lack an observer.
            val readerEntry = newObservers[readerState.id] ?: return@forEach
            // Entry state changes reach the shared stateObserver on the events loop, the same
            // thread that runs onAction updates.
            readerEntry.state.addObserverOn(stateObserver, eventsLoop)
            readers.forEach { it.onReaderAdded(readerState.id, readerState.info.type, readerEntry.pairingKey) }
        }
    }

    /**
     * Stops all given readers without the logger.onStopReader call that mutateReaders makes.
     */
    private fun stopReaders(states: List<ReaderState>, observers: Map<String, ReaderEntry>) {
        // The sequence is lazy, so each lookup runs right before that reader is stopped. A missing
        // entry therefore throws after earlier readers have already been stopped.
        states.asSequence().map { it.id }.map { id ->
            val readerEntry = observers[id] ?: throw AssertionError()
            return@map id to readerEntry
        }.forEach { (id, readerEntry) ->
            readers.forEach { it.onReaderRemoved(id) }
            readerEntry.state.removeObserver(stateObserver)
            readerEntry.onAction(ReaderEntry.Action.Stop)
        }
    }

    /**
     * The factory receives this manager while it is still being constructed.
     */
    private val pairingManager = pairingManagerFactory.invoke(this)

    /**
     * The same instance is used for every addObserverOn and removeObserver call, so removal
     * matches the earlier registration.
     */
    private val stateObserver: StateObserver = StateObserver(this)

    /**
     * Entering Standby from Active goes through mutateReaders, which logs each stop. Entering
     * Pending, Idle, Stopped or Failed from Active only calls stopReaders.
     */
    internal fun mutate(old: State, new: State) {
        when (new) {
            is State.Standby -> {
                when (old) {
                    is State.Active -> mutateReaders(old.states, emptyList(), old.observers, emptyMap())
                    is State.Pending -> {
                    }
                    else -> {
                    }
                }
            }
            is State.Pending -> {
                when (old) {
                    is State.Active -> stopReaders(old.states, old.observers)
                    else -> {
                    }
                }
            }
            is State.Idle -> {
                when (old) {
                    is State.Active -> stopReaders(old.states, old.observers)
                    else -> {
                    }
                }
            }
            is State.Stopped -> {
                when (old) {
                    is State.Active -> stopReaders(old.states, old.observers)
                    else -> {
                    }
                }
            }
            is State.Failed -> {
                // This when is a statement, so old states other than Failed and Active need no
                // branch.
                when (old) {
                    is State.Failed -> if (new.config.sameReader(old.config)) throw AssertionError("Transition should never happen")
                    is State.Active -> stopReaders(old.states, old.observers)
                }
                // Because onAction posts, ReadersChanged runs after this update has finished. It
                // carries new.config, so the Failed branch sees the same reader and moves on to
                // Standby or Active.
                onAction(Action.ReadersChanged(logger.getStates(), new.config))
            }
            is State.Active -> {
                // Active is only entered from Standby, Failed or Active. From the first two, every
                // reader in new.states is started.
                when (old) {
                    is State.Standby -> mutateReaders(emptyList(), new.states, emptyMap(), new.observers)
                    is State.Active -> mutateReaders(old.states, new.states, old.observers, new.observers)
                    is State.Failed -> mutateReaders(emptyList(), new.states, emptyMap(), new.observers)
                    else -> {
                    }
                }
            }
        }
        (stateHolder as AvailableReadersHolderImpl).map(new)
    }

    /**
     * Returns at once. Every transition is serialized on the events loop, so actions are applied
     * in the order they were posted.
     */
    override fun onAction(action: Action) {
        eventsLoop.post {
            state.update { current ->
                val next = when (current) {
                    // A SetReader with a null config is ignored while Idle.
                    State.Idle -> {
                        when (action) {
                            is Action.Reset -> State.Stopped
                            is Action.SetReader -> action.config?.let { State.Pending(it) } ?: current
                            else -> current
                        }
                    }
                    is State.Pending -> {
                        // A null config drops back to Idle. Reset moves to Failed with the pending
                        // config, and entering Failed then triggers a ReadersChanged scan.
                        when (action) {
                            is Action.SetReader -> {
                                action.config?.let { State.Pending(it) }
                                        ?: State.Idle
                            }
                            is Action.Reset -> State.Failed(current.config)
                            else -> current
                        }
                    }
                    // Only Stop leaves Stopped for Idle. A non-null config goes through Failed so
                    // the readers are rescanned.
                    State.Stopped -> {
                        when (action) {
                            is Action.Stop -> State.Idle
                            is Action.SetReader -> action.config?.let { State.Failed(it) } ?: current
                            else -> current
                        }
                    }
                    is State.Failed -> {
                        when (action) {
                            is Action.Stop -> State.Pending(current.config)
                            is Action.SetReader -> {
                                // A config with a different apiKey or readerId re-enters Failed
                                // with that config. The same-reader assertion in mutate therefore
                                // does not fire.
                                when {
                                    action.config == null -> State.Stopped
                                    !action.config.sameReader(current.config) -> State.Failed(action.config)
                                    else -> current
                                }
                            }
                            is Action.UpdateReader, is Action.Reset -> current
                            is Action.ReadersChanged -> {
                                when {
                                    action.config.sameReader(current.config) -> {
                                        // Keeps each (id, info) pair whose reader type matches at
                                        // least one identifier of the current config.
                                        val relevantReaders = action.readers.filter { (_, readerInfo) -> current.config.readers.identifiers.any { readerInfo.type.hasIdentifier(it) } }
                                        // Every matching reader starts out disconnected, with its
                                        // pairing-error flag false.
                                        val relevantReaderStates = relevantReaders.map { (id, info) -> ReaderState.DisconnectedReaderState(id, info, false) }
                                        // When no reader matches, the machine waits in Standby for
                                        // an AddReader.
                                        if (relevantReaderStates.isEmpty()) {
                                            State.Standby(current.config)
                                        } else {
                                            // Each reader gets a fresh entry built with a new
                                            // pairing key made by pairingKeyFactory.
                                            val relevantReaderObservers = relevantReaderStates.map { it.id to readerEntryFactory(it.id, it.info, pairingKeyFactory.invoke(it.id, it.info)) }.toMap()
                                            State.Active(current.config, relevantReaderStates, relevantReaderObservers)
                                        }
                                    }
                                    else -> current
                                }
                            }
                            else -> throw IllegalTransitionException(current, action)
                        }
                    }
                    is State.Standby -> {
                        // Standby keeps no readers, so a new config only replaces the config. A
                        // null config stops the machine.
                        when (action) {
                            is Action.SetReader -> {
                                action.config?.let { State.Standby(it) }
                                        ?: State.Stopped
                            }
                            is Action.AddReader -> {
                                val readerState = ReaderState.DisconnectedReaderState(action.id, action.info, false)
                                // The first added reader uses the key supplied in the action
                                // rather than pairingKeyFactory.
                                State.Active(current.config, listOf(readerState), mapOf(action.id to readerEntryFactory(readerState.id, readerState.info, action.key)))
                            }
                            is Action.Reset -> current
                            is Action.UpdateReader -> current
                            is Action.RemoveReader -> current
                            is Action.Stop -> State.Pending(current.config)
                            else -> throw IllegalTransitionException(current, action)
                        }
                    }
                    is State.Active -> {
                        // Changing the user id fails the session. A config for the same user keeps
                        // the existing readers and entries.
                        when (action) {
                            is Action.SetReader -> {
                                when {
                                    action.config == null -> State.Stopped
                                    action.config.user.id != current.config.user.id -> State.Failed(action.config)
                                    else -> State.Active(action.config, current.states, current.observers)
                                }
                            }
                            is Action.Stop -> State.Pending(current.config)
                            is Action.Reset -> current
                            is Action.UpdateReader -> {
                                val readerState = action.state
                                val result = current.states.asSequence().filterNot { it.id == readerState.id }
                                // The incoming state replaces any old one with the same id. It is
                                // kept only when the id has an entry and it is not a non-onboarded
                                // disconnected reader with a pairing error. A disconnected reader
                                // with pairingError true is dropped when not onboarded and kept
                                // when onboarded.
                                var states = (if (readerState.id in current.observers && (readerState !is ReaderState.DisconnectedReaderState || !readerState.pairingError || readerState.info.details.isOnboarded)) {
                                    result.plus(readerState)
                                } else {
                                    // An update for an id that has no entry leaves the states list
                                    // without that id.
                                    result
                                }).toList()
                                var observers = current.observers
                                // A reader that failed to pair and is not onboarded is dropped together with its observer
                                if (readerState is ReaderState.DisconnectedReaderState && readerState.pairingError && !readerState.info.details.isOnboarded) {
                                    observers = observers.filterNot { it.key == readerState.id }
                                    states = current.states.filterNot { it.id == readerState.id }
                                }
                                when {
                                    // Dropping the last entry falls back to Standby. mutate then
                                    // stops every old reader through mutateReaders.
                                    observers.isEmpty() -> State.Standby(current.config)
                                    else -> State.Active(current.config, states, observers)
                                }
                            }
                            is Action.AddReader -> {
                                // A duplicate id is ignored, so an existing entry is never
                                // replaced.
                                if (action.id !in current.observers) {
                                    val readerState = ReaderState.DisconnectedReaderState(action.id, action.info, false)
                                    State.Active(current.config, current.states + readerState, current.observers + (action.id to readerEntryFactory(readerState.id, readerState.info, action.key)))
                                } else current
                            }
                            is Action.RemoveReader -> {
                                // Only readers that are known and not onboarded can be removed;
                                // other RemoveReader actions leave the state unchanged.
                                val relevantReader = current.states.firstOrNull { it.id == action.id }
                                when {
                                    relevantReader == null -> current
                                    relevantReader.info.details.isOnboarded -> current
                                    else -> {
                                        // Builds a new map without the removed id.
                                        val observers = current.observers
                                                .asSequence()
                                                .filterNot { it.key == action.id }
                                                .map { it.key to it.value }
                                                .toMap()
                                        val states = current.states.filterNot { it.id == action.id }
                                        when {
                                            // Removing the last reader returns to Standby with the
                                            // same config.
                                            observers.isEmpty() -> State.Standby(current.config)
                                            else -> State.Active(current.config, states, observers)
                                        }
                                    }
                                }
                            }
                            else -> throw IllegalTransitionException(current, action)
                        }
                    }
                }
                // Logged on every evaluation, including actions that leave the state unchanged.
                Log.readersManager.d("State: $current -> $next Action: $action", null)
                next
            }
        }
    }

    /**
     * Runs after all property initializers, so configuration updates reach this manager only after
     * it is fully built.
     */
    init {
        userConfigState.addObserverOn(ReadersUpdateListener(this), eventsLoop)
    }

    companion object {
        /**
         * Two configs count as the same reader when both apiKey and readerId match; other fields,
         * including the user, are not compared.
         */
        private fun UserConfig.sameReader(other: UserConfig): Boolean = apiKey == other.apiKey && readerId == other.readerId
    }
}
