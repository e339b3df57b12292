/*
 * Shows the Gift Aid declaration for the signed-in user's merchant, with text that changes with
 * the apply choice. The merchant arrives through the activity-scoped FundraisingViewModel's user
 * LiveData, and the radio group sets applyBoth. Both paths call setDeclarationText, so whichever
 * comes last fills in the text. Submitting sends the donor details from GiftAidViewModel, plus the
 * declaration exactly as shown, to the parent GiftAidFragment's addNow. Pausing resets the choice
 * to both.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.GiftAidDeclarationBinding
import co.galvotor.kiosk.domain.Merchant
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

/**
 * Keeps the text after the first dash, trimmed, so "A - B" gives "B". Text with no dash comes back
 * unchanged and untrimmed.
 */
fun String.trimGoverningAuthority(): String {
    val dash = this.indexOf('-')
    return if(dash != -1) {
        this.substring(dash+1).trim()
    } else this
}

/**
 * This fragment displays text describing the Gift Aid declaration, which depends on the
 * selected apply choice.  The user either submits the declaration in its current form or
 * taps "Skip Gift Aid".
 */
@AndroidEntryPoint
class GiftAidDeclarationFragment : Hilt_GiftAidDeclarationFragment() {
    private lateinit var binding: GiftAidDeclarationBinding
    private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = { requireActivity() })
    private val giftAidViewModel: GiftAidViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Stays null until the user LiveData delivers a user with a merchant; until then no
     * declaration text is set.
     */
    private var merchant: Merchant? = null
    private var applyBoth: Boolean = true

    /**
     * A charity name plus number gives "Name (Authority Number)" when an authority exists,
     * otherwise a string resource. If either the name or the number is missing, it falls back to
     * the merchant name, then to the default resource.
     */
    private fun buildCharityTarget(merchant: Merchant) =
        when {
            merchant.charityName != null && merchant.charityNumber != null -> {
                val governingAuthority = merchant.governingAuthority?.let { it.trimGoverningAuthority() }
                if (governingAuthority != null)
                    "${merchant.charityName} ($governingAuthority ${merchant.charityNumber})"
                else
                    getString(R.string.gift_aid_charity_name_and_number, merchant.charityName, merchant.charityNumber)
            }
            else -> merchant.name ?: getString(R.string.gift_aid_default_merchant_name)
        }

    private val giftAidFragment: GiftAidFragment?
        get() = parentFragment as? GiftAidFragment

    private fun setDeclarationText() {
        val merchant = merchant ?: return
        // Skips the text while the fragment is detached, because resources need an attached
        // context.
        if (activity != null) {
            val charityTarget = buildCharityTarget(merchant)
            val declarationResource = if (applyBoth)
                R.string.gift_aid_declaration_past_and_future
            else
                R.string.gift_aid_declaration_single
            binding.declaration.text = resources.getString(declarationResource, charityTarget)
        }
    }

    private fun setUser(user: User?) {
        merchant = user?.merchant
        setDeclarationText()
    }

    private fun submitGiftAid() {
        // The parent and the four donor fields are force-unwrapped, so it throws if any is null.
        // One flag fills both apply parameters, so the single choice sends false for past and
        // future alike.
        giftAidFragment!!.addNow(
            firstName = giftAidViewModel.firstName!!,
            lastName = giftAidViewModel.lastName!!,
            firstLineOfAddress = giftAidViewModel.firstLineOfAddress!!,
            postcode = giftAidViewModel.postcode!!,
            declarationText = binding.declaration.text.toString(),
            applyToFuture = applyBoth,
            applyToPast = applyBoth
        )
    }

    fun configureView(campaign: Campaign) {
        val privacyStatement = campaign.privacyStatement
        // safeParse turns the campaign's accent colour string into the int colour passed to the
        // statement.
        val accentColour = safeParse(campaign.accentColour)

        if (privacyStatement != null) {
            // Add privacy statement fragment if a privacy statement exists.
            val fragmentToAdd = PrivacyStatementFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putInt("accentColour", accentColour)
            fragmentArgs.putSerializable("privacyStatement", privacyStatement)
            fragmentToAdd.arguments = fragmentArgs
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.privacyStatementAnchor, fragmentToAdd, null)
            fragmentTransaction.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // LiveData delivers only while the view lifecycle is started, so setUser runs after the
        // binding below is assigned.
        fundraisingViewModel.user.observe(viewLifecycleOwner, ::setUser)

        binding = GiftAidDeclarationBinding.inflate(inflater, container, false)
        binding.viewModel = giftAidViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onPause() {
        // Ensure that when the view appears, the default choice is Apply to Both.
        binding.applyChoiceGroup.check(R.id.applyChoiceBoth)
        applyBoth = true
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Look up the campaign and display its privacy statement if it has one.
        arguments?.let { arguments ->
            val campaignId = arguments.getString("campaignId")!!
            // Needs a known campaign id; otherwise this throws IllegalStateException.
            val campaign = CampaignLookup.getCampaign(campaignId) ?: throw IllegalStateException("Campaign not found: $campaignId")
            configureView(campaign)
        }

        binding.submitButton.setOnClickListener {
            submitGiftAid()
        }

        binding.skipGiftAidButton.setOnClickListener {
            giftAidFragment!!.skip()
        }

        // Any checked id other than applyChoiceBoth counts as single.
        binding.applyChoiceGroup.setOnCheckedChangeListener { _, checkedId ->
            applyBoth = checkedId == R.id.applyChoiceBoth
            setDeclarationText()
        }

        // Default to Apply to Both.
        binding.applyChoiceGroup.check(R.id.applyChoiceBoth)

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG = GiftAidDeclarationFragment::class.simpleName
    }
}
