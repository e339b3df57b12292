/*
 * Presents a full-screen, dismissible dialog that collects a donation amount, validates it and
 * reports the result to a listener resolved in onAttach from the target fragment or the host
 * context. Input comes from either a custom on-screen keyboard or the system soft keyboard,
 * depending on KeyboardUtil.shouldUseCustomKeyboard. It is submitted by the donate button or the
 * IME done action, and both go through handleInput. Each resume clears the field, restarts a
 * countdown that cancels the dialog when it expires, and refocuses the input after a short delay.
 * The binding exists only between onCreateView and onDestroyView, so delayed and timer callbacks
 * read _binding rather than binding.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.DialogAmountInputBinding
import co.galvotor.kiosk.util.LanguageManager
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.keyboard.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

@AndroidEntryPoint
class AmountInputDialogFragment : Hilt_AmountInputDialogFragment() {
    @Inject
    lateinit var languageManager: LanguageManager
    /**
     * Set in onAttach. handleInput reports a valid amount to it, while onCancel, the cancel
     * button, background taps and the timeout all report cancellation.
     */
    private lateinit var listener: AmountInputDialogListener
    private var _binding: DialogAmountInputBinding? = null
    /**
     * Non-null accessor that throws outside the view lifetime; code that can run after
     * onDestroyView uses _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Replaced by resetCountdown, cancelled in onPause, and cancelled and cleared in
     * onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Looked up afresh on each access; null when detached or when the activity has no view with
     * that id.
     */
    private val drawerLayout: DrawerLayout?
        get() {
            return activity?.findViewById(R.id.drawer_layout)
        }

    interface AmountInputDialogListener {
        fun onAmountInputEntered(amount: BigDecimal)
        /**
         * Default no-op, so implementers only have to handle a submitted amount.
         */
        fun onAmountInputCancelled() {}
    }

    companion object {
        private const val ARG_CURRENCY = "currency"

        /**
         * @param currency The currency to display as the hint in the amount input
         * @return A new instance of fragment AmountInputDialogFragment.
         */
        fun newInstance(currency: String) =
            AmountInputDialogFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ARG_CURRENCY, currency)
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back press and outside touches cancel the dialog, which routes through onCancel.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogAmountInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Either shows an inline error and keeps the dialog open, or closes it and passes on the
     * parsed amount. For example, "0.5" passes the format check but is below one, so the
     * less-than-one message shows, while "10.50" dismisses the dialog and reports 10.50.
     */
    private fun handleInput() {
        binding.donationAmountInputErrorMessage.visibility = View.GONE

        // --- Extract raw text from the input ---
        val inputText = binding.donationAmountInput.text.toString()

        // --- Validate input format ---
        // - Must contain only digits and optionally one decimal point
        // - Valid: "10", "10.50"
        // - Invalid: "abc", "10.5.2", ""
        val isValidNumberFormat = inputText.matches(Regex("""\d+(?:\.\d+)?"""))

        // --- Parse amount if format is valid ---
        val amount = if (isValidNumberFormat) inputText.toBigDecimal() else null

        // --- Determine appropriate error message (if any) ---
        val errorMessage =
            when {
                !isValidNumberFormat ->
                    resources.getString(R.string.dialog_donation_amount_error_invalid_number)
                // Reached only with a well-formed number, so amount is non-null here; "1" passes
                // this check and "0.99" fails it.
                amount != null && amount < BigDecimal.ONE ->
                    resources.getString(R.string.dialog_donation_amount_error_less_than_one)
                else -> null // No error
            }

        // --- Show error and prevent submission ---
        if (errorMessage != null) {
            binding.donationAmountInputErrorMessage.text = errorMessage
            binding.donationAmountInputErrorMessage.visibility = View.VISIBLE
            return
        }

        // --- Input is valid: hide keyboard, close dialog, notify listener ---
        amount?.let {
            // The keyboard is hidden before dismiss while the binding still exists, so the window
            // token is still available; the listener is notified after dismissal has been
            // requested.
            hideSystemKeyboard()
            dismiss()
            listener.onAmountInputEntered(amount)
        }
    }

    private fun hideSystemKeyboard() {
        // Only the system IME is hidden here, because the custom keyboard is a view inside this
        // layout; with no binding the token passed is null.
        if (!KeyboardUtil.shouldUseCustomKeyboard()) (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            _binding?.donationAmountInput?.windowToken,
            0,
        )
    }

    /**
     * Fires on back press or outside touch because isCancelable is true. The explicit dismiss()
     * calls elsewhere do not trigger it, which is why those paths notify the listener themselves.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener.onAmountInputCancelled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // targetFragment takes precedence over the host context; a failed cast is rethrown
            // with a clearer message.
            listener = (targetFragment ?: context) as AmountInputDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AmountInputDialogListener")
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full-screen, transparent and edge-to-edge, with system bars hidden and
        // shown only briefly on swipe.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Repeats the bar hiding from onStart on every resume.
        dialog?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            // Each return to the foreground starts a fresh entry with an empty field, no error and
            // a full countdown.
            _binding?.let { binding ->
                binding.donationAmountInput.text?.clear()
                binding.donationAmountInputErrorMessage.visibility = View.GONE
                resetCountdown()
                // Focus is requested after 200 ms, and the lambda re-reads _binding because the
                // view may be gone by then. In system-keyboard mode, gaining focus triggers the
                // listener that shows the soft input.
                after(200) {
                    _binding?.donationAmountInput?.requestFocus()
                }
            }
        }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        // The custom keyboard is cleared while the binding is still available, just before it is
        // dropped.
        if (KeyboardUtil.shouldUseCustomKeyboard()) {
            KeyboardUtil.clear(_binding?.keyboardView)
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The timer is cancelled but kept; resetCountdown in onResume replaces it with a new one.
        countDownTimer?.cancel()
        hideSystemKeyboard()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The centre card takes 60% of the width in landscape and 85% in portrait.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        val layoutParams = binding.centerGroup.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentWidth =
            when {
                isLandscape -> 0.6f
                else -> 0.85f
            }
        binding.centerGroup.layoutParams = layoutParams

        if (KeyboardUtil.shouldUseCustomKeyboard()) {
            // Locale based on currently selected language.
            binding.keyboardView.setLocale(languageManager.getCurrentLanguageCode())
            // Ensure we block drawer from opening.
            KeyboardUtil.setDrawerLayoutLock(binding.keyboardView, drawerLayout, activity)
            // Bind the keyboard to the amount input field.
            binding.keyboardView.attachToInput(binding.donationAmountInput)
        } else {
            // Shows the system keyboard whenever the field gains focus; the request is posted so
            // it runs after the focus change has been handled.
            binding.donationAmountInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.donationAmountInput.post {
                        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                            binding.donationAmountInput,
                            InputMethodManager.SHOW_IMPLICIT,
                        )
                    }
                }
            }
        }

        // The done action submits just like the donate button; returning true consumes the event.
        binding.donationAmountInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    handleInput()
                    true
                }

                else -> false
            }
        }

        binding.timeoutIndicator.progressIndicator
            .setIndicatorColor(resources.getColor(R.color.colorPrimary, null))

        binding.timeoutIndicator.textView.setTextColor(resources.getColor(R.color.colorPrimary, null))

        binding.donateButton.setOnClickListener {
            handleInput()
        }

        binding.cancelButton.setOnClickListener {
            listener.onAmountInputCancelled()
            dismiss()
        }

        binding.donationAmountInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Any edit hides a previously shown error message.
                override fun afterTextChanged(s: Editable?) {
                    binding.donationAmountInputErrorMessage.visibility = View.GONE
                }
            },
        )

        // A tap outside the centre card cancels, the same as the cancel button.
        binding.root.setOnClickListener {
            listener.onAmountInputCancelled()
            dismiss()
        }

        // This stops it propagating to the parent layout
        binding.centerGroup.setOnClickListener { }
        binding.donationAmountInputErrorMessage.visibility = View.GONE
        // The hint prefixes the currency symbol to a zero amount, for example "$0.00" for USD in a
        // US locale; an unknown code makes Currency.getInstance throw IllegalArgumentException.
        arguments?.getString(ARG_CURRENCY)?.let { currency ->
            val symbol = Currency.getInstance(currency).symbol
            binding.donationAmountInput.hint = "${symbol}0.00"
        }
    }

    /**
     * Restarts the timeout on the indicator using TimeoutFragment.DEFAULT_TIMEOUT, cancelling any
     * running timer first. When it expires, it reports cancellation and dismisses. It does nothing
     * while there is no view.
     */
    fun resetCountdown() {
        _binding?.let { binding ->
            countDownTimer?.cancel()

            val timeoutIndicator = binding.timeoutIndicator
            countDownTimer =
                TimeoutFragment
                    .TimeoutCountDownTimer(
                        parentFragmentManager,
                        timeoutIndicator.progressIndicator,
                        timeoutIndicator.textView,
                        TimeoutFragment.DEFAULT_TIMEOUT,
                        false,
                    ) {
                        listener.onAmountInputCancelled()
                        dismiss()
                    }.apply { start() }
        }
    }
}
