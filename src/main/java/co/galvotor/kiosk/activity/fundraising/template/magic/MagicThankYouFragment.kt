/*
 * Shows a thank-you screen for a fundraising campaign, coloured from the campaign's primary and
 * accent colours, with an optional heading, message, logo and banner image. onCreateView inflates
 * the binding and builds the logo helper, and onViewCreated then looks up the campaign and calls
 * configureView, so binding and logo must exist before configuration runs. The view model is
 * shared with the hosting activity. Outside preview mode the next-donation button logs an
 * analytics event and reports completion to the listener; in preview mode the button gets no
 * handler and the countdown is paused on resume.
 */
package co.galvotor.kiosk.activity.fundraising.template.magic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.TemplateMagicThankYouBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.ImageService
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MagicThankYouFragment : Hilt_MagicThankYouFragment() {

    /**
     * Scoped to the hosting activity rather than to this fragment.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels ({ requireActivity() })

    companion object {
        private val TAG = MagicThankYouFragment::class.simpleName

        /**
         * Timeout for this screen, in milliseconds
         */
        const val FRAGMENT_LONG_TIMEOUT = 12000L
    }

    private lateinit var logo: MagicLogo
    private lateinit var binding: TemplateMagicThankYouBinding
    /**
     * Set only in onViewCreated and only when arguments are present.
     */
    private lateinit var campaign: Campaign

    /**
     * 12000 ms, so the screen's countdown lasts twelve seconds.
     */
    override fun getTimeout(): Long = FRAGMENT_LONG_TIMEOUT
    override fun getTimeoutIndicator(): TimeoutIndicatorBinding =
        binding.timeoutIndicator

    override fun configureView(campaign: Campaign) {
        val primaryColor = safeParse(campaign.primaryColour)
        val darkBackground = isDark(primaryColor)
        // Text colour contrasts with the background: a dark primary colour gets white text and a
        // light one gets black.
        val contrast = if (darkBackground) Color.WHITE else Color.BLACK

        // Apply colours
        binding.root.setBackgroundColor(primaryColor)
        binding.frame.setBackgroundColor(primaryColor)
        binding.thankYouHeading.setTextColor(contrast)
        binding.thankYouMessage.setTextColor(contrast)

        // Message to display to giver - heading
        campaign.thankYouHeading?.let {
            // A blank heading such as "   " trims to empty, so the view is cleared and hidden; a
            // null heading skips this block and leaves the layout's own text and visibility.
            if (it.trim().isEmpty()) {
                binding.thankYouHeading.text = ""
                binding.thankYouHeading.visibility = View.GONE
            }
            else {
                binding.thankYouHeading.text = it
                binding.thankYouHeading.visibility = View.VISIBLE
            }
        }

        // Message to display to giver - message
        campaign.thankYouMessage?.let {
            // Same rule as the heading: blank hides the view, and null leaves it untouched.
            if (it.trim().isEmpty()) {
                binding.thankYouMessage.text = ""
                binding.thankYouMessage.visibility = View.GONE
            }
            else {
                binding.thankYouMessage.text = it
                binding.thankYouMessage.visibility = View.VISIBLE
            }
        }

        // Show the campaign logo
        logo.show(campaign.logo, primaryColor)

        // Set banner image, first trying the thank you background it if it exists or banner if not
        (campaign.thankYouBackground ?: campaign.banner)?.let {
            // The banner is used only when thankYouBackground is null, so an empty background
            // string does not fall back. The rounded drawable together with clipToOutline clips
            // the loaded image to rounded corners.
            binding.bannerImage.background = resources.getDrawable(R.drawable.rounded_banner_background, null)
            binding.bannerImage.clipToOutline = true
            ImageService.loadImage(it, binding.bannerImage)
        }

        // Configure the 'next donation ' button
        with(binding.nextDonationButton) {
            val accentColor = safeParse(campaign.accentColour)
            // Button text contrast is worked out from the accent colour, separately from the
            // primary colour used above.
            val darkBackground = isDark(accentColor)
            setBackgroundColor(accentColor)
            setTextColor(if (darkBackground) Color.WHITE else Color.BLACK)
            text = getString(R.string.next_donation)
        }

        // The base configuration runs after all local styling has been applied.
        super.configureView(campaign)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TemplateMagicThankYouBinding.inflate(inflater, container, false)
        logo = MagicLogo(binding.logoImage, binding.contentLayout)
        // Ties data-binding updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCustomResume() {
        // Update UI
        binding.invalidateAll()

        super.onCustomResume()

        // getBoolean gives false when the key is absent, so this is null only when there are no
        // arguments.
        arguments?.getBoolean("preview")?.let {
            if (it) {
                // In preview mode we stay on this fragment
                pauseCountdown()
            }
        }

        listener?.onFragmentReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing campaignId fails at !!, and an unknown id throws IllegalStateException.
            campaign = CampaignLookup.getCampaign(it.getString("campaignId")!!)
                ?: throw IllegalStateException("Campaign not found: ${it.getString("campaignId")!!}")

            configureView(campaign)
        }

        // Comparing with true means null arguments count as non-preview, so the button is still
        // wired.
        if (arguments?.getBoolean("preview") != true) {
            binding.nextDonationButton.setOnClickListener {
                (activity as? FundraisingActivity)?.let {
                    analytics.logEvent(
                        "checkout_progress",
                        bundleOf(
                            "checkout_step" to "next donation - thank you"
                        )
                    )

                    listener?.onFragmentComplete()
                }
            }
        }
    }
}
