/*
 * Gives kiosk screens an inactivity countdown that calls the host activity's onFragmentTimedOut
 * when it runs out. On resume it listens for two fragment results and starts the short timeout. On
 * pause it cancels the timer, hides the indicator and closes the soft keyboard. Focusing an
 * EditText, typing or pressing Done restarts the countdown with the long timeout, and focus
 * leaving text input restores the short one. The nested timer drives the progress bar and seconds
 * label and can show a warning dialog in the last seconds; results posted under the two keys
 * either restart the countdown or time out at once.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.BaseFragment
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign

import java.util.Locale

import kotlin.math.ceil

abstract class TimeoutFragment : BaseFragment(), View.OnFocusChangeListener,
    TextView.OnEditorActionListener, TextWatcher, TimeoutManager, FragmentResultListener {

    /**
     * Holds at most one live timer, because resetCountdown cancels the old one before replacing
     * it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null unless the attaching context implements FragmentLifecycleListener, in which case
     * a timeout has no further effect.
     */
    var listener: FragmentLifecycleListener? = null

    /**
     * Returning null turns the countdown off, because resetCountdown only starts a timer when an
     * indicator exists.
     */
    abstract fun getTimeoutIndicator(): TimeoutIndicatorBinding?

    private var textInputHasFocus: Boolean = false

    override fun onAttach(context: Context) {
        if (context is FragmentLifecycleListener) {
            listener = context
        }
        super.onAttach(context)
    }

    override fun onCustomResume() {
        // Tied to viewLifecycleOwner, so the registrations are dropped when the view is destroyed.
        parentFragmentManager.setFragmentResultListener("timeoutResultNegative", viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener("timeoutResultPositive", viewLifecycleOwner, this)

        resetCountdown(getTimeout())
        super.onCustomResume()
    }

    override fun onCustomPause() {
        pauseCountdown()
        // parentFragmentManager throws when the fragment is not attached, hence the isAdded check.
        if (this.isAdded) {
            parentFragmentManager.clearFragmentResultListener("timeoutResultNegative")
            parentFragmentManager.clearFragmentResultListener("timeoutResultPositive")
        }
        context?.let {
            val manager = ContextCompat.getSystemService(it, InputMethodManager::class.java)!!
            this.view?.let { view ->
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        super.onCustomPause()
    }

    open fun configureView(campaign: Campaign) {
    }

    override fun resetCountdown() {
        resetCountdown(getTimeout());
    }

    open fun resetCountdown(timeout: Long) {
        Log.d(TAG, "Progress countdown starting")
        val timeoutIndicator = getTimeoutIndicator()
        timeoutIndicator?.let {
            countDownTimer?.cancel()
            // Built with parentFragmentManager so that any warning dialog is shown in the same
            // manager whose result keys this fragment listens to.
            countDownTimer = TimeoutCountDownTimer(parentFragmentManager, timeoutIndicator.progressIndicator, timeoutIndicator.textView, timeout, shouldWarnOfTimeout()) {
                Log.d(TAG, "Progress countdown complete")
                listener?.onFragmentTimedOut()
            }
            countDownTimer?.start()

            // Shown only once a timer is running, and pauseCountdown hides it again.
            it.root.visibility = View.VISIBLE
        }
    }

    override fun pauseCountdown() {
        Log.d(TAG, "Progress countdown stopping")
        countDownTimer?.cancel()
        getTimeoutIndicator()?.root?.visibility = View.GONE
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            resetCountdown(getLongTimeout())
        }
        // Returning false leaves the Done action unconsumed, so the editor still handles it
        // normally.
        return false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Each edit restarts the full long timeout, so steady typing keeps the screen from timing out.
     */
    override fun afterTextChanged(s: Editable?) {
        if (textInputHasFocus) {
            resetCountdown(getLongTimeout())
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Focus moving to a view that is not an EditText counts as leaving text input.
        textInputHasFocus = hasFocus && v is EditText
        if (textInputHasFocus) {
            resetCountdown(getLongTimeout())
        } else {
            resetCountdown(getTimeout())
        }
    }

    open fun getTimeout(): Long {
        return DEFAULT_TIMEOUT
    }

    open fun getLongTimeout(): Long {
        return DEFAULT_LONG_TIMEOUT
    }

    open fun shouldWarnOfTimeout(): Boolean {
        return false
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "timeoutResultPositive") {
            // A positive result restarts the short countdown.
            resetCountdown(getTimeout())
        } else if (requestKey == "timeoutResultNegative") {
            // A negative result times out at once, without waiting for the timer.
            if (listener != null) {
                listener!!.onFragmentTimedOut()
            }
        }
    }

    /**
     * Ticks every 50 ms, redrawing the bar and the whole-second label, and runs onComplete after
     * the final update.
     */
    class TimeoutCountDownTimer(
        private val fragmentManager: FragmentManager,
        private val progressBar: ProgressBar,
        private val textView: TextView,
        private val millisInFuture: Long,
        private val shouldWarnOfTimeout: Boolean,
        val onComplete: () -> Unit,
    ) : CountDownTimer(millisInFuture, 50) {

        /**
         * Created at most once per timer and cleared in onFinish.
         */
        var timeoutDialog: TimeoutDialog? = null

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up, so 7,950 ms remaining shows 8 and meets WARNING_PERIOD, while 8,050 ms
            // shows 9 and does not.
            val countdown = ceil(millisUntilFinished.toDouble() / 1000).toInt()

            if (shouldWarnOfTimeout && countdown <= WARNING_PERIOD) {
                if (timeoutDialog == null) {
                    timeoutDialog = TimeoutDialog()
                    timeoutDialog?.show(fragmentManager, null)
                }
            }

            // Multiplying before dividing keeps precision, for example 15,000 of 30,000 ms with a
            // max of 100 gives 50.
            progressBar.progress = (millisUntilFinished * progressBar.max / millisInFuture).toInt()
            textView.text = String.format(Locale.getDefault(), "%d", countdown)
            // Mirror the countdown into the warning dialog while it is showing
            timeoutDialog?.let {
                // The dialog can still be null just after show, so this mirroring step is skipped
                // until it exists.
                it.dialog?.let {
                    val progressBar = it.findViewById<ProgressBar>(R.id.progressIndicator)
                    progressBar.progress = this@TimeoutCountDownTimer.progressBar.progress
                    val textView = it.findViewById<TextView>(R.id.textView)
                    textView.text = this@TimeoutCountDownTimer.textView.text
                }
            }
        }

        override fun onFinish() {
            progressBar.progress = 0
            textView.text = String.format(Locale.getDefault(), "0")
            // Dismissing before onComplete keeps the warning dialog from outliving the timeout.
            timeoutDialog?.dialog?.dismiss()
            timeoutDialog = null
            onComplete()
        }
    }

    companion object {
        const val DEFAULT_TIMEOUT: Long = 30000
        /**
         * Counted in whole seconds against the rounded-up countdown.
         */
        const val WARNING_PERIOD: Int = 8

        // Used when you are explicitly entering information, to give extra time
        const val DEFAULT_LONG_TIMEOUT: Long = 90000
        private val TAG = TimeoutFragment::class.simpleName
    }
}
