/*
 * Runs the thank-you screen shown after a donation. It reads the campaign from its arguments and
 * the donor from the activity-scoped FundraisingViewModel, then styles and fills the view from
 * them. From there the donor can ask for an email receipt, withdraw a Gift Aid declaration or go
 * straight to the next donation. The screen ends when the background video finishes, or, for a
 * still background, when the progress-bar countdown started in onResume runs out. Receipt and Gift
 * Aid actions cancel the countdown, and the view model observers restart it once a result arrives.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.BaseFragment
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.domain.Donor
import co.galvotor.kiosk.domain.campaign.Alignment
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.ProgressBarCountDownTimer
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.fragment_thank_you.*

import javax.inject.Inject

/**
 * Acts as the target of the email dialog and as the completion listener for the background video.
 */
class ThankYouFragment : BaseFragment(), EmailAddressInputDialogFragment.EmailAddressInputDialogListener,
    MediaPlayer.OnCompletionListener {
    companion object {
        private val TAG = ThankYouFragment::class.simpleName

        /**
         * Countdown length given to ProgressBarCountDownTimer for still backgrounds.
         */
        private const val FRAGMENT_TIMEOUT: Long = 8000
    }

    /**
     * Stays null unless setupCountdown has run, which happens only for non-video, non-preview
     * screens, so every use is null-safe.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The last campaign styled by configureView; comparing against it lets a repeat call skip
     * restyling.
     */
    private var campaign: Campaign? = null

    private lateinit var viewModel: FundraisingViewModel

    /**
     * Set only when the host implements FragmentLifecycleListener; otherwise the ready and
     * complete signals are dropped.
     */
    private var listener: FragmentLifecycleListener? = null

    /**
     * Reused across view recreation, so a skipped restyle in configureView still leaves the
     * earlier styling in place.
     */
    private var rootView: View? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Undoes what the receipt button did before opening the dialog; start() restarts the countdown
     * from its full length.
     */
    override fun onEmailAddressInputCancelled() {
        countDownTimer?.start()

        backgroundMedia.resume()
    }

    /**
     * Only starts the request; the UI update, timer restart and media resume arrive through the
     * sendTransactionReceiptSuccess observer.
     */
    override fun onEmailAddressInputEntered(emailAddress: String) {
        viewModel.sendTransactionReceipt(emailAddress)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FragmentLifecycleListener) {
            listener = context
        }
    }

    /**
     * Video backgrounds end the screen here instead of through the countdown.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        Log.d(TAG, "Video complete")

        listener?.onFragmentComplete()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_thank_you, container, false)
        }

        return rootView!!
    }

    /**
     * Stops the timer from firing while paused; onResume then builds a fresh one that starts from
     * the full length.
     */
    override fun onPause() {
        countDownTimer?.cancel()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The != true check treats missing arguments or a missing key as not preview.
        if (!backgroundMedia.isVideo && arguments?.getBoolean("preview") != true) {
            setupCountdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var newCampaign: Campaign? = null
        arguments?.let {
            // The plain cast needs a Campaign under "campaign"; a missing value or one of another
            // type throws.
            newCampaign = it.getSerializable("campaign") as Campaign
        }

        activity?.let {
            // Scoped to the activity, so this screen shares the donor and result LiveData with
            // others using the same activity.
            viewModel = ViewModelProviders.of(it, viewModelFactory)
                .get(FundraisingViewModel::class.java)

            // The donor LiveData must already hold a resource with data, or the !! throws.
            configureView(newCampaign!!, viewModel.donor.value!!.data!!)

            // Bound to the view lifecycle. LiveData replays its current value on observe, so an
            // earlier result is applied again when the view is recreated.
            viewModel.sendTransactionReceiptSuccess.observe(
                viewLifecycleOwner,
                Observer {
                    setTransactionReceiptSuccess(it)
                }
            )

            viewModel.removeGiftAidSuccess.observe(
                viewLifecycleOwner,
                Observer {
                    setRemoveGiftAidSuccess(it)
                }
            )
        }

        // Preview screens get no click handlers, so the buttons do nothing there.
        if (arguments?.getBoolean("preview") != true) {
            sendReceiptButton.setOnClickListener {
                // Timer and media stay stopped while the dialog is open, until the cancel callback
                // or the receipt observer restarts them.
                countDownTimer?.cancel()

                backgroundMedia.pause()

                fragmentManager?.let {
                    EmailAddressInputDialogFragment().apply {
                        setTargetFragment(this@ThankYouFragment, 0)

                        show(it, "EmailAddressInputDialogFragment")
                    }
                }
            }

            removeGiftAidButton.setOnClickListener {
                // setRemoveGiftAidSuccess restarts the timer on error or success.
                countDownTimer?.cancel()

                viewModel.removeGiftAid()
            }

            nextDonationButton.setOnClickListener {
                // If the host is not a FundraisingActivity, the click does nothing, and the timer
                // keeps running.
                val fundraisingActivity = activity as? FundraisingActivity

                fundraisingActivity?.let {
                    countDownTimer?.cancel()

                    analytics.logEvent(
                        FirebaseAnalytics.Event.CHECKOUT_PROGRESS,
                        Bundle().apply {
                            putString(FirebaseAnalytics.Param.CHECKOUT_STEP, "next donation - thank you")
                        }
                    )

                    fundraisingActivity.onFragmentComplete()
                }
            }
        }

        // Registered in preview mode too, so a finishing video still reports completion.
        backgroundMedia.setOnCompletionListener(this)

        listener?.onFragmentReady()
    }

    /**
     * Visibility of the action area is reset on every call. Colours, media, alignment and message
     * are applied only when the campaign differs from the last one.
     */
    private fun configureView(campaign: Campaign, donor: Donor) {
        actionProgress.visibility = View.GONE
        actions.visibility = View.VISIBLE

        sendReceiptResult.visibility = View.GONE

        // A donor with a known address always sees the button, labelled to change it. Without an
        // address, the button shows only if the campaign offers receipts.
        if (donor.emailAddress != null) {
            sendReceiptButton.text = resources.getText(R.string.thank_you_change_receipt_address)
            sendReceiptButton.visibility = View.VISIBLE
        } else {
            sendReceiptButton.visibility =
                if (campaign.offerReceipt) View.VISIBLE else View.GONE
            sendReceiptButton.text = resources.getText(R.string.thank_you_send_receipt)
        }

        removeGiftAidResult.visibility = View.GONE

        removeGiftAidButton.visibility =
            if (donor.hasMadeDeclaration && campaign.captureGiftAidDetails) View.VISIBLE else View.GONE

        // Uses equals. The field starts null, so the first call always styles the view.
        if (this.campaign != campaign) {
            this.campaign = campaign

            val primaryColour = campaign.primaryColour.safeParse()
            val accentColour = campaign.accentColour.safeParse()
            val thankYouBackground = campaign.thankYouBackground

            // White text on a dark primary colour and black otherwise; the buttons apply the same
            // rule to the accent colour.
            val textColour = if (primaryColour.isDark()) Color.WHITE else Color.BLACK

            view?.let {
                backgroundMedia.setBackgroundColor(primaryColour)

                backgroundMedia.setMedia(thankYouBackground)
                // onResume reads this same flag to decide between the countdown and waiting for
                // the video.
                if (backgroundMedia.isVideo) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE

                    progressBar.setBackgroundColor(primaryColour)
                    // MULTIPLY tints the bar's progress drawable with the accent colour.
                    progressBar.progressDrawable.setColorFilter(accentColour, PorterDuff.Mode.MULTIPLY)
                }

                thankYouMessage.setTextColor(textColour)

                sendReceiptResult.setTextColor(textColour)

                removeGiftAidResult.setTextColor(textColour)

                sendReceiptButton.setBackgroundColor(accentColour)
                sendReceiptButton.setTextColor(if (accentColour.isDark()) Color.WHITE else Color.BLACK)

                removeGiftAidButton.setBackgroundColor(accentColour)
                removeGiftAidButton.setTextColor(if (accentColour.isDark()) Color.WHITE else Color.BLACK)

                nextDonationButton.setTextColor(textColour)

                // An unset alignment falls back to middle, which centres the content.
                val contentAlignment = campaign.thankYouContentAlignment ?: Alignment.middle

                container.gravity = when (contentAlignment) {
                    Alignment.top -> Gravity.TOP
                    Alignment.bottom -> Gravity.BOTTOM
                    Alignment.middle -> Gravity.CENTER
                }

                // A null message leaves the layout's own text and visibility; a blank one hides
                // the view.
                campaign.thankYouMessage?.let { thankYouMessage ->
                    if (thankYouMessage.trim().isEmpty()) {
                        this.thankYouMessage.text = ""
                        this.thankYouMessage.visibility = View.GONE
                    } else {
                        this.thankYouMessage.text = thankYouMessage
                        this.thankYouMessage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * LOADING swaps the actions for the spinner. ERROR brings the button back and shows a toast.
     * SUCCESS swaps the button for the result text. Both end states restart the countdown from its
     * full length.
     */
    private fun setRemoveGiftAidSuccess(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> {
                actionProgress.visibility = View.VISIBLE
                actions.visibility = View.GONE

                removeGiftAidButton.visibility = View.GONE
                removeGiftAidResult.visibility = View.GONE
            }
            Status.ERROR -> {
                actionProgress.visibility = View.GONE
                actions.visibility = View.VISIBLE

                removeGiftAidButton.visibility = View.VISIBLE
                removeGiftAidResult.visibility = View.GONE

                // activity!! needs the fragment to still be attached when the result arrives.
                Toast.makeText(activity!!, R.string.thank_you_gift_aid_error, Toast.LENGTH_LONG).show()

                countDownTimer?.start()
            }
            Status.SUCCESS -> {
                actionProgress.visibility = View.GONE
                actions.visibility = View.VISIBLE

                removeGiftAidButton.visibility = View.GONE
                removeGiftAidResult.visibility = View.VISIBLE

                countDownTimer?.start()
            }
        }
    }

    /**
     * Same flow as the Gift Aid handler, but the end states also resume the background media
     * paused by the receipt button.
     */
    private fun setTransactionReceiptSuccess(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> {
                actionProgress.visibility = View.VISIBLE
                actions.visibility = View.GONE

                sendReceiptButton.visibility = View.GONE
                sendReceiptResult.visibility = View.GONE
            }
            Status.ERROR -> {
                actionProgress.visibility = View.GONE
                actions.visibility = View.VISIBLE

                sendReceiptButton.visibility = View.VISIBLE
                sendReceiptResult.visibility = View.GONE

                Toast.makeText(activity!!, R.string.thank_you_receipt_error, Toast.LENGTH_LONG).show()

                countDownTimer?.start()

                backgroundMedia.resume()
            }
            Status.SUCCESS -> {
                actionProgress.visibility = View.GONE
                actions.visibility = View.VISIBLE

                sendReceiptButton.visibility = View.GONE
                sendReceiptResult.visibility = View.VISIBLE

                countDownTimer?.start()

                backgroundMedia.resume()
            }
        }
    }

    private fun setupCountdown() {
        // Cancelling first stops an earlier timer from also running out and completing the screen
        // a second time.
        countDownTimer?.cancel()

        countDownTimer =
            ProgressBarCountDownTimer(progressBar, FRAGMENT_TIMEOUT) {
                Log.d(TAG, "Progress countdown complete")

                listener?.onFragmentComplete()
            }
        countDownTimer?.start()
    }
}
