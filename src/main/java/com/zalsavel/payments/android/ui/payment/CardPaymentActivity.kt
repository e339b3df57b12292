/*
 * Runs a card payment screen: each payment state from the view model is mapped to a
 * PaymentFragment class, and that fragment replaces the one in R.id.container. The enter and exit
 * transitions are picked from the pair of outgoing and incoming fragment classes. A second
 * LiveData of view states shows and dismisses dialogs and ends the activity with a result. The
 * lifecycle callbacks drive the transaction: onCreate presets a UserCancel result and registers
 * both observers, onStart sends StartPayment built from the intent extras, and onStop sends
 * CompletePayment.
 */
package com.zalsavel.payments.android.ui.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.c_2
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.transition.TransitionInflater
import co.galvotor.kiosk.R
import co.galvotor.xpoint.torlatro.SkipFailState
import com.zalsavel.payments.android.models.payment.PaymentViewModelImpl
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import core.PaymentState
import core.TransactionCommand
import models.TransactionModel
import readers.ReaderListEvents
import screens.CardPaymentResult
import screens.ConnectCardReaderFragment
import screens.PinFragment
import screens.PowerOnReaderFragment
import screens.ProcessingFragment
import screens.RationaleFragment
import screens.RemoveCardFragment
import screens.TransactionFailedFragment
import sdk.SdkHolder

class CardPaymentActivity : AppCompatActivity() {

    /**
     * Class of the fragment last committed, compared before anything is built so that consecutive
     * states mapping to the same fragment (for example TipSelection then TipConfirmation, both
     * TippingFragment) cause no replacement; null before the first commit, which selects
     * payment_enter_from_empty and leaves the exit transition null.
     */
    var currentFragmentClass: Class<out PaymentFragment>? = null
    /**
     * Holds what ViewState.Dialog.show returned so that a later DismissDialog can call dismiss()
     * on it; reset to null after that dismissal.
     */
    var activeDialog: c_2? = null

    // Prompt of the last PIN entry state, handed to the SDK when the positive button is pressed
    var pendingPrompt: ReaderListEvents.Prompt.PinEntry? = null

    /**
     * Activity-scoped view model from the viewModels delegate; it outlives configuration changes
     * and is created lazily on its first access in onCreate.
     */
    val viewModel by viewModels<CardPaymentViewModel>()
    /**
     * Kept as a field so the single instance registered in onCreate routes every payment state
     * into onStateChanged.
     */
    val stateObserver = Observer<PaymentState> { onStateChanged(it) }

    /**
     * Turns one payment state into at most one fragment replacement; it returns early with the
     * screen unchanged for the failed string, for states with no target and for states whose
     * target is already shown.
     */
    fun onStateChanged(state: PaymentState) {
        SkipFailState.aspectOf()
        Log.d("SkipFailState", "Checking state '$state'")
        // A failed state closes the activity instead of showing the failure screen
        if ("Failed" == state.toString()) {
            Log.d("SkipFailState", "Skipping failed state")
            finish()
            return
        }

        // Refreshed on every PinEntry state and not cleared by later states in this class, so
        // onPositiveButton dispatches the most recent PIN prompt seen.
        if (state is PaymentState.PinEntry) {
            pendingPrompt = ReaderListEvents.Prompt.PinEntry(state.prompt)
        }

        // Several states share one fragment (the three reader-connection states all map to
        // ConnectingToReaderFragment); any state not listed yields null.
        fun getTarget() = when (state) {
            is PaymentState.ConnectingToReader -> FragmentTarget(ConnectingToReaderFragment::class.java, ConnectingToReaderFragment.FACTORY)
            is PaymentState.ReconnectingToReader -> FragmentTarget(ConnectingToReaderFragment::class.java, ConnectingToReaderFragment.FACTORY)
            is PaymentState.WaitingForReader -> FragmentTarget(ConnectingToReaderFragment::class.java, ConnectingToReaderFragment.FACTORY)
            is PaymentState.ReaderPoweredOff -> FragmentTarget(PowerOnReaderFragment::class.java, PowerOnReaderFragment.FACTORY)
            is PaymentState.ReaderNotConnected -> FragmentTarget(ConnectCardReaderFragment::class.java, ConnectCardReaderFragment.FACTORY)
            is PaymentState.TipSelection -> FragmentTarget(TippingFragment::class.java, TippingFragment.FACTORY)
            is PaymentState.TipConfirmation -> FragmentTarget(TippingFragment::class.java, TippingFragment.FACTORY)
            is PaymentState.TippingOnReader -> FragmentTarget(TippingFragment::class.java, TippingFragment.FACTORY)
            is PaymentState.InstallmentsSelection -> FragmentTarget(InstallmentsFragment::class.java, InstallmentsFragment.FACTORY)
            is PaymentState.UpdateRequired -> FragmentTarget(UpdatingReaderFragment::class.java, UpdatingReaderFragment.FACTORY)
            is PaymentState.UpdatingReader -> FragmentTarget(UpdatingReaderFragment::class.java, UpdatingReaderFragment.FACTORY)
            is PaymentState.UpdateFinished -> FragmentTarget(UpdatingReaderFragment::class.java, UpdatingReaderFragment.FACTORY)
            is PaymentState.PresentCard -> FragmentTarget(PresentCardFragment::class.java, PresentCardFragment.FACTORY)
            is PaymentState.PresentCardAgain -> FragmentTarget(PresentCardFragment::class.java, PresentCardFragment.FACTORY)
            is PaymentState.WaitingForCard -> FragmentTarget(PresentCardFragment::class.java, PresentCardFragment.FACTORY)
            is PaymentState.Processing -> FragmentTarget(ProcessingFragment::class.java, ProcessingFragment.FACTORY)
            is PaymentState.PinEntry -> FragmentTarget(PinFragment::class.java, PinFragment.FACTORY)
            is PaymentState.SignatureRequired -> FragmentTarget(SignatureFragment::class.java, SignatureFragment.FACTORY)
            is PaymentState.RemoveCard -> FragmentTarget(RemoveCardFragment::class.java, RemoveCardFragment.FACTORY)
            is PaymentState.Rationale -> FragmentTarget(RationaleFragment::class.java, RationaleFragment.FACTORY)
            is PaymentState.TransactionFailed -> FragmentTarget(TransactionFailedFragment::class.java, TransactionFailedFragment.FACTORY)
            else -> null
        }

        // The return inside let leaves onStateChanged, so an unmapped state keeps whatever
        // fragment is on screen.
        val target = getTarget() ?: let { return }

        // Example: ConnectingToReader followed by ReconnectingToReader keeps the existing
        // ConnectingToReaderFragment with no new instance and no transition.
        if (currentFragmentClass == target.fragmentClass) {
            return
        }

        // The factory runs only after the checks above, so ignored states never construct a
        // fragment.
        val targetFragment = target.fragmentFactory()

        // Read before the replace below; null when the container is empty or holds something that
        // is not a PaymentFragment.
        val previousFragment = supportFragmentManager.findFragmentById(R.id.container) as? PaymentFragment

        // Inside run, this is the outgoing fragment class and target.fragmentClass the incoming
        // one; for example PresentCardFragment to ProcessingFragment gives
        // payment_processing_enter, and an unlisted pair falls back to payment_default_enter, so
        // the result is always an inflated transition.
        val enterAnimation = (currentFragmentClass
            ?.run {
                when (target.fragmentClass) {
                    RationaleFragment::class.java -> {
                        R.transition.payment_rationale_enter
                    }
                    // Coming from UpdatingReaderFragment uses the full-screen variant, while
                    // Rationale and PowerOn sources share payment_reconnect_enter.
                    ConnectingToReaderFragment::class.java -> {
                        when (this) {
                            RationaleFragment::class.java -> R.transition.payment_reconnect_enter
                            PowerOnReaderFragment::class.java -> R.transition.payment_reconnect_enter
                            UpdatingReaderFragment::class.java -> R.transition.payment_reconnect_enter_full_screen
                            ConnectCardReaderFragment::class.java -> R.transition.payment_reconnect_enter_from_connect_reader
                            TippingFragment::class.java -> R.transition.payment_reconnect_enter_from_tipping
                            PresentCardFragment::class.java -> R.transition.payment_reconnect_enter_from_present_card
                            else -> R.transition.payment_default_enter
                        }
                    }
                    PowerOnReaderFragment::class.java -> {
                        when (this) {
                            RationaleFragment::class.java -> R.transition.payment_power_on_enter
                            ConnectingToReaderFragment::class.java -> R.transition.payment_power_on_enter
                            ConnectCardReaderFragment::class.java -> R.transition.payment_power_on_enter_from_connect_reader
                            else -> R.transition.payment_default_enter
                        }
                    }
                    ConnectCardReaderFragment::class.java -> {
                        when (this) {
                            RationaleFragment::class.java,
                            PowerOnReaderFragment::class.java,
                            PresentCardFragment::class.java -> R.transition.payment_connect_card_reader_enter
                            else -> R.transition.payment_default_enter
                        }
                    }
                    // UpdatingReaderFragment and TransactionFailedFragment each get one enter
                    // transition whatever the outgoing fragment.
                    UpdatingReaderFragment::class.java -> R.transition.payment_updating_enter
                    TippingFragment::class.java -> {
                        when (this) {
                            ConnectingToReaderFragment::class.java,
                            PowerOnReaderFragment::class.java -> R.transition.payment_tipping_enter
                            ConnectCardReaderFragment::class.java -> R.transition.payment_tipping_enter
                            UpdatingReaderFragment::class.java -> R.transition.payment_tipping_enter_full_screen
                            else -> R.transition.payment_default_enter
                        }
                    }
                    InstallmentsFragment::class.java -> {
                        when (this) {
                            ConnectingToReaderFragment::class.java,
                            PowerOnReaderFragment::class.java -> R.transition.payment_installments_enter
                            ConnectCardReaderFragment::class.java -> R.transition.payment_installments_enter
                            TippingFragment::class.java -> R.transition.payment_installments_enter
                            else -> R.transition.payment_default_enter
                        }
                    }
                    PresentCardFragment::class.java -> {
                        when (this) {
                            ConnectingToReaderFragment::class.java -> R.transition.payment_present_card_enter
                            PowerOnReaderFragment::class.java -> R.transition.payment_present_card_enter
                            ConnectCardReaderFragment::class.java -> R.transition.payment_present_card_enter_from_connect_reader
                            TippingFragment::class.java -> R.transition.payment_present_card_enter_from_tipping
                            InstallmentsFragment::class.java -> R.transition.payment_present_card_enter_full_screen
                            ProcessingFragment::class.java -> R.transition.payment_present_card_enter_from_processing
                            UpdatingReaderFragment::class.java -> R.transition.payment_present_card_enter_full_screen
                            else -> R.transition.payment_default_enter
                        }
                    }
                    ProcessingFragment::class.java -> {
                        when (this) {
                            ConnectingToReaderFragment::class.java,
                            PowerOnReaderFragment::class.java -> R.transition.payment_processing_enter
                            ConnectCardReaderFragment::class.java -> R.transition.payment_processing_enter_full_screen
                            TippingFragment::class.java -> R.transition.payment_processing_enter
                            InstallmentsFragment::class.java,
                            PinFragment::class.java -> R.transition.payment_processing_enter_full_screen
                            PresentCardFragment::class.java -> R.transition.payment_processing_enter
                            else -> R.transition.payment_default_enter
                        }
                    }
                    PinFragment::class.java -> {
                        when (this) {
                            ConnectCardReaderFragment::class.java,
                            PresentCardFragment::class.java,
                            ProcessingFragment::class.java -> R.transition.payment_pin_enter
                            else -> R.transition.payment_default_enter
                        }
                    }
                    SignatureFragment::class.java -> {
                        when (this) {
                            ConnectCardReaderFragment::class.java,
                            ProcessingFragment::class.java -> R.transition.payment_signature_enter
                            else -> R.transition.payment_default_enter
                        }
                    }
                    RemoveCardFragment::class.java -> {
                        when (this) {
                            ConnectCardReaderFragment::class.java,
                            ProcessingFragment::class.java,
                            SignatureFragment::class.java -> R.transition.payment_remove_card_enter
                            else -> R.transition.payment_default_enter
                        }
                    }
                    TransactionFailedFragment::class.java -> R.transition.payment_transaction_failed_enter
                    else -> R.transition.payment_default_enter
                }
            }
            ?: R.transition.payment_enter_from_empty)
            .let { TransitionInflater.from(this).inflateTransition(it) }

        // Null when no fragment was committed yet; otherwise a TransactionFailedFragment target
        // takes payment_exit_to_error before the outgoing class is looked at, and for other
        // targets the outgoing class chooses first, for example ProcessingFragment to
        // SignatureFragment gives payment_processing_exit_to_signature.
        val exitAnimation = currentFragmentClass
            ?.run {
                when (target.fragmentClass) {
                    TransactionFailedFragment::class.java -> R.transition.payment_exit_to_error
                    else -> {
                        when (this) {
                            RationaleFragment::class.java -> R.transition.payment_rationale_exit
                            ConnectingToReaderFragment::class.java -> {
                                when (target.fragmentClass) {
                                    PowerOnReaderFragment::class.java,
                                    TippingFragment::class.java,
                                    PresentCardFragment::class.java -> R.transition.payment_reconnect_exit
                                    InstallmentsFragment::class.java,
                                    UpdatingReaderFragment::class.java,
                                    RationaleFragment::class.java -> R.transition.payment_reconnect_exit_full_screen
                                    else -> R.transition.payment_default_exit
                                }
                            }
                            PowerOnReaderFragment::class.java -> {
                                when (target.fragmentClass) {
                                    ConnectingToReaderFragment::class.java -> R.transition.payment_power_on_exit
                                    TippingFragment::class.java -> R.transition.payment_power_on_exit
                                    PresentCardFragment::class.java -> R.transition.payment_power_on_exit
                                    ConnectCardReaderFragment::class.java -> R.transition.payment_power_on_exit_to_connect_reader
                                    InstallmentsFragment::class.java,
                                    RationaleFragment::class.java,
                                    UpdatingReaderFragment::class.java -> R.transition.payment_power_on_exit_full_screen
                                    else -> R.transition.payment_default_exit
                                }
                            }
                            // Some outgoing fragments (ConnectCardReader, UpdatingReader,
                            // Installments, Pin) use one exit transition whatever comes next.
                            ConnectCardReaderFragment::class.java -> R.transition.payment_connect_card_reader_exit
                            UpdatingReaderFragment::class.java -> R.transition.payment_updating_exit
                            TippingFragment::class.java -> {
                                when (target.fragmentClass) {
                                    ConnectingToReaderFragment::class.java -> R.transition.payment_tipping_exit
                                    PresentCardFragment::class.java -> R.transition.payment_tipping_exit
                                    RationaleFragment::class.java -> R.transition.payment_tipping_exit_full_screen
                                    InstallmentsFragment::class.java -> R.transition.payment_tipping_exit_full_screen
                                    else -> R.transition.payment_default_exit
                                }
                            }
                            InstallmentsFragment::class.java -> R.transition.payment_installments_exit
                            PresentCardFragment::class.java -> {
                                when (target.fragmentClass) {
                                    ConnectingToReaderFragment::class.java -> R.transition.payment_present_card_exit_to_reconnect
                                    ConnectCardReaderFragment::class.java,
                                    ProcessingFragment::class.java,
                                    PinFragment::class.java -> R.transition.payment_present_card_exit
                                    else -> R.transition.payment_default_exit
                                }
                            }
                            ProcessingFragment::class.java -> {
                                when (target.fragmentClass) {
                                    PresentCardFragment::class.java,
                                    PinFragment::class.java -> R.transition.payment_processing_exit
                                    SignatureFragment::class.java -> R.transition.payment_processing_exit_to_signature
                                    RemoveCardFragment::class.java -> R.transition.payment_exit_to_remove_card
                                    else -> R.transition.payment_default_exit
                                }
                            }
                            PinFragment::class.java -> R.transition.payment_pin_exit
                            // SignatureFragment leaves with payment_exit_to_remove_card for every
                            // target except TransactionFailedFragment.
                            SignatureFragment::class.java -> R.transition.payment_exit_to_remove_card
                            else -> R.transition.payment_default_exit
                        }
                    }
                }.let { TransitionInflater.from(this@CardPaymentActivity).inflateTransition(it) }
            }

        // Delaying the enter by the exit duration lets the outgoing fragment finish leaving first;
        // the delay is applied only when there is both an exit transition and a fragment to play
        // it on.
        if (exitAnimation != null && previousFragment != null) {
            enterAnimation.startDelay = resources.getInteger(R.integer.payment_exit_animation_duration).toLong()
        }

        targetFragment.enterTransition = enterAnimation
        previousFragment?.exitTransition = exitAnimation

        // Passes the outgoing fragment's selectedIndex to the incoming one under this key; for the
        // first fragment the Bundle stays empty.
        targetFragment.arguments = Bundle().apply {
            if (previousFragment != null) {
                putInt("com::zalsavel::PaymentFragment::ARGUMENT_PREVIOUS_BACKGROUND", previousFragment.selectedIndex)
            }
        }

        // Called on the outgoing fragment before the replace is committed.
        previousFragment?.onRetry()

        // Nothing is added to the back stack, so the back key never pops payment screens;
        // setAllowOptimization(true) lets the fragment manager reorder operations within the
        // transaction.
        supportFragmentManager.commit {
            disallowAddToBackStack()
            setAllowOptimization(true)
            replace(R.id.container, targetFragment)
        }
        // commit is asynchronous, so this field, not the fragment manager, is what the next state
        // compares against even if the replace has not executed yet.
        currentFragmentClass = target.fragmentClass
    }

    /**
     * Pairs the class used for the duplicate check and the transition tables with a factory that
     * is invoked only when a replacement really happens.
     */
    class FragmentTarget(
        val fragmentClass: Class<out PaymentFragment>,
        fragmentFactory: () -> PaymentFragment
    ) {
        val fragmentFactory = fragmentFactory
    }

    /**
     * Sets the result without finishing; the original request extras are echoed under
     * REQUEST_EXTRA so the caller can match the result to its request, and each call overwrites
     * the previous result.
     */
    fun finishWithResult(result: CardPaymentResult) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra(REQUEST_EXTRA, intent.extras)
                putExtra(RESULT_EXTRA, result)
            })
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede any read of the extras, including intent.extras in finishWithResult just
        // below, so parcelable extras such as the reference are unmarshalled with the app's class
        // loader.
        intent?.setExtrasClassLoader(TransactionModel::class.java.classLoader)

        // Preset so that any finish not preceded by an Exit view state, such as the failed-state
        // finish in onStateChanged, reports UserCancel.
        finishWithResult(CardPaymentResult.UserCancel())

        super.onCreate(savedInstanceState)

        // Set before setContentView so the layout inflates with the card payment theme.
        setTheme(R.style.AppTheme_CardPayment)

        // The portrait lock comes from a resource boolean, so resource qualifiers decide per
        // device configuration.
        if (resources.getBoolean(R.bool.payment_is_portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.payment_activity)

        // Observing with the activity as owner delivers states only while started, and the latest
        // value is redelivered when observation resumes.
        viewModel.paymentStates.observe(this, stateObserver)

        // promptStateObserver is declared further down, but property initializers run at
        // construction, before onCreate, so it is already set here.
        viewModel.viewStates.observe(this, promptStateObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the payment-state observers; view-state observers are removed separately when
        // an Exit view state arrives.
        viewModel.paymentStates.removeObservers(this)
    }

    val promptStateObserver = Observer<ViewState> {
        when (it) {
            is ViewState.Exit -> {
                // Detached first so no later view state, such as a dialog, acts on an activity
                // that is finishing.
                viewModel.viewStates.removeObservers(this)

                // The result is set before finish() so the caller receives it rather than the
                // UserCancel preset.
                finishWithResult(it.result)
                finish()
                // Zero resource ids suppress the window animation for closing the activity.
                overridePendingTransition(0, 0)
            }

            is ViewState.Dialog -> activeDialog = it.show(this, ::onPositiveButton, ::onNegativeButton)
            is ViewState.DismissDialog -> activeDialog?.run {
                dismiss()
                activeDialog = null
            }
        }

    }

    /**
     * With a pending PIN prompt, it is dispatched through the SDK's payment coordinator first,
     * throwing ZalsaVelSDKNotInitializedException if SdkHolder has no instance; Cancel is sent
     * afterwards whether or not a prompt was pending.
     */
    private fun onPositiveButton() {
        pendingPrompt?.let {
            val sdk = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
            sdk.paymentCoordinator.dispatch(it)
        }

        viewModel.handleIntent(CardPaymentViewModel.Intent.Cancel)
    }

    /**
     * The negative dialog button only sends Resume to the view model.
     */
    private fun onNegativeButton() {
        viewModel.handleIntent(CardPaymentViewModel.Intent.Resume)
    }

    /**
     * Runs on every start, so each return to the foreground sends a new StartPayment; onStop pairs
     * it with CompletePayment.
     */
    override fun onStart() {
        super.onStart()

        with(viewModel) {
            paymentViewModel.handleIntent(
                PaymentViewModelImpl.Intent.Transaction(
                    TransactionCommand.StartPayment(
                        amount = intent.getLongExtra(REQUEST_EXTRA_AMOUNT, -1).takeIf { it != -1L }
                            ?: throw IllegalArgumentException("Mandatory argument CardPaymentActivity.REQUEST_EXTRA_AMOUNT is not provided"),
                        reference = intent.getParcelableExtra(REQUEST_EXTRA_REFERENCE)
                            ?: throw IllegalArgumentException("Mandatory argument CardPaymentActivity.REQUEST_EXTRA_REFERENCE is not provided"),
                        features = intent.getLongExtra(REQUEST_EXTRA_FEATURES, 0)
                    )
                )
            )
        }
    }

    /**
     * Each stop, including the app going to the background, sends CompletePayment.
     */
    override fun onStop() {
        super.onStop()

        with(viewModel) {
            paymentViewModel.handleIntent(
                PaymentViewModelImpl.Intent.Transaction(TransactionCommand.CompletePayment)
            )
        }
    }

    /**
     * super is not called, so the back key never closes the activity directly; it only sends Start
     * to the view model.
     */
    override fun onBackPressed() {
        viewModel.handleIntent(CardPaymentViewModel.Intent.Start)
    }

    /**
     * Intent extra keys shared with callers: the amount is read as a Long, the reference as a
     * Parcelable and features as a Long.
     */
    companion object {
        const val REQUEST_EXTRA = "CardPaymentActivity::Result::Request"
        const val REQUEST_EXTRA_AMOUNT = "CardPaymentActivity::Request::Amount"
        const val REQUEST_EXTRA_REFERENCE = "CardPaymentActivity::Request::Reference"
        const val REQUEST_EXTRA_FEATURES = "CardPaymentActivity::Request::Features"

        /**
         * Holds the CardPaymentResult set by finishWithResult alongside the echoed request extras.
         */
        const val RESULT_EXTRA = "CardPaymentActivity::Result::Payload"
    }
}
