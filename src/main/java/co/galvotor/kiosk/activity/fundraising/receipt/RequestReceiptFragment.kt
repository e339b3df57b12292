/*
 * Runs the kiosk step where a donor can ask for an emailed receipt after a donation. On resume, it
 * completes at once if the receipt option was declined. Otherwise it passes the shared donation
 * resource to setDonation, which shows the form only when the campaign offers receipts and none
 * was sent automatically. Submitting checks the email address and hands it to the activity-scoped
 * fundraising view model, whose requestReceiptSuccess result is observed from resume until pause.
 * Pausing also resets the form view model and clears the input error, so each visit starts fresh.
 */
package co.galvotor.kiosk.activity.fundraising.receipt

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.FragmentRequestReceiptBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.isValidEmailAddress
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RequestReceiptFragment : Hilt_RequestReceiptFragment() {
    /**
     * Scoped to the activity, so the donation, receipt choice and request result are the values
     * shared with the other fundraising steps.
     */
    private val fundraisingViewModel by viewModels<FundraisingViewModel>(ownerProducer = { requireActivity() })
    private val requestReceiptViewModel by viewModels<RequestReceiptViewModel>()
    private lateinit var binding: FragmentRequestReceiptBinding
    /**
     * Set in onViewCreated from the "campaignId" argument, and it must be set before setDonation
     * reads offerReceipt.
     */
    private lateinit var campaign: Campaign

    private fun complete() {
        listener?.onFragmentComplete()
    }

    /**
     * A null donation, a campaign without receipts, or a receipt already sent automatically all
     * end the step; only the remaining case loads the donation into the form and signals ready.
     * ERROR also completes, so a failed donation never blocks the flow, and LOADING just waits.
     */
    private fun setDonation(resource: Resource<Donation>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val donation = resource.data
                if (donation == null) {
                    complete()
                } else if (campaign.offerReceipt && !donation.receiptSentAutomatically) {
                    Log.d(TAG, "Displaying request receipt form")
                    requestReceiptViewModel.setDonation(donation)
                    listener?.onFragmentReady()
                } else {
                    Log.d(TAG, "Skipping request receipt form")
                    complete()
                }
            }
            Status.LOADING -> Unit
            Status.ERROR -> listener?.onFragmentComplete()
        }
    }

    private fun setRequestReceiptSuccess(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.SUCCESS -> complete()
            Status.LOADING -> listener?.onFragmentLoading()
            // On failure the form is shown again and the countdown restarts with the long timeout,
            // giving the donor time to retry.
            Status.ERROR -> {
                listener?.onFragmentReady()
                resetCountdown(getLongTimeout())
                Toast.makeText(requireActivity(), R.string.request_receipt_submit_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun submitRequestReceipt() {
        // A newly typed address takes priority over the current one; the retain flag defaults to
        // false when unset.
        val emailAddress = requestReceiptViewModel.newEmailAddress.value ?: requestReceiptViewModel.currentEmailAddress.value
        val retain = requestReceiptViewModel.retainForFutureDonations.value ?: false

        // A missing or invalid address only marks the input with an error, and no request is sent.
        if (emailAddress == null || !emailAddress.isValidEmailAddress()) {
            binding.emailAddressInput.error = activity
                ?.resources
                ?.getString(R.string.request_receipt_email_address_input_error)
        } else {
            fundraisingViewModel.requestReceipt(emailAddress, retain)
        }
    }

    override fun configureView(campaign: Campaign) {
        val accentColour = safeParse(campaign.accentColour)

        // The privacy statement child fragment is added only when the campaign has one, and it
        // receives the parsed accent colour through its arguments.
        campaign.privacyStatement?.let { privacyStatement ->
            val privacyStatementFragment = PrivacyStatementFragment()
            val args = Bundle()
            args.putInt("accentColour", accentColour)
            args.putSerializable("privacyStatement", privacyStatement)
            privacyStatementFragment.arguments = args
            childFragmentManager.beginTransaction().apply {
                replace(R.id.privacyStatementAnchor, privacyStatementFragment)
                commit()
            }
        }

        super.configureView(campaign)
    }

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding = binding.timeoutIndicator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRequestReceiptBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = requestReceiptViewModel
        binding.fundraisingViewModel = fundraisingViewModel
        return binding.root
    }

    override fun onCustomPause() {
        fundraisingViewModel.requestReceiptSuccess.removeObserver(::setRequestReceiptSuccess)
        requestReceiptViewModel.reset()
        binding.emailAddressInput.error = null
        super.onCustomPause()
    }

    override fun onCustomResume() {
        // Re-binds all views so the values cleared by reset in onCustomPause are shown.
        binding.invalidateAll()
        super.onCustomResume()

        // Comparing with false lets a null selection fall through to the form path, as true does.
        if (fundraisingViewModel.receiptOptionSelected.value == false) {
            Log.d(TAG, "Skipping receipt form as not selected")
            complete()
        } else {
            fundraisingViewModel.requestReceiptSuccess.observe(viewLifecycleOwner, ::setRequestReceiptSuccess)
            // Requires the donation LiveData to already hold a value when this step resumes, or
            // the !! throws.
            fundraisingViewModel.donation.value!!.let { setDonation(it) }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        super.onEditorAction(v, actionId, event)
        // Done on the email field moves focus to the retain option and consumes the event; every
        // other action returns false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (v == binding.emailAddressInput) {
                binding.retainForFutureDonations.requestFocus()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing "campaignId" argument throws at the !!, and an unknown id fails through
            // error().
            val campaignId = it.getString("campaignId")!!

            campaign = CampaignLookup.getCampaign(campaignId)
                ?: error("Campaign not found: $campaignId")

            configureView(campaign)
        }

        // The header button reports a timeout instead of completion, ending the session rather
        // than moving to the next step.
        binding.header.completeButton.setOnClickListener { listener?.onFragmentTimedOut() }
        binding.submitButton.setOnClickListener { submitRequestReceipt() }
        // Skipping completes the step without sending any receipt request.
        binding.skipButton.setOnClickListener { listener?.onFragmentComplete() }
        binding.retainForFutureDonations.onFocusChangeListener = this
        binding.retainForFutureDonations.setOnEditorActionListener(this)
        binding.emailAddressInput.setOnEditorActionListener(this)
        binding.emailAddressInput.addTextChangedListener(this)

        attachKeyboardTo(binding.emailAddressInput, this)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun shouldWarnOfTimeout() = true

    companion object {
        private val TAG = RequestReceiptFragment::class.simpleName
    }
}
