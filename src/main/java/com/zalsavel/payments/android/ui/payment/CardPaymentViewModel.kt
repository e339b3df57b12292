/*
 * Maps the payment view model's SDK states onto a small UI state machine and applies user intents
 * (start, cancel, resume) to that same state. The observer registered in init rewrites the state
 * on each SDK emission, and handleIntent rewrites it on user actions. Both go through
 * state.update, so each one reads the current value. Overlay wraps the state beneath it so that
 * cancel or resume can return there. The observer is detached in onCleared.
 */
package com.zalsavel.payments.android.ui.payment

import androidx.lifecycle.ViewModel
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.payments.android.models.payment.PaymentViewModelImpl
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import com.zalsavel.payments.android.ui.payment.CardPaymentViewModel.UiState.Dismissed
import com.zalsavel.payments.android.ui.payment.CardPaymentViewModel.UiState.Failed
import com.zalsavel.payments.android.ui.payment.CardPaymentViewModel.UiState.Idle
import com.zalsavel.payments.android.ui.payment.CardPaymentViewModel.UiState.Overlay
import com.zalsavel.payments.android.ui.payment.CardPaymentViewModel.UiState.Ready
import com.zalsavel.payments.android.ui.payment.CardPaymentViewModel.UiState.Waiting
import livedata.StateLiveData
import observers.StateListener
import paymentstate.Aborted
import paymentstate.PaymentCommand
import com.zalsavel.payments.android.sdk.SdkState
import sdk.SdkHolder

internal class CardPaymentViewModel : ViewModel() {

    sealed class UiState {
        object Waiting : UiState()
        object Dismissed : UiState()
        object Failed : UiState()
        object Idle : UiState()
        object Ready : UiState()
        /**
         * Holds the state that was showing when the overlay opened; Cancel and Resume unwrap back
         * to it.
         */
        class Overlay(val previous: UiState) : UiState()
    }

    sealed class Intent {
        object Start : Intent()
        object Cancel : Intent()
        object Resume : Intent()
    }

    private val state: MutableState<UiState> = MutableState.create(Idle)

    /**
     * Construction throws ZalsaVelSDKNotInitializedException when SdkHolder.instance or its
     * paymentManager is null, so this view model can only be created after the SDK is set up.
     */
    private val paymentViewModel =
        PaymentViewModelImpl(
            SdkHolder.instance?.paymentManager ?: throw ZalsaVelSDKNotInitializedException()
        )

    private val observer = StateListener<SdkState> { sdkState ->
        state.update {
            when (sdkState) {
                is SdkState.Silent,
                is SdkState.Background -> {
                    it
                }

                else -> {
                    val uiState = when {
                        sdkState is SdkState.Error -> Failed
                        sdkState is SdkState.Ready -> Ready
                        sdkState is SdkState.Prepared -> Ready
                        // ReaderDetected counts as Ready only for DatecsTouchV1; other models fall
                        // through to the later branches and end as Idle.
                        sdkState is SdkState.ReaderDetected &&
                            sdkState.currency().model == ReaderModel.DatecsTouchV1 -> Ready

                        // Unlike ReaderDetected, a ReaderConnected event for any model other than
                        // DatecsTouchV1 maps to Failed.
                        sdkState is SdkState.ReaderConnected -> when (sdkState.currency().model) {
                            ReaderModel.DatecsTouchV1 -> {
                                Ready
                            }

                            else -> {
                                Failed
                            }
                        }

                        sdkState is SdkState.Failure -> Failed
                        sdkState is SdkState.Waiting -> Waiting
                        sdkState is SdkState.Pending -> Waiting
                        sdkState is Aborted -> Failed
                        else -> Idle
                    }
                    // An open overlay stays open around the new state, e.g. Overlay(Ready)
                    // followed by Error gives Overlay(Failed); Idle always replaces the overlay
                    // and closes it.
                    if (uiState == Idle || it !is Overlay) uiState else Overlay(uiState)
                }
            }
        }
    }

    /**
     * Exposes the raw payment state, while viewStates exposes the mapped UI state.
     */
    val paymentStates = StateLiveData(paymentViewModel.state)

    val viewStates = StateLiveData(state)

    init {
        // Until this runs, SDK updates do not reach state; onCleared removes the same observer.
        paymentViewModel.state.addObserver(observer)
    }

    fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Start -> {
                // On Start, Waiting becomes Dismissed, Failed sends Cancel and resets to Idle, and
                // Ready opens an overlay; Idle, Overlay and Dismissed are left as they are.
                state.update {
                    when (it) {
                        is Idle -> {
                            it
                        }

                        is Waiting -> {
                            // Dismiss
                            Dismissed
                        }

                        is Failed -> {
                            // Sends a Cancel command to the payment view model before the state
                            // resets to Idle.
                            paymentViewModel.dispatch(PaymentViewModelImpl.Action.Intent2(PaymentCommand.Cancel))
                            Idle
                        }

                        is Ready -> {
                            Overlay(it)
                        }

                        is Overlay,
                        is Dismissed -> {
                            it
                        }
                    }
                }
            }

            is Intent.Cancel -> {
                state.update {
                    when (it) {
                        is Overlay -> {
                            // Cancelling an overlay opened over Waiting dismisses the screen
                            // without sending any command.
                            if (it.previous is Waiting) {
                                Dismissed
                            } else {
                                // Cancel is sent only when the overlay covered a non-Idle state,
                                // then the state returns to what was beneath, e.g. Overlay(Ready)
                                // sends Cancel and goes back to Ready.
                                if (it.previous != Idle) paymentViewModel.dispatch(
                                    PaymentViewModelImpl.Action.Intent2(
                                        PaymentCommand.Cancel
                                    )
                                )
                                it.previous
                            }
                        }

                        else -> {
                            it
                        }
                    }
                }
            }

            is Intent.Resume -> {
                state.update {
                    when (it) {
                        is Overlay -> {
                            // Resume closes the overlay and sends no command.
                            it.previous
                        }

                        else -> {
                            it
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the observer so the payment view model no longer calls into this view model
        // after it is cleared.
        paymentViewModel.state.removeObserver(observer)
    }
}
