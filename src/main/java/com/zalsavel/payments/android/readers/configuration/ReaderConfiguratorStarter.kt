/*
 * Runs automatic configuration retries for each paired reader. When a reader is added, a
 * per-reader observer is created under a lock, then subscribed through the shared events loop to
 * the reader's state and the network connection state. Removal unsubscribes both listeners and
 * quits the loop for that reader's tag. Each observer turns events into actions that drive a small
 * state machine (Idle, Failing, Retrying, Exhausted). A transition hook schedules periodic
 * verification, stops it again and sends retry commands to the reader.
 */
package com.zalsavel.payments.android.readers.configuration

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.network.Network
import com.zalsavel.android.commons.network.NetworkImpl
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel
import java.util.concurrent.TimeUnit
import observer.StateListener
import reader.PairingKey
import reader.ReaderState
import reader.ReadersListener
import readerconfig.ConfigurationErrorState
import readerconfig.NetworkErrors
import readerconfig.ReaderAction

class ReaderConfiguratorStarter(
    networkImpl: NetworkImpl,
    val eventsLoop: EventsLoop) : ReadersListener {

  val network: Network = networkImpl
  /**
   * Keyed by reader tag; both methods below touch it only inside synchronized(this).
   */
  val observers = LinkedHashMap<String, ReaderStateObserver>()

  override fun onReaderAdded(tag: String, readerModel: ReaderModel, readerImpl: PairingKey) {
    val observer: ReaderStateObserver
    synchronized(this) {
      // A tag may be registered only once; a second add without a remove throws before any
      // observer is created or subscribed.
      if (observers.containsKey(tag)) {
        throw AssertionError("Reader with tag '$tag' already registered")
      }
      observer = ReaderStateObserver(tag, readerImpl, network, eventsLoop)
      observers[tag] = observer
    }
    // Both listeners are attached after the map entry exists and outside the lock.
    readerImpl.state.addObserverOn(observer.readerObserver, eventsLoop)
    (network as NetworkImpl).readableState.addObserverOn(observer.networkObserver, eventsLoop)
  }

  override fun onReaderRemoved(tag: String) {
    val observer = synchronized(this) {
      observers.remove(tag)
    }
    // Removing an unknown or already-removed tag does nothing.
    if (observer != null) {
      observer.reader.state.removeObserver(observer.readerObserver)
      (observer.network as NetworkImpl).readableState.removeObserver(observer.networkObserver)
      // This is the same tag under which mutate posts its periodic Verify.
      observer.eventsLoop.quit(observer.tag)
    }
  }

  /**
   * The retry count survives Recover and Fail and is cleared only by Reset, the only way out of
   * Exhausted.
   */
  @VisibleForTesting
  class ReaderStateObserver(
      readerTag: String,
      val reader: PairingKey,
      val network: Network,
      val eventsLoop: EventsLoop
  ) {
    val tag = "ReaderConfiguratorStarter$readerTag"
    val state = MutableState.create<State>(State.Idle(0), ::mutate)

    val networkObserver = object : StateListener<Network.ConnectionState> {
      override fun onNext(value: Network.ConnectionState) {
        // A connected value checks only the errors in NetworkErrors.errors, so a network-related
        // failure can be retried without waiting for the timer.
        if (value is Network.ConnectionState.ConnectedState) {
          dispatch(Action.Verify(NetworkErrors.errors))
        }
      }
    }

    val readerObserver = object : StateListener<ReaderState> {
      override fun onNext(value: ReaderState) {
        // Disconnected or Initial resets the count to zero; any other non-error state counts as
        // recovery and returns to Idle keeping the count.
        when (value) {
          is ConfigurationErrorState -> {
            dispatch(Action.Fail(value.error))
          }
          is ReaderState.Disconnected, is ReaderState.Initial -> {
            dispatch(Action.Reset)
          }
          else -> {
            dispatch(Action.Recover)
          }
        }
      }
    }

    // Dispatches the action and keeps repeating it while the delay is positive
    private fun processAction(
        tag: String,
        action: Action,
        delay: Long,
        delayUnit: TimeUnit) {
      dispatch(action)
      if (delay > 0) {
        eventsLoop.postDelayed(tag, delay, delayUnit) {
          processAction(tag, action, delay, delayUnit)
        }
      }
    }

    fun dispatch(action: Action): Boolean {
      // Any action and state pair not handled below leaves the state unchanged, e.g. Fail while
      // Exhausted or Verify while Idle.
      return state.update { currentState ->
        var newState = currentState
        when (action) {
          is Action.Reset -> {
            newState = State.Idle(0)
          }
          is Action.Recover -> {
            when (currentState) {
              is State.Failing -> newState = State.Idle(currentState.count)
              is State.Retrying -> newState = State.Idle(currentState.count)
            }
          }
          is Action.Fail -> {
            when (currentState) {
              is State.Idle -> newState = State.Failing(currentState.count, action.error)
              is State.Retrying -> {
                newState = State.Failing(currentState.count, action.error)
              }
            }
          }
          is Action.Verify -> {
            when (currentState) {
              is State.Failing -> {
                when {
                  // Failing(10, e) plus any Verify becomes Exhausted, whatever the error list
                  // holds.
                  currentState.count >= 10 -> {
                    newState = State.Exhausted
                  }
                  currentState.count < 10 -> {
                    // Example: Failing(3, e) with e listed becomes Retrying(4); mutate sends
                    // RetryConfiguration, and a new configuration error gives Failing(4, e), so
                    // after ten retries the next Verify exhausts.
                    if (action.errors.contains(currentState.error)) {
                      newState = State.Retrying(currentState.count + 1)
                    }
                  }
                }
              }
            }
          }
        }
        newState
      }
    }

    internal fun mutate(old: State, new: State) {
      // Entering the failing state starts periodic verification of all errors
      if (old is State.Failing == false && new is State.Failing) {
        // Unlike the network-triggered check, this Verify covers every error value, every 30
        // seconds.
        val delay: Long = 30L
        val delayUnit = TimeUnit.SECONDS
        val action = Action.Verify(ReaderConfigurator.Error.values().toList())
        eventsLoop.postDelayed(tag, delay, delayUnit) {
          processAction(tag, action, delay, delayUnit)
        }
      }
      // Leaving Failing for any state, including Exhausted, quits the tag the periodic Verify was
      // posted under.
      if (old is State.Failing && new is State.Failing == false) {
        eventsLoop.quit(tag)
      }
      // The retry is sent once per entry into Retrying, the same step that incremented the count.
      if (old is State.Retrying == false && new is State.Retrying) {
        reader.send(ReaderAction.RetryConfiguration)
      }
    }

    abstract class State {
      object Exhausted : State()
      class Idle(val count: Int) : State()
      class Failing(val count: Int, val error: ReaderConfigurator.Error) : State()
      class Retrying(val count: Int) : State()
    }

    abstract class Action {
      object Reset : Action()
      object Recover : Action()
      class Fail(val error: ReaderConfigurator.Error) : Action()
      class Verify(val errors: List<ReaderConfigurator.Error>) : Action()
    }
  }
}
