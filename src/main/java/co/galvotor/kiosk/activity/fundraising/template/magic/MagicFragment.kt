/*
 * Builds and styles one fundraising template screen. onCreateView inflates TemplateMagicBinding
 * once and keeps it, links it to the activity-scoped FundraisingViewModel and creates the logo
 * helper. configure then colours the screen from a Campaign. The getter overrides give the
 * superclass the views this layout offers, and return null for the heading, recurring options and
 * custom amount button. The campaign's primary and accent strings pass through safeParse into the
 * logo, banner, target bar, footer and single/monthly toggle. configure and the non-null getters
 * dereference binding with !!, so onCreateView must run before them.
 */
package co.galvotor.kiosk.activity.fundraising.template.magic

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.CancelButtonBinding
import co.galvotor.kiosk.databinding.LanguageButtonBinding
import co.galvotor.kiosk.databinding.RecurringOptionsBinding
import co.galvotor.kiosk.databinding.TemplateMagicBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.DefaultDonationFrequency
import co.galvotor.kiosk.service.ImageService
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MagicFragment: Hilt_MagicFragment() {
    companion object {
        private val TAG = MagicFragment::class.simpleName
    }

    /**
     * Created together with the binding in onCreateView. It stays null until then, so configure's
     * logo call is skipped if the view was never built.
     */
    private var logo: MagicLogo? = null
    private var binding: TemplateMagicBinding? = null
    /**
     * Scoped to the hosting activity through requireActivity, so fragments of that activity share
     * one instance.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = ::requireActivity)

    /**
     * Returns null even though the layout has a recurringOptions group. This fragment drives that
     * group itself in isRecurringSelected and updateRecurringOptions.
     */
    override fun getRecurringOptions(): RecurringOptionsBinding? =
        null

    override fun getHeading(): TextView? =
        null

    /**
     * The !! throws NullPointerException if called before onCreateView has created the binding.
     */
    override fun getMessage(): TextView =
        binding!!.message

    override fun getFooterLabel(): TextView? =
        binding?.footerLabel

    override fun getFundraiserInformationLink(): ImageView? =
        binding?.campaignFooter?.imageView

    override fun getLanguageSelectorButton(): LanguageButtonBinding? =
        binding?.languageSelectorButton

    override fun getCancelButton(): CancelButtonBinding? =
        binding?.cancelButton

    override fun getCustomAmountButton(): Button? =
        null

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? =
        binding?.timeoutIndicator

    /**
     * Reports monthly only while the toggle is displayed. When the toggle is hidden, or the
     * binding is null, the donation counts as single.
     */
    override fun isRecurringSelected(): Boolean =
        if (displayRecurringToggle()) { binding?.recurringOptions?.monthlyButton?.isChecked ?: false } else { false }

    override fun getButtonLayout(): LinearLayout =
        binding!!.buttonLayout

    override fun configure(campaign: Campaign) {
        Log.d(TAG, "MagicFragment configure called for campaign: ${campaign.name}")
        super.configure(campaign)

        // view is null before onCreateView returns or after the view is destroyed. In that case
        // only the superclass configuration runs and a warning is logged.
        val rootView = view
        if (rootView != null) {
            Log.d(TAG, "MagicFragment configure - root view available: $rootView")
            val primary = safeParse(campaign.primaryColour)
            val accent = safeParse(campaign.accentColour)
            logo?.show(campaign.logo, primary)
            campaign.banner?.let {
                // The rounded background plus clipToOutline makes the loaded banner image draw
                // inside the background's rounded outline.
                binding!!.bannerImage.background = resources.getDrawable(R.drawable.rounded_banner_background, null);
                binding!!.bannerImage.clipToOutline = true
                ImageService.loadImage(it, binding!!.bannerImage) }

            // Hide progress bar if hideTargetBar is true OR if fundraising target is null
            if (campaign.hideTargetBar || campaign.fundraisingTarget == null) {
                binding!!.fundraisingTargetProgressBar.visibility = View.GONE
                binding!!.fundraisingTargetMessage.visibility = View.GONE
            }

            // The track, target message and footer text are white on a primary colour that isDark
            // accepts and black otherwise. They stay readable even when the target bar itself is
            // hidden.
            val color = if (isDark(primary)) { Color.WHITE } else { Color.BLACK }
            binding!!.fundraisingTargetProgressBar.setIndicatorColor(accent)
            binding!!.fundraisingTargetProgressBar.setTrackColor(color)
            binding!!.fundraisingTargetMessage.setTextColor(color)
            binding!!.footerLabel.setTextColor(color)
            
            // Apply recurring options styling
            binding!!.recurringOptions.apply {
                // A ColorStateList takes the first matching entry. Checked buttons match the first
                // state set, and the empty set matches every other state, so it must stay last.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                )
                
                // Accent colored background when checked, white otherwise
                val colors = intArrayOf(accent, Color.WHITE)
                val backgroundTintList = ColorStateList(states, colors)
                
                // Create text color that contrasts with the accent color
                val textColor = if (isDark(accent)) Color.WHITE else Color.BLACK
                // Unchecked text is black because the unchecked background is white. Only checked
                // text adapts to the accent.
                val textColors = intArrayOf(textColor, Color.BLACK)
                val textColorList = ColorStateList(states, textColors)
                
                // Apply to both buttons
                singleButton.backgroundTintList = backgroundTintList
                singleButton.setTextColor(textColorList)
                
                monthlyButton.backgroundTintList = backgroundTintList
                monthlyButton.setTextColor(textColorList)
            }
        } else {
            Log.w(TAG, "MagicFragment configure - root view is null!")
        }
        
        Log.d(TAG, "MagicFragment configure completed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "MagicFragment onCreateView called")
        
        // Only create a new binding if none exists yet
        if (binding == null) {
            Log.d(TAG, "Creating new binding for MagicFragment")
            binding = TemplateMagicBinding.inflate(inflater, container, false)
            logo = MagicLogo(binding!!.logoImage, binding!!.buttonLayout)
        } else {
            Log.d(TAG, "Reusing existing binding for MagicFragment")
        }
        
        // Bind the activity-scoped view model
        binding!!.viewModel = fundraisingViewModel
        // Using the view lifecycle lets bound LiveData stop observing when the view is destroyed,
        // even though the binding itself outlives it.
        binding!!.lifecycleOwner = viewLifecycleOwner
        
        Log.d(TAG, "MagicFragment onCreateView completed, root view: ${binding!!.root}")
        return binding!!.root
    }

    override fun onCustomResume() {
        Log.d(TAG, "MagicFragment onCustomResume called")
        super.onCustomResume()
        Log.d(TAG, "MagicFragment onCustomResume completed")
    }

    /**
     * Preselects monthly only when the campaign default is MONTHLY. A null campaign or any other
     * value selects single. When the toggle is hidden, single is checked, which matches
     * isRecurringSelected reporting false.
     */
    override fun updateRecurringOptions() {
        binding?.recurringOptions?.let { recurringOptionsBinding ->
            if (displayRecurringToggle()) {
                recurringOptionsBinding.root.visibility = View.VISIBLE
                // Set default selection based on campaign preference
                when (campaign?.defaultDonationFrequency) {
                    DefaultDonationFrequency.MONTHLY -> recurringOptionsBinding.recurringOptions.check(R.id.monthlyButton)
                    else -> recurringOptionsBinding.recurringOptions.check(R.id.singleButton)
                }
            } else {
                recurringOptionsBinding.root.visibility = View.GONE
                recurringOptionsBinding.recurringOptions.check(R.id.singleButton)
            }
        }
    }
}
