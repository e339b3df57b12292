/*
 * Shows a failed-transaction screen. newInstance stores the screen data in the arguments, and
 * onViewCreated passes it to the view model. Two collectors tied to the view's lifecycle then draw
 * each UI state and turn effects into sounds. Dependencies are injected in onAttach. The lazy
 * viewModel and soundPlayer must not be read before that, because both build on injected fields.
 * Every UI state refreshes the icon animation, the texts and the buttons together.
 */
package com.fenvevo.txresult.failed

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import coil.size.Dimension
import coil.util._Bitmaps
import com.d.c.CoordinateEncoder
import com.fenvevo.txresult.R
import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer
import com.fenvevo.txresult.api.TransactionResultFragment
import com.fenvevo.txresult.api.di.dagger.TxResultDaggerHandler
import com.fenvevo.txresult.api.model.TransactionFailedScreenData
import com.fenvevo.txresult.databinding.FragmentTransactionFailedBinding
import com.fenvevo.txresult.failed.model.IconAnimation
import com.fenvevo.txresult.failed.model.TransactionFailedUiState
import com.fenvevo.txresult.util.adjustLayout
import kotlinx.coroutines.launch
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

public class TransactionFailedFragment : TransactionResultFragment(R.layout.fragment_transaction_failed) {

    @Inject
    lateinit var soundPlayerOptional: Optional<AndroidTerminalTransactionSoundPlayer>

    /**
     * This is worked out on first access and kept. If the Optional is empty it gives null, so
     * later sound effects do nothing. If the player is a DefaultLifecycleObserver, it is added to
     * the fragment lifecycle once, at that first access.
     */
    internal val soundPlayer by lazy {
        soundPlayerOptional.getOrNull()
            ?.also { soundPlayer ->
                if (soundPlayer is DefaultLifecycleObserver) {
                    lifecycle.addObserver(soundPlayer)
                }
            }
    }

    private val binding by Dimension.viewBinding(this, FragmentTransactionFailedBinding::bind)

    @Inject
    lateinit var viewModelFactory: TransactionFailedViewModel.TransactionFailedViewModelFactory

    /**
     * This reads the injected factory, so it must be first used after onAttach has run inject.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TransactionFailedViewModel::class.java]
    }

    /**
     * A frame is skipped when its drawable lookup gives null, so the animation can have fewer
     * frames than requested. Because it is one-shot it stops on the last frame. For example, three
     * frames at a frameDuration of 50 play for 150 ms and then hold.
     */
    private fun createAnimationDrawable(iconAnimation: IconAnimation): AnimationDrawable {
        val animation = AnimationDrawable()
        iconAnimation.frames.forEach { frameRes ->
            CoordinateEncoder.getDrawable(requireContext(), frameRes)?.let {
                animation.addFrame(it, iconAnimation.frameDuration)
            }
        }
        animation.isOneShot = true

        return animation
    }

    internal fun handleAnimation(uiState: TransactionFailedUiState) =
        uiState.animation?.let { iconAnimation ->
            val animation = createAnimationDrawable(iconAnimation)
            binding.ivIcon.run {
                setImageDrawable(animation)
                // postDelayed takes startDelay in milliseconds.
                postDelayed({ animation.start() }, iconAnimation.startDelay)
            }
            // This is reported as soon as the start is scheduled, not when the animation finishes.
            viewModel.onAnimationPlayed()
        }

    internal fun handleButtons(uiState: TransactionFailedUiState) {
        binding.run {
            btnPrimary.text = getString(uiState.primaryAction.titleRes)
            btnPrimary.setOnClickListener { viewModel.buttonClicked(uiState.primaryAction) }

            // let gives the configured button, or null when there is no secondary action.
            val secondaryButton = uiState.secondaryAction?.let { secondaryAction ->
                btnSecondary.apply {
                    isVisible = true
                    text = getString(secondaryAction.titleRes)
                    setOnClickListener { viewModel.buttonClicked(secondaryAction) }
                }
            }

            // This hides the button when the current state has no secondary action, even if an
            // earlier state had shown it.
            if (secondaryButton == null) {
                btnSecondary.isVisible = false
            }
        }
    }

    internal fun handleTexts(uiState: TransactionFailedUiState) {
        binding.run {
            // The amount view is shown only when totalAmount is not null.
            tvAmount.isVisible = uiState.totalAmount != null
            tvAmount.text = uiState.totalAmount
            tvAmount.text = uiState.totalAmount
            tvTitle.text = uiState.title
            tvDescription.text = uiState.description
        }
    }

    private fun setupObservers() {
        _Bitmaps.getViewScope(this).launch {
            // Collection is cancelled when the lifecycle falls below STARTED. It starts again with
            // a new collect when the lifecycle returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    handleAnimation(uiState)
                    handleTexts(uiState)
                    handleButtons(uiState)
                }
            }
        }

        _Bitmaps.getViewScope(this).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is TransactionFailedViewModel.Effect.PlayCancelledSound -> soundPlayer?.playCancelledSound()
                        else -> soundPlayer?.playErrorSound()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        // Shows the amount struck through
        val tvAmount = binding.tvAmount
        // The OR adds the strike-through and keeps the flags that are already set.
        tvAmount.paintFlags = tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before anything reads viewModel or soundPlayer, since both use these
        // injected fields.
        TxResultDaggerHandler.txResultInternalComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupObservers()

        requireActivity().adjustLayout()

        // getParcelable gives null if the key is missing, and the view model then receives that
        // null.
        viewModel.updateScreenData(requireArguments().getParcelable(SCREEN_DATA))
    }

    public companion object {
        /**
         * This key joins the bundle written by newInstance to the read in onViewCreated.
         */
        private const val SCREEN_DATA = "screen_data"

        public fun newInstance(transactionFailedScreenData: TransactionFailedScreenData): TransactionFailedFragment = TransactionFailedFragment().apply {
            arguments = bundleOf(SCREEN_DATA to transactionFailedScreenData)
        }
    }
}
