/*
 * Shows the card-reader update screen of the payment flow. It inflates its layout, binds the
 * progress, text, image and button views, and passes payment state changes from the
 * activity-scoped CardPaymentViewModel to a ReaderObserver built on this fragment. The enter
 * transition is postponed in onCreate and resumed at the end of onViewCreated, after the views are
 * bound and observation has started. The companion's tintProgressBar stores the applied color
 * resource in a view tag, so a repeat call with the same resource skips re-tinting.
 */
package com.zalsavel.payments.android.ui.payment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import listeners.ClickListener
import paymentui.AlternatePaymentsClickListener
import paymentui.ReaderObserver
import java.util.concurrent.TimeUnit

class UpdatingReaderFragment : PaymentFragment() {

    /**
     * Scoped to the host activity through ownerProducer, so this fragment shares one
     * CardPaymentViewModel instance with other fragments of the same activity.
     */
    val viewModel: CardPaymentViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * These lateinit view references are assigned in onViewCreated. Reading them before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    lateinit var progressValueText: TextView
    lateinit var readerImage: ImageView
    lateinit var titleText: TextView
    lateinit var statusText: TextView
    lateinit var hintView: View
    lateinit var alternatePaymentsButton: View
    var hasAlternatePaymentMethods: Boolean = false
    var progressTintColor = Color.TRANSPARENT

    var isFirstRun = true

    /**
     * Built with the fragment when the fragment is created, before any view exists. It starts
     * receiving states only when it is registered in onViewCreated.
     */
    val readerObserver = ReaderObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the enter transition for at most one second. startPostponedEnterTransition in
        // onViewCreated normally releases it sooner; otherwise the timeout does.
        postponeEnterTransition(1, TimeUnit.SECONDS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payment_fragment_updating_reader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readerImage = view.findViewById(R.id.payment_updating_reader_image)
        progressBar = view.findViewById(R.id.payment_updating_progress)
        progressValueText = view.findViewById(R.id.payment_updating_progress_value)
        titleText = view.findViewById(R.id.payment_updating_title)
        statusText = view.findViewById(R.id.payment_updating_status_text)
        hintView = view.findViewById(R.id.payment_updating_hint)
        alternatePaymentsButton = view.findViewById(R.id.payment_updating_alternate_payments)

        alternatePaymentsButton.setOnClickListener(AlternatePaymentsClickListener(this))
        view.findViewById<View>(R.id.back_button).setOnClickListener(ClickListener(this, 1))

        // Stays false when the activity intent lacks this extra.
        hasAlternatePaymentMethods = requireActivity().intent.getBooleanExtra("CardPaymentActivity::Request::HasAlternatePaymentMethods", false)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // state reaches stale view references. A recreated view registers it again.
        viewModel.paymentStates.observe(viewLifecycleOwner, readerObserver)

        // Called last, so the transition runs only once views are bound and observation is
        // registered.
        startPostponedEnterTransition()
    }

    companion object {
        val factory = ReaderFragmentFactory()

        /**
         * progressTintColor is a color resource id, which ContextCompat.getColor resolves. The tag
         * stores the id, not the resolved color. For example, a second call with the same id
         * matches the tag and returns at once.
         */
        fun tintProgressBar(view: ProgressBar, progressTintColor: Int) {
            if (view.getTag(R.id.progress_bar_tint_color) == progressTintColor) {
                return
            }

            val color = ContextCompat.getColor(view.context, progressTintColor)
            val progressDrawable = view.progressDrawable
            val indeterminateDrawable = view.indeterminateDrawable

            // Both drawables are tinted, so determinate and indeterminate modes show the same
            // color.
            DrawableCompat.setTint(progressDrawable, color)
            DrawableCompat.setTint(indeterminateDrawable, color)

            // Set only after tinting, so the early return applies only once the tint is in place.
            view.setTag(R.id.progress_bar_tint_color, progressTintColor)
        }
    }

    /**
     * A no-argument function that returns a new UpdatingReaderFragment on each call, typed as Any.
     */
    class ReaderFragmentFactory: () -> Any {
        override fun invoke(): Any {
            return UpdatingReaderFragment()
        }
    }
}
