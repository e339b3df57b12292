/*
 * Shows the post-donation thank-you screen for one campaign and decides how it ends. onViewCreated
 * looks up the campaign from the "campaignId" argument, and configureView applies its colour,
 * background media, alignment and message. With a video background, resetCountdown keeps the
 * inherited countdown paused and plays the video, and the media's completion callback reports the
 * fragment complete. With an image, this class resets the countdown itself only in preview mode.
 * When the "preview" argument is set, onResume drives onCustomResume itself and the next-donation
 * button gets no handler.
 */
package co.galvotor.kiosk.activity.fundraising.thankyou

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.FragmentThankYouBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Alignment
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThankYouFragment : Hilt_ThankYouFragment(), MediaPlayer.OnCompletionListener {
    private lateinit var binding: FragmentThankYouBinding
    private var campaign: Campaign? = null

    private val fundraisingViewModel: FundraisingViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThankYouBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCustomResume() {
        // Forces every binding expression to re-evaluate before the base resume logic runs.
        binding.invalidateAll()

        super.onCustomResume()

        // Video backgrounds always go through resetCountdown, which resumes playback instead of
        // the timer; image backgrounds reset the countdown here only in preview.
        if (!binding.backgroundMedia.isVideo) {
            if (arguments?.getBoolean("preview") == true) {
                resetCountdown()
            }
        } else {
            resetCountdown()
        }

        listener?.onFragmentReady()
    }

    override fun onResume() {
        super.onResume()
        // In preview mode the ordinary lifecycle resume is what triggers onCustomResume.
        if (arguments?.getBoolean("preview") == true) {
            onCustomResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Whenever arguments exist, campaignId is required: a missing id throws
        // NullPointerException and an unknown id throws IllegalStateException.
        arguments?.let { bundle ->
            val campaignId = bundle.getString("campaignId")!!
            val campaign = CampaignLookup.getCampaign(campaignId)
                ?: throw IllegalStateException("Campaign not found: $campaignId")
            this.campaign = campaign
            configureView(campaign)
        }
        if (arguments?.getBoolean("preview") != true) {
            // Outside preview, the button advances the flow only when hosted by
            // FundraisingActivity, logging a checkout_progress event first.
            binding.nextDonationButton.setOnClickListener {
                if (activity is FundraisingActivity) {
                    analytics.logEvent("checkout_progress", Bundle().apply {
                        putString("checkout_step", "next donation - thank you")
                    })
                    listener?.onFragmentComplete()
                }
            }
        }
        // Registers this fragment so that the end of a video background completes the screen.
        binding.backgroundMedia.setOnCompletionListener(this)
    }

    override fun resetCountdown() {
        // With a video, the countdown stays paused and playback resumes, so the video's end rather
        // than a timer closes the screen.
        if (binding.backgroundMedia.isVideo) {
            super.pauseCountdown()
            binding.backgroundMedia.resume()
        } else {
            super.resetCountdown()
        }
    }

    /**
     * Media is paused before the inherited countdown, so both stop together.
     */
    override fun pauseCountdown() {
        binding.backgroundMedia.pause()
        super.pauseCountdown()
    }

    override fun onCustomPause() {
        pauseCountdown()
        super.onCustomPause()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        Log.d(TAG, "Video complete")

        // runOnUiThread keeps the listener call on the main thread, whatever thread delivers the
        // completion.
        requireActivity().runOnUiThread {
            listener?.onFragmentComplete()
        }
    }

    /**
     * 12 seconds (1000 * 12 ms) before the inherited timeout fires.
     */
    override fun getTimeout(): Long = FRAGMENT_LONG_TIMEOUT

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding = binding.timeoutIndicator

    override fun configureView(campaign: Campaign) {
        // Background colour
        val colour = safeParse(campaign.primaryColour)
        val thankYouBackground = campaign.thankYouBackground
        // Text contrasts with the primary colour: a dark primary gives white text, a light one
        // black.
        val textColour = if (isDark(colour)) Color.WHITE else Color.BLACK

        binding.backgroundLayer.setBackgroundColor(colour)

        // Background media (video or image)
        binding.backgroundMedia.setMedia(thankYouBackground)

        if (binding.backgroundMedia.isVideo) {
            // Hide the timeout indicator for video backgrounds
            binding.timeoutIndicator.container.visibility = View.GONE
        } else {
            binding.timeoutIndicator.container.visibility = View.VISIBLE
        }

        binding.thankYouMessage.setTextColor(textColour)
        binding.nextDonationButton.setTextColor(textColour)

        // A null alignment falls back to middle, which maps to Gravity.CENTER.
        val thankYouContentAlignment =
            campaign.thankYouContentAlignment ?: Alignment.middle

        val alignment = when (thankYouContentAlignment) {
            Alignment.top -> Gravity.TOP
            Alignment.middle -> Gravity.CENTER
            Alignment.bottom -> Gravity.BOTTOM
        }

        // Primary container alignment
        binding.container.gravity = alignment

        // Thank you text
        val thankYouMsg = campaign.thankYouMessage

        // A null message leaves the layout's text and visibility as they are; a whitespace-only
        // message such as "  " is cleared and hidden.
        if (thankYouMsg != null) {
            if (thankYouMsg.trim().isEmpty()) {
                binding.thankYouMessage.text = ""
                binding.thankYouMessage.visibility = View.GONE
            } else {
                binding.thankYouMessage.text = thankYouMsg
                binding.thankYouMessage.visibility = View.VISIBLE
            }
        }

        // Base configuration runs after the screen-specific settings above.
        super.configureView(campaign)
    }

    companion object {
        private val TAG: String? = ThankYouFragment::class.simpleName
        const val FRAGMENT_TIMEOUT: Long = 1000 * 8
        const val FRAGMENT_LONG_TIMEOUT: Long = 1000 * 12
    }
}
