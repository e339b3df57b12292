/*
 * Runs the marketing consent step of a donation: it shows channel checkboxes, checks the contact
 * details typed in, and sends the consent to the shared FundraisingViewModel. onViewCreated looks
 * up the campaign, configures the view and wires the listeners. Each onCustomResume then either
 * skips the step or subscribes to the consent result and calls setDonation, which decides whether
 * the form is needed. submitMarketingConsent's request is answered through
 * setGiveMarketingConsentSuccess. onCustomPause undoes the subscription and wipes every input, so
 * the next donor starts blank.
 */
package co.galvotor.kiosk.activity.fundraising.marketing

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.FragmentMarketingConsentBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.MarketingChannel
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.isValidEmailAddress
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketingConsentFragment : Hilt_MarketingConsentFragment() {
    /**
     * Scoped to the activity, so the donation and the marketing selection made in earlier steps
     * are visible here.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels({ requireActivity() })
    private lateinit var binding: FragmentMarketingConsentBinding
    private lateinit var campaign: Campaign
    /**
     * Assigned only in setDonation's success branch; the email checkbox listener and
     * submitMarketingConsent read it and rely on that having run.
     */
    private lateinit var donation: Donation

    private fun complete() {
        listener?.onFragmentComplete()
    }

    /**
     * The trailing let {} makes the when an expression, so the compiler insists that every Status
     * is handled.
     */
    private fun setDonation(resource: Resource<Donation?>) =
        when (resource.status) {
            Status.LOADING -> {
            }

            Status.SUCCESS -> {
                if (resource.data == null) {
                    complete()
                } else {
                    donation = resource.data
                    // Both flags are nullable, so a null request means no form, and a null
                    // existing consent counts as not given.
                    if (campaign.requestMarketingConsent == true &&
                        donation.existingMarketingConsentGiven != true
                    ) {
                        Log.d(TAG, "Displaying marketing consent form")
                        binding.postInput.let {
                            // A null or empty option list counts as offering post, matching the
                            // fallback in configureView; with options [EMAIL] this is false and
                            // post stays hidden.
                            val postOffered =
                                campaign.offerMarketingOptions?.takeIf { options -> options.isNotEmpty() }
                                    ?.contains(MarketingChannel.POST) ?: true
                            // Post is shown only when it is both offered and the donation has a
                            // postal address to send to.
                            it.visibility =
                                if (postOffered && donation.hasDonorPostalAddress) VISIBLE else GONE
                        }
                        listener?.onFragmentReady()
                    } else {
                        Log.d(TAG, "Skipping marketing consent form")
                        complete()
                    }
                }
            }

            Status.ERROR -> {
                complete()
            }
        }.let {}

    /**
     * Observer for giveMarketingConsentSuccess, registered in onCustomResume and removed in
     * onCustomPause.
     */
    internal fun setGiveMarketingConsentSuccess(resource: Resource<Boolean>) =
        when (resource.status) {
            Status.LOADING -> {
                listener?.onFragmentLoading()
            }

            Status.SUCCESS -> {
                complete()
            }

            // The form is made usable again and given the long timeout, so the donor has time to
            // retry after the toast.
            Status.ERROR -> {
                listener?.onFragmentReady()
                resetCountdown(getLongTimeout())
                Toast.makeText(
                    requireActivity(),
                    R.string.donor_marketing_consent_submit_error,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }.let {}

    private fun showPhoneNumberInput() {
        // Phone takes precedence, so only one number field is visible at a time and SMS reuses
        // the phone number.
        val phoneInput = binding.phoneInput.isChecked
        val smsInput = binding.smsInput.isChecked
        binding.phoneNumberInputLayout.visibility = if (phoneInput) VISIBLE else GONE
        binding.smsPhoneNumberInputLayout.visibility =
            if (smsInput && !phoneInput) VISIBLE else GONE

        // When the visible field switches, the number already typed is copied across into an empty
        // field. For example, after typing in the SMS field and then ticking phone, the phone
        // field takes that number.
        if (phoneInput && binding.phoneNumberInput.text.isNullOrEmpty() &&
            binding.smsPhoneNumberInput.text.isNullOrEmpty().not()
        ) {
            binding.phoneNumberInput.setText(binding.smsPhoneNumberInput.text)
        } else if (phoneInput.not() && smsInput && binding.smsPhoneNumberInput.text.isNullOrEmpty() &&
            binding.phoneNumberInput.text.isNullOrEmpty().not()
        ) {
            binding.smsPhoneNumberInput.setText(binding.phoneNumberInput.text)
        }
    }

    private fun submitMarketingConsent() {
        var containsErrors = false
        val emailConsent = binding.emailInput.isChecked
        val contactByPhoneConsent = binding.phoneInput.isChecked
        val contactBySmsConsent = binding.smsInput.isChecked
        val contactByPostConsent = binding.postInput.isChecked
        // Empty text becomes null, so the view model never receives an empty address.
        val emailAddress =
            if (binding.emailAddressInput.text.toString().isEmpty()
            ) {
                null
            } else {
                binding.emailAddressInput.text.toString()
            }
        // This picks the same field that showPhoneNumberInput shows. When phone and SMS are both
        // ticked, the phone field's number serves both channels.
        val phoneNumberInput =
            if (contactByPhoneConsent) binding.phoneNumberInput else binding.smsPhoneNumberInput
        val phoneNumber =
            if (phoneNumberInput.text.toString().isEmpty()) {
                null
            } else {
                phoneNumberInput.text.toString()
            }

        // A typed address is only needed when the donation has no stored donor email; otherwise a
        // null address is passed on unchanged.
        if (emailConsent &&
            donation.donorEmailAddress == null &&
            (emailAddress == null || !emailAddress.isValidEmailAddress())
        ) {
            containsErrors = true
            binding.emailAddressInput.error =
                activity?.resources?.getString(R.string.donor_marketing_consent_email_address_input_error)
        }
        // The error goes on whichever number field was read above, which is the one the donor can
        // see.
        if ((contactByPhoneConsent || contactBySmsConsent) && phoneNumber == null) {
            containsErrors = true
            phoneNumberInput.error =
                activity?.resources?.getString(R.string.donor_marketing_consent_phone_number_input_error)
        }
        // Both checks run before this point, so email and phone errors can appear together.
        if (!containsErrors) {
            // Submitting with nothing ticked acts like skipping: no request is made.
            if (emailConsent || contactByPostConsent || contactByPhoneConsent || contactBySmsConsent) {
                fundraisingViewModel.giveMarketingConsent(
                    emailConsent,
                    contactByPostConsent,
                    contactByPhoneConsent,
                    contactBySmsConsent,
                    emailAddress,
                    phoneNumber,
                )
            } else {
                complete()
            }
        }
    }

    override fun configureView(campaign: Campaign) {
        val accentColour = safeParse(campaign.accentColour)

        // A null or empty option list falls back to email, phone and post, with SMS hidden.
        campaign.offerMarketingOptions?.takeIf { it.isNotEmpty() }?.let { options ->
            binding.emailInput.visibility =
                if (options.contains(MarketingChannel.EMAIL)) VISIBLE else GONE
            binding.phoneInput.visibility =
                if (options.contains(MarketingChannel.PHONE)) VISIBLE else GONE
            binding.smsInput.visibility =
                if (options.contains(MarketingChannel.SMS)) VISIBLE else GONE
            binding.postInput.visibility =
                if (options.contains(MarketingChannel.POST)) VISIBLE else GONE
        } ?: run {
            binding.emailInput.visibility = VISIBLE
            binding.phoneInput.visibility = VISIBLE
            binding.smsInput.visibility = GONE
            binding.postInput.visibility = VISIBLE
        }

        binding.message.text =
            campaign.marketingMessage?.message
                ?: getString(R.string.donor_marketing_consent_default_message)
        // replace rather than add means that configuring again swaps the privacy statement instead
        // of stacking another copy.
        if (campaign.privacyStatement != null) {
            val fragment = PrivacyStatementFragment()
            val args = Bundle()
            args.putInt("accentColour", accentColour)
            args.putSerializable("privacyStatement", campaign.privacyStatement)
            fragment.arguments = args
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.privacyStatementAnchor, fragment, null)
            transaction.commit()
        }

        // Called after this fragment's own setup; safeParse is given the campaign's accentColour
        // string.
        super.configureView(campaign)
    }

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding = binding.timeoutIndicator

    override fun shouldWarnOfTimeout() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container; the view model is handed to the layout for its binding
        // expressions.
        binding = FragmentMarketingConsentBinding.inflate(inflater, container, false)
        binding.fundraisingViewModel = fundraisingViewModel
        return binding.root
    }

    override fun onCustomPause() {
        // Must match the registration in onCustomResume, or each resume would add another
        // observer.
        fundraisingViewModel.giveMarketingConsentSuccess.removeObserver(this::setGiveMarketingConsentSuccess)
        binding.emailAddressInput.text?.clear()
        // Unchecking fires the checkbox listeners, which hide the address and number fields. The
        // email listener only reads donation when checked, so unchecking never touches it.
        binding.emailInput.isChecked = false
        binding.phoneNumberInput.text?.clear()
        binding.smsPhoneNumberInput.text?.clear()
        binding.phoneInput.isChecked = false
        binding.smsInput.isChecked = false
        binding.postInput.isChecked = false
        // Errors are cleared separately because clearing the text does not remove them.
        binding.emailAddressInput.error = null
        binding.phoneNumberInput.error = null
        binding.smsPhoneNumberInput.error = null
        super.onCustomPause()
    }

    override fun onCustomResume() {
        // Re-evaluates the binding expressions against the view model's current state.
        binding.invalidateAll()
        super.onCustomResume()
        // Only an explicit false skips; a null selection still goes on to the form.
        if (fundraisingViewModel.marketingOptionSelected.value == false) {
            Log.d(TAG, "Skipping marketing form as not selected")
            complete()
        } else {
            fundraisingViewModel.giveMarketingConsentSuccess.observe(
                viewLifecycleOwner,
                this::setGiveMarketingConsentSuccess,
            )
            // A one-time read rather than an observer, so the donation LiveData must already hold
            // a value here or !! throws.
            setDonation(fundraisingViewModel.donation.value!!)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The campaign ID argument is mandatory, and an unknown ID throws IllegalStateException.
        // campaign is only assigned inside this block, and setDonation reads it later.
        arguments?.let { args ->
            val campaignId = args.getString("campaignId")!!
            val campaign =
                CampaignLookup.getCampaign(campaignId)
                    ?: throw IllegalStateException("Campaign not found: $campaignId")
            this.campaign = campaign
            configureView(campaign)
        }

        // The header's complete button is reported to the listener as a timeout rather than as
        // completion.
        binding.header.completeButton.setOnClickListener {
            listener?.onFragmentTimedOut()
        }
        binding.submitButton.setOnClickListener {
            submitMarketingConsent()
        }
        binding.skipButton.setOnClickListener {
            complete()
        }
        // The address field appears only when email is ticked and no donor email is already
        // stored.
        binding.emailInput.setOnCheckedChangeListener { _, checked ->
            binding.emailAddressInputLayout.visibility =
                if (checked) if (donation.donorEmailAddress == null) VISIBLE else GONE else GONE
        }
        binding.phoneInput.setOnCheckedChangeListener { _, _ -> showPhoneNumberInput() }
        binding.smsInput.setOnCheckedChangeListener { _, _ -> showPhoneNumberInput() }

        // The fragment itself is registered as the text, focus and editor-action listener for
        // these views.
        binding.emailAddressInput.addTextChangedListener(this)
        binding.phoneNumberInput.addTextChangedListener(this)
        binding.smsPhoneNumberInput.addTextChangedListener(this)

        binding.emailInput.onFocusChangeListener = this
        binding.phoneInput.onFocusChangeListener = this
        binding.smsInput.onFocusChangeListener = this
        binding.postInput.onFocusChangeListener = this

        binding.emailAddressInput.setOnEditorActionListener(this)
        binding.emailInput.setOnEditorActionListener(this)
        binding.phoneNumberInput.setOnEditorActionListener(this)
        binding.smsPhoneNumberInput.setOnEditorActionListener(this)
        binding.phoneInput.setOnEditorActionListener(this)
        binding.smsInput.setOnEditorActionListener(this)
        binding.postInput.setOnEditorActionListener(this)

        attachKeyboardTo(binding.emailAddressInput, this)
        attachKeyboardTo(binding.phoneNumberInput, this)
        attachKeyboardTo(binding.smsPhoneNumberInput, this)

        // The base class is called only after all listeners are attached.
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG = MarketingConsentFragment::class.simpleName
    }
}
