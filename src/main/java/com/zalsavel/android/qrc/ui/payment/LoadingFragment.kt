/*
 * A base screen for the QR payment flow that shows a spinner while loading, then shows title and
 * subtitle text when the flow fails or finishes. Subclasses supply the string resources through
 * messages. onCreate holds back the enter transition, onViewCreated binds the views and starts the
 * spinner, and updateState fills the text and accessibility flags for each state before it
 * releases the transition. The views are lateinit, so updateState works only after onViewCreated
 * has run.
 */
package com.zalsavel.android.qrc.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import co.galvotor.kiosk.R
import qrcpayment.FailedStateRunnable
import qrcpayment.FinishedStateRunnable
import qrcpayment.LoadingViewModel
import qrcpayment.PayPalLoadingFragmentResources
import qrcpayment.QrCodeScreenState
import java.util.concurrent.TimeUnit

abstract class LoadingFragment : Fragment() {

    /**
     * Bound in onViewCreated; if updateState touches these before then, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleText: TextView
    lateinit var subTitleText: TextView
    lateinit var icon: ImageView
    /**
     * Kept in a field so onDestroyView can stop the animation; it stays null until the view is
     * first created.
     */
    var progressDrawable: CircularProgressDrawable? = null

    /**
     * Scoped to the activity through requireActivity(), so every fragment in the same activity
     * gets one shared LoadingViewModel.
     */
    val viewModel: LoadingViewModel by viewModels({ requireActivity() })

    /**
     * Gives the string resource ids for the failed title and for the finished title and subtitle
     * that updateState shows.
     */
    abstract val messages: PayPalLoadingFragmentResources

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.qrc_payment_loading_fragment, container, false);
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds back the enter animation until updateState calls startPostponedEnterTransition, or
        // for one second at most, so the screen does not slide in before its content is set.
        this.postponeEnterTransition(1, TimeUnit.SECONDS)
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        // Stops the spinner so its animation does not keep running once the view is gone.
        this.progressDrawable?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleText = view.findViewById(R.id.qrc_payment_loading_title)
        subTitleText = view.findViewById(R.id.qrc_payment_loading_sub_title)

        icon = view.findViewById(R.id.qrc_payment_loading_icon)

        // The spinner takes its stroke width from a dimension resource and draws in one colour
        // from the primary action colour.
        val progressDrawable = CircularProgressDrawable(requireContext())
        progressDrawable.setStrokeWidth(
                resources.getDimension(
                        R.dimen.qrc_payment_loading_stroke_width
                )
        )
        progressDrawable.setColorSchemeColors(
                ResourcesCompat.getColor(
                        resources,
                        R.color.actionPrimaryBackgroundDefault,
                        null
                )
        )
        this.progressDrawable = progressDrawable
        // The icon shows this spinner for as long as the view exists; updateState changes only the
        // icon's accessibility and never its image.
        progressDrawable.start()
        this.icon.setImageDrawable(progressDrawable)
    }

    /**
     * Turns a screen state into visible text and accessibility flags. States other than Failed,
     * Finished and Loading change nothing and do not release the postponed transition, so the
     * one-second timeout applies to them.
     */
    fun updateState(state: QrCodeScreenState) {

        when (state) {
            is QrCodeScreenState.Failed -> {
                // Once loading ends, the icon is hidden from screen readers so that the title is
                // what gets announced.
                this.icon.contentDescription = null
                this.icon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                this.titleText.setText(this.messages.failedTitle)
                this.titleText.contentDescription = getString(this.messages.failedTitle)
                this.titleText.visibility = View.VISIBLE
                this.titleText.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // INVISIBLE rather than GONE, so the subtitle keeps its space in the layout and
                // the title does not shift.
                this.subTitleText.visibility = View.INVISIBLE
                this.subTitleText.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO

                this.startPostponedEnterTransition()
                // Posted through titleText 100 ms after the transition is released, so it runs on
                // the main thread after the text above is in place.
                this.titleText.postDelayed(
                        FailedStateRunnable(this),
                        100
                )
            }
            is QrCodeScreenState.Finished -> {
                this.icon.contentDescription = null
                this.icon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                this.titleText.setText(this.messages.finishedTitle)

                this.titleText.contentDescription = getString(this.messages.finishedTitle)
                this.titleText.visibility = View.VISIBLE
                this.titleText.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES

                this.subTitleText.setText(this.messages.finishedSubtitle)
                this.subTitleText.visibility = View.VISIBLE
                this.subTitleText.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES

                this.startPostponedEnterTransition()
                this.titleText.postDelayed(
                        FinishedStateRunnable(this),
                        100
                )
            }
            is QrCodeScreenState.Loading -> {
                // While loading, the icon is the only view announced, with a loading description;
                // both text views are hidden.
                this.icon.contentDescription =
                        getString(R.string.qrc_payment_accessibility_loading_qr_code)
                this.icon.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES

                this.titleText.visibility = View.INVISIBLE
                this.titleText.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                this.subTitleText.visibility = View.INVISIBLE
                this.subTitleText.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO

                this.startPostponedEnterTransition()
            }
            else -> {
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
