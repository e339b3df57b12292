/*
 * Shows the success screen that follows a transaction. It reads the screen data from its
 * arguments, passes it to the view model, and draws each UI state the view model emits into the
 * bound views. Dependencies are injected in onAttach, and the view model and sound player are
 * lazy, so they are only built after injection. onViewCreated wires the click listeners, collects
 * state and events while the fragment is started, and starts print setup. It then plays the stripe
 * animation, unless the amount is negative, and the success sound; button taps, pause, stop, back
 * press and loyalty updates are passed on to the view model.
 */
package com.fenvevo.txresult.success

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import coil.size.Dimension
import coil.util._Bitmaps
import com.d.c.CoordinateEncoder
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.designlib.circuitui.components.text.SumUpDisplayText
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.loyalty.ui.LoyaltyWidgetFactory
import com.fenvevo.txresult.R
import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer
import com.fenvevo.txresult.api.TransactionResultFragment
import com.fenvevo.txresult.api.di.dagger.TxResultDaggerHandler
import com.fenvevo.txresult.api.model.TransactionSuccessScreenData
import com.fenvevo.txresult.databinding.FragmentTransactionSuccessBinding
import com.fenvevo.txresult.success.extensions.switchToHorizontalButtonLayout
import com.fenvevo.txresult.success.extensions.switchToVerticalButtonLayout
import com.fenvevo.txresult.success.model.ButtonLayout
import com.fenvevo.txresult.success.model.CashInfo
import com.fenvevo.txresult.success.model.LoyaltyInfo
import com.fenvevo.txresult.success.model.TransactionSuccessUiEvent
import com.fenvevo.txresult.success.model.TransactionSuccessUiState
import com.fenvevo.txresult.util.adjustLayout
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

class TransactionSuccessFragment : TransactionResultFragment(R.layout.fragment_transaction_success) {

    private val binding by Dimension.viewBinding(this, FragmentTransactionSuccessBinding::bind)

    @Inject
    lateinit var viewModelFactory: TransactionSuccessViewModel.TransactionSuccessViewModelFactory

    @Inject
    lateinit var soundPlayerOptional: Optional<AndroidTerminalTransactionSoundPlayer>

    @Inject
    lateinit var loyaltyWidgetFactory: LoyaltyWidgetFactory

    @Inject
    lateinit var configProvider: ConfigProvider

    /**
     * The injected Optional may be empty, which gives null and no sound. A present player that is
     * a DefaultLifecycleObserver is added to this fragment's lifecycle once, on first access,
     * which happens inside playSuccessSound.
     */
    private val soundPlayer by lazy {
        soundPlayerOptional.orElse(null)?.also {
            if (it is DefaultLifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before anything reads the lateinit fields; the lazy viewModel depends
        // on viewModelFactory being set here.
        TxResultDaggerHandler.getTxResultInternalComponent().inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground cancels pending automatic printing and stops the done-button
        // countdown.
        viewModel.cancelAutoPrinting()
        viewModel.stopProgressCountdown()
    }

    override fun onStop() {
        // Called on every stop, before the superclass stop runs.
        viewModel.handleFiscalizationEventJournal()
        super.onStop()
    }

    /**
     * Built on first access from the injected factory and scoped to this fragment, so it must not
     * be touched before onAttach.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(TransactionSuccessViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupObservers()
        requireActivity().adjustLayout()

        // Null if the argument is missing; that null is passed to the view model unchanged.
        // newInstance always stores it.
        val data = requireArguments().getParcelable<TransactionSuccessScreenData>(SCREEN_DATA)

        viewModel.updateScreenData(transactionSuccessScreenData = data)
        viewModel.handlePrintingSetup()
        handleFragmentResult()
        // signum gives -1, 0 or 1, so only a negative total skips the animation. For example, -5
        // gives -1 and skips it, while 0 shows it. Null data or a null amount gives null, which is
        // not -1, so the animation still runs.
        if (data?.totalAmount?.signum() != -1) startSuccessStripeAnimation()
        playSuccessSound()
    }

    /**
     * Each emission redraws every section from the full state. The layout switch runs before the
     * single-button updates that follow it.
     */
    internal fun handleNewUiState(uiState: TransactionSuccessUiState) {
        with(receiver = binding) {
            updateSuccessIcon(uiState)
            updateTransactionInfo(uiState)
            updateButtonLayout(uiState)
            updatePrintButton(uiState)
            updatePrintGiftCardButton(uiState)
            updateQrCodeButton(uiState)
            updateNotification(uiState)
            updateDoneButton(uiState)
            updateLoyaltyLayout(uiState)
        }
    }

    private fun FragmentTransactionSuccessBinding.updateNotification(
        uiState: TransactionSuccessUiState
    ) {
        val transactionSuccessNotification = uiState.transactionSuccessNotification
        // A null notification leaves the toast as it was; visibility is only ever set to visible
        // here. The title is optional and is skipped when its resource is null.
        if (transactionSuccessNotification != null) {
            notificationAndButtons.toastNotification.apply {
                transactionSuccessNotification.titleStringRes?.let {
                    setTitle(getString(it))
                }
                setDescription(getString(transactionSuccessNotification.messageStringRes))
                visibility = View.VISIBLE
            }
        }
    }

    private fun updateSuccessIcon(
        uiState: TransactionSuccessUiState,
    ) {
        // Only negative amounts replace the icon, with a variant chosen by whether this is the
        // register app. Otherwise the image set by the stripe animation stays.
        if (uiState.isAmountNegative) {
            val iconRes = if (configProvider.isRegisterApp()) {
                R.drawable.sumup_ic_tx_cash_1
            } else {
                R.drawable.sumup_ic_tx_cash_2
            }
            binding.ivSuccess.setImageDrawable(
                CoordinateEncoder.getDrawable(
                    requireContext(),
                    iconRes
                )
            )
        }
    }

    private fun FragmentTransactionSuccessBinding.updateTransactionInfo(
        uiState: TransactionSuccessUiState
    ) {
        // For a negative total the sign is stripped for the give-cash text, e.g. "-5.00" becomes
        // "5.00". The amount and details are hidden, and the early return skips the rest.
        if (uiState.isAmountNegative) {
            tvTransactionSuccessful.text = getString(
                R.string.sumup_successful_transaction_give_cash,
                uiState.totalAmount.removePrefix("-")
            )
            tvTransactionSuccessful.setTextSize(SumUpTextSize.Headline.M)
            tvAmount.isVisible = false
            tvDetails.isVisible = false
            return
        }

        tvAmount.text = uiState.totalAmount
        tvAmount.adjustTextSize()

        (uiState.cashInfo as? CashInfo.CashPaymentInfo)?.let { cashPayment ->
            tvDetails.text = getString(
                R.string.sumup_txresult_cash_result_info,
                cashPayment.cashPaid,
                cashPayment.cashBack
            )
            tvDetails.isVisible = true
        }

        // When both cash payment info and tip info are present, the tip text overwrites the cash
        // text because it is set second.
        uiState.tipInfo?.let { tipInfo ->
            tvDetails.text = getString(
                R.string.sumup_txresult_tip_result_info,
                tipInfo.tipAmount
            )
            tvDetails.isVisible = true
        }

        // Details are hidden only when both infos are null. A cashInfo that is not
        // CashPaymentInfo, with no tip, leaves the visibility unchanged.
        if (uiState.cashInfo == null && uiState.tipInfo == null) {
            tvDetails.isVisible = false
        }
    }

    private fun SumUpDisplayText.adjustTextSize() {
        // Longer amounts get smaller text: 15 or more characters give S, 11 to 14 give M, and 10
        // or fewer give L. For example, "1,234,567.89" has 12 characters and gets M.
        val textLength = text?.length ?: 0
        val size = when {
            textLength > 14 -> SumUpTextSize.Display.S
            textLength > 10 -> SumUpTextSize.Display.M
            else -> SumUpTextSize.Display.L
        }
        this.setTextSize(size)
    }

    private fun FragmentTransactionSuccessBinding.updateButtonLayout(
        uiState: TransactionSuccessUiState
    ) {
        // Any other layout value leaves the buttons where they are. The horizontal layout also
        // needs to know whether the print button shows.
        when (uiState.buttonLayout) {
            ButtonLayout.VERTICAL -> switchToVerticalButtonLayout()
            ButtonLayout.HORIZONTAL -> switchToHorizontalButtonLayout(uiState.showPrintButton)
            else -> {
                // do nothing
            }
        }
    }

    private fun FragmentTransactionSuccessBinding.updatePrintButton(
        uiState: TransactionSuccessUiState
    ) {
        with(notificationAndButtons.btnPrint) {
            isVisible = uiState.showPrintButton
            // Disabled while printing, with the printing label. Otherwise the label is the short
            // "print" when loyalty is enabled and "print receipt" when it is not.
            isEnabled = !uiState.printingInProgress
            text = getString(
                if (uiState.printingInProgress) {
                    R.string.sumup_l10n_printing
                } else {
                    when (uiState.loyaltyInfo) {
                        is LoyaltyInfo.Enabled -> R.string.sumup_print
                        LoyaltyInfo.NotEnabled -> R.string.sumup_txresult_print_receipt
                    }
                }
            )
        }
    }

    private fun FragmentTransactionSuccessBinding.updatePrintGiftCardButton(
        uiState: TransactionSuccessUiState
    ) {
        // The binding may lack this button, and then the method returns without changes.
        with(notificationAndButtons.btnPrintGiftCard ?: return) {
            isVisible = uiState.showPrintGiftCardButton
            isEnabled = !uiState.printingInProgress
            text = getString(R.string.sumup_txresult_print_gift_card)
        }
    }

    private fun FragmentTransactionSuccessBinding.updateQrCodeButton(
        uiState: TransactionSuccessUiState
    ) {
        with(notificationAndButtons.btnShowQrCode ?: return) {
            // Shown only when the state asks for it and loyalty is not enabled.
            isVisible = uiState.showQrCodeButton && when (uiState.loyaltyInfo) {
                is LoyaltyInfo.Enabled -> false
                LoyaltyInfo.NotEnabled -> true
            }
        }
    }

    private fun FragmentTransactionSuccessBinding.updateLoyaltyLayout(
        uiState: TransactionSuccessUiState
    ) {
        when (uiState.loyaltyInfo) {
            // Clearing the compose content when loyalty is off drops any widget set by an earlier
            // state.
            LoyaltyInfo.NotEnabled -> {
                loyaltyLayout.isVisible = false
                loyaltyLayout.setContent { }
            }
            is LoyaltyInfo.Enabled -> {
                loyaltyLayout.isVisible = true
                loyaltyLayout.setContent {
                    loyaltyWidgetFactory.LoyaltyWidget(
                        rewardStructure = uiState.loyaltyInfo.rewardStructure,
                        logoImageUrl = uiState.loyaltyInfo.receiptImageUrl,
                        onLoyaltyAccountUpdated = {
                            viewModel.stopProgressCountdown()
                        },
                    )
                }
            }
        }
    }

    private fun FragmentTransactionSuccessBinding.updateDoneButton(
        uiState: TransactionSuccessUiState
    ) {
        // A null doneButtonInfo leaves the progress bar and the button text unchanged.
        uiState.doneButtonInfo?.let { doneButtonInfo ->
            notificationAndButtons.progressBar.apply {
                isVisible = doneButtonInfo.progressEnabled
                setProgressAnimate(progressSeconds = doneButtonInfo.progressSeconds)
            }
            notificationAndButtons.btnDone.text =
                getDoneButtonTitle(doneButtonInfo.isLastPaymentInSale)
        }
    }

    /**
     * The label is "done" on the last payment of a sale, otherwise it offers the next payment.
     */
    private fun getDoneButtonTitle(isLastPaymentInSale: Boolean): String {
        return if (isLastPaymentInSale) {
            getString(R.string.sumup_btn_done)
        } else {
            getString(R.string.sumup_tx_successful_next_payment)
        }
    }

    internal fun handleUiStateEvent(uiStateEvent: TransactionSuccessUiEvent) {
        when (uiStateEvent) {
            // This event takes no action in this fragment.
            TransactionSuccessUiEvent.RequestBluetoothPermissionEvent -> {
                // no action
            }
        }
    }

    private fun setupObservers() {
        _Bitmaps.getViewScope(this).launch {
            // Runs on the fragment's lifecycle: collection starts at STARTED, is cancelled below
            // it, and restarts on the next start. The two child launches let state and events
            // collect at the same time, since a collect that never ends would block the one after
            // it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { handleNewUiState(it) } }
                launch { viewModel.events.collect { handleUiStateEvent(it) } }
            }
        }
    }

    private fun setupViews() {
        with(receiver = binding.notificationAndButtons) {
            btnDone.setOnClickListener {
                viewModel.dismiss()
            }
            btnPrint.setOnClickListener {
                viewModel.printReceipt()
            }
            btnPrintGiftCard.setOnClickListener {
                viewModel.printGiftCards()
            }
            btnSendReceipt.setOnClickListener {
                viewModel.openSendReceiptScreen()
            }
            btnShowQrCode?.setOnClickListener {
                viewModel.openQrCodeScreen()
            }
            toastNotification.setOnDismissClickedListener {
                viewModel.notificationDismissed()
            }

            // The maximum is in milliseconds, the same unit setProgressAnimate converts seconds
            // into.
            progressBar.max = viewModel.maxProgressMillis
        }
    }

    private fun handleFragmentResult() {
        // Listens on the parent's manager for the back-press key, tied to this fragment's
        // lifecycle, and stops the countdown.
        parentFragmentManager.setFragmentResultListener(
            "key_result_back_pressed",
            this
        ) { _, _ -> viewModel.stopProgressCountdown() }
    }

    private fun playSuccessSound() {
        _Bitmaps.getViewScope(this).launch {
            // The first access to soundPlayer here registers the lifecycle observer; a null player
            // plays nothing.
            soundPlayer?.playSuccessSound()
        }
    }

    /**
     * Animates the progress over one second to the given number of seconds, expressed in milliseconds.
     */
    private fun ProgressBar.setProgressAnimate(progressSeconds: Int) {
        // Moves from the current progress to progressSeconds in milliseconds over one second at a
        // linear rate. For example, 3000 to 4 seconds animates 3000 to 4000 in 1000 ms.
        // isAutoCancel cancels a running animator on the same progress property, so back-to-back
        // states do not fight.
        val oneSecondInMillis = TimeUnit.SECONDS.toMillis(1L).toInt()
        ObjectAnimator.ofInt(
            /* target = */
            this,
            /* propertyName = */
            "progress",
            /* values = */ progress,
            progressSeconds * oneSecondInMillis
        ).apply {
            duration = TimeUnit.SECONDS.toMillis(1L)
            isAutoCancel = true
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun startSuccessStripeAnimation() {
        val frames = listOf(
            R.drawable.sumup_ic_tx_success_frame_1,
            R.drawable.sumup_ic_tx_success_frame_2,
            R.drawable.sumup_ic_tx_success_frame_3,
            R.drawable.sumup_ic_tx_success_frame_4,
            R.drawable.sumup_ic_tx_success_frame_5,
            R.drawable.sumup_ic_tx_success_frame_6,
            R.drawable.sumup_ic_tx_success_frame_7
        )
        // Frames whose drawable fails to load are skipped. Each frame shows for 100 ms, so seven
        // frames last about 700 ms, and one-shot mode stops on the last frame.
        val animationDrawable = AnimationDrawable().apply {
            for (frame in frames) {
                CoordinateEncoder.getDrawable(requireContext(), frame)
                    ?.let { addFrame(it, FRAME_DURATION_MILLIS) }
            }
            isOneShot = true
        }
        with(binding.ivSuccess) {
            setImageDrawable(animationDrawable)
            // The start is posted 200 ms after the drawable is set on the view.
            postDelayed({ animationDrawable.start() }, INITIAL_DELAY_DURATION_MILLIS.toLong())
        }
    }

    companion object {
        /**
         * The argument key shared by newInstance and onViewCreated.
         */
        private const val SCREEN_DATA = "screen_data"
        private const val FRAME_DURATION_MILLIS = 100
        private const val INITIAL_DELAY_DURATION_MILLIS = 200

        /**
         * Stores the screen data under SCREEN_DATA, which onViewCreated reads back.
         */
        fun newInstance(transactionSuccessScreenData: TransactionSuccessScreenData) =
            TransactionSuccessFragment().apply {
                arguments = bundleOf(SCREEN_DATA to transactionSuccessScreenData)
            }
    }
}
