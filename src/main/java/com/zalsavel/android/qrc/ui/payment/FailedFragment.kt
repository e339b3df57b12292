/*
 * Renders the failure screen of a QR code payment flow from string resources and a dismiss action
 * that a subclass supplies. onViewCreated binds the views and labels the button, and updateState
 * later fills the title and subtitle according to the kind of payment result. The views are
 * lateinit, so updateState must only be called after onViewCreated; an earlier call throws. The
 * view model is looked up with the activity as owner, so fragments of the same activity get one
 * instance.
 */
package com.zalsavel.android.qrc.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import co.galvotor.kiosk.R

import payment.FailedFragmentResources
import payment.FailedViewModel
import payment.QrCodeScreenState

import result.PaymentResult

/**
 * QR Code flow failed fragment.
 *
 */
abstract class FailedFragment : Fragment() {

    /**
     * Returns the fragment texts.
     */
    protected abstract val texts: FailedFragmentResources

    /**
     * Activity-scoped view model.
     */
    protected val a11yViewModel: FailedViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Assigned in onViewCreated; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleText: TextView
    private lateinit var subTitleText: TextView
    private lateinit var dismissBtn: Button

    /**
     * Final, so every subclass inflates this layout, whose ids onViewCreated and updateState
     * depend on.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.qrc_payment_failed_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleText = view.findViewById(R.id.qrc_payment_failure_title)
        subTitleText = view.findViewById(R.id.qrc_payment_failure_sub_title)
        dismissBtn = view.findViewById(R.id.qrc_payment_failure_dismiss)

        dismissBtn.setText(texts.dismissButtonText)
        // The content description comes from the same resource, so screen readers announce the
        // visible button label.
        dismissBtn.contentDescription = getString(texts.dismissButtonText)
    }

    /**
     * Called when the failed screen is to be dismissed.
     */
    protected abstract fun onDismiss()

    /**
     * Updates the current qr code screen state.
     * @param state The new qr code screen state to display.
     */
    internal fun updateState(state: QrCodeScreenState?) {

        // Any other state, null included, leaves the views as they are.
        if (state is QrCodeScreenState.Failed) {

            // The listener is only attached once a failure is shown, so the button does nothing
            // before the first Failed state.
            dismissBtn.setOnClickListener { onDismiss() }

            // Picks a title and an optional subtitle for the result. Declined and Pending get no
            // subtitle. For example, Declined gives titleDeclinedOrCancelled with null, while
            // Cancelled shares that title but adds subTitleCancelled. Any other PaymentResult
            // falls to the default pair.
            val (titleResId, subtitleResId) = when (state.paymentResult) {
                is PaymentResult.Expired -> Pair(texts.titleExpired, texts.subTitleExpired)
                is PaymentResult.Error -> Pair(texts.titleError, texts.subTitleError)
                is PaymentResult.Declined -> Pair(texts.titleDeclinedOrCancelled, null)
                is PaymentResult.Rejected -> Pair(texts.titleRejected, texts.subTitleRejected)
                is PaymentResult.Cancelled -> Pair(texts.titleDeclinedOrCancelled, texts.subTitleCancelled)
                is PaymentResult.Pending -> Pair(texts.titlePending, null)
                is PaymentResult.Unknown -> Pair(texts.titleUnknown, texts.subTitleUnknown)
                else -> Pair(texts.titleDefault, texts.subTitleDefault)
            }

            titleText.visibility = View.VISIBLE
            titleText.setText(titleResId)

            if (subtitleResId != null) {
                subTitleText.setText(subtitleResId)
                subTitleText.visibility = View.VISIBLE
                subTitleText.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                // INVISIBLE keeps the subtitle's space in the layout. Turning accessibility off
                // stops a stale hidden text from being read.
                subTitleText.visibility = View.INVISIBLE
                subTitleText.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            // Moves accessibility focus to the title once it has been laid out.
            val focusRunnable =
                Runnable { titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
            // Focus is sent 100 ms later, after layout. Each updateState call with a Failed state
            // posts another runnable.
            titleText.postDelayed(focusRunnable, 100)
        }
    }
}
