/*
 * Shows a Gift Aid declaration screen for a known user, letting the donor choose whether it covers
 * past and future donations or only this one. The user from the shared FundraisingViewModel
 * supplies the merchant. The declaration text is rebuilt from a string resource whenever the user,
 * the radio choice or the resume state changes. An optional privacy statement child fragment is
 * set up from the campaign named in the arguments. Submitting and skipping are handed to the
 * parent GiftAidFragment, and the code requires this fragment to be nested in one.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.GiftAidReuseBinding
import co.galvotor.kiosk.domain.Merchant
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftAidReuseFragment : Hilt_GiftAidReuseFragment() {

    companion object {
        private val TAG: String? = GiftAidReuseFragment::class.simpleName
    }

    private lateinit var binding: GiftAidReuseBinding

    // Both view models are shared with the hosting activity
    private val fundraisingViewModel: FundraisingViewModel by viewModels({ requireActivity() })
    private val giftAidViewModel: GiftAidViewModel by viewModels({ requireActivity() })

    private var merchant: Merchant? = null
    /**
     * Mirrors the radio group: true selects the past-and-future wording and is sent as both flags
     * to makeDeclaration.
     */
    private var applyBoth = true

    /**
     * Uses the pattern "name (authority number)" when the trimmed governing authority is non-null,
     * and otherwise the formatted name-and-number resource; with charityName set but charityNumber
     * null it falls back to merchant.name, then to the default string.
     */
    private fun buildCharityTarget(merchant: Merchant) =
        if (merchant.charityName != null && merchant.charityNumber != null) {
            val trimmedAuthority = merchant.governingAuthority?.trimGoverningAuthority()
            if (trimmedAuthority != null) {
                "${merchant.charityName} (${trimmedAuthority} ${merchant.charityNumber})"
            } else {
                resources.getString(
                    R.string.gift_aid_charity_name_and_number,
                    merchant.charityName,
                    merchant.charityNumber
                )
            }
        } else {
            merchant.name ?: resources.getString(R.string.gift_aid_default_merchant_name)
        }

    private fun getGiftAidFragment(): GiftAidFragment? =
        parentFragment as? GiftAidFragment

    fun configureView(campaign: Campaign) {
        val accentColour = safeParse(campaign.accentColour)

        if (campaign.privacyStatement != null) {
            val privacyStatementDisplay = PrivacyStatementFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putInt("accentColour", accentColour)
            fragmentArgs.putSerializable("privacyStatement", campaign.privacyStatement)
            privacyStatementDisplay.arguments = fragmentArgs

            childFragmentManager.commit {
                replace(R.id.privacyStatementAnchor, privacyStatementDisplay)
            }
        }
    }

    private fun setAccount(user: User?) {
        merchant = user?.merchant
        setDeclarationText()
    }

    private fun setDeclarationText() {
        // Merchant stays null until the user observer fires, so the text is left unset until then;
        // the activity check keeps resources from being read while detached.
        if (merchant != null && activity != null) {
            val target = buildCharityTarget(merchant!!)
            val resourceId =
                if (applyBoth) R.string.gift_aid_declaration_past_and_future else R.string.gift_aid_declaration_single
            binding.declaration.text = resources.getString(resourceId, target)
        }
    }

    private fun submitGiftAid() {
        // Sends exactly the text on screen, with applyBoth used for both boolean arguments.
        getGiftAidFragment()!!.makeDeclaration(binding.declaration.text.toString(), applyBoth, applyBoth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // LiveData delivers only once the view lifecycle is started, by which time binding has
        // been assigned below.
        fundraisingViewModel.user.observe(viewLifecycleOwner) { setAccount(it) }

        binding = GiftAidReuseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Resets to the default choice so each resume starts from "both" before onResume applies
        // any restriction.
        binding.applyChoiceGroup.check(R.id.applyChoiceBoth)
        applyBoth = true
        super.onPause()
    }

    override fun onResume() {
        // Per-donation-only hides the choice and forces single wording; past-already-included
        // forces "this only" but leaves the group as it is shown.
        val isPerDonationOnly: Boolean = giftAidViewModel.perDonationTaxSchemeConsentOnly.value == true
        if (isPerDonationOnly) {
            binding.applyChoiceGroup.visibility = View.GONE
            applyBoth = false
        } else if (giftAidViewModel.pastAlreadyIncluded.value == true) {
            binding.applyChoiceGroup.check(R.id.applyChoiceThisOnly)
            applyBoth = false
        } else {
            binding.applyChoiceGroup.visibility = View.VISIBLE
        }

        setDeclarationText()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // No arguments skips the privacy statement; a missing id or unknown campaign throws.
            val campaignId = it.getString("campaignId")!!
            val campaign =
                CampaignLookup.getCampaign(campaignId) ?: throw IllegalStateException("Campaign not found: $campaignId")
            configureView(campaign)
        }

        binding.addNowButton.setOnClickListener { submitGiftAid() }
        binding.skipGiftAidButton.setOnClickListener { getGiftAidFragment()!!.skip() }
        binding.applyChoiceGroup.setOnCheckedChangeListener { _, checkedId ->
            applyBoth = checkedId == R.id.applyChoiceBoth
            setDeclarationText()
        }
        // Checking after the listener is attached fires it, so applyBoth and the text are synced
        // at once.
        binding.applyChoiceGroup.check(R.id.applyChoiceBoth)

        super.onViewCreated(view, savedInstanceState)
    }
}
