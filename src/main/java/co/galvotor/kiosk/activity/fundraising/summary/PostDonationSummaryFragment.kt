/*
 * Shows the donation summary screen, bound to a FundraisingViewModel that is shared with the
 * hosting activity. When the view is created, the campaign is looked up from the "campaignId"
 * argument and the view is configured from it. If the campaign has a privacy statement, it is
 * embedded as a child fragment. On each resume, the fragment reports itself complete at once when
 * there is at most one donation step, and ready otherwise. Its two buttons report a timeout or
 * completion to the listener.
 */
package co.galvotor.kiosk.activity.fundraising.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.FragmentSummaryBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostDonationSummaryFragment : Hilt_PostDonationSummaryFragment() {

    companion object {
        private val TAG = PostDonationSummaryFragment::class.simpleName
    }

    private lateinit var binding: FragmentSummaryBinding
    private var campaign: Campaign? = null
    /**
     * The ViewModel is scoped to the hosting activity, not this fragment, so its state outlives
     * this fragment.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    override fun configureView(campaign: Campaign) {
        val accentColour = safeParse(campaign.accentColour)

        val statement = campaign.privacyStatement
        // With no privacy statement the anchor stays empty and only the base configuration runs.
        if (statement != null) {
            val privacyStatementFragment = PrivacyStatementFragment()
            val arguments = Bundle()
            arguments.putInt("accentColour", accentColour)
            arguments.putSerializable("privacyStatement", statement)
            privacyStatementFragment.arguments = arguments
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Using replace means a repeated configureView call swaps the child fragment in the
            // anchor rather than stacking a second one.
            fragmentTransaction.replace(R.id.privacyStatementAnchor, privacyStatementFragment, null)
            fragmentTransaction.commit()
        }

        super.configureView(campaign)
    }

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding = binding.timeoutIndicator

    override fun shouldWarnOfTimeout(): Boolean = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSummaryBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while the
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = fundraisingViewModel
        return binding.root
    }

    override fun onCustomResume() {
        binding.invalidateAll()
        super.onCustomResume()
        // A null step list counts as one step and completes. A list of three steps reports ready.
        val donationSteps = fundraisingViewModel.donationSteps.value
        // With a single donation step there is nothing to summarise, so complete straight away
        if ((donationSteps?.size ?: 1) == 1) {
            listener?.onFragmentComplete()
        } else {
            listener?.onFragmentReady()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing argument fails here with a null assertion. An unknown id throws an
            // exception naming that id. Without arguments, configureView is never called.
            val campaignId = it.getString("campaignId")!!
            val campaign = CampaignLookup.getCampaign(campaignId)
                    ?: throw IllegalStateException("Campaign not found: $campaignId")
            this.campaign = campaign

            configureView(campaign)
        }

        // The header button reports a timeout, while the submit button reports completion.
        binding.header.completeButton.setOnClickListener {
            listener?.onFragmentTimedOut()
        }

        binding.submitButton.setOnClickListener {
            listener?.onFragmentComplete()
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
