/*
 * Runs the SDK's lifecycle as a small state machine. start and stop post Start and Stop actions
 * onto eventsLoop, and update-notification states arriving through onNext become Disable and
 * Enable actions. dispatch maps the current State and an action to the next State. mutate acts
 * only when the state crosses into or out of Running, and then it starts or stops Bluetooth, the
 * reader manager, the update observer and the location controller together. The state begins as
 * Stopped, the only State that is not Running.
 */
package com.zalsavel.payments.android.sdk

import androidx.annotation.VisibleForTesting
import bluetoothmodel.BluetoothActions
import bluetoothmodel.BluetoothModel
import com.zalsavel.android.commons.network.Network
import com.zalsavel.android.commons.network.NetworkImpl
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.AndroidVersion
import com.zalsavel.payments.android.bluetooth.BluetoothImpl
import com.zalsavel.payments.android.payment.PaymentManager
import com.zalsavel.payments.android.readers.core.Translations
import com.zalsavel.payments.android.readers.manager.ReaderManager
import com.zalsavel.payments.android.readers.manager.ReadersManagerImpl
import info.LocationInfoController
import observer.StateListener
import pairing.PairingManager
import readerlist.ReaderListEvents
import readerlist.ReaderListEventsImpl
import refunds.RefundsManager
import refunds.RefundsManagerImpl
import session.SdkConstants
import session.User
import session.UserSession
import translation.Translator
import updates.UpdateNotificationManager
import updates.UpdateNotificationManagerImpl

@VisibleForTesting
class ZalsaVelSDKImpl internal constructor(
    translations: Translator,
    bluetooth: BluetoothImpl,
    user: User,
    private val paymentManager: PaymentManager,
    private val featureFlags: PairingManager,
    sdkSettings: RefundsManagerImpl,
    paymentCoordinator: ReaderListEventsImpl,
    readersManager: ReadersManagerImpl,
    deviceSource: UpdateNotificationManagerImpl,
    private val locationController: LocationInfoController,
    private val eventsLoop: EventsLoop,
    network: NetworkImpl
) : SdkState, StateListener<UpdateNotificationManager.UpdateNotificationState>, SdkConstants {

    /**
     * Constructor arguments are kept under their interface types. start and mutate cast them back
     * to the concrete classes for members that only those classes expose, and the casts hold
     * because the constructor takes the concrete types.
     */
    private val translations: Translations = translations
    private val bluetooth: BluetoothModel = bluetooth
    private val user: UserSession = user
    private val sdkSettings: RefundsManager = sdkSettings
    private val paymentCoordinator: ReaderListEvents = paymentCoordinator
    private val readersManager: ReaderManager = readersManager
    private val deviceSource: UpdateNotificationManager = deviceSource
    private val network: Network = network

    /**
     * mutate receives each old and new state, so its side effects follow transitions and not
     * individual actions.
     */
    private val state = MutableState.create<State>(State.Stopped, ::mutate)

    sealed class State {
        object Idle : State(), Running
        class Enabled(val enabled: Boolean) : State(), Running
        object Stopped : State()
    }

    sealed class Action {
        object Start : Action()
        object Stop : Action()
        object Disable : Action()
        object Enable : Action()
    }

    /**
     * Marker for states in which the components run; mutate tests membership in it, not the
     * concrete state.
     */
    interface Running

    /**
     * Start is queued on eventsLoop, while the network callback is registered right away on the
     * calling thread, so registration does not wait for the state change.
     */
    override fun start() {
        eventsLoop.post { dispatch(Action.Start) }
        (network as NetworkImpl).apply {
            registerCallback(connectivityManager, false)
        }
    }

    /**
     * Subscribed in mutate on entering Running and removed on leaving it.
     */
    override fun onNext(value: UpdateNotificationManager.UpdateNotificationState) {
        when (value) {
            is UpdateNotificationManager.UpdateNotificationState.Disabled -> dispatch(Action.Disable)
            is UpdateNotificationManager.UpdateNotificationState.Enabled -> dispatch(Action.Enable)
        }
    }

    /**
     * Example: Stopped plus Start gives Idle, then Idle plus Disable gives Enabled(false); Stopped
     * ignores every action except Start.
     */
    private fun dispatch(action: Action) {
        state.update {
            when (this) {
                is State.Idle -> when (action) {
                    Action.Stop -> State.Stopped
                    Action.Start -> this
                    Action.Disable -> State.Enabled(false)
                    Action.Enable -> this
                }
                is State.Stopped -> when (action) {
                    Action.Start -> State.Idle
                    Action.Stop -> this
                    Action.Disable -> this
                    Action.Enable -> this
                }
                is State.Enabled -> when (action) {
                    // Enabled(false) plus Stop gives Enabled(true), which is still Running, so
                    // mutate starts and stops nothing.
                    Action.Stop -> if (!enabled) State.Enabled(true) else this
                    Action.Start -> if (enabled) State.Enabled(false) else this
                    Action.Disable -> this
                    // Enabled(true) plus Enable gives Stopped, which leaves Running and tears
                    // everything down; Enabled(false) plus Enable gives Idle, which is still
                    // Running.
                    Action.Enable -> if (enabled) State.Stopped else State.Idle
                }
            }
        }
    }

    override fun stop() {
        eventsLoop.post { dispatch(Action.Stop) }
    }

    private fun mutate(old: State, new: State) {
        // On entering Running, turns Bluetooth on, starts the readers, observes update
        // notifications on eventsLoop and starts location.
        if (old !is Running && new is Running) {
            (bluetooth as BluetoothImpl).apply {
                dispatchAction(BluetoothActions.Action.Enable)
                // The permission check is scheduled only when the adapter provider reports Android
                // 12 or newer.
                if (adapterProvider.get().isAtLeast(AndroidVersion.Android12)) {
                    schedulePermissionCheck()
                }
            }

            readersManager.dispatch(ReaderManager.Action.Start)
            (deviceSource as UpdateNotificationManagerImpl).state.addObserverOn(
                this,
                eventsLoop
            )
            locationController.start()
        }
        // On leaving Running, undoes each start step in the same order, ending with stopping
        // location.
        if (old is Running && new !is Running) {
            (bluetooth as BluetoothImpl).apply {
                eventsLoop.quit("BLUETOOTH_PERMISSION_CHECK_TAG")
                dispatchAction(BluetoothActions.Action.Disable)
            }
            readersManager.dispatch(ReaderManager.Action.Stop)
            (deviceSource as UpdateNotificationManagerImpl).state.removeObserver(this)
            locationController.stop()
        }
    }
}
