/*
 * Shows the options screen after a donation, with an optional privacy statement and a control that
 * removes an applied tax scheme. onViewCreated loads the campaign named by the "campaignId"
 * argument and configures the view. onCustomResume then either completes at once or observes the
 * gift aid removal result. A positive answer from the exclusion dialog pauses the countdown and
 * asks the shared view model to remove gift aid. setRemoveGiftAidSuccess turns that outcome into
 * loading or ready signals, and onCustomPause undoes the registrations.
 */
package co.galvotor.kiosk.activity.fundraising.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.FragmentOptionsBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostDonationOptionsFragment : Hilt_PostDonationOptionsFragment() {

    /**
     * Scoped to the activity, so the donation and removal result are shared with other fragments
     * of that activity.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )
    private lateinit var campaign: Campaign
    private lateinit var binding: FragmentOptionsBinding

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding =
        binding.timeoutIndicator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOptionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = fundraisingViewModel
        return binding.root
    }

    override fun onCustomPause() {
        if (isAdded) {
            parentFragmentManager.clearFragmentResultListener("excludeTaxSchemeDialogNegative")
            parentFragmentManager.clearFragmentResultListener("excludeTaxSchemeDialogPositive")
        }
        fundraisingViewModel.removeGiftAidSuccess.removeObserver(::setRemoveGiftAidSuccess)
        super.onCustomPause()
    }

    override fun onCustomResume() {
        // Forces the binding to re-evaluate its expressions against the current view model state.
        binding.invalidateAll()
        // The fragment is both the lifecycle owner and the listener, so both dialog keys arrive in
        // onFragmentResult.
        parentFragmentManager.setFragmentResultListener("excludeTaxSchemeDialogNegative", this, this)
        parentFragmentManager.setFragmentResultListener("excludeTaxSchemeDialogPositive", this, this)
        super.onCustomResume()

        // onCustomResume reads campaign, so it needs onViewCreated to have received a "campaignId"
        // argument first.
        val donation = fundraisingViewModel.donation.value?.data
        if (donation == null) {
            listener?.onFragmentComplete()
        } else if (!campaign.offerReceipt
            && !campaign.requestMarketingConsent
            && !donation.offerTaxScheme
            && !donation.existingTaxSchemeApplied
            && !donation.receiptSentAutomatically) {
            // Skips the screen when nothing applies, for example a campaign with neither receipt
            // nor consent and a donation with no tax scheme offered, applied or automatic receipt.
            listener?.onFragmentComplete()
        } else {
            // Register and observe for remove gift aid outcome
            fundraisingViewModel.removeGiftAidSuccess.observe(viewLifecycleOwner, ::setRemoveGiftAidSuccess)
            // The observer is registered before the screen is reported ready.
            listener?.onFragmentReady()
        }
    }

    override fun shouldWarnOfTimeout(): Boolean = true

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "excludeTaxSchemeDialogPositive" -> {
                // The countdown stays paused until setRemoveGiftAidSuccess resets it, whether
                // removal succeeds or fails.
                pauseCountdown()
                fundraisingViewModel.removeGiftAid()
            }
            "excludeTaxSchemeDialogNegative" -> {
                resetCountdown()
            }
            else -> {
                // Any other key is passed to the base class.
                super.onFragmentResult(requestKey, result)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing id throws a NullPointerException, and an unknown id throws
            // IllegalStateException.
            val campaignId = it.getString("campaignId")!!
            campaign = CampaignLookup.getCampaign(campaignId)
                ?: throw IllegalStateException("Campaign not found: $campaignId")
            configureView(campaign)
        }
        binding.submitButton.setOnClickListener {
            listener?.onFragmentComplete()
        }
        binding.header.completeButton.setOnClickListener {
            // The header button reports a timeout, not a normal completion.
            listener?.onFragmentTimedOut()
        }
        binding.taxSchemeAppliedOption.valueTextView.setOnClickListener {
            // The dialog's answer comes back through the result keys registered in onCustomResume.
            ExcludeTaxSchemeDialog().show(parentFragmentManager, null)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun configureView(campaign: Campaign) {
        // The parsed accent colour is passed to the privacy statement fragment as an int.
        val accentColour = safeParse(campaign.accentColour)
        campaign.privacyStatement?.let {
            val fragment = PrivacyStatementFragment()
            val arguments = Bundle()
            arguments.putInt("accentColour", accentColour)
            arguments.putSerializable("privacyStatement", it)
            fragment.arguments = arguments

            val transaction = childFragmentManager.beginTransaction()
            // Using replace keeps at most one privacy fragment in the anchor if configureView runs
            // again.
            transaction.replace(R.id.privacyStatementAnchor, fragment)
            transaction.commit()
        }
        super.configureView(campaign)
    }

    /**
     * Success and error both reset the countdown and report ready, and error also shows a toast.
     * Loading only reports loading, so the countdown stays paused.
     */
    fun setRemoveGiftAidSuccess(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> {
                listener?.onFragmentLoading()
            }
            Status.SUCCESS -> {
                resetCountdown()
                listener?.onFragmentReady()
            }
            Status.ERROR -> {
                Toast.makeText(requireActivity(), R.string.thank_you_gift_aid_error, Toast.LENGTH_LONG).show()
                resetCountdown()
                listener?.onFragmentReady()
            }
        }
    }

    companion object {
        private val TAG = PostDonationOptionsFragment::class.simpleName
    }
}
