/*
 * Shows the tip-entry screen while the reader waits for a gratuity, and switches to an error panel
 * when the payment fails. onCreate postpones the enter transition and sets awaitingFirstUpdate;
 * whichever of onWaitingForGratuity or onFailed comes first starts that transition, and later
 * calls pass rootView and a show-error or hide-error transition to i0_2.a before changing
 * visibility. The progress animation start is wrapped in pendingGratuityAction, so it runs only
 * after the enter transition has ended: either from the transition listener or at once if
 * enterTransitionEnded is already true. stopGratuityAnimation, called from onDestroyView and
 * onRetry, drops that pending action and stops the drawable with its callbacks removed.
 */
package com.zalsavel.payments.android.ui.payment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import b5.PaymentEvents
import co.galvotor.kiosk.R
import com.zalsavel.ui.components.totalamount.OttoTotalAmountComponent
import e5.Transaction2
import i4.AnimationEndAction
import i6.TippingBackListener
import m6.AmountFormatter
import s5.ReaderModelResolver
import u4.TipOption
import v1.f0_2
import v1.g0_2
import v1.h0_2
import v1.i0_2
import w1.b_2
import w1.c_2
import w1.g_2
import java.util.concurrent.TimeUnit

class TippingFragment : PaymentFragment() {

    lateinit var rootView: ViewGroup
    lateinit var rootTippingError: View
    lateinit var rootOverlay: View
    lateinit var viewAmount: OttoTotalAmountComponent
    lateinit var tippingTitle: TextView
    lateinit var tippingDescription: TextView
    lateinit var errorTitle: TextView
    lateinit var errorMessage: TextView
    lateinit var readerImage: ImageView
    lateinit var tippingProgress: ImageView
    lateinit var readerPreviousBackground: ImageView
    /**
     * The current progress drawable, created inside pendingGratuityAction; it stays null until the
     * first animation starts.
     */
    var tippingAnimation: c_2? = null
    /**
     * Holds the animation start until the enter transition has ended; it is cleared after it runs
     * or by stopGratuityAnimation.
     */
    var pendingGratuityAction: (() -> Unit)? = null
    /**
     * Tells the first status callback to start the postponed transition rather than animate a
     * change between the tipping and error states.
     */
    var awaitingFirstUpdate: Boolean = false
    /**
     * True once the enter transition has ended, so later animation starts can run at once.
     */
    var enterTransitionEnded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (enterTransition as f0_2?)?.addListener(object : h0_2() {
            // Marks the transition as ended and runs any animation start queued by
            // onWaitingForGratuity, then clears it so it cannot run twice.
            override fun a(transition: f0_2) {
                enterTransitionEnded = true
                pendingGratuityAction?.invoke()
                pendingGratuityAction = null
            }
        })
        postponeEnterTransition(1, TimeUnit.SECONDS)
        awaitingFirstUpdate = true
    }

    override fun onDestroyView() {
        // Removes the animation's callbacks before the view is torn down, so no end callback can
        // post AnimationEndAction to tippingProgress afterwards.
        stopGratuityAnimation();
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view.findViewById(R.id.payment_tipping_root_view)
        view.findViewById<View>(R.id.payment_tipping_request_view)
        rootTippingError = view.findViewById(R.id.payment_tipping_error_view)
        rootOverlay = view.findViewById(R.id.payment_tipping_overlay)

        readerImage = view.findViewById(R.id.payment_tipping_reader_image)
        viewAmount = view.findViewById(R.id.payment_tipping_amount)
        tippingProgress = view.findViewById(R.id.payment_tipping_progress_animation)
        tippingTitle = view.findViewById(R.id.payment_tipping_title)
        tippingDescription = view.findViewById(R.id.payment_tipping_description)
        errorTitle = view.findViewById(R.id.payment_tipping_error_title)
        errorMessage = view.findViewById(R.id.payment_tipping_error_message)
        view.findViewById<ImageView>(R.id.payment_tipping_background)
        readerPreviousBackground = view.findViewById(R.id.payment_tipping_previous_reader_background)

        // An argument value of 1 selects the reconnecting circle; any other value, a missing key
        // (default -1) or null arguments select the power-on circle.
        readerPreviousBackground.setImageDrawable(
            g_2.a(resources, if (arguments?.getInt("com::zalsavel::PaymentFragment::ARGUMENT_PREVIOUS_BACKGROUND", -1) == 1) R.drawable.payment_circle_reconnecting else R.drawable.payment_circle_power_on, null)
        )

        view.findViewById<View>(R.id.back_button).setOnClickListener(TippingBackListener(this))
    }

    override fun onWaitingForGratuity(event: PaymentEvents.AccountSelected) {
        // The reader picture comes from the reader's model and variant as resolved by
        // ReaderModelResolver.
        readerImage.setImageResource(
            ReaderModelResolver.resolve(event.reader().model, event.reader().variant)
                .imageResId()
        )
        readerPreviousBackground.visibility = View.VISIBLE
        viewAmount.setOttoAmount(
            AmountFormatter.toOttoAmount(
                (event.transaction() as Transaction2).currency,
                (event.transaction() as Transaction2).amount
            )
        )
        // A Total tip option gets the "total" title and description; every other option gets the
        // "extra" strings.
        if (event.tipOption() is TipOption.Total) {
            tippingTitle.setText(R.string.payment_enter_amount_gratuity_style_total)
            tippingDescription.setText(R.string.payment_enter_amount_gratuity_description_style_total)
        } else {
            tippingTitle.setText(R.string.payment_enter_amount_gratuity_style_extra)
            tippingDescription.setText(R.string.payment_enter_amount_gratuity_description_style_extra)
        }

        // Run once the enter transition has ended
        pendingGratuityAction = {
            tippingAnimation = c_2.a(requireContext(), R.drawable.payment_tipping_animation)
            tippingProgress.setImageDrawable(tippingAnimation)

            tippingAnimation?.b(object : b_2() {
                override fun onAnimationEnd(drawable: Drawable) {
                    // Posts AnimationEndAction to run on tippingProgress's next animation frame
                    // rather than inside the drawable's own callback.
                    tippingProgress.postOnAnimation(AnimationEndAction(this@TippingFragment, 1))
                }
            })
            tippingAnimation?.start()
        }
        // While the transition is still running, the new action simply replaces any queued one and
        // waits for the listener set in onCreate.
        if (enterTransitionEnded) {
            // The new animation replaces any earlier one, whose end callback must not fire too.
            tippingAnimation?.apply {
                clearAnimationCallbacks()
                stop()
            }
            pendingGratuityAction?.invoke()
            pendingGratuityAction = null
        }

        // The first update only starts the postponed transition; later updates hand rootView and
        // the hide-error transition to i0_2.a before the visibility changes below.
        if (awaitingFirstUpdate) {
            startPostponedEnterTransition()
            awaitingFirstUpdate = false
        } else {
            i0_2.a(rootView, g0_2(requireContext()).c(R.transition.payment_tipping_hide_error))
        }

        // INVISIBLE rather than GONE keeps the error panel and overlay in the layout, so showing
        // them again does not shift other views.
        rootTippingError.visibility = View.INVISIBLE
        rootOverlay.visibility = View.INVISIBLE
    }

    override fun onFailed(failed: PaymentEvents.Failed) {
        // The error text is set before the panel is shown, so it appears already filled in; the
        // tipping animation is left running.
        errorTitle.text = failed.error.title
        errorMessage.text = failed.error.message
        if (awaitingFirstUpdate) {
            startPostponedEnterTransition()
            awaitingFirstUpdate = false
        } else {
            i0_2.a(
                rootView,
                g0_2(requireContext())
                    .c(R.transition.payment_tipping_show_error)
            )
        }

        rootTippingError.visibility = View.VISIBLE
        rootOverlay.visibility = View.VISIBLE
    }

    /**
     * Clearing the callbacks before stop keeps the end callback from posting AnimationEndAction,
     * and removing the image leaves nothing from the stopped animation on screen.
     */
    fun stopGratuityAnimation() {
        pendingGratuityAction = null
        tippingAnimation?.apply {
            clearAnimationCallbacks()
            stop()
        }
        tippingProgress.setImageDrawable(null)
    }

    override fun getSelectedIndex(): Int = 3

    /**
     * Retry only stops the animation; a following onWaitingForGratuity builds and starts a new
     * one.
     */
    override fun onRetry() {
        stopGratuityAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payment_fragment_tipping, container, false)
    }

    /**
     * The companion acts as a no-argument factory usable as a () -> TippingFragment, and each call
     * returns a new fragment.
     */
    companion object : Function0<TippingFragment> {

        override fun invoke(): TippingFragment {
            return TippingFragment()
        }

    }
}
