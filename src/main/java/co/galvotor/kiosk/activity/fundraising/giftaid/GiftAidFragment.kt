/*
 * Runs the Gift Aid step of a fundraising flow. It reads the current donation from the
 * activity-scoped FundraisingViewModel, decides whether to show the form or finish straight away,
 * and fills GiftAidViewModel with amounts and consent flags. Child fragments in the layout call
 * the public methods, which forward to FundraisingViewModel. The results come back through three
 * LiveData observers that switch the visible child container or end the step. The observers are
 * attached in onCustomResume and removed in onCustomPause, and onViewCreated must load the
 * campaign before any rendering reads it.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.FragmentGiftAidBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.TaxSchemeSupport
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class GiftAidFragment : Hilt_GiftAidFragment() {
  /**
   * Both view models are scoped to the host activity, so the child fragments share these same
   * instances and their state.
   */
  private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = this::requireActivity)
  private val giftAidViewModel: GiftAidViewModel by viewModels(ownerProducer = this::requireActivity)

  /**
   * Assigned in onViewCreated from the "campaignId" argument; renderGiftAidForm reads it, so it
   * must be set before a donation is rendered.
   */
  private lateinit var campaign: Campaign

  private fun complete() {
    listener?.onFragmentComplete()
  }

  private fun renderGiftAidForm(donation: Donation) {
    giftAidViewModel.donationAmount.value = donation.amount
    // The uplift is a quarter of the donation: an amount of 10.00 times 0.25 gives 2.5000, because
    // BigDecimal multiply adds the two scales.
    giftAidViewModel.upliftAmount.value = donation.amount.multiply(GIFT_AID_PERCENTAGE)
    giftAidViewModel.currentEmailAddress.value = donation.donorEmailAddress
    giftAidViewModel.taxSchemeSupport.value = campaign.taxSchemeSupport
    giftAidViewModel.pastAlreadyIncluded.value =
      donation.existingTaxSchemeDeclarationAppliedToPast
    giftAidViewModel.perDonationTaxSchemeConsentOnly.value =
      donation.perDonationTaxSchemeConsentOnly
    // Campaigns that only support signing up later get the add-later panel in place of the
    // promotion panel; every other support value starts on the promotion panel.
    if (campaign.taxSchemeSupport in listOf(
        TaxSchemeSupport.LATER,
        TaxSchemeSupport.OVER_TAX_SCHEME_LIMIT_ONLY_LATER
      )
    ) {
      binding.addLaterFragment.visibility = View.VISIBLE
      binding.promotionFragment.visibility = View.GONE
    } else {
      binding.promotionFragment.visibility = View.VISIBLE
      binding.addLaterFragment.visibility = View.GONE
    }
    // The later panels are hidden so each render starts at the first panel, whatever state an
    // earlier pass left behind.
    binding.addressFragment.visibility = View.GONE
    binding.declarationFragment.visibility = View.GONE
    binding.reuseFragment.visibility = View.GONE
    dismissKeyboard()
    listener?.onFragmentReady()
  }

  /**
   * LOADING is ignored. ERROR, a null donation, and a donation that does not offer the scheme all
   * finish the step without showing the form.
   */
  private fun setDonation(resource: Resource<Donation?>) {
    when (resource.status) {
      Status.LOADING -> {}
      Status.SUCCESS -> if (resource.data == null) {
        Log.d(TAG, "Skipping Gift Aid form")
        complete()
      } else if (resource.data.offerTaxScheme && fundraisingViewModel.existingTaxSchemeApplied.value != true) {
        Log.d(TAG, "Render Gift Aid form")
        renderGiftAidForm(resource.data)
      } else {
        Log.d(TAG, "Skipping Gift Aid form")
        complete()
      }
      Status.ERROR -> complete()
    }
  }

  /**
   * On error the user stays on the form: the ready state is restored, a toast is shown and the
   * long countdown restarts, leaving time to retry.
   */
  private fun setJoinTaxSchemeLaterSuccess(resource: Resource<Boolean>) {
    when (resource.status) {
      Status.LOADING -> listener?.onFragmentLoading()
      Status.SUCCESS -> complete()
      Status.ERROR -> {
        listener?.onFragmentReady()
        Toast.makeText(requireActivity(), R.string.gift_aid_submit_error, Toast.LENGTH_LONG).show()
        resetCountdown(getLongTimeout())
      }
    }
  }

  /**
   * Same handling as the add-later result, but for the full sign-up submitted through addNow.
   */
  private fun setJoinTaxSchemeSuccess(resource: Resource<Boolean>) {
    when (resource.status) {
      Status.LOADING -> listener?.onFragmentLoading()
      Status.SUCCESS -> complete()
      Status.ERROR -> {
        listener?.onFragmentReady()
        Toast.makeText(requireActivity(), R.string.gift_aid_submit_error, Toast.LENGTH_LONG).show()
        resetCountdown(getLongTimeout())
      }
    }
  }

  /**
   * After the email is registered, the promotion panel is replaced by the reuse panel if the donor
   * already has a postal address, or by the address panel if not.
   */
  private fun setRegisterEmailAddressSuccess(resource: Resource<Boolean>) {
    when (resource.status) {
      Status.LOADING -> listener?.onFragmentLoading()
      Status.SUCCESS -> {
        binding.promotionFragment.visibility = View.GONE
        dismissKeyboard()
        // Both non-null assertions need the donation resource and its data to be present here;
        // otherwise a NullPointerException is thrown.
        if (fundraisingViewModel.donation.value!!.data!!.hasDonorPostalAddress) {
          binding.reuseFragment.visibility = View.VISIBLE
        } else {
          binding.addressFragment.visibility = View.VISIBLE
        }
        resetCountdown(getLongTimeout())
        listener?.onFragmentReady()
      }
      Status.ERROR -> {
        listener?.onFragmentReady()
        Toast.makeText(
          requireActivity(),
          R.string.gift_aid_submit_error,
          Toast.LENGTH_LONG
        ).show()
        resetCountdown(getLongTimeout())
      }
    }
  }

  fun addLater(emailAddress: String?) {
    fundraisingViewModel.joinTaxSchemeLater(emailAddress)
  }

  fun addNow(
    firstName: String,
    lastName: String,
    firstLineOfAddress: String,
    postcode: String,
    declarationText: String,
    applyToPast: Boolean,
    applyToFuture: Boolean
  ) {
    fundraisingViewModel.joinTaxScheme(
      firstName,
      lastName,
      firstLineOfAddress,
      postcode,
      declarationText,
      applyToPast,
      applyToFuture
    )
  }

  /**
   * Hands this fragment's arguments to each child fragment in the layout; the as? casts give null
   * for an absent child, so that child is skipped.
   */
  override fun configureView(campaign: Campaign) {
    val giftAidPromotionFragment =
      childFragmentManager.findFragmentById(R.id.promotionFragment) as? GiftAidPromotionFragment
    val giftAidAddressFragment =
      childFragmentManager.findFragmentById(R.id.addressFragment) as? GiftAidAddressFragment
    val giftAidDeclarationFragment =
      childFragmentManager.findFragmentById(R.id.declarationFragment) as? GiftAidDeclarationFragment
    val reuseFragment =
      childFragmentManager.findFragmentById(R.id.reuseFragment) as? GiftAidReuseFragment
    val giftAidAddLaterFragment =
      childFragmentManager.findFragmentById(R.id.addLaterFragment) as? GiftAidAddLaterFragment
    giftAidPromotionFragment?.arguments = arguments
    giftAidAddressFragment?.arguments = arguments
    giftAidDeclarationFragment?.arguments = arguments
    reuseFragment?.arguments = arguments
    giftAidAddLaterFragment?.arguments = arguments
    super.configureView(campaign)
  }

  /**
   * The base timeout is replaced by the long timeout for the whole of this step.
   */
  override fun getTimeout(): Long =
    super.getLongTimeout()
  override fun getTimeoutIndicator(): TimeoutIndicatorBinding =
    binding.timeoutIndicator

  fun makeDeclaration(
    declarationText: String,
    applyToPast: Boolean,
    applyToFuture: Boolean
  ) {
    fundraisingViewModel.makeTaxSchemeDeclaration(declarationText, applyToPast, applyToFuture)
  }

  private lateinit var binding: FragmentGiftAidBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentGiftAidBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.fundraisingViewModel = fundraisingViewModel
    return binding.root
  }

  override fun onCustomPause() {
    fundraisingViewModel.joinTaxSchemeSuccess.removeObserver(this::setJoinTaxSchemeSuccess)
    fundraisingViewModel.joinTaxSchemeLaterSuccess.removeObserver(this::setJoinTaxSchemeLaterSuccess)
    fundraisingViewModel.registerEmailAddressSuccess.removeObserver(this::setRegisterEmailAddressSuccess)
    // Resetting the form model means the next visit starts from empty values.
    giftAidViewModel.reset()
    super.onCustomPause()
  }

  override fun onCustomResume() {
    binding.invalidateAll()
    super.onCustomResume()
    // Only an explicit false skips the form; a null or true selection carries on to observe
    // results and render.
    if (fundraisingViewModel.taxSchemeOptionSelected.value == false) {
      Log.d(TAG, "Skipping Gift Aid form as not selected")
      complete()
    } else {
      fundraisingViewModel.joinTaxSchemeSuccess.observe(
        viewLifecycleOwner,
        this::setJoinTaxSchemeSuccess
      )
      fundraisingViewModel.joinTaxSchemeLaterSuccess.observe(
        viewLifecycleOwner,
        this::setJoinTaxSchemeLaterSuccess
      )
      fundraisingViewModel.registerEmailAddressSuccess.observe(
        viewLifecycleOwner,
        this::setRegisterEmailAddressSuccess
      )
      // The current donation value is read once rather than observed, so the donation must already
      // be set before this resume runs.
      setDonation(fundraisingViewModel.donation.value!!)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    arguments?.let {
      val campaignId = it.getString("campaignId")
      // A missing "campaignId" fails on the non-null assertion, and an unknown id throws
      // IllegalStateException. Both happen only when arguments are present.
      campaign = CampaignLookup.getCampaign(campaignId!!)
        ?: throw IllegalStateException("Campaign not found: $campaignId")
      configureView(campaign)
    }
    // The header button reports onFragmentTimedOut to the listener instead of onFragmentComplete.
    binding.header.completeButton.setOnClickListener { listener?.onFragmentTimedOut() }
    super.onViewCreated(view, savedInstanceState)
  }

  fun registerEmailAddress(emailAddress: String?) {
    fundraisingViewModel.registerEmailAddress(emailAddress)
  }

  override fun shouldWarnOfTimeout(): Boolean {
    return true
  }

  /**
   * Has the same effect as complete(), and is exposed so child panels can leave the step.
   */
  fun skip() {
    listener?.onFragmentComplete()
  }

  /**
   * Moves from the address panel to the declaration panel, the next step after an address is
   * entered.
   */
  fun submitAddress() {
    binding.addressFragment.visibility = View.GONE
    dismissKeyboard()
    binding.declarationFragment.visibility = View.VISIBLE
    resetCountdown()
  }

  companion object {
    private val TAG: String? = GiftAidFragment::class.simpleName
    /**
     * Multiplier used by renderGiftAidForm to derive the uplift shown beside the donation amount.
     */
    private val GIFT_AID_PERCENTAGE = BigDecimal.valueOf(0.25)
  }
}
