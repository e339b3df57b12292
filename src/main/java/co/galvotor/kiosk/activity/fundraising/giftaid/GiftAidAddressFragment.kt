/*
 * Collects a donor's first name, last name, first line of address and postcode for Gift Aid,
 * validates them on submit and passes control to the parent GiftAidFragment to submit or skip. A
 * campaign id in the arguments selects the campaign whose privacy statement, if any, is shown in a
 * child fragment. Both view models are scoped to the activity, so their state outlives this
 * fragment. Each input forwards text changes, editor actions and keyboard handling to the parent,
 * and onPause wipes the fields and errors.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.PrivacyStatementFragment
import co.galvotor.kiosk.databinding.GiftAidAddressBinding
import co.galvotor.kiosk.domain.Merchant
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftAidAddressFragment: Hilt_GiftAidAddressFragment() {

  private val fundraisingViewModel: FundraisingViewModel by viewModels(::requireActivity)
  private val giftAidViewModel: GiftAidViewModel by viewModels(::requireActivity)

  private lateinit var binding: GiftAidAddressBinding
  private lateinit var inputs: List<EditText>
  /**
   * Set from the user emitted by fundraisingViewModel; null whenever there is no user.
   */
  private var merchant: Merchant? = null
  /**
   * Null unless this fragment is nested in a GiftAidFragment, in which case the skip button's
   * non-null assertion throws.
   */
  private val giftAidFragment: GiftAidFragment?
    get() = parentFragment as? GiftAidFragment


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    fundraisingViewModel.user.observe(viewLifecycleOwner) {
      setUser(it)
    }

    binding = GiftAidAddressBinding.inflate(inflater, container, false)
    binding.viewModel = giftAidViewModel
    // Needed so data-binding expressions on giftAidViewModel observe LiveData and refresh the
    // layout.
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }

  /**
   * Clearing text and errors here means the next visitor never sees the previous donor's details
   * or stale error marks.
   */
  override fun onPause() {
    binding.firstNameInput.text?.clear()
    binding.lastNameInput.text?.clear()
    binding.firstLineOfAddressInput.text?.clear()
    binding.postcodeInput.text?.clear()
    binding.firstNameInput.error = null
    binding.lastNameInput.error = null
    binding.firstLineOfAddressInput.error = null
    binding.postcodeInput.error = null

    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Arguments are optional, but when present campaignId must be set: a missing key throws on the
    // non-null assertion, an unknown id throws IllegalStateException.
    arguments?.let {
      val id = it.getString("campaignId")!!
      val campaign = CampaignLookup.getCampaign(id)
        ?: throw IllegalStateException("Campaign not found: $id")

      configureView(campaign)
    }

    binding.submitButton.setOnClickListener { submitGiftAid() }
    binding.skipGiftAidButton.setOnClickListener { giftAidFragment!!.skip() }

    inputs = listOf(
      binding.firstNameInput,
      binding.lastNameInput,
      binding.firstLineOfAddressInput,
      binding.postcodeInput,
    )

    for (input in inputs) {
      input.addTextChangedListener(giftAidFragment)
      attachKeyboardTo(input, giftAidFragment)
      // The "done" key on the keyboard submits the form
      input.setOnEditorActionListener { _, actionId, _ ->
          giftAidFragment?.onEditorAction(input, actionId, null)
          // The parent sees every action first; only DONE is consumed here, and returning false
          // lets other actions such as moving to the next field proceed normally.
          when (actionId) {
              EditorInfo.IME_ACTION_DONE -> {
                submitGiftAid()
                true
              }
              else -> {
                false
              }
          }
      }
    }

    super.onViewCreated(view, savedInstanceState)
  }

  private fun setUser(user: User?) {
    merchant = user?.merchant
  }

  /**
   * Every check runs rather than stopping at the first failure, so all bad fields are marked at
   * once; for example, an empty last name with postcode "SW1" marks both and never calls
   * submitAddress.
   */
  private fun submitGiftAid() {
    dismissKeyboard()

    val firstName = binding.firstNameInput.text.toString()
    val lastName = binding.lastNameInput.text.toString()
    val firstLineOfAddress = binding.firstLineOfAddressInput.text.toString()
    val postcode = binding.postcodeInput.text.toString()
    var isValid = true

    if (TextUtils.isEmpty(firstName)) {
      binding.firstNameInput.error = activity?.resources?.getString(R.string.gift_aid_first_name_input_error)
      isValid = false
    }
    if (TextUtils.isEmpty(lastName)) {
      binding.lastNameInput.error = activity?.resources?.getString(R.string.gift_aid_last_name_input_error)
      isValid = false
    }
    if (TextUtils.isEmpty(firstLineOfAddress)) {
      binding.firstLineOfAddressInput.error = activity?.resources?.getString(R.string.gift_aid_first_line_of_address_input_error)
      isValid = false
    }
    // A regex rather than an emptiness check, so an empty postcode also fails here.
    if (!POSTCODE_REGEX.matches(postcode)) {
      binding.postcodeInput.error = activity?.resources?.getString(R.string.gift_aid_postcode_input_error)
      isValid = false
    }

    if (isValid) {
      giftAidFragment?.submitAddress()
    }
  }

  /**
   * Uses replace, so calling this again swaps the privacy statement instead of stacking another
   * one on the anchor.
   */
  fun configureView(campaign: Campaign) {
    val campaignPrimary = safeParse(campaign.accentColour)
    campaign.privacyStatement?.let {
      val privacyStatement = PrivacyStatementFragment()
      val args = Bundle()
      args.putInt("accentColour", campaignPrimary)
      args.putSerializable("privacyStatement", it)
      privacyStatement.arguments = args
      val transaction = childFragmentManager.beginTransaction()
      transaction.replace(R.id.privacyStatementAnchor, privacyStatement, null)
      transaction.commit()
    }
  }

  companion object {
    private val TAG = GiftAidAddressFragment::class.simpleName
    // UK postcode format, including the special GIR 0AA code
    val POSTCODE_REGEX = Regex("^([A-Za-z][A-Ha-hK-Yk-y]?[0-9][A-Za-z0-9]? ?[0-9][A-Za-z]{2}|[Gg][Ii][Rr] ?0[Aa]{2})$")
  }
}
