/*
 * Runs one refund through a state machine, with every transition computed inside
 * MutableState.update in dispatch. Start in Initial connects to the refunds manager. A report of
 * no refunds, or of refunds without the requested id, moves to scheduling, and a matching refund
 * id attaches to that refund. The refund's reports then move the state between waiting for
 * confirmation, refunding, failed and completed. The change callback keeps observers in step: the
 * action listener watches the refund while a state carries one, and the state listener watches the
 * manager only while connecting to it or scheduling. Stop returns to Initial from any state.
 */
package com.zalsavel.payments.android.models.refunds

import android.app.Activity
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.models.refunds.PaymentRefundsViewModel.State.ConnectingState
import com.zalsavel.payments.android.models.refunds.PaymentRefundsViewModel.State.ConnectingState.ConnectingToRefund
import com.zalsavel.payments.android.models.refunds.PaymentRefundsViewModel.State.ConnectingState.ConnectingToRefundsManager
import com.zalsavel.payments.android.models.refunds.PaymentRefundsViewModel.State.ConnectingState.SchedulingRefund
import com.zalsavel.payments.android.models.refunds.PaymentRefundsViewModel.State.Refunding
import com.zalsavel.payments.android.models.refunds.PaymentRefundsViewModel.State.WaitingConfirmation
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import listeners.RefundsActionListener
import listeners.RefundsStateListener
import refunds.Refund
import refunds.RefundError
import refunds.RefundPayment
import refunds.RefundResult
import refunds.RefundsManager
import sdkholder.SdkHolder

internal class PaymentRefundsViewModel {

    /**
     * Throws ZalsaVelSDKNotInitializedException on construction if the SDK holder is empty, so the
     * SDK must be set up first.
     */
    private val refundsManager =
        (SdkHolder.sdk ?: throw ZalsaVelSDKNotInitializedException()).refundsManager

    /**
     * Observes the manager's state only while the state is ConnectingToRefundsManager or
     * SchedulingRefund; the change callback adds and removes it.
     */
    private val refundsStateListener = RefundsStateListener(this)

    /**
     * Observes the current refund's state for as long as the view model's state carries a refund.
     */
    private val actionListener = RefundsActionListener(this)

    /**
     * Start, Stop, Cancel and Confirm are caller actions; the RefundsLoaded subtypes describe what
     * the manager or the refund reports.
     */
    sealed class Action {

        class Start(
            val options: RefundPayment
        ) : Action() {
            override fun toString(): String = "Start[${options.refundId}]"
        }

        object Stop : Action() {
            override fun toString(): String = "Stop"
        }

        object Cancel : Action() {
            override fun toString(): String = "Cancel"
        }

        // JvmOverloads lets Java callers omit requestCode, which then reaches
        // Refund.Action.Confirm as null.
        class Confirm @JvmOverloads constructor(val activity: Activity, val requestCode: Int? = null) : Action() {
            override fun toString(): String = "Confirm"
        }

        sealed class RefundsLoaded : Action() {

            object EmptyRefunds : RefundsLoaded() {
                override fun toString(): String = "EmptyRefunds"
            }

            class HasRefunds(val refunds: List<Refund>) : RefundsLoaded() {
                override fun toString(): String = "HasRefunds"
            }

            /**
             * Unlike the State of the same name, this carries only options; dispatch takes the
             * refund from the current state.
             */
            class WaitingConfirmation(val options: RefundPayment) : RefundsLoaded() {
                override fun toString(): String = "WaitingConfirmation"
            }

            class Refunding(val options: RefundPayment) : RefundsLoaded() {
                override fun toString(): String = "Refunding"
            }

            class Failed(
                val options: RefundPayment,
                val error: RefundError
            ) : RefundsLoaded() {
                override fun toString(): String = "Failed"
            }

            class Completed(
                val options: RefundPayment,
                val result: RefundResult
            ) : RefundsLoaded() {
                override fun toString(): String = "Completed"
            }
        }

    }

    sealed class State {

        object Initial : State() {
            override fun toString(): String = "Initial"
        }

        /**
         * Grouping the connecting steps lets Completed and Failed accept any of them through one
         * branch.
         */
        sealed class ConnectingState : State() {

            class ConnectingToRefundsManager(
                val options: RefundPayment
            ) : ConnectingState() {
                override fun toString(): String = "ConnectingToRefundsManager"
            }

            class SchedulingRefund(
                val options: RefundPayment
            ) : ConnectingState() {
                override fun toString(): String = "SchedulingRefund"
            }

            class ConnectingToRefund(
                val refund: Refund
            ) : ConnectingState() {
                override fun toString(): String = "ConnectingToRefund"
            }

        }

        class WaitingConfirmation(
            val options: RefundPayment,
            val refund: Refund
        ) : State() {
            override fun toString(): String = "WaitingConfirmation"
        }

        class Refunding(
            val options: RefundPayment,
            val refund: Refund
        ) : State() {
            override fun toString(): String = "Refunding"
        }

        class Failed(
            val error: RefundError
        ) : State() {
            override fun toString(): String = "Failed"
        }

        class Completed(
            val result: RefundResult
        ) : State() {
            override fun toString(): String = "Completed"
        }

    }

    // The refund a state is attached to, if any.
    private fun getRefundOf(value: State): Refund? {
        // Only these three states carry a refund, so they decide whether the action listener is
        // registered.
        return when (value) {
            is ConnectingState.ConnectingToRefund -> value.refund
            is WaitingConfirmation -> value.refund
            is Refunding -> value.refund
            else -> null
        }
    }

    /**
     * Runs with the old and new state of a change; observers are added or removed only on the edge
     * where a refund or the manager starts or stops being needed.
     */
    private val _state = MutableState.create(State.Initial) { old: State, new: State ->

        val oldRefund = getRefundOf(old)
        val newRefund = getRefundOf(new)

        // Moving between two refund-carrying states, such as WaitingConfirmation to Refunding,
        // passes neither check, so the listener stays registered once.
        if (oldRefund == null && newRefund != null) newRefund.state.addObserver(actionListener)

        if (oldRefund !== null && newRefund == null) oldRefund.state.removeObserver(actionListener)

        // Both branches yield the same refundsManager, so these values only mark whether that
        // state needs the manager observed.
        val oldRefundsManager = when (old) {
            is ConnectingToRefundsManager, is SchedulingRefund -> refundsManager
            else -> null
        }

        val newRefundsManager = when (new) {
            is ConnectingToRefundsManager, is SchedulingRefund -> refundsManager
            else -> null
        }

        if (oldRefundsManager === null && newRefundsManager !== null) {
            newRefundsManager.state.addObserver(refundsStateListener)
        }

        if (oldRefundsManager !== null && newRefundsManager === null) {
            oldRefundsManager.state.removeObserver(refundsStateListener)
        }

        // Entering SchedulingRefund asks the manager to start the refund.
        if (old !is SchedulingRefund && new is SchedulingRefund) {

            // This runs only on entry, so a HasRefunds without a match that keeps SchedulingRefund
            // does not send Start again.
            refundsManager.action(RefundsManager.Action.Start(new.options))

        }

    }

    val state: MutableState<State> = _state


    /**
     * Each action maps the current state to the next one; an action that doesn't fit the current
     * state returns old unchanged, so it has no effect.
     */
    fun dispatch(action: Action) {

        _state.update { old: State ->

            val new: State = when (action) {

                // User-facing actions.

                is Action.Start -> {

                    // A Start outside Initial is ignored, so one view model follows one refund
                    // until Stop.
                    when (old) {
                        is State.Initial -> ConnectingState.ConnectingToRefundsManager(action.options)
                        else -> old
                    }

                }

                is Action.Stop -> {
                    // Going to Initial from a state that carries a refund or needs the manager
                    // makes the change callback remove that observer.
                    State.Initial
                }

                is Action.Cancel -> {

                    // Cancel and Confirm leave the state as it is and only forward the action to
                    // the refund, and only while confirmation is awaited.
                    if (old is WaitingConfirmation) {
                        old.refund.dispatch(Refund.Action.Cancel)
                    }

                    old

                }

                is Action.Confirm -> {

                    if (old is WaitingConfirmation) {
                        old.refund.dispatch(Refund.Action.Confirm(action.activity, action.requestCode))
                    }

                    old

                }

                // Refunds-sourced actions.

                is Action.RefundsLoaded.Completed -> {

                    // Initial, Failed and Completed ignore a late result, so a finished state is
                    // not overwritten.
                    when (old) {
                        is ConnectingState, is Refunding, is WaitingConfirmation -> State.Completed(action.result)
                        else -> old
                    }

                }

                is Action.RefundsLoaded.Failed -> {

                    when (old) {
                        is ConnectingState, is Refunding, is WaitingConfirmation -> State.Failed(action.error)
                        else -> old
                    }

                }

                is Action.RefundsLoaded.EmptyRefunds -> {

                    // With no refunds yet, the view model schedules one, and entering
                    // SchedulingRefund makes the callback send Start to the manager.
                    when (old) {
                        is ConnectingToRefundsManager -> SchedulingRefund(old.options)
                        else -> old
                    }

                }

                is Action.RefundsLoaded.HasRefunds -> {

                    when (old) {

                        is ConnectingToRefundsManager -> {

                            // Example: with refundId "r1", refunds [r0, r1] give
                            // ConnectingToRefund(r1), while [r0] falls back to SchedulingRefund.
                            val refund = action.refunds.firstOrNull {
                                it.id == old.options.refundId
                            }

                            if (refund !== null) {

                                ConnectingToRefund(refund)

                            } else {
                                ConnectingState.SchedulingRefund(old.options)
                            }

                        }

                        is SchedulingRefund -> {

                            // While scheduling, a list that now holds the requested id attaches to
                            // that refund; otherwise the state is kept and the view model keeps
                            // waiting.
                            action.refunds.firstOrNull {
                                it.id == old.options.refundId
                            }?.let {
                                ConnectingState.ConnectingToRefund(it)
                            } ?: old

                        }

                        else -> old

                    }

                }

                is Action.RefundsLoaded.WaitingConfirmation -> {

                    // Options come from the action and the refund from the state, so the observed
                    // refund does not change.
                    when (old) {
                        is ConnectingState.ConnectingToRefund -> WaitingConfirmation(action.options, old.refund)
                        is Refunding -> WaitingConfirmation(action.options, old.refund)
                        is WaitingConfirmation -> WaitingConfirmation(action.options, old.refund)
                        else -> old
                    }

                }

                is Action.RefundsLoaded.Refunding -> {

                    when (old) {
                        is ConnectingState.ConnectingToRefund -> Refunding(action.options, old.refund)
                        is Refunding -> Refunding(action.options, old.refund)
                        is WaitingConfirmation -> Refunding(action.options, old.refund)
                        else -> old
                    }

                }

            }

            // The toString overrides keep this line to class names plus the Start refundId.
            Log.PaymentRefundsViewModel.log("State: $old -> $new. Action: $action", null)

            new

        }

    }

}
