/*
 * Base screen for a fundraising campaign, driven by a campaign id passed in the arguments. On view
 * creation it looks the campaign up, applies the campaign's colours, text and button alignment to
 * views that each subclass supplies through the abstract getters, and places an item selector
 * child fragment chosen by tap-and-go mode and campaign type. While the not-live overlay is shown,
 * a five-minute check repeats until the campaign should no longer show it. The recurring toggle
 * and the item selector are recomputed on resume, on tap-and-go changes and through the public
 * change hooks. The countdown is reset only for nested, non-preview instances.
 */
package co.galvotor.kiosk.activity.fundraising.template

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.activity.fundraising.AmountInputDialogFragment
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.LanguageSelectorDialogFragment
import co.galvotor.kiosk.activity.fundraising.TimeoutFragment
import co.galvotor.kiosk.activity.fundraising.fundraisinginformation.FundraisingInformationFragment
import co.galvotor.kiosk.activity.fundraising.template.itemselector.G2GGSelectorFragment
import co.galvotor.kiosk.activity.fundraising.template.itemselector.ListFragment
import co.galvotor.kiosk.activity.fundraising.template.itemselector.MagicSelectorFragment
import co.galvotor.kiosk.activity.fundraising.template.itemselector.TapAndGoFragment
import co.galvotor.kiosk.activity.fundraising.template.itemselector.XUpFragment
import co.galvotor.kiosk.databinding.CancelButtonBinding
import co.galvotor.kiosk.databinding.LanguageButtonBinding
import co.galvotor.kiosk.databinding.RecurringOptionsBinding
import co.galvotor.kiosk.domain.campaign.Alignment
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.DefaultDonationFrequency
import co.galvotor.kiosk.domain.campaign.ItemSelectionType
import co.galvotor.kiosk.overlay.CampaignNotLiveOverlay
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class TemplateFragment : TimeoutFragment() {

    /**
     * Scoped to the hosting activity, so tap-and-go state and user preferences are shared with
     * that activity's other fragments.
     */
    private val viewModel: FundraisingViewModel by activityViewModels()

    /**
     * Null until onViewCreated finds a campaign id. The recurring-option checks read it and treat
     * null as "no recurring".
     */
    @Transient
    var campaign: Campaign? = null

    @Inject
    internal lateinit var terminal: Terminal

    @Inject
    internal lateinit var connectivityMonitor: ConnectivityMonitor

    /**
     * Set from the "preview" argument. When true, no custom-amount click listener is attached,
     * onFragmentReady is not sent and the countdown is never reset.
     */
    private var inPreview = false

    /**
     * Non-null only while the overlay is shown and a live check is pending. checkCampaignLive
     * stops rescheduling once this is null.
     */
    private var campaignNotLiveOverlay: CampaignNotLiveOverlay? = null

    /**
     * Taken from the host in onAttach; it stays null if the host does not implement the interface,
     * and then the cancel button does nothing.
     */
    private var cancelDonationListener: CancelDonationListener? = null

    private var fragmentLifecycleListener: FragmentLifecycleListener? = null

    /**
     * Created only when the subclass supplies a fundraiser information link. It is stopped and
     * dropped in onDestroyView, so resume never starts one bound to a destroyed view.
     */
    private var footerAnimationController: TemplateFooterAnimationController? = null

    /**
     * Subclasses return null for views their layout lacks, and each step that uses that view is
     * then skipped. Only getButtonLayout must return a view.
     */
    abstract fun getCancelButton(): CancelButtonBinding?

    abstract fun getLanguageSelectorButton(): LanguageButtonBinding?

    abstract fun getFundraiserInformationLink(): ImageView?

    open fun getFooterLabel(): TextView? = null

    abstract fun getHeading(): TextView?

    abstract fun getMessage(): TextView?

    abstract fun getCustomAmountButton(): Button?

    abstract fun getRecurringOptions(): RecurringOptionsBinding?

    abstract fun getButtonLayout(): LinearLayout

    interface CancelDonationListener {
        fun onCancelDonation()
    }

    companion object {
        /**
         * 20000 ms, that is 20 seconds.
         */
        const val FRAGMENT_TIMEOUT: Long = 20000
        /**
         * 1000 × 300 = 300000 ms, that is five minutes between live checks.
         */
        private const val LIVE_OVERLAY_CHECK_FREQUENCY = 1000L * 300
        private val TAG = TemplateFragment::class.simpleName
    }

    /**
     * Returns false while the toggle is hidden, even if the monthly button is checked.
     * updateRecurringOptions also re-checks single in that case.
     */
    open fun isRecurringSelected(): Boolean {
        if (!displayRecurringToggle()) {
            return false
        }
        return getRecurringOptions()?.monthlyButton?.isChecked ?: false
    }

    private fun configureCustomAmountButton(campaign: Campaign) {
        val button = getCustomAmountButton() ?: return

        // The button text is white on a dark accent and black otherwise, so it stays readable.
        val accentColor = safeParse(campaign.accentColour)
        button.setBackgroundColor(accentColor)
        button.setTextColor(if (isDark(accentColor)) Color.WHITE else Color.BLACK)
        button.visibility = if (campaign.showCustomAmount) View.VISIBLE else View.GONE

        // In preview the button is styled but has no click listener.
        if (!inPreview) {
            button.setOnClickListener {
                AmountInputDialogFragment().show(parentFragmentManager, "AmountInputDialogFragment")
                pauseCountdown()
            }
        }
    }

    /**
     * Returns early if the view does not exist yet. Otherwise it styles every template view, then
     * notifies the host that the fragment is ready.
     */
    open fun configure(campaign: Campaign) {
        Log.d(TAG, "setting up item selection view")

        val view = view ?: return
        val primaryColour = safeParse(campaign.primaryColour)
        val accentColour = safeParse(campaign.accentColour)

        view.setBackgroundColor(primaryColour)

        if (isDark(primaryColour)) {
            getHeading()?.setTextColor(Color.WHITE)
            getMessage()?.setTextColor(Color.WHITE)
        } else {
            getHeading()?.setTextColor(Color.BLACK)
            getMessage()?.setTextColor(Color.BLACK)
        }

        val heading = campaign.heading
        if (heading != null) {
            getHeading()?.text = heading
            getHeading()?.visibility = View.VISIBLE
        } else {
            getHeading()?.visibility = View.GONE
        }

        val message = campaign.message
        if (message != null) {
            getMessage()?.text = message
            getMessage()?.visibility = View.VISIBLE
        } else {
            getMessage()?.visibility = View.GONE
        }

        // A null alignment falls back to top. For example, middle gives CENTER or
        // CENTER_HORIZONTAL, which centres the buttons both ways.
        val gravity = when (campaign.buttonAlignment ?: Alignment.top) {
            Alignment.top -> Gravity.TOP
            Alignment.middle -> Gravity.CENTER
            Alignment.bottom -> Gravity.BOTTOM
        }
        getButtonLayout().gravity = gravity or Gravity.CENTER_HORIZONTAL

        // The icon is tinted with the primary colour over an accent background. The iconTint
        // assignment replaces the transparent tint set just before it.
        getLanguageSelectorButton()?.button?.apply {
            setBackgroundColor(accentColour)
            setIconTintResource(android.R.color.transparent)
            iconTint = ColorStateList.valueOf(primaryColour)
            strokeWidth = 0
        }

        // Checked buttons take the accent colour, and unchecked ones are white with black text.
        // Checked text is white on a dark accent, otherwise black.
        getRecurringOptions()?.apply {
            val tintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(accentColour, Color.WHITE)
            )

            val textColorList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(if (isDark(accentColour)) Color.WHITE else Color.BLACK, Color.BLACK)
            )

            singleButton.backgroundTintList = tintList
            singleButton.setTextColor(textColorList)
            monthlyButton.backgroundTintList = tintList
            monthlyButton.setTextColor(textColorList)
        }

        configureCustomAmountButton(campaign)

        // Sent last, so the host sees a fully styled screen.
        if (!inPreview) {
            fragmentLifecycleListener?.onFragmentReady()
        }
    }

    /**
     * Null arguments skip all setup. A missing campaignId skips styling and the item selector, but
     * the buttons are still wired. An unknown id throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            inPreview = it.getBoolean("preview", false)

            val campaignId = it.getString("campaignId")

            if (campaignId != null) {
                val campaign = CampaignLookup.getCampaign(campaignId)
                    ?: throw IllegalStateException("Campaign not found: $campaignId")

                this.campaign = campaign

                configure(campaign)

                // A non-null overlay means a live check is already scheduled, so a second
                // onViewCreated puts the overlay on the new view but does not start a second
                // polling loop.
                if (CampaignNotLiveOverlay.shouldRender(this.campaign)) {
                    val checkScheduled = campaignNotLiveOverlay != null
                    campaignNotLiveOverlay = CampaignNotLiveOverlay.make(
                        requireContext(),
                        this.campaign!!,
                        this.view!! as ViewGroup
                    )

                    campaignNotLiveOverlay!!.show()

                    if (!checkScheduled) {
                        scheduleLiveCheck()
                    }
                }

                // Called after configure, so the child selector is added to an already styled
                // screen.
                setupItemSelector(this.campaign!!)
            }

            val nested = it.getBoolean("nested", false)

            // Nested instances show the timeout indicator and cancel button. Top-level ones hide
            // both.
            getTimeoutIndicator()?.root?.visibility = if (nested) View.VISIBLE else View.GONE
            getCancelButton()?.root?.visibility = if (nested) View.VISIBLE else View.GONE

            getCancelButton()?.button?.setOnClickListener {
                cancelDonationListener?.onCancelDonation()
            }

            getLanguageSelectorButton()?.apply {
                // The language selector shows only when not nested and the campaign does not set
                // allowLanguageSelection to false. A null campaign or null flag counts as allowed.
                root.visibility = if (!nested && campaign?.allowLanguageSelection != false)
                    View.VISIBLE
                else
                    View.GONE

                button.setOnClickListener {
                    LanguageSelectorDialogFragment().show(
                        parentFragmentManager,
                        "LanguageSelectorDialog"
                    )
                }
            }

            // The footer label gets a click listener only when the information link exists.
            getFundraiserInformationLink()?.apply {
                setOnClickListener {
                    openFundraisingInformation()
                }
                getFooterLabel()?.setOnClickListener {
                    openFundraisingInformation()
                }

                footerAnimationController = TemplateFooterAnimationController(
                    requireContext(),
                    this,
                    getFooterLabel()
                )
            }
        }

        // super runs after the setup above, so TimeoutFragment's own handling sees the configured
        // views.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The first match wins. With tap-and-go enabled, every campaign gets TapAndGoFragment. A
     * "g2gg" campaign with LIST selection gets G2GGSelectorFragment. With no match it returns null
     * and no selector is placed. Each fragment receives the campaign id as its only argument.
     */
    private fun createItemSelectorFragment(campaign: Campaign): Fragment? {
        return when {
            viewModel.tapAndGoModeEnabled.value == true -> TapAndGoFragment()

            campaign.type == "g2gg" -> G2GGSelectorFragment()

            campaign.type == "unified-magic" -> MagicSelectorFragment()

            campaign.itemSelectionType == ItemSelectionType.X_UP -> XUpFragment()

            campaign.itemSelectionType == ItemSelectionType.LIST -> ListFragment()

            else -> null
        }?.also { fragment ->
            val bundle = Bundle()
            bundle.putString("campaignId", campaign.id)
            fragment.arguments = bundle
        }
    }

    private fun setupItemSelector(campaign: Campaign) {
        createItemSelectorFragment(campaign)?.let { fragment ->
            childFragmentManager.beginTransaction()
                .replace(R.id.itemSelector, fragment)
                .commit()
        }
    }

    /**
     * Always replaces an empty container. Otherwise it replaces only when the tap-and-go
     * preference and the current fragment disagree. For example, the preference is true while a
     * ListFragment is shown, so it returns true.
     */
    private fun shouldReplaceItemSelector(currentFragment: Fragment?): Boolean {
        if (currentFragment == null) {
            return true
        }

        val isTapAndGo = viewModel.userPreferences.value?.tapAndGoMode ?: false

        return if (isTapAndGo) {
            currentFragment !is TapAndGoFragment
        } else {
            currentFragment is TapAndGoFragment
        }
    }

    /**
     * Leaves the current selector in place when no fragment matches or the current type already
     * fits the mode.
     */
    private fun updateItemSelector(campaign: Campaign) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.itemSelector)
        val newFragment = createItemSelectorFragment(campaign)

        if (newFragment != null && shouldReplaceItemSelector(currentFragment)) {
            childFragmentManager.beginTransaction()
                .replace(R.id.itemSelector, newFragment)
                .commit()
        }
    }

    /**
     * Listeners are captured before super so they are set before any later lifecycle step uses
     * them.
     */
    override fun onAttach(context: Context) {
        if (context is CancelDonationListener) {
            cancelDonationListener = context
        }
        if (context is FragmentLifecycleListener) {
            fragmentLifecycleListener = context
        }
        super.onAttach(context)
    }

    override fun onCustomResume() {
        updateRecurringOptions()
        // Registered on every resume and removed on pause, so at most one observer is active.
        // LiveData delivers its latest value to a newly active observer, so each resume also
        // refreshes the selector.
        viewModel.tapAndGoModeEnabled.observe(this) { onTapAndGoModeEnabledChanged(it) }

        // Start animation if already initialized
        footerAnimationController?.start()

        super.onCustomResume()
    }

    override fun onCustomPause() {
        // Stop animation when not visible
        footerAnimationController?.stop()

        viewModel.tapAndGoModeEnabled.removeObservers(this)
        super.onCustomPause()
    }

    /**
     * Stopping here ends the animation before the views it was given are released.
     */
    override fun onDestroyView() {
        footerAnimationController?.stop()
        footerAnimationController = null
        super.onDestroyView()
    }

    /**
     * When the toggle is shown, monthly is preselected only if the campaign defaults to MONTHLY.
     * When hidden, single is forced, so no stale monthly choice survives.
     */
    open fun updateRecurringOptions() {
        val recurringOptionsBinding = getRecurringOptions() ?: return

        if (displayRecurringToggle()) {
            recurringOptionsBinding.root.visibility = View.VISIBLE
            recurringOptionsBinding.recurringOptions.check(
                if (campaign?.defaultDonationFrequency == DefaultDonationFrequency.MONTHLY)
                    R.id.monthlyButton
                else
                    R.id.singleButton
            )
        } else {
            recurringOptionsBinding.root.visibility = View.GONE
            recurringOptionsBinding.recurringOptions.check(R.id.singleButton)
        }
    }

    /**
     * Public hook for connectivity changes, which are one of the toggle's conditions.
     */
    fun connectivityChanged() {
        updateRecurringOptions()
    }

    // Returns true if we should prompt the user to ask if they want to make
    // this a recurring instruction.
    fun displayRecurringToggle(): Boolean {
        // All five conditions must hold. A null userPreferences value fails the == false test, so
        // unknown preferences hide the toggle.
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        return campaign?.allowRecurring == true &&
                terminal.supportsRecurringInstructionSetup() &&
                !isLandscape &&
                viewModel.userPreferences.value?.tapAndGoMode == false &&
                connectivityMonitor.isNetworkConnected()
    }

    /**
     * Public hook for tap-and-go preference changes, which are one of the toggle's conditions.
     */
    fun tapAndGoModeChanged() {
        updateRecurringOptions()
    }

    /**
     * The enabled value is ignored. Both updates read current state from the view model and the
     * campaign.
     */
    private fun onTapAndGoModeEnabledChanged(enabled: Boolean?) {
        updateRecurringOptions()
        campaign?.let { updateItemSelector(it) }
    }

    override fun getTimeout(): Long = FRAGMENT_TIMEOUT

    /**
     * Only nested, non-preview instances pass through to TimeoutFragment. Top-level and preview
     * screens ignore countdown resets.
     */
    override fun resetCountdown(timeout: Long) {
        val nested = arguments?.getBoolean("nested", false) ?: false
        if (nested && !inPreview) {
            super.resetCountdown(timeout)
        }
    }

    /**
     * The countdown is paused while the information dialog is open, as for the amount dialog.
     */
    private fun openFundraisingInformation() {
        FundraisingInformationFragment().show(
            parentFragmentManager,
            "FundraisingInformationFragment"
        )
        pauseCountdown()
    }

    /**
     * Each call arranges one check, and checkCampaignLive reschedules itself to form the loop.
     */
    private fun scheduleLiveCheck() {
        after(LIVE_OVERLAY_CHECK_FREQUENCY) { checkCampaignLive() }
    }

    /**
     * A null overlay ends the loop. If the overlay is still needed, another check is scheduled.
     * Otherwise the overlay is hidden and cleared, which also stops polling.
     */
    private fun checkCampaignLive() {
        if (campaignNotLiveOverlay == null) {
            return
        }

        if (CampaignNotLiveOverlay.shouldRender(campaign)) {
            scheduleLiveCheck()
        } else {
            campaignNotLiveOverlay?.hide()
            campaignNotLiveOverlay = null
        }
    }
}
