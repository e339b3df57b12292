/*
 * Plays a looping footer animation that alternates between a "verified by" prompt and a "tap for
 * information" prompt. Each phase shows one GIF, fades the optional text view, and uses the
 * main-thread handler to schedule the next phase. A full cycle takes 5000 + 1350 + 5000 + 1250 =
 * 12600 ms. `start` resets the cycle to `GAL_IN`. `stop` clears the `active` flag, drops pending
 * steps, restores text opacity and releases the current GIF.
 */
package co.galvotor.kiosk.activity.fundraising.template

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import co.galvotor.kiosk.R
import pl.droidsonroids.gif.GifDrawable

/**
 * Drives the footer animation that alternates between the verification and the
 * tap-for-information prompts.
 */
internal class TemplateFooterAnimationController(
    private val context: Context,
    private val imageView: ImageView,
    private val textView: TextView?
) {
    /**
     * Phases run in declaration order, and `ICON_OUT` wraps back to `GAL_IN`.
     */
    enum class Phase { GAL_IN, GAL_OUT, ICON_IN, ICON_OUT }

    private val handler = Handler(Looper.getMainLooper())
    private var currentGif: GifDrawable? = null
    /**
     * Checked by `runStep` and by each scheduled callback, so steps that fire after `stop` do
     * nothing.
     */
    private var active = false
    private var phase = Phase.GAL_IN

    fun start() {
        active = true
        phase = Phase.GAL_IN
        runStep()
    }

    fun stop() {
        active = false
        // Passing null removes every pending callback and message on this handler, including the
        // next scheduled phase.
        handler.removeCallbacksAndMessages(null)
        textView?.animate()?.cancel()
        // Resets the text to fully visible, since `stop` may interrupt a fade at any opacity.
        textView?.alpha = 1f
        currentGif?.recycle()
        currentGif = null
        imageView.setImageDrawable(null)
    }

    private fun runStep() {
        if (!active) return
        when (phase) {
            // The next phase starts 1000 + 4000 = 5000 ms after this one. The text fade starts
            // after 750 ms and ends at 1750 ms.
            Phase.GAL_IN -> {
                loadGif(R.drawable.give_a_little_in)
                textView?.text = context.getString(R.string.organisation_verified_by)
                // Opacity is set to zero before the fade-in starts, so the new text appears
                // gradually rather than flashing at full opacity.
                textView?.alpha = 0f
                textView?.animate()
                    ?.alpha(1f)
                    ?.setStartDelay(GAL_IN_DELAY)
                    ?.setDuration(GAL_IN_DURATION)
                    ?.start()
                advance(GAL_IN_DURATION + GAL_HOLD_DURATION, Phase.GAL_OUT)
            }
            Phase.GAL_OUT -> {
                loadGif(R.drawable.give_a_little_out)
                textView?.animate()
                    ?.alpha(0f)
                    ?.setStartDelay(GAL_OUT_DELAY)
                    ?.setDuration(GAL_OUT_DURATION)
                    ?.start()
                advance(GAL_OUT_DURATION, Phase.ICON_IN)
            }
            Phase.ICON_IN -> {
                loadGif(R.drawable.information_icon_in)
                textView?.text = context.getString(R.string.tap_for_information)
                textView?.alpha = 0f
                textView?.animate()
                    ?.alpha(1f)
                    ?.setStartDelay(ICON_IN_DELAY)
                    ?.setDuration(ICON_IN_DURATION)
                    ?.start()
                advance(ICON_IN_DURATION + ICON_HOLD_DURATION, Phase.ICON_OUT)
            }
            Phase.ICON_OUT -> {
                loadGif(R.drawable.information_icon_out)
                textView?.animate()
                    ?.alpha(0f)
                    ?.setStartDelay(ICON_OUT_DELAY)
                    ?.setDuration(ICON_OUT_DURATION)
                    ?.start()
                advance(ICON_OUT_DURATION, Phase.GAL_IN)
            }
        }
    }

    private fun loadGif(resId: Int) {
        // Recycles the previous GIF before replacing it, so only one decoded GIF is kept at a
        // time.
        currentGif?.recycle()
        val gif = GifDrawable(context.resources, resId)
        // The android-gif-drawable library treats a loop count of 0 as looping without end.
        gif.setLoopCount(0)
        imageView.setImageDrawable(gif)
        currentGif = gif
    }

    /**
     * `delay` is counted from when this step runs, not from when the text fade finishes.
     */
    private fun advance(delay: Long, next: Phase) {
        handler.postDelayed({
            if (!active) return@postDelayed
            phase = next
            runStep()
        }, delay)
    }

    companion object {
        private const val GAL_HOLD_DURATION = 4000L
        private const val GAL_IN_DELAY = 750L
        private const val GAL_IN_DURATION = 1000L
        private const val GAL_OUT_DELAY = 700L
        private const val GAL_OUT_DURATION = 1350L
        private const val ICON_HOLD_DURATION = 4000L
        private const val ICON_IN_DELAY = 1350L
        private const val ICON_IN_DURATION = 1000L
        private const val ICON_OUT_DELAY = 700L
        private const val ICON_OUT_DURATION = 1250L
    }
}
