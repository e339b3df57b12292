/*
 * Shows the post-donation thank-you screen, coloured and filled from a campaign's colours, message
 * and logo. onViewCreated looks up the campaign from the "campaignId" argument, configures the
 * view and registers this fragment for two dialog result keys. onCustomResume registers those keys
 * again and onCustomPause clears them. On resume, donation data in the shared view model makes the
 * fragment report ready, with preview mode pausing the countdown. Without that data it reports
 * complete. Outside preview, the next-donation button logs a checkout event and completes the
 * fragment.
 */
package co.galvotor.kiosk.activity.fundraising.template.g2gg

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import co.galvotor.kiosk.activity.fundraising.FundraisingActivity
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.FragmentG2ggThankYouBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.ImageService
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class G2GGThankYouFragment : Hilt_G2GGThankYouFragment() {

    private lateinit var binding: FragmentG2ggThankYouBinding

    private lateinit var campaign: Campaign

    /**
     * Scoped to the host activity, so the donation state is shared with the activity's other
     * fragments rather than owned by this fragment.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = ::requireActivity)

    override fun configureView(campaign: Campaign) {
        val primaryColour = safeParse(campaign.primaryColour)
        val accentColour = safeParse(campaign.accentColour)
        // Text colour is picked for contrast against the primary background: white on a dark
        // primary, black otherwise.
        val textColour = if (isDark(primaryColour)) Color.WHITE else Color.BLACK

        binding.backgroundLayer.setBackgroundColor(primaryColour)

        binding.thankYouMessage.setTextColor(textColour)
        // A null message leaves the text view as inflated, while a blank or whitespace-only
        // message clears and hides it.
        campaign.thankYouMessage?.let {
            if (it.trim().isEmpty()) {
                binding.thankYouMessage.text = ""
                binding.thankYouMessage.visibility = View.GONE
            } else {
                binding.thankYouMessage.text = it
                binding.thankYouMessage.visibility = View.VISIBLE
            }
        }

        // Without a logo the image view is set to GONE, so it takes no layout space.
        campaign.logo?.let {
            binding.logoImage.visibility = View.VISIBLE
            ImageService.loadImage(it, binding.logoImage)
        }
            ?: run {
                binding.logoImage.visibility = View.GONE
            }

        binding.donationSuccessfulBanner.setBackgroundColor(accentColour)
        binding.donationSuccessfulIcon.setColorFilter(primaryColour)
        binding.donationSuccessfulMessage.setTextColor(primaryColour)


        super.configureView(campaign)
    }

    override fun getTimeout(): Long {
        // 12000 ms, so this screen waits 12 seconds before timing out.
        return FRAGMENT_LONG_TIMEOUT
    }

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding = binding.timeoutIndicator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentG2ggThankYouBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCustomPause() {
        parentFragmentManager.clearFragmentResultListener("excludeTaxSchemeDialogNegative")
        parentFragmentManager.clearFragmentResultListener("excludeTaxSchemeDialogPositive")
        super.onCustomPause()
    }

    override fun onCustomResume() {
        // Forces every data-binding expression to be evaluated again on each resume.
        binding.invalidateAll()
        parentFragmentManager.setFragmentResultListener(
            "excludeTaxSchemeDialogNegative", this,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "excludeTaxSchemeDialogPositive", this,
            this
        )

        super.onCustomResume()

        // With no donation data the screen reports complete at once instead of ready.
        if (fundraisingViewModel.donation.value?.data != null) {
            if (arguments?.getBoolean("preview") == true) {
                // keep the preview on screen instead of counting down
                pauseCountdown()
            }
            listener?.onFragmentReady()
        } else {
            listener?.onFragmentComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // The "campaignId" argument must be present, or the !! throws; an unknown id throws
            // IllegalStateException. With no arguments at all, the campaign is never set and
            // configureView is not called.
            val campaignId = it.getString("campaignId")!!
            val campaign = CampaignLookup.getCampaign(campaignId)
                ?: throw IllegalStateException("Campaign not found: $campaignId")
            this.campaign = campaign
            configureView(campaign)
        }

        parentFragmentManager.setFragmentResultListener(
            "excludeTaxSchemeDialogNegative", this,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "excludeTaxSchemeDialogPositive", this,
            this
        )

        // In preview mode no click handler is attached, so the next-donation button does nothing.
        if (arguments?.getBoolean("preview") != true) {
            binding.nextDonationButton.setOnClickListener {
                // Logging and completion happen only when the host is a FundraisingActivity.
                if (activity is FundraisingActivity) {
                    val bundle = Bundle()
                    bundle.putString("checkout_step", "next donation - thank you")
                    analytics.logEvent("checkout_progress", bundle)

                    listener?.onFragmentComplete()
                }
            }
        }
    }

    companion object {
        private val TAG = G2GGThankYouFragment::class.simpleName

        const val FRAGMENT_LONG_TIMEOUT: Long = 12000L
    }
}
