/*
 * Runs a donation as a chain of callbacks. startDonation asks the view model to initiate it, and
 * donationChanged sees the result while the phase is INITIATING. donationInitiated hands a one-off
 * donation to the terminal, and onActivityResult reads the terminal's answer and, on success,
 * moves to VERIFYING for a status check. donationVerified or donationFailed then moves to the next
 * step or to the failure screen. The phase, currentStep and tapAndGoPaymentArmed fields are shared
 * by these callbacks and decide which events are acted on. Campaigns flow the other way: the
 * active campaign becomes the selected one, a null selection swaps the steps for the initial setup
 * screen, createSteps builds a campaign's steps, and finishDonation ends every donation path by
 * clearing its state and resetting the view model.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.BaseFragment
import co.galvotor.kiosk.activity.DrawerLockController
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.activity.about.AboutActivity
import co.galvotor.kiosk.activity.campaign.CampaignListActivity
import co.galvotor.kiosk.activity.donation.DonationListActivity
import co.galvotor.kiosk.activity.fast.FasterPaymentsActivity
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidFragment
import co.galvotor.kiosk.activity.fundraising.marketing.MarketingConsentFragment
import co.galvotor.kiosk.activity.fundraising.options.PostDonationOptionsFragment
import co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptFragment
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressFragment
import co.galvotor.kiosk.activity.fundraising.submitdata.SubmitDataFragment
import co.galvotor.kiosk.activity.fundraising.summary.PostDonationSummaryFragment
import co.galvotor.kiosk.activity.fundraising.template.BackgroundFragment
import co.galvotor.kiosk.activity.fundraising.template.BannerFragment
import co.galvotor.kiosk.activity.fundraising.template.BasicFragment
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBackgroundFragment
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBannerFragment
import co.galvotor.kiosk.activity.fundraising.template.CampaignListColourFragment
import co.galvotor.kiosk.activity.fundraising.template.ColourFragment
import co.galvotor.kiosk.activity.fundraising.template.InitialSetupFragment
import co.galvotor.kiosk.activity.fundraising.template.TemplateFragment
import co.galvotor.kiosk.activity.fundraising.template.UnsupportedTemplateFragment
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGFragment
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGThankYouFragment
import co.galvotor.kiosk.activity.fundraising.template.itemselector.ItemSelectionFragment
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicFragment
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicThankYouFragment
import co.galvotor.kiosk.activity.fundraising.thankyou.ThankYouFragment
import co.galvotor.kiosk.activity.unattended.UnattendedModeActivity
import co.galvotor.kiosk.activity.update.UpdateAppActivity
import co.galvotor.kiosk.databinding.MenuBadgeBinding
import co.galvotor.kiosk.databinding.NavHeaderBinding
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.Item
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.recurringinstruction.RecurringInstruction
import co.galvotor.kiosk.service.LockTaskModeService
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.mdm.MdmManager
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.bg
import co.galvotor.kiosk.util.keyboard.KeyboardUtil
import co.galvotor.kiosk.util.led.LedController
import co.galvotor.kiosk.util.remoteLog
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The kiosk's main screen. It shows the active campaign's template, takes the donation the donor
 * picks through the terminal and then walks through the post-donation steps in [Step] order. Each
 * step is a fragment that is kept added and hidden while another step shows; the activity drives
 * onCustomResume/onCustomPause as steps change and as it resumes and pauses, and the steps report
 * back through [FragmentLifecycleListener].
 */
@AndroidEntryPoint
class FundraisingActivity : Hilt_FundraisingActivity(),
    ItemSelectionFragment.ItemSelectionListener,
    FragmentLifecycleListener,
    TemplateFragment.CancelDonationListener,
    TimeoutManager,
    DrawerLockController,
    AmountInputDialogFragment.AmountInputDialogListener,
    NavigationView.OnNavigationItemSelectedListener {

    companion object {
        val TAG = FundraisingActivity::class.simpleName
    }

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var terminal: Terminal

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    @Inject
    lateinit var lockTaskModeService: LockTaskModeService

    @Inject
    lateinit var mdmManager: MdmManager

    /**
     * Where the donation in progress is: its initiation, the payment on the terminal or the
     * status check that follows a successful payment.
     */
    private enum class Phase { IDLE, INITIATING, PAYING, VERIFYING }

    private val fundraisingViewModel: FundraisingViewModel by viewModels()

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var contentAnchor: View
    private lateinit var loadingIndicator: View
    private lateinit var loadingIndicatorMessage: TextView
    private var menuBadge: MenuBadgeBinding? = null

    /**
     * Every value is added to contentAnchor and stays hidden until showStep shows it. A new
     * campaign or the initial setup replaces the whole map rather than editing it, and
     * showNextStep uses its keys to skip steps the campaign lacks.
     */
    private var steps = LinkedHashMap<Step, Fragment>()
    /**
     * The campaign the fragments in steps were built for. createSteps compares its id and version
     * to reuse them, and the payment and custom amount paths fall back on it.
     */
    private var stepsCampaign: Campaign? = null
    /**
     * Together with phase, decides whether a new active campaign is applied and whether tap-and-go
     * may be armed. showNextStep searches onward from its ordinal.
     */
    private var currentStep = Step.SELECT_AMOUNT
    /**
     * The step that last had onCustomResume called. It is null while the initial setup screen
     * shows or steps are being replaced, so the pause, resume and countdown calls do nothing then.
     */
    private var currentFragment: Fragment? = null
    private var initialSetupFragment: InitialSetupFragment? = null

    /** A step runs only while the screen is resumed: onPause pauses it and onResume resumes it. */
    private var resumed = false

    /**
     * Needed because ids alone cannot tell a first null campaign from the empty start: with both
     * null, campaign?.id != activeCampaign?.id is false. Without this flag, a first emission of no
     * campaign would never reach setSelectedCampaign.
     */
    private var activeCampaignApplied = false
    private var activeCampaign: Campaign? = null
    private var phase = Phase.IDLE
    /**
     * The item being paid for. donationFailed hands it to the failure data, and finishDonation
     * clears it.
     */
    private var selectedItem: Item? = null
    /**
     * The campaign whose zero-amount item opened the dialog, so the entered amount is charged to
     * the campaign the tapped item belonged to.
     */
    private var customAmountCampaign: Campaign? = null

    /**
     * True while a background donation for the default amount waits for a card on the reader.
     */
    var tapAndGoPaymentArmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fundraising)

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        contentAnchor = findViewById(R.id.contentAnchor)
        loadingIndicator = findViewById(R.id.loadingIndicator)
        loadingIndicatorMessage = findViewById(R.id.loadingIndicatorMessage)

        navigationView.setNavigationItemSelectedListener(this)
        // Checked once here, so the settings entry reflects lock task mode as it was when the
        // screen was created.
        navigationView.menu.findItem(R.id.nav_settings).isVisible = lockTaskModeService.isLockTaskModeRunning()
        // Without an action view the badge stays null, and the pending count below is not shown.
        navigationView.menu.findItem(R.id.nav_donations).actionView?.let {
            menuBadge = MenuBadgeBinding.bind(it)
        }

        // Always enabled, so Back never reaches the default handler that would finish the
        // activity. Outside the drawer and a payment it does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The kiosk never leaves this screen with Back; during a payment the donor is
                // told how to cancel it on the terminal instead.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else if (phase == Phase.PAYING) {
                    CancelTransactionDialogFragment().show(supportFragmentManager, "CancelTransactionDialogFragment")
                }
            }
        })

        fundraisingViewModel.registerListeners()
        fundraisingViewModel.user.observe(this, ::setUser)
        fundraisingViewModel.menuLocked.observe(this) { applyDrawerLockMode() }
        // A count of zero clears the badge text instead of showing 0.
        fundraisingViewModel.pendingDonationsCount.observe(this) { count ->
            menuBadge?.root?.text = if (count > 0) count.toString() else ""
        }
        fundraisingViewModel.campaign.observe(this, ::activeCampaignChanged)
        fundraisingViewModel.selectedCampaign.observe(this, ::selectedCampaignChanged)
        fundraisingViewModel.donation.observe(this, ::donationChanged)
        fundraisingViewModel.tapAndGoModeEnabled.observe(this) { enabled ->
            (steps[Step.SELECT_AMOUNT] as? TemplateFragment)?.tapAndGoModeChanged()
            // Turning tap-and-go off while a background donation waits for a card cancels that
            // donation through readerLost; a null value counts as off.
            if (enabled != true && tapAndGoPaymentArmed) {
                readerLost()
            }
        }

        // Both collectors run only while the screen is started and start again on each start. A
        // terminal with no reader flow gives null, so nothing is collected from it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                terminal.readerConnectedFlow()?.collect(ReaderConnectedCollector(this@FundraisingActivity))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectivityMonitor.isNetworkConnectedFlow.collect {
                    (steps[Step.SELECT_AMOUNT] as? TemplateFragment)?.connectivityChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before the current step is resumed, so showStep also resumes any step shown from
        // here on.
        resumed = true
        (currentFragment as? BaseFragment)?.onCustomResume()
        // The token check runs on each return to the foreground, without holding up the resume.
        lifecycleScope.launch {
            accountService.checkTokensOnForeground()
        }
    }

    override fun onPause() {
        // Cleared first, so a step shown while pausing is not resumed.
        resumed = false
        (currentFragment as? BaseFragment)?.onCustomPause()
        super.onPause()
    }

    override fun onDestroy() {
        bg { CampaignLedTurnOff()() }
        super.onDestroy()
    }

    private fun setUser(user: User?) {
        KeyboardUtil.initialize(user?.merchant)
        navigationView.getHeaderView(0)?.let { NavHeaderBinding.bind(it) }?.apply {
            organisationTextView.text = user?.merchant?.name
            // Null name parts are dropped before joining, so a user with only a first name shows
            // just that name with no trailing space. A null user clears both lines.
            userTextView.text = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        }
    }

    /**
     * A new active campaign is only shown while the kiosk waits for a donor; during a donation
     * the reset at its end selects it.
     */
    private fun activeCampaignChanged(campaign: Campaign?) {
        // For example, the same campaign id with version 3 after version 2 counts as a change,
        // while a repeat of the same id and version is ignored.
        val changed = !activeCampaignApplied || campaign?.id != activeCampaign?.id || campaign?.version != activeCampaign?.version
        // When the update is skipped, activeCampaign keeps the campaign last shown, so later
        // emissions are compared with that one.
        if (changed && phase == Phase.IDLE && currentStep == Step.SELECT_AMOUNT) {
            activeCampaignApplied = true
            activeCampaign = campaign
            fundraisingViewModel.setSelectedCampaign(campaign)
        }
    }

    private fun selectedCampaignChanged(campaign: Campaign?) {
        // Neither branch builds steps: a null selection shows the initial setup screen and resets
        // the LEDs, and a campaign only sets the LED colour.
        if (campaign == null) {
            showInitialSetup()
            lifecycleScope.launch { CampaignLedReset()() }
        } else {
            lifecycleScope.launch { CampaignLedColorSetter(this@FundraisingActivity, campaign)() }
        }
    }

    private fun showInitialSetup() {
        // Repeated null selections keep the setup fragment that is already shown.
        if (initialSetupFragment != null) {
            return
        }
        if (resumed) (currentFragment as? BaseFragment)?.onCustomPause()
        currentFragment = null
        val fragment = InitialSetupFragment()
        // One synchronous commit removes every step fragment and adds the setup screen, so no step
        // stays visible behind it.
        supportFragmentManager.commitNow {
            steps.values.forEach { remove(it) }
            add(R.id.contentAnchor, fragment)
        }
        // Emptying steps keeps the next createSteps from removing fragments that are already gone.
        // Clearing stepsCampaign makes it rebuild even for the campaign shown before.
        steps = LinkedHashMap()
        stepsCampaign = null
        initialSetupFragment = fragment
    }

    /**
     * A type not listed here gets UnsupportedTemplateFragment rather than failing.
     */
    private fun createTemplate(campaign: Campaign): Fragment = when (campaign.type) {
        "banner" -> BannerFragment()
        "colour" -> ColourFragment()
        "background" -> BackgroundFragment()
        "g2gg" -> G2GGFragment()
        "basic" -> BasicFragment()
        "appCampaignListBackground" -> CampaignListBackgroundFragment()
        "appCampaignListBanner" -> CampaignListBannerFragment()
        "appCampaignListColour" -> CampaignListColourFragment()
        "unified-magic" -> MagicFragment()
        else -> UnsupportedTemplateFragment()
    }

    /**
     * Only two template types have their own thank-you screen; every other type shares
     * ThankYouFragment.
     */
    private fun createThankYou(campaign: Campaign): Fragment = when (campaign.type) {
        "unified-magic" -> MagicThankYouFragment()
        "g2gg" -> G2GGThankYouFragment()
        else -> ThankYouFragment()
    }

    /**
     * Builds the fragments of every step for the campaign and shows its template. A campaign list
     * only has its template: its donations are made on the campaigns it lists, which are shown
     * nested, with a cancel button and a timeout back to the list.
     */
    fun createSteps(campaign: Campaign) {
        CampaignLookup.registerCampaign(campaign)
        val shown = stepsCampaign
        // The same id and version reuses the fragments and their state and only returns to the
        // template. A newer version of the same campaign rebuilds every step.
        if (shown != null && shown.id == campaign.id && shown.version == campaign.version) {
            showStep(Step.SELECT_AMOUNT)
            return
        }

        val newSteps = LinkedHashMap<Step, Fragment>()
        newSteps[Step.SELECT_AMOUNT] = createTemplate(campaign)
        if (!campaign.isCampaignList()) {
            newSteps[Step.DONATION_FAILED] = DonationFailedFragment()
            newSteps[Step.SUBMIT_DATA] = SubmitDataFragment()
            newSteps[Step.RECURRING_REGISTER_EMAIL_ADDRESS] = RecurringEmailAddressFragment()
            newSteps[Step.POST_DONATION_OPTIONS] = PostDonationOptionsFragment()
            newSteps[Step.ADD_GIFT_AID] = GiftAidFragment()
            newSteps[Step.GIVE_MARKETING_CONSENT] = MarketingConsentFragment()
            newSteps[Step.REQUEST_RECEIPT] = RequestReceiptFragment()
            newSteps[Step.POST_DONATION_SUMMARY] = PostDonationSummaryFragment()
            newSteps[Step.THANK_YOU] = createThankYou(campaign)
        }
        // Compared with the active campaign, so the active one gets false and a campaign opened
        // from its list gets true. Every fragment of one build gets the same two arguments.
        val nested = campaign.id != fundraisingViewModel.campaign.value?.id
        newSteps.values.forEach { fragment ->
            fragment.arguments = Bundle().apply {
                putString("campaignId", campaign.id)
                putBoolean("nested", nested)
            }
        }

        // The old step is paused before its fragment is removed. The commit is synchronous, so
        // showStep below finds the new fragments already added, each tagged with its step name and
        // hidden until shown.
        if (resumed) (currentFragment as? BaseFragment)?.onCustomPause()
        currentFragment = null
        val initialSetup = initialSetupFragment
        supportFragmentManager.commitNow {
            steps.values.forEach { remove(it) }
            initialSetup?.let { remove(it) }
            newSteps.forEach { (step, fragment) ->
                add(R.id.contentAnchor, fragment, step.name)
                hide(fragment)
            }
        }
        initialSetupFragment = null
        steps = newSteps
        stepsCampaign = campaign
        showStep(Step.SELECT_AMOUNT)
    }

    private fun showStep(step: Step) {
        // A step the campaign lacks, such as the failure screen of a campaign list, is skipped
        // without any change.
        val fragment = steps[step] ?: return
        Log.d(TAG, "Showing step $step")
        // The order matters: the old step pauses before the fragments swap, and the new one
        // resumes after. Both happen only while the screen is resumed.
        if (resumed) (currentFragment as? BaseFragment)?.onCustomPause()
        currentStep = step
        currentFragment = fragment
        supportFragmentManager.commitNow {
            steps.values.forEach { if (it === fragment) show(it) else hide(it) }
        }
        // Back on the template, the loading indicator is hidden, and a connected reader arms
        // tap-and-go straight away.
        if (step == Step.SELECT_AMOUNT) {
            onFragmentReady()
            if (terminal.readerConnectedFlow()?.value == true) {
                armTapAndGoPayment()
            }
        }
        if (resumed) (fragment as? BaseFragment)?.onCustomResume()
    }

    /**
     * The step after the current one; the failure screen and the template come before the
     * post-donation steps, so they are never a next step.
     */
    private fun showNextStep() {
        // For a campaign list only the template is in steps, so next is null and the donation
        // finishes.
        val next = Step.values().firstOrNull { it.ordinal > currentStep.ordinal && it.ordinal > Step.SELECT_AMOUNT.ordinal && steps.containsKey(it) }
        if (next == null) {
            finishDonation()
        } else {
            showStep(next)
        }
    }

    /**
     * Ends the donation, or leaves a nested campaign, and goes back to the active campaign's
     * template.
     */
    private fun finishDonation() {
        // Every per-donation field is cleared before the view model resets, so campaign emissions
        // from then on pass the phase check in activeCampaignChanged.
        phase = Phase.IDLE
        tapAndGoPaymentArmed = false
        selectedItem = null
        languageManager.setDonationInProgress(false, this)
        fundraisingViewModel.reset()
    }

    override fun onItemSelected(index: Int, item: Item, campaign: Campaign) {
        val nestedCampaign = item.campaign
        val amount = item.amount
        // The branches are checked in order. A nested campaign opens before its amount is looked
        // at, and an amount starts a donation only when none is in progress, so a second tap
        // during a payment is ignored.
        when {
            nestedCampaign != null -> fundraisingViewModel.setSelectedCampaign(nestedCampaign)
            // The zero amount is the custom amount entry.
            amount == null || amount.compareTo(BigDecimal.ZERO) == 0 -> {
                // The check above uses compareTo, so an amount of 0.00 counts as zero. BigDecimal
                // equals would also compare the scale and call 0.00 and 0 different.
                customAmountCampaign = campaign
                AmountInputDialogFragment.newInstance(campaign.currency)
                    .show(supportFragmentManager, "AmountInputDialogFragment")
                // The countdown stays paused while the dialog is open; onAmountInputCancelled
                // resets it.
                pauseCountdown()
            }
            phase == Phase.IDLE -> startDonation(campaign, item, item.background)
        }
    }

    override fun onAmountInputEntered(amount: BigDecimal) {
        // The entered amount goes back through onItemSelected as a new item, so it passes the same
        // checks as a tapped amount. With neither campaign set, the input is dropped.
        val campaign = customAmountCampaign ?: stepsCampaign ?: return
        onItemSelected(-1, Item("custom", amount), campaign)
    }

    override fun onAmountInputCancelled() {
        resetCountdown()
    }

    private fun startDonation(campaign: Campaign, item: Item, background: Boolean) {
        // A null amount returns before any state changes, so the phase stays as it was.
        val amount = item.amount ?: return
        Log.d(TAG, "Starting donation of $amount for campaign ${campaign.id}")
        remoteLog("fundraising", "Donation of $amount ${campaign.currency} selected")
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, campaign.currency)
            putDouble(FirebaseAnalytics.Param.VALUE, amount.toDouble())
        })
        // The template's countdown is paused, so it cannot time out while the donation is being
        // paid.
        pauseCountdown()
        // A language the donor picked stays until the donation ends.
        languageManager.setDonationInProgress(true, this)
        selectedItem = item
        phase = Phase.INITIATING
        // Recurring is false when the template is not a TemplateFragment.
        val recurring = (steps[Step.SELECT_AMOUNT] as? TemplateFragment)?.isRecurringSelected() ?: false
        fundraisingViewModel.initiateDonation(campaign.id, campaign.currency, amount, background, recurring)
    }

    private fun donationChanged(resource: Resource<Donation>?) {
        resource ?: return
        // Emissions in IDLE or PAYING are ignored, so a donation resource delivered at those times
        // cannot move the steps on.
        when (phase) {
            Phase.INITIATING -> when (resource.status) {
                Status.LOADING -> onFragmentLoading()
                Status.SUCCESS -> resource.data?.let { donationInitiated(it) }
                // The two known view-model messages become readable strings. Any other message,
                // null included, is passed on as it is.
                Status.ERROR -> donationFailed(
                    when (resource.message) {
                        FundraisingViewModel.UNABLE_TO_INITIATE_DONATION -> getString(R.string.donation_failed_generic)
                        FundraisingViewModel.OFFLINE_DONATIONS_UNSUPPORTED -> getString(R.string.donation_failed_network_error)
                        else -> resource.message
                    }
                )
            }
            Phase.VERIFYING -> when (resource.status) {
                Status.LOADING -> onFragmentLoading()
                // Only a FAILED status leads to the failure screen, with no message. Every other
                // status counts as paid.
                Status.SUCCESS -> if (resource.data?.status == co.galvotor.kiosk.domain.donation.Status.FAILED) {
                    donationFailed(null)
                } else {
                    donationVerified()
                }
                // The terminal has taken the payment, so the donor goes on even when its status
                // could not be read; the steps skip what needs the donation.
                Status.ERROR -> donationVerified()
            }
            else -> Unit
        }
    }

    /**
     * A recurring instruction takes its payment once the donor has given an e-mail address on
     * its own step; a one-off donation goes to the terminal straight away.
     */
    private fun donationInitiated(donation: Donation) {
        val campaign = stepsCampaign ?: return
        if (donation is RecurringInstruction) {
            phase = Phase.IDLE
            showNextStep()
        } else {
            phase = Phase.PAYING
            // The terminal reports back through onActivityResult, under the request code that
            // getPaymentRequestCode returns.
            terminal.takePayment(this, campaign, donation)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The recurring e-mail address step starts its own payment once the address is saved.
        val paying = phase == Phase.PAYING || currentStep == Step.RECURRING_REGISTER_EMAIL_ADDRESS
        // Results with another request code, or arriving when no payment is expected, are ignored.
        if (!paying || requestCode != terminal.getPaymentRequestCode()) {
            return
        }
        val donation = fundraisingViewModel.donation.value?.data ?: return
        // A result without data counts as a cancelled donation.
        if (data == null) {
            donationFailed(getString(R.string.donation_cancelled))
            return
        }
        val (status, transactionCode, message) = terminal.handlePaymentResponse(resources, donation, data)
        remoteLog("fundraising", "Payment response $status for donation ${donation.id}, transaction $transactionCode: $message")
        // Only status 1 leads to the status check. Status 4 also forces the terminal to
        // re-authenticate and status 6 reconnects it, and every status but 1 ends in
        // donationFailed with the terminal's message.
        when (status) {
            1 -> {
                phase = Phase.VERIFYING
                fundraisingViewModel.checkDonationStatus()
            }
            4 -> {
                terminal.refreshAuthentication(true) { Log.d(TAG, "Terminal re-authenticated: $it") }
                donationFailed(message)
            }
            6 -> {
                terminal.reconnect()
                donationFailed(message)
            }
            else -> donationFailed(message)
        }
    }

    private fun donationVerified() {
        val campaign = stepsCampaign
        phase = Phase.IDLE
        // Disarming lets the template arm tap-and-go again when it is shown after the donation.
        tapAndGoPaymentArmed = false
        fundraisingViewModel.donation.value?.data?.let { donation ->
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, donation.currency)
                putDouble(FirebaseAnalytics.Param.VALUE, donation.amount.toDouble())
            })
        }
        // The success animation runs without holding up the next step; a null campaign passes a
        // null colour.
        lifecycleScope.launch { LedController.playSuccessAnimation(campaign?.primaryColour) }
        showNextStep()
    }

    private fun donationFailed(message: String?) {
        Log.d(TAG, "Donation failed: $message")
        phase = Phase.IDLE
        tapAndGoPaymentArmed = false
        // Stored before the failure screen shows, so that screen can read the message and the
        // item.
        fundraisingViewModel.setDonationFailureData(message, selectedItem)
        // A campaign list has no failure step, so its failures return straight to the template.
        if (steps.containsKey(Step.DONATION_FAILED)) {
            showStep(Step.DONATION_FAILED)
        } else {
            finishDonation()
        }
    }

    /**
     * Tap-and-go takes the campaign's default amount from whoever taps a card, so a background
     * donation is initiated and handed to the terminal as soon as the reader is there.
     */
    fun armTapAndGoPayment() {
        val campaign = stepsCampaign ?: return
        // For example, a connected reader arms nothing during a payment, on a later step or with
        // the mode off. A campaign without a default amount arms nothing either.
        if (tapAndGoPaymentArmed || phase != Phase.IDLE || currentStep != Step.SELECT_AMOUNT ||
            fundraisingViewModel.tapAndGoModeEnabled.value != true || !terminal.supportsTapAndGoMode()) {
            return
        }
        val item = campaign.defaultAmount ?: return
        Log.d(TAG, "Arming tap and go payment")
        // Set before startDonation, so a second reader event while this donation is pending
        // returns at the check above.
        tapAndGoPaymentArmed = true
        startDonation(campaign, item, true)
    }

    /**
     * Runs whatever the phase: the terminal payment is cancelled and the donation ends.
     */
    fun readerLost() {
        Log.d(TAG, "Reader lost while tap and go payment armed")
        remoteLog("fundraising", "Reader lost while tap and go payment was armed")
        tapAndGoPaymentArmed = false
        terminal.cancelPayment()
        finishDonation()
    }

    override fun onFragmentLoading(message: String?) {
        // INVISIBLE rather than GONE keeps the content's space in the layout while the indicator
        // shows.
        contentAnchor.visibility = View.INVISIBLE
        loadingIndicator.visibility = View.VISIBLE
        if (message != null) {
            loadingIndicatorMessage.text = message
            loadingIndicatorMessage.visibility = View.VISIBLE
        } else {
            loadingIndicatorMessage.visibility = View.GONE
        }
    }

    override fun onFragmentReady() {
        contentAnchor.visibility = View.VISIBLE
        loadingIndicator.visibility = View.GONE
    }

    override fun onFragmentComplete() {
        // The failure, thank-you and template steps end the donation; any other step moves on.
        when (currentStep) {
            Step.DONATION_FAILED, Step.THANK_YOU, Step.SELECT_AMOUNT -> finishDonation()
            else -> showNextStep()
        }
    }

    override fun onFragmentTimedOut() {
        // A timeout during a payment leaves it to the terminal's answer.
        if (phase == Phase.IDLE) {
            finishDonation()
        }
    }

    override fun onCancelDonation() {
        // A cancel while a donation is being initiated, paid or verified is ignored.
        if (phase == Phase.IDLE) {
            finishDonation()
        }
    }

    /**
     * Forwarded to the current step only if it manages a countdown; with no step shown, nothing
     * happens.
     */
    override fun resetCountdown() {
        (currentFragment as? TimeoutManager)?.resetCountdown()
    }

    override fun pauseCountdown() {
        (currentFragment as? TimeoutManager)?.pauseCountdown()
    }

    override fun applyDrawerLockMode() {
        // A null locked value unlocks the drawer.
        drawerLayout.setDrawerLockMode(
            if (fundraisingViewModel.menuLocked.value == true) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_campaigns -> startActivity(Intent(this, CampaignListActivity::class.java))
            R.id.nav_donations -> startActivity(Intent(this, DonationListActivity::class.java))
            R.id.nav_faster_payments -> startActivity(Intent(this, FasterPaymentsActivity::class.java))
            R.id.nav_unattended -> startActivity(Intent(this, UnattendedModeActivity::class.java))
            R.id.nav_update -> startActivity(Intent(this, UpdateAppActivity::class.java))
            R.id.nav_about -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.nav_settings -> {
                // The embedded Stripe terminal has its own settings screen; on other devices the
                // system settings open.
                if (StripeTerminal.isEmbeddedTerminal()) {
                    StripeTerminal.openSettings(this)
                } else {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
            // Logout runs in the background, while the drawer closes straight away.
            R.id.nav_logout -> lifecycleScope.launch {
                accountService.logout()
            }
        }
        drawerLayout.closeDrawer(GravityCompat.START)
        // Returns true for every item, including ones not listed above.
        return true
    }
}
