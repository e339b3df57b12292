/*
 * Shows the panel, hosted inside a GiftAidFragment, where a donor gives an email address so Gift
 * Aid can be added later. On view creation it looks up the campaign from the "campaignId"
 * argument, adds its privacy statement as a child fragment, and hands the email field's keyboard,
 * text changes and editor actions to the parent. Submitting checks the email held in the
 * activity-scoped GiftAidViewModel. An invalid email shows an inline error; a valid one is passed
 * to the parent's addLater. Each call to the parent goes through a safe cast, so it does nothing
 * when another fragment hosts this panel.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.activity.fundraising.TimeoutFragment
import co.galvotor.kiosk.databinding.GiftAidAddLaterBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.GiftAidStyle
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.GiftAidUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftAidAddLaterFragment: Hilt_GiftAidAddLaterFragment() {
    //
    // View binding
    //
    private lateinit var binding: GiftAidAddLaterBinding

    //
    // ViewModels
    //
    private val giftAidViewModel: GiftAidViewModel by viewModels(::requireActivity)

    /**
     * The parent GiftAidFragment's countdown covers this panel, so it has none of its own.
     */
    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? = null

    override fun configureView(campaign: Campaign) {
        val style = GiftAidStyle(campaign.primaryColour, campaign.accentColour)

        // Inject the privacy statement into an anchor fragment
        (campaign.privacyStatement)?.apply {
            val privacyStatementFragment = PrivacyStatementFragment()
            val args = Bundle()
            // The button colour that GiftAidStyle derives from the campaign's primary and accent
            // colours is what the statement receives as its accent.
            args.putInt("accentColour", style.buttonColour)
            args.putSerializable("privacyStatement", campaign.privacyStatement)
            privacyStatementFragment.arguments = args
            childFragmentManager.commit {
                replace(R.id.privacyStatementAnchor,
                    privacyStatementFragment, null)
            }
        }
    }

    /**
     * Returns null when the parent is not a GiftAidFragment, which turns every parent call below
     * into a no-op.
     */
    private fun getGiftAidFragment() = parentFragment as? GiftAidFragment

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Every editor action reaches the parent first, always with a null event, before Done is
        // handled here.
        getGiftAidFragment()?.onEditorAction(binding.emailAddressInput, actionId, null)
        // Done goes through the same path as tapping the button and is consumed; other actions
        // return false so default handling still runs.
        return if(actionId == EditorInfo.IME_ACTION_DONE) {
            binding.addLaterButton.performClick()
            true
        } else false
    }

    private fun submitGiftAid() {
        // On failure the parent is not told; the donor stays here with the error shown and focus
        // on the field.
        if(!GiftAidUtil.isEmailValid(giftAidViewModel)) {
            binding.emailAddressInput.error =
                getString(R.string.gift_aid_email_address_input_error)
            binding.emailAddressInput.requestFocus()
        } else {
            getGiftAidFragment()?.addLater(giftAidViewModel.newEmailAddress.value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GiftAidAddLaterBinding.inflate(inflater, container, false)
        // Needed so LiveData-backed expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = giftAidViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument throws NullPointerException and an unknown id throws
        // IllegalStateException, so the host must pass a known campaign id.
        val campaignId = requireArguments().getString("campaignId")!!
        val campaign = CampaignLookup.getCampaign(campaignId)
            ?: throw IllegalStateException("Campaign not found: $campaignId")
        configureView(campaign)

        binding.addLaterButton.setOnClickListener { submitGiftAid() }
        binding.skipGiftAidButton.setOnClickListener { getGiftAidFragment()?.skip() }

        // The parent receives keyboard attachment and text changes.
        attachKeyboardTo(binding.emailAddressInput, getGiftAidFragment())
        binding.emailAddressInput.addTextChangedListener(getGiftAidFragment())
        binding.emailAddressInput.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(v, actionId, event)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG = GiftAidAddLaterFragment::class.simpleName
    }
}
