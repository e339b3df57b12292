/*
 * Shows the gift aid declaration step of the fundraising flow, where the donor can submit the
 * declaration or skip it. onViewCreated hides the form behind a loading spinner, styles it from
 * the campaign argument, then observes the activity's FundraisingViewModel for the account, the
 * donor and the save result. The account fills in the charity wording, the donor is kept for
 * submission, and the save result either toggles spinner and form or finishes the step. A
 * countdown restarts on each resume and after a failed save, and ends the step if it runs out;
 * skip, timeout and a successful save all end through complete.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.util.ProgressBarCountDownTimer
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

class GiftAidDeclarationFragment : BaseFragment() {

    /**
     * Obtained with the hosting activity as scope, so the account, donor and save streams observed
     * here are the ones that activity's ViewModel holds.
     */
    private lateinit var viewModel: FundraisingViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only by a successful account result; submitGiftAid returns early until both this and
     * donor are initialized.
     */
    private lateinit var merchant: Merchant
    private lateinit var donor: Donor
    /**
     * Stays null when the context does not implement FragmentLifecycleListener, in which case
     * complete and onFragmentReady notify nobody.
     */
    private var listener: FragmentLifecycleListener? = null
    /**
     * Cached so every onCreateView after the first returns the same inflated view.
     */
    private var rootView: View? = null
    /**
     * Holds at most one live timer, because setupCountdown cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun complete() {
        listener?.onFragmentComplete()
    }

    private fun setAccount(r: Resource<User>) {
        if (r.status != Status.SUCCESS) return
        merchant = r.data!!.merchant
        val con = activity ?: return

        // Both charity name and number must be present for the charity wording. For example, a
        // charity name with no number falls through to the merchant name, and with neither it uses
        // the default name.
        val charityName = when {
            merchant.charityName != null && merchant.charityNumber != null -> con.resources.getString(
                R.string.gift_aid_charity_name,
                merchant.charityName
            )
            merchant.name != null -> merchant.name
            else -> con.resources.getString(R.string.gift_aid_default_merchant_name)
        }

        // Same three-way choice as charityName, but the charity branch formats the name together
        // with the number.
        val declarationText = when {
            merchant.charityName != null && merchant.charityNumber != null -> con.resources.getString(
                R.string.gift_aid_charity_name_and_number,
                merchant.charityName,
                merchant.charityNumber
            )
            merchant.name != null -> merchant.name!!
            else -> con.resources.getString(R.string.gift_aid_default_merchant_name)
        }

        requireView().findViewById<TextView>(R.id.message).text =
            con.resources.getString(R.string.gift_aid_declaration_message, charityName!!)

        requireView().findViewById<TextView>(R.id.declaration).text =
            con.resources.getString(R.string.gift_aid_declaration, declarationText!!)
    }

    private fun setCampaign(campaign: Campaign) {
        val primaryColour = campaign.primaryColour.safeParse()
        val accentColour = campaign.accentColour.safeParse()
        // Text is white on a dark primary colour and black otherwise, and it is applied to the
        // headings and both buttons.
        val textColour = if (primaryColour.isDark()) Color.WHITE else Color.BLACK

        val heading = requireView().findViewById<TextView>(R.id.heading)
        heading.setTextColor(textColour)
        val message = requireView().findViewById<TextView>(R.id.message)
        message.setTextColor(textColour)
        val declaration = requireView().findViewById<TextView>(R.id.declaration)
        declaration.setTextColor(textColour)

        val progressBar = requireView().findViewById<ProgressBar>(R.id.countDownProgressBar)
        progressBar.setBackgroundColor(primaryColour)
        // MULTIPLY tints the progress drawable with the accent colour over the primary-coloured
        // background.
        progressBar.progressDrawable.setColorFilter(
            accentColour, PorterDuff.Mode.MULTIPLY
        )
        val button = requireView().findViewById<Button>(R.id.submitGiftAidButton)
        button.setBackgroundColor(accentColour)
        button.setTextColor(textColour)
        requireView().findViewById<MaterialButton>(R.id.skipGiftAidButton)
            .setTextColor(textColour)

        // The form becomes visible here, once styling is applied, even if the account text has not
        // arrived yet.
        requireView().findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility =
            View.GONE
    }

    /**
     * Only a successful result replaces the donor; submitGiftAid reads it, so tapping submit
     * before one arrives does nothing.
     */
    private fun setDonor(r: Resource<Donor>) {
        if (r.status != Status.SUCCESS) return
        donor = r.data!!
    }

    private fun setSaveDonorDetailsSuccess(r: Resource<Boolean>) {
        when (r.status) {
            Status.SUCCESS -> complete()
            // On failure the form returns, a toast is shown, and the countdown restarts from the
            // full timeout, so the donor gets a fresh 30 seconds to retry.
            Status.ERROR -> {
                requireView().findViewById<LinearLayout>(R.id.container).visibility =
                    View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility =
                    View.GONE
                Toast.makeText(
                    activity!!,
                    R.string.gift_aid_submit_error,
                    Toast.LENGTH_LONG
                ).show()
                setupCountdown(FRAGMENT_TIMEOUT)
            }
            // The form is hidden while saving so it cannot be tapped again.
            Status.LOADING -> {
                requireView().findViewById<LinearLayout>(R.id.container).visibility =
                    View.GONE
                requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility =
                    View.VISIBLE
            }
        }
    }

    private fun setupCountdown(time: Long = FRAGMENT_TIMEOUT) {
        // Cancelling first keeps two timers from both calling complete.
        countDownTimer?.cancel()
        countDownTimer =
            ProgressBarCountDownTimer(
                requireView().findViewById(R.id.countDownProgressBar),
                time
            ) {
                Log.d(TAG, "Progress countdown complete")
                complete()
            }
        countDownTimer?.start()
    }

    private fun submitGiftAid() {
        if (!::donor.isInitialized || !::merchant.isInitialized) return
        val declaration = requireView().findViewById<TextView>(R.id.declaration)
        // The declaration is sent exactly as the text currently shown on screen.
        viewModel.saveDonorDetails(donor, merchant, declaration.text.toString())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentLifecycleListener) {
            listener = context
        }
    }

    // Inflate the view once and reuse it afterwards
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, and only the first time.
        if (rootView == null)
            rootView =
                inflater.inflate(R.layout.fragment_gift_aid_declaration, container, false)
        return rootView!!
    }

    override fun onPause() {
        // Stops the timeout while the fragment is not in the foreground. onResume then starts a
        // full new countdown rather than continuing the old one.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setupCountdown()
    }

    // Setup the view after onCreateView is called
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.container).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.loadingProgressBar).visibility =
            View.VISIBLE

        // Without arguments setCampaign never runs, so the form stays hidden behind the spinner
        // until a save result changes it.
        arguments?.let {
            setCampaign(it.getSerializable("campaign") as Campaign)
        }

        activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory)
                .get(FundraisingViewModel::class.java)
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
            viewModel.account.observe(this.viewLifecycleOwner, Observer { setAccount(it) })
            viewModel.donor.observe(this.viewLifecycleOwner, Observer {
                setDonor(it)
            })
            viewModel.saveDonorDetailsSuccess.observe(this.viewLifecycleOwner, Observer {
                setSaveDonorDetailsSuccess(it)
            })
        }

        requireView().findViewById<Button>(R.id.submitGiftAidButton).setOnClickListener {
            submitGiftAid()
        }
        requireView().findViewById<MaterialButton>(R.id.skipGiftAidButton)
            .setOnClickListener { complete() }

        // Signalled only after the observers and button listeners are in place.
        listener?.onFragmentReady()
    }

    companion object {
        val TAG = GiftAidDeclarationFragment::class.simpleName
        /**
         * Countdown length in milliseconds, which is 30 seconds.
         */
        const val FRAGMENT_TIMEOUT = 30000L
    }
}
