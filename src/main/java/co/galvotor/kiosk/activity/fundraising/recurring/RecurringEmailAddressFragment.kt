/*
 * Collects an optional donor name and an email address for a recurring instruction. It passes them
 * to the activity-scoped FundraisingViewModel and, once that view model reports success, starts a
 * payment on the terminal for the current donation. The binding is inflated once, while
 * onCustomResume and onCustomPause attach and detach its lifecycle owner and the result observer.
 * When the shared donation is not a RecurringInstruction, the screen reports completion at once
 * and takes no input.
 */
package co.galvotor.kiosk.activity.fundraising.recurring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.FragmentRecurringEmailAddressBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.recurringinstruction.RecurringInstruction
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.isValidEmailAddress
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecurringEmailAddressFragment : Hilt_RecurringEmailAddressFragment() {

    // Shared with the hosting activity
    private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = ::requireActivity)
    /**
     * Fragment-scoped state behind the name, email and inflation inputs through data binding; it
     * is reset on every pause, so each resume starts empty.
     */
    private val recurringEmailAddressViewModel: RecurringEmailAddressViewModel by viewModels()

    companion object {
        private val TAG = RecurringEmailAddressFragment::class.simpleName
    }

    private lateinit var binding: FragmentRecurringEmailAddressBinding
    /**
     * Assigned only when the arguments carry a campaignId, yet the success branch of
     * setRecurringOptionsSuccess reads it, so the fragment must be created with that argument.
     */
    private lateinit var campaign: Campaign

    @Inject
    lateinit var terminal: Terminal

    override fun shouldWarnOfTimeout(): Boolean {
        return true
    }

    override fun configureView(campaign: Campaign) {
        // The parsed campaign colour goes only to the privacy statement child; the timeout
        // indicator keeps the app's primary colour.
        val accentColour = safeParse(campaign.accentColour)

        binding.timeoutIndicator.progressIndicator.setIndicatorColor(resources.getColor(R.color.colorPrimary))
        binding.timeoutIndicator.textView.setTextColor(resources.getColor(R.color.colorPrimary))

        if (campaign.privacyStatement != null) {
            val privacyStatementFragment = PrivacyStatementFragment()
            val bundle = Bundle()
            bundle.putInt("accentColour", accentColour)
            bundle.putSerializable("privacyStatement", campaign.privacyStatement)
            privacyStatementFragment.arguments = bundle
            // replace rather than add, so a repeated configureView leaves one statement in the
            // anchor instead of stacking copies.
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.privacyStatementAnchor,
                    privacyStatementFragment,
                    null,
                )
                .commit()
        }

        super.configureView(campaign)
    }

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding {
        return binding.timeoutIndicator
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecurringEmailAddressBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = recurringEmailAddressViewModel
        return binding.root
    }

    override fun onCustomPause() {
        binding.lifecycleOwner = null
        fundraisingViewModel.setRecurringOptionsSuccess.removeObserver(this::setRecurringOptionsSuccess)
        // Clears the previous donor's entries, and the next two lines clear any validation errors
        // left on screen.
        recurringEmailAddressViewModel.reset()
        binding.donorNameInput.error = null
        binding.emailAddressInput.error = null
        super.onCustomPause()
    }

    override fun onCustomResume() {
        binding.lifecycleOwner = viewLifecycleOwner
        // Forces the bindings to re-read the view model, since the lifecycle owner was cleared
        // during the pause.
        binding.invalidateAll()
        super.onCustomResume()
        // Assumes the shared view model already holds a donation resource; the non-null assertion
        // throws otherwise.
        val donation = fundraisingViewModel.donation.value!!.data
        if (donation is RecurringInstruction) {
            // Registered only on resume and only for recurring instructions, so results are
            // handled while this screen is active.
            fundraisingViewModel.setRecurringOptionsSuccess.observe(
                viewLifecycleOwner,
                this::setRecurringOptionsSuccess,
            )
            recurringEmailAddressViewModel.setDonation(donation)
            binding.donorNameInput.requestFocus()
            listener?.onFragmentReady()
        } else {
            listener?.onFragmentComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing campaignId throws a NullPointerException, and an unknown id throws an
        // IllegalStateException.
        arguments?.let { bundle ->
            val id = bundle.getString("campaignId")!!
            campaign = CampaignLookup.getCampaign(id)
                ?: throw IllegalStateException("Campaign not found: $id")
            configureView(campaign)
        }

        binding.submitButton.setOnClickListener {
            submit()
        }

        binding.cancelButton.setOnClickListener {
            // Cancelling takes the same exit as a timeout.
            listener?.onFragmentTimedOut()
        }

        binding.donorNameInput.addTextChangedListener(this)
        attachKeyboardTo(binding.donorNameInput, this)
        binding.emailAddressInput.addTextChangedListener(this)
        attachKeyboardTo(binding.emailAddressInput, this)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun submit() {
        val emailAddress = recurringEmailAddressViewModel.newEmailAddress.value
        // The name is trimmed and blank becomes null, so " Ann " is sent as "Ann" and "   " is
        // sent as no name.
        val donorName = recurringEmailAddressViewModel.newDonorName.value?.trim()
            ?.ifBlank { null }
        // The email is not trimmed; a null or invalid address shows an error on the field and
        // sends nothing.
        if (null != emailAddress && emailAddress.isValidEmailAddress()) {
            val inflationGivingEnabled =
                recurringEmailAddressViewModel.inflationaryGivingEnabled.value ?: false
            fundraisingViewModel.setRecurringOptions(
                emailAddress,
                inflationGivingEnabled,
                donorName,
            )
        } else {
            binding.emailAddressInput.error = activity?.resources?.getString(
                R.string.request_receipt_email_address_input_error,
            )
        }
    }

    /**
     * Reacts to the outcome of setRecurringOptions; success moves straight on to payment.
     */
    private fun setRecurringOptionsSuccess(success: Resource<Boolean>) {
        when (success.status) {
            Status.LOADING -> listener?.onFragmentLoading()

            Status.SUCCESS -> {
                terminal.takePayment(
                    requireActivity(),
                    campaign,
                    fundraisingViewModel.donation.value!!.data!!,
                )
            }

            Status.ERROR -> {
                // Allow retries
                listener?.onFragmentReady()
                // Restarts the countdown with the long timeout, leaving the donor time to correct
                // the entries and submit again.
                resetCountdown(getLongTimeout())
                Toast.makeText(
                    requireActivity(),
                    R.string.request_receipt_submit_error,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

}
