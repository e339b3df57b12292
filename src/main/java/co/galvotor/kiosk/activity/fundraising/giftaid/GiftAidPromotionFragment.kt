/*
 * Shows the gift aid promotion screen for the campaign named by the "campaignId" argument, and
 * binds its layout to a view model scoped to the hosting activity. If the campaign has a privacy
 * statement, it is embedded as a child fragment. Clicks, editor actions and text changes are
 * passed on to the parent GiftAidFragment. The binding is created in onCreateView and must exist
 * before onViewCreated wires up the listeners.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.GiftAidPromotionBinding
import co.galvotor.kiosk.domain.GiftAidStyle
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.GiftAidUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftAidPromotionFragment : Hilt_GiftAidPromotionFragment() {
    private lateinit var binding: GiftAidPromotionBinding
    // Shared with the hosting activity
    private val giftAidViewModel: GiftAidViewModel by viewModels(ownerProducer = ::requireActivity)

    /**
     * If the privacy statement is null, no child fragment is added and the anchor stays empty.
     */
    private fun configureView(campaign: Campaign) {
        val giftAidStyle = GiftAidStyle(campaign.primaryColour, campaign.accentColour)
        campaign.privacyStatement?.let { privacyStatement ->
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.privacyStatementAnchor,
                    PrivacyStatementFragment().apply {
                        arguments = Bundle().apply {
                            // The child fragment gets the style's button colour under the
                            // "accentColour" key, not the campaign's raw accent colour.
                            putInt("accentColour", giftAidStyle.buttonColour)
                            putSerializable(
                                "privacyStatement",
                                campaign.privacyStatement
                            )
                        }
                    }
                )
                .commit()
        }
    }

    /**
     * Returns null when the parent is not a GiftAidFragment, so every call made through it does
     * nothing.
     */
    private fun getGiftAidFragment(): GiftAidFragment? = parentFragment as? GiftAidFragment


    private fun submitGiftAid(action: String) {

        // Validation reads the email from the shared view model, not from the text field. An
        // invalid address shows an error on the input and moves focus there, and nothing is
        // submitted.
        if (!GiftAidUtil.isEmailValid(giftAidViewModel)) {
            with(binding.emailAddressInput) {
                error = getString(R.string.gift_aid_email_address_input_error)
                requestFocus()
            }
        } else {
            // Any action other than "later", such as "now", registers the address straight away.
            if (action == "later") {
                getGiftAidFragment()?.addLater(giftAidViewModel.newEmailAddress.value)
            } else {
                getGiftAidFragment()?.registerEmailAddress(giftAidViewModel.newEmailAddress.value)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GiftAidPromotionBinding.inflate(inflater, container, false)
        // Lets the data binding observe view model values for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = giftAidViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the argument is missing, and throws IllegalStateException if the lookup finds
        // no campaign.
        val campaignId = requireArguments().getString("campaignId")!!
        val campaign = CampaignLookup.getCampaign(campaignId)
            ?: throw IllegalStateException("Campaign not found: $campaignId")
        configureView(campaign)

        binding.addNowButton.setOnClickListener {
            submitGiftAid("now")
        }

        binding.addLaterButton.setOnClickListener {
            submitGiftAid("later")
        }

        binding.skipGiftAidButton.setOnClickListener {
            getGiftAidFragment()?.skip()
        }

        attachKeyboardTo(
            binding.emailAddressInput,
            getGiftAidFragment()
        )

        // The parent hears about every editor action. Only the DONE action closes the keyboard and
        // returns true, which marks the event as handled.
        binding.emailAddressInput.setOnEditorActionListener { textView: TextView, action: Int, keyEvent: KeyEvent? ->
            getGiftAidFragment()?.onEditorAction(binding.emailAddressInput, action, null)
            if (action == EditorInfo.IME_ACTION_DONE) {
                dismissKeyboard()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        binding.emailAddressInput.addTextChangedListener(getGiftAidFragment())

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG: String? = GiftAidPromotionFragment::class.simpleName
    }
}
