/*
 * Draws a text-to-speech control in one of four states by changing which of its start button, TTS
 * button and progress bar are visible, and how they look. setState is the single place that
 * applies a state, and the init block and state restore both go through it. Clicks on the TTS
 * button are sent to the stop or replay listener according to the state at click time, while the
 * start button has its own listener. The current state is saved into a Bundle and restored from
 * it, so the control keeps its look when it is recreated.
 */
package com.fenvevo.tts.ui.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fenvevo.tts.R
import com.fenvevo.tts.databinding.TextToSpeechButtonViewBinding
import com.fenvevo.tts.ui.model.TextToSpeechButtonState
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.Disabled
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.EntryPoint
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.Playing
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.Replay

/**
 * UI representation of the TTS.
 *
 * Supported states: [Disabled], [Playing], [Replay] and [EntryPoint].
 */
class TextToSpeechButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated on first access and attached to this layout; the init block reads it first, so
     * inflation happens during construction.
     */
    private val binding by lazy {
        TextToSpeechButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Defaults to EntryPoint so the init block has a state to draw before any caller sets one.
     */
    private var state: TextToSpeechButtonState = TextToSpeechButtonState.EntryPoint

    /**
     * Listens to the click of the button when the [state] is [Playing].
     */
    var stopClickListener: OnClickListener? = null

    /**
     * Listens to the click of the button when the [state] is [Replay].
     */
    var replayClickListener: OnClickListener? = null

    init {
        // One listener serves both Playing and Replay, and state is read at click time, so later
        // setState calls change which callback fires without registering the listener again.
        binding.btnTts.setOnClickListener { view ->
            when (state) {
                is Playing -> stopClickListener?.onClick(view)
                Replay -> replayClickListener?.onClick(view)
                else -> { /** noop **/ }
            }
        }

        // Draws the default state so visibility matches state right after construction.
        setState(state)
    }

    /**
     * Listens to the click of the button when the [state] is [EntryPoint].
     */
    fun setOnStartClickListener(listener: OnClickListener) {
        binding.btnStart.setOnClickListener(listener)
    }

    /**
     * Change the UI of the button by setting the corresponding [TextToSpeechButtonState].
     *
     * @param state state to set
     */
    fun setState(state: TextToSpeechButtonState) {
        // Stored before drawing so the click handler and onSaveInstanceState see the new state.
        this.state = state

        binding.apply {
            // First pass sets visibility: only EntryPoint shows the start button, and only Playing
            // and Replay show the progress bar.
            when (this@TextToSpeechButtonView.state) {
                is EntryPoint -> {
                    btnStart.apply { isVisible = true }
                    btnTts.apply { isVisible = false }
                    progress.apply { isVisible = false }
                }
                Disabled -> {
                    btnStart.apply { isVisible = false }
                    btnTts.apply { isVisible = true }
                    progress.apply { isVisible = false }
                }
                is Playing,
                Replay -> {
                    btnStart.apply { isVisible = false }
                    btnTts.apply { isVisible = true }
                    progress.apply { isVisible = true }
                }
            }
        }

        binding.apply {
            // Second pass styles the TTS button; EntryPoint falls to the no-op branch because that
            // button is hidden in that state.
            when (this@TextToSpeechButtonView.state) {
                is Playing -> {
                    btnTts.apply {
                        isEnabled = true
                        setImageResource(R.drawable.ic_stop_audio_white)
                        setBackgroundResource(R.drawable.btn_primary_animating_blue)
                    }
                }
                Replay -> {
                    btnTts.apply {
                        isEnabled = true
                        setImageResource(R.drawable.ic_play_audio)
                        setBackgroundResource(R.drawable.btn_secondary_animating_blue)
                    }
                }
                Disabled -> {
                    btnTts.apply {
                        isEnabled = false
                        setImageResource(R.drawable.ic_play_audio)
                        setBackgroundResource(R.drawable.btn_secondary_animating_blue)
                    }
                }
                else -> {
                    // noop
                }
            }
        }

        binding.apply {
            when (val btnState = this@TextToSpeechButtonView.state) {
                is Playing -> {
                    this.progress.apply {
                        // A progress of 0 shows an indeterminate bar; any other value is drawn
                        // against a max of 100, so 40 fills 40 of 100.
                        isIndeterminate = btnState.progress == 0

                        if (!isIndeterminate) {
                            max = 100
                            progress = btnState.progress
                        }
                    }
                }

                else -> this.progress.apply {
                    // Every state other than Playing resets the bar to a determinate 0.
                    isIndeterminate = false
                    progress = 0
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle was not written by onSaveInstanceState, so it goes to the
        // superclass unchanged.
        val bundle = state as? Bundle ?: return super.onRestoreInstanceState(state)

        super.onRestoreInstanceState(bundle.getParcelable("superState"))

        // Falls back to EntryPoint when the bundle has no button state, and the line below redraws
        // with it.
        this.state = bundle.getParcelable("buttonState")
            ?: TextToSpeechButtonState.EntryPoint
        setState(this.state)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the superclass state and the button state under the same keys that
        // onRestoreInstanceState reads, so a key renamed here must be renamed there too.
        val bundle = Bundle()

        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putParcelable("buttonState", state)

        return bundle
    }
}
