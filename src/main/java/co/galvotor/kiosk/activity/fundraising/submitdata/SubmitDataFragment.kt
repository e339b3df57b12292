/*
 * The data-request step of a fundraising session. onViewCreated finds the campaign named by the
 * campaignId argument, and configureView builds one input per data request, keeping them in
 * campaign order in inputs. Each resume either completes at once or starts observing
 * submitDataSuccess on the activity-scoped FundraisingViewModel. submit() validates the fields and
 * passes the non-empty answers to that view model, and the result's status drives the listener's
 * loading, ready and complete calls. On pause the observer is removed and every field is emptied.
 */
package co.galvotor.kiosk.activity.fundraising.submitdata

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.FragmentSubmitDataBinding
import co.galvotor.kiosk.databinding.PostDonationTextInputBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.DataRequest
import co.galvotor.kiosk.domain.recurringinstruction.RecurringInstruction
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the donor for the campaign's data requests, one text field each, and sends the answers
 * with the donation. Campaigns without data requests, and recurring donations, skip this step.
 */
@AndroidEntryPoint
class SubmitDataFragment : Hilt_SubmitDataFragment() {
    /**
     * Scoped to the activity, so the donation and the submit result are shared with the session's
     * other steps.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = { requireActivity() })
    private lateinit var binding: FragmentSubmitDataBinding
    /**
     * Assigned in onViewCreated from the campaignId argument and read again on each resume.
     */
    private lateinit var campaign: Campaign
    /**
     * Insertion order follows campaign.dataRequests, so validation and the submitted answers keep
     * the campaign's order.
     */
    private val inputs = LinkedHashMap<DataRequest, PostDonationTextInputBinding>()

    private fun complete() {
        listener?.onFragmentComplete()
    }

    private fun setSubmitDataSuccess(resource: Resource<Boolean>) {
        when (resource.status) {
            Status.LOADING -> listener?.onFragmentLoading()
            Status.SUCCESS -> complete()
            // The form is made usable again, and the countdown restarts from the long timeout so
            // the donor has time to retry before the error toast.
            Status.ERROR -> {
                listener?.onFragmentReady()
                resetCountdown(getLongTimeout())
                Toast.makeText(requireActivity(), R.string.submit_data_submit_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun submit() {
        // Keyed by request id, and only fields with text go in. Blank optional fields are left out
        // rather than sent as empty strings.
        val values = LinkedHashMap<String, Any>()
        var valid = true
        // Checks every input without stopping at the first failure, so all missing required fields
        // show errors together. Example: two required fields left blank and one optional field
        // filled gives two errors, valid false, and nothing submitted.
        inputs.forEach { (request, input) ->
            val value = input.input.text?.toString()?.trim() ?: ""
            if (request.required && value.isEmpty()) {
                input.inputLayout.error = getString(R.string.submit_data_input_error)
                valid = false
            } else {
                // Clears an error left by an earlier attempt once the field passes.
                input.inputLayout.error = null
                if (value.isNotEmpty()) {
                    values[request.id] = value
                }
            }
        }
        if (valid) {
            fundraisingViewModel.submitDataRequests(values)
        }
    }

    override fun configureView(campaign: Campaign) {
        binding.heading.text = campaign.dataRequestHeading
        binding.description.text = campaign.dataRequestDescription
        // Hidden only for null; an empty description still takes its space.
        binding.description.visibility = if (campaign.dataRequestDescription == null) View.GONE else View.VISIBLE

        // Emptying both the container and the map lets configureView run again without doubling
        // the fields.
        binding.formFieldsContainer.removeAllViews()
        inputs.clear()
        campaign.dataRequests?.forEach { request ->
            val input = PostDonationTextInputBinding.inflate(layoutInflater, binding.formFieldsContainer, true)
            input.inputLayout.hint = request.label
            input.inputLayout.placeholderText = request.hint
            // Any type other than these three gets a plain text keyboard.
            input.input.inputType = when (request.type) {
                "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "phone" -> InputType.TYPE_CLASS_PHONE
                "number" -> InputType.TYPE_CLASS_NUMBER
                else -> InputType.TYPE_CLASS_TEXT
            }
            // This fragment itself is the text watcher for every field.
            input.input.addTextChangedListener(this)
            attachKeyboardTo(input.input, this)
            inputs[request] = input
        }

        // The privacy statement is added as a child fragment at its anchor only when the campaign
        // has one, and it is passed the campaign's accent colour.
        campaign.privacyStatement?.let { privacyStatement ->
            val privacyStatementFragment = PrivacyStatementFragment()
            privacyStatementFragment.arguments = Bundle().apply {
                putInt("accentColour", safeParse(campaign.accentColour))
                putSerializable("privacyStatement", privacyStatement)
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.privacyStatementAnchor, privacyStatementFragment)
                .commit()
        }
        super.configureView(campaign)
    }

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding = binding.timeoutIndicator

    override fun shouldWarnOfTimeout() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubmitDataBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fundraisingViewModel = fundraisingViewModel
        return binding.root
    }

    override fun onCustomPause() {
        // Observation starts again in onCustomResume when the step is shown.
        fundraisingViewModel.submitDataSuccess.removeObservers(viewLifecycleOwner)
        // The next donor starts with empty fields.
        inputs.values.forEach {
            it.input.text?.clear()
            it.inputLayout.error = null
        }
        super.onCustomPause()
    }

    override fun onCustomResume() {
        binding.invalidateAll()
        super.onCustomResume()
        val donation = fundraisingViewModel.donation.value?.data
        // Example: a one-off donation on a campaign with two data requests reaches the else
        // branch, so the form is shown and results are observed.
        if (donation == null || donation is RecurringInstruction || campaign.dataRequests.isNullOrEmpty()) {
            Log.d(TAG, "Skipping data requests")
            complete()
        } else {
            fundraisingViewModel.submitDataSuccess.observe(viewLifecycleOwner, ::setSubmitDataSuccess)
            listener?.onFragmentReady()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing argument fails at the !!, and an unknown id throws an
            // IllegalStateException naming that id.
            val campaignId = it.getString("campaignId")!!
            campaign = CampaignLookup.getCampaign(campaignId)
                ?: throw IllegalStateException("Campaign not found: $campaignId")
            configureView(campaign)
        }
        // As on the other steps, the header's button ends the session through the timeout path.
        binding.header.completeButton.setOnClickListener { listener?.onFragmentTimedOut() }
        binding.submitButton.setOnClickListener { submit() }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG = SubmitDataFragment::class.simpleName
    }
}
