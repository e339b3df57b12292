/*
 * Shows a form that collects a donor's full name, first address line and postcode for a gift aid
 * declaration, themed from a campaign passed in the arguments. The shared activity-scoped
 * FundraisingViewModel supplies the account and the donor, and it reports the result of saving.
 * Submitting needs both of those loaded and all three fields valid before the details are saved.
 * An inactivity countdown, restarted on resume, on focus changes and on errors, ends the screen
 * through the same complete() path as the skip button and a successful save.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.BaseFragment
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.domain.Donor
import co.galvotor.kiosk.domain.Merchant
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.ProgressBarCountDownTimer
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

class GiftAidDetailsFragment : BaseFragment(), View.OnFocusChangeListener,
                               TextView.OnEditorActionListener {
    companion object {
        /**
         * Short timeout used on resume; the longer one below applies once the donor has started
         * interacting or a save has failed.
         */
        private const val FRAGMENT_TIMEOUT = 30000L // 30 seconds
        private const val FRAGMENT_TIMEOUT_LONG = FRAGMENT_TIMEOUT * 4 // 120 seconds
        private val TAG = GiftAidDetailsFragment::class.simpleName
        /**
         * Needs two runs of non-whitespace joined by a single whitespace at the start, so "Jo
         * Smith" passes and "Jo" fails; text after the second word is ignored.
         */
        val FULL_NAME_REGEX = "^([^\\s]+\\s[^\\s]+)".toRegex()
        /**
         * Anchored at both ends, so the whole input must match: "M1 1AE" passes via letter, no
         * second letter, digit, no optional character, optional space, digit, two letters; "GIR
         * 0AA" takes the second branch.
         */
        val POSTCODE_REGEX =
                "^([A-Za-z][A-Ha-hK-Yk-y]?[0-9][A-Za-z0-9]? ?[0-9][A-Za-z]{2}|[Gg][Ii][Rr] ?0[Aa]{2})$".toRegex()
    }

    /**
     * Cached across view recreation so the layout is inflated only once per fragment instance.
     */
    private var rootView: View? = null
    /**
     * Stays null unless the host context implements the interface, in which case ready and
     * complete notifications go nowhere.
     */
    private var listener: FragmentLifecycleListener? = null
    /**
     * Only one timer exists at a time because setupCountdown cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Scoped to the activity, so it is the same instance other fragments in that activity obtain.
     */
    private lateinit var viewModel: FundraisingViewModel
    private lateinit var merchant: Merchant
    /**
     * Both lateinit fields are set only by successful observer updates; submitGiftAid checks they
     * are initialized before use.
     */
    private lateinit var donor: Donor

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentLifecycleListener) {
            listener = context
        }
    }

    /**
     * Cancelling here stops a hidden screen from calling complete() when the timer expires.
     */
    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    /**
     * Each time the screen returns, the previous donor's input is wiped and the short timeout
     * starts again.
     */
    override fun onResume() {
        requireView().findViewById<EditText>(R.id.fullNameInput).text.clear()
        requireView().findViewById<EditText>(R.id.firstLineOfAddressInput).text.clear()
        requireView().findViewById<EditText>(R.id.postcodeInput).text.clear()
        setupCountdown()
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the cached view keeps previously applied campaign colours and listeners on it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_gift_aid_details, group, false)
        }
        return rootView
    }

    /**
     * Shared by all three inputs: focusing a field stops the timeout entirely, and leaving one
     * restarts it with the 120 second duration.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            countDownTimer?.cancel()
        } else {
            setupCountdown(FRAGMENT_TIMEOUT_LONG)
        }
    }

    /**
     * Returns false in every case, so the keyboard still handles the action itself.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // When the keyboard's done action is pressed, give the donor the longer timeout
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setupCountdown(FRAGMENT_TIMEOUT_LONG)
            return false
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Form stays hidden behind the loading indicator until setCampaign reveals it.
        requireView().findViewById<LinearLayout>(R.id.container).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility =
                View.VISIBLE

        arguments?.let {
            // The cast throws if the bundle has arguments but no Campaign under this key.
            val campaign = it.getSerializable("campaign") as Campaign

            setCampaign(campaign)
        }

        // Observers use viewLifecycleOwner so they are removed when the view is destroyed, not
        // only when the fragment is.
        this.activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory)
                    .get(FundraisingViewModel::class.java)
            viewModel.account.observe(viewLifecycleOwner, Observer { account ->
                setAccount(account)
            })
            viewModel.donor.observe(viewLifecycleOwner, Observer { donor ->
                setDonor(donor)
            })
            viewModel.saveDonorDetailsSuccess.observe(viewLifecycleOwner, Observer { success ->
                setSaveDonorDetailsSuccess(success)
            })
        }

        requireView().findViewById<Button>(R.id.submitGiftAidButton)
                .setOnClickListener {
                    submitGiftAid()
                }
        // Skipping ends the screen without validating or saving anything.
        requireView().findViewById<MaterialButton>(R.id.skipGiftAidButton)
                .setOnClickListener {
                    complete()
                }
        requireView().findViewById<EditText>(R.id.fullNameInput).onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.firstLineOfAddressInput).onFocusChangeListener =
                this
        requireView().findViewById<EditText>(R.id.postcodeInput).onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.fullNameInput).setOnEditorActionListener(this)
        requireView().findViewById<EditText>(R.id.firstLineOfAddressInput)
                .setOnEditorActionListener(this)
        requireView().findViewById<EditText>(R.id.postcodeInput).setOnEditorActionListener(this)

        // Signalled after listeners are attached so the host can rely on the form being wired.
        listener?.onFragmentReady()
    }

    /**
     * Single exit point reached from skip, timer expiry and a successful save.
     */
    private fun complete() {
        listener?.onFragmentComplete()
    }

    /**
     * Only SUCCESS updates the screen; other statuses leave the declaration text unchanged.
     */
    private fun setAccount(account: Resource<User>) {
        when (account.status) {
            Status.SUCCESS -> {
                merchant = account.data!!.merchant
                activity?.let { activity ->
                    val charityNameAndNumber = if (merchant.charityName != null &&
                        merchant.charityNumber != null) {
                        activity.resources.getString(R.string.gift_aid_charity_name_and_number,
                                                     merchant.charityName,
                                                     merchant.charityNumber)
                    } else {
                        merchant.name
                            ?: activity.resources.getString(R.string.gift_aid_default_merchant_name)
                    }

                    // This text is later sent with the save, so it must reflect the merchant
                    // shown.
                    val giftAidDeclaration =
                            requireView().findViewById<TextView>(R.id.declaration)
                    giftAidDeclaration.text =
                            activity.resources.getString(R.string.gift_aid_declaration,
                                                         charityNameAndNumber)
                }
            }
        }
    }

    /**
     * Picks white text on a dark primary colour and black otherwise, then applies it to text,
     * hints and input underline tints for contrast.
     */
    private fun setCampaign(campaign: Campaign) {
        val pColour = safeParse(campaign.primaryColour)
        val aColour = safeParse(campaign.accentColour)
        val tColour = if (isDark(pColour)) {
            Color.WHITE
        } else {
            Color.BLACK
        }

        requireView().findViewById<TextView>(R.id.heading).setTextColor(tColour)
        requireView().findViewById<TextView>(R.id.message).setTextColor(tColour)
        requireView().findViewById<TextView>(R.id.declaration).setTextColor(tColour)
        requireView().findViewById<EditText>(R.id.fullNameInput).setTextColor(tColour)
        requireView().findViewById<EditText>(R.id.fullNameInput).setHintTextColor(tColour)
        requireView().findViewById<EditText>(R.id.fullNameInput).backgroundTintList =
                ColorStateList.valueOf(tColour)
        requireView().findViewById<EditText>(R.id.firstLineOfAddressInput).setTextColor(tColour)
        requireView().findViewById<EditText>(R.id.firstLineOfAddressInput)
                .setHintTextColor(tColour)
        requireView().findViewById<EditText>(R.id.firstLineOfAddressInput).backgroundTintList =
                ColorStateList.valueOf(tColour)
        requireView().findViewById<EditText>(R.id.postcodeInput).setTextColor(tColour)
        requireView().findViewById<EditText>(R.id.postcodeInput).setHintTextColor(tColour)
        requireView().findViewById<EditText>(R.id.postcodeInput).backgroundTintList =
                ColorStateList.valueOf(tColour)
        requireView().findViewById<ProgressBar>(R.id.countDownProgressBar)
                .setBackgroundColor(pColour)
        // MULTIPLY tints the existing progress drawable with the accent colour instead of
        // replacing it.
        requireView().findViewById<ProgressBar>(R.id.countDownProgressBar).progressDrawable.setColorFilter(
            aColour,
            PorterDuff.Mode.MULTIPLY
        )
        requireView().findViewById<Button>(R.id.submitGiftAidButton)
                .setBackgroundColor(aColour)
        requireView().findViewById<Button>(R.id.submitGiftAidButton).setTextColor(tColour)
        requireView().findViewById<MaterialButton>(R.id.skipGiftAidButton).setTextColor(tColour)

        // Revealing the form happens here, after theming, so it is never shown uncoloured.
        requireView().findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
    }

    private fun setDonor(donor: Resource<Donor>) {
        when (donor.status) {
            Status.SUCCESS -> {
                // A non-null payload is assumed whenever the status is SUCCESS.
                this.donor = donor.data!!
            }
        }
    }

    /**
     * Switches between the form and the loading indicator to follow the save request's status.
     */
    private fun setSaveDonorDetailsSuccess(success: Resource<Boolean>) {
        when (success.status) {
            Status.SUCCESS -> {
                complete()
            }
            Status.LOADING -> {
                requireView().findViewById<LinearLayout>(R.id.container).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility =
                        View.VISIBLE
            }
            // Restores the form so the donor can correct and retry, with the long timeout since
            // they are mid-task.
            Status.ERROR -> {
                requireView().findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
                Toast.makeText(activity!!, R.string.gift_aid_submit_error, Toast.LENGTH_LONG)
                        .show()
                setupCountdown(FRAGMENT_TIMEOUT_LONG)
            }
        }
    }

    /**
     * Cancels any running timer first, so repeated calls restart rather than stack; on expiry the
     * screen completes.
     */
    private fun setupCountdown(millisInFuture: Long = FRAGMENT_TIMEOUT) {
        countDownTimer?.cancel()
        countDownTimer = ProgressBarCountDownTimer(requireView().findViewById(
            R.id.countDownProgressBar
        ), millisInFuture) {
            Log.d(TAG, "Progress countdown complete")
            complete()
        }
        countDownTimer?.start()
    }

    private fun submitGiftAid() {
        // Ignores taps until both the donor and merchant have arrived from the ViewModel.
        if (!::donor.isInitialized || !::merchant.isInitialized) return
        val fullName = requireView().findViewById<EditText>(R.id.fullNameInput).text.toString()
        val firstLineOfAddress = requireView().findViewById<EditText>(R.id.firstLineOfAddressInput)
                .text.toString()
        val postcode =
                requireView().findViewById<EditText>(R.id.postcodeInput).text.toString()
        // Every check runs even after a failure, so all invalid fields are flagged in one pass.
        var error = false

        if (!FULL_NAME_REGEX.containsMatchIn(fullName)) {
            requireView().findViewById<EditText>(R.id.fullNameInput).error =
                    activity?.resources?.getString(R.string.gift_aid_full_name_input_error)
            error = true
        }
        // Any non-empty text is accepted here, including whitespace only.
        if (TextUtils.isEmpty(firstLineOfAddress)) {
            requireView().findViewById<EditText>(R.id.firstLineOfAddressInput).error =
                    activity?.resources?.getString(R.string.gift_aid_first_line_of_address_input_error)
            error = true
        }
        if (!POSTCODE_REGEX.containsMatchIn(postcode)) {
            requireView().findViewById<EditText>(R.id.postcodeInput).error =
                    activity?.resources?.getString(R.string.gift_aid_postcode_input_error)
            error = true
        }

        if (!error) {
            // Updates the shared donor object in place before it is passed to the save.
            donor.apply {
                this.fullName = fullName
                this.firstLineOfAddress = firstLineOfAddress
                this.postcode = postcode
            }

            // Sends the declaration exactly as displayed, so the saved wording matches what the
            // donor saw.
            viewModel.saveDonorDetails(
                donor,
                merchant,
                requireView().findViewById<TextView>(R.id.declaration).text.toString()
            )
        }
    }
}
