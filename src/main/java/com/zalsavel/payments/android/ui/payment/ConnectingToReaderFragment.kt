/*
 * Shows a card reader while the SDK connects to it or wakes it up. onCreate postpones the enter
 * transition for up to one second and sets enterAnimationPending. The first onConnectingToReader
 * or onWakingUpReader event binds the reader image and subtitle, picks a background matching the
 * previous screen from the arguments, and starts the postponed transition. Later events instead
 * animate the swap between the connecting and waking-up descriptions. The pulse animation is
 * started through pendingAnimationCallback from the enter transition listener and is torn down in
 * onDestroyView.
 */
package com.zalsavel.payments.android.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import co.galvotor.kiosk.R
import com.zalsavel.payments.android.payment.CardEntryStatus
import java.util.concurrent.TimeUnit
import listeners.BackClickListener
import listeners.PulseCallback
import models.Amount2
import models.Currency2
import models.Transaction2
import com.zalsavel.payments.android.sdk.SdkState
import readers.ReaderModelResolver
import v1.h0_2

internal class ConnectingToReaderFragment : PaymentFragment() {

    /**
     * These views are assigned in onViewCreated; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pulseAnimationImage: ImageView
    private lateinit var paymentRootView: ViewGroup
    private lateinit var readerImage: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var connectingDescription: TextView
    private lateinit var wakingUpDescription: TextView
    private lateinit var readerPreviousBackground: ImageView
    private lateinit var presentCardAnimationHelper: View

    /**
     * Non-null while the pulse drawable exists; startPulseAnimation checks it so the pulse is
     * created only once per view.
     */
    private var pulseAnimation: AnimatedVectorDrawableCompat? = null
    /**
     * True from onCreate until the first reader event starts the postponed enter transition.
     */
    private var enterAnimationPending = false

    /**
     * Set by the event handlers, invoked from the enter transition listener, and cleared in
     * onDestroyView.
     */
    private var pendingAnimationCallback: (() -> Unit)? = null

    private fun startPulseAnimation() {
        // A second call while the drawable exists does nothing, so repeated events do not restart
        // the pulse.
        if (pulseAnimation == null) {
            pulseAnimation = AnimatedVectorDrawableCompat.create(
                requireContext(),
                R.drawable.payment_reconnect_pulse_animation
            )
            pulseAnimationImage.setImageDrawable(pulseAnimation)
            pulseAnimation?.b(PulseCallback(this))
            pulseAnimation?.start()
        }
    }

    private fun updateReaderBackground(amount: Amount2) {
        // Background code of the previous screen, or -1 when there are no arguments or the key is
        // absent.
        val backgroundRes = arguments?.getInt(
            "com::zalsavel::PaymentFragment::ARGUMENT_PREVIOUS_BACKGROUND",
            -1
        ) ?: -1

        // Code 3 gives the tipping circle, and code 4 gives the SCA challenge or present-card
        // circle depending on status; any other code gives no drawable, which leaves the view
        // invisible.
        val prevDrawable = when (backgroundRes) {
            3 -> VectorDrawableCompat.create(resources, R.drawable.payment_circle_tipping, null)
            4 -> {
                // Code 4 assumes the amount is a Transaction2; the cast throws ClassCastException
                // for any other Amount2.
                if ((amount as Transaction2).status === CardEntryStatus.ScaChallenge) {
                    VectorDrawableCompat.create(resources, R.drawable.payment_circle_additional_check_card, null)
                } else {
                    VectorDrawableCompat.create(resources, R.drawable.payment_circle_present_card, null)
                }
            }

            else -> {
                null
            }
        }
        readerPreviousBackground.setImageDrawable(prevDrawable)
        readerPreviousBackground.visibility =
            if (prevDrawable != null) View.VISIBLE else View.INVISIBLE

        // The helper keeps its layout id only during an SCA challenge; otherwise the id is cleared
        // to View.NO_ID.
        if ((amount as Transaction2).status !== CardEntryStatus.ScaChallenge) {
            presentCardAnimationHelper.id = View.NO_ID
        }
    }

    private fun bindReaderInfo(currency: Currency2) {
        // Resolves the reader model and variant to the drawable shown as the reader image.
        ReaderModelResolver.resolve(
            currency.model,
            currency.variant
        ).also { readerInfo ->
            readerImage.setImageResource(readerInfo.drawableRes())
        }
        title.visibility = View.VISIBLE
        val subtitleText = currency.subtitle
        // The content description set below is this text with a space inserted at every position,
        // so "AB" becomes " A B ".
        subtitle.text = subtitleText
        // Space between every character
        subtitle.contentDescription = subtitleText.replace("", " ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Waits for the first reader event to call startPostponedEnterTransition; if none arrives,
        // the transition starts anyway after one second.
        postponeEnterTransition(1, TimeUnit.SECONDS)
        (enterTransition as Transition?)?.addListener(object : h0_2() {
            // Runs the pending callback, normally startPulseAnimation; if no reader event has set
            // it yet, nothing happens.
            override fun a(transition: Transition) {
                pendingAnimationCallback?.invoke()
            }
        })
        // Tells the first reader event to prepare the background and start the postponed
        // transition.
        enterAnimationPending = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the pulse and removes its callbacks. The also block runs even without an
        // animation, resetting the image and the pending callback so a recreated view starts
        // fresh.
        pulseAnimation?.run {
            clearAnimationCallbacks()
            stop()
        }.also {
            pulseAnimation = null
            pulseAnimationImage.setImageDrawable(null)
            pendingAnimationCallback = null
        }
    }

    /**
     * Returns 1 as this screen's index for PaymentFragment.
     */
    override fun getSelectedIndex(): Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.payment_fragment_restoring_connection,
        container,
        false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        paymentRootView = view.findViewById(R.id.payment_reconnect_root_view)
        readerImage = view.findViewById(R.id.payment_connecting_reader_image)
        pulseAnimationImage = view.findViewById(R.id.payment_pulse_animation)
        title = view.findViewById(R.id.payment_connecting_title)
        subtitle = view.findViewById(R.id.payment_connecting_sub_title)
        connectingDescription = view.findViewById(R.id.payment_connecting_description)
        wakingUpDescription = view.findViewById(R.id.payment_wake_up_description)
        readerPreviousBackground = view.findViewById(R.id.payment_connecting_previous_reader_background)
        presentCardAnimationHelper = view.findViewById(R.id.payment_connecting_enter_from_present_card_animation_helper)
        val backButton: View = view.findViewById(R.id.back_button)
        // Back presses are handled by BackClickListener with this fragment.
        backButton.setOnClickListener(BackClickListener(this))
    }

    override fun onConnectingToReader(event: SdkState.ConnectingToReader) {
        bindReaderInfo(event.currency())
        // Set before the transition starts, so the listener finds the pulse callback ready.
        pendingAnimationCallback = ::startPulseAnimation
        // The first event prepares the background and releases the postponed transition; later
        // events animate the description change under paymentRootView.
        if (enterAnimationPending) {
            updateReaderBackground(event.amount())
            startPostponedEnterTransition().also {
                enterAnimationPending = false
            }
        } else {
            TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.payment_reconnect_description_animation)
                .apply {
                    TransitionManager.c(paymentRootView)
                    // Animates the description visibility changes made just below.
                    TransitionManager.beginDelayedTransition(paymentRootView, this)
                }
        }
        // Shows the connecting text and hides the waking-up text; onWakingUpReader does the
        // reverse.
        connectingDescription.visibility = View.VISIBLE
        wakingUpDescription.visibility = View.INVISIBLE
    }

    override fun onWakingUpReader(event: SdkState.WakingUpReader) {
        bindReaderInfo(event.currency())
        if (enterAnimationPending) {
            updateReaderBackground(event.amount())
            startPostponedEnterTransition().also {
                enterAnimationPending = false
            }
        } else {
            TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.payment_reconnect_description_animation)
                .apply {
                    TransitionManager.c(paymentRootView)
                    TransitionManager.beginDelayedTransition(paymentRootView, this)
                }
        }
        connectingDescription.visibility = View.INVISIBLE
        wakingUpDescription.visibility = View.VISIBLE
        // In this handler the callback is set after the transition block, and
        // startPostponedEnterTransition is called again whether or not this was the first event.
        pendingAnimationCallback = ::startPulseAnimation
        startPostponedEnterTransition()
    }

    /**
     * The companion object is itself a function that returns a new fragment, so Creator() builds
     * an instance.
     */
    companion object Creator : () -> ConnectingToReaderFragment by ::ConnectingToReaderFragment
}
