/*
 * Drives a progress bar and a seconds label from a countdown that ticks every COUNTDOWN_TICK_MS,
 * zeroing both and calling onComplete when it ends.
 */
package co.galvotor.kiosk.util

import android.os.CountDownTimer
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.math.ceil

class ProgressBarCountDownTimer(
    private val progressBar: ProgressBar,
    private val textView: TextView,
    private val millisInFuture: Long,
    val onComplete: () -> Unit
) :
    CountDownTimer(millisInFuture, COUNTDOWN_TICK_MS) {

    override fun onFinish() {
        progressBar.progress = 0
        textView.text = "0"
        onComplete()
    }

    override fun onTick(millisUntilFinished: Long) {
        // With max 100 and 10000 ms total, 2500 ms left gives 25, and the label shows 3 because
        // seconds round up.
        progressBar.progress = (progressBar.max * millisUntilFinished / millisInFuture).toInt()
        textView.text = (ceil(millisUntilFinished.toDouble() / 1000)).toInt().toString()
    }
}
