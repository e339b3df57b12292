/*
 * Shows a campaign over looping full-screen background media, inflating the background template
 * once and exposing its views through getter overrides. configure sets the media from the
 * campaign. Custom pause and resume calls are forwarded to the media view, with an extra resume in
 * onResume when the preview argument is set.
 */
package co.galvotor.kiosk.activity.fundraising.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.galvotor.kiosk.databinding.CancelButtonBinding
import co.galvotor.kiosk.databinding.LanguageButtonBinding
import co.galvotor.kiosk.databinding.RecurringOptionsBinding
import co.galvotor.kiosk.databinding.TemplateBackgroundBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BackgroundFragment : Hilt_BackgroundFragment() {
    /**
     * Set once in onCreateView and never cleared here, so later view creations reuse the same
     * inflated layout.
     */
    private var binding: TemplateBackgroundBinding? = null

    /**
     * Sets the media before calling super. When the view does not exist yet, the media is skipped
     * and only super runs.
     */
    override fun configure(campaign: Campaign) {
        if (view != null) {
            binding!!.backgroundMedia.setMedia(campaign.background)
        }
        super.configure(campaign)
    }

    override fun getRecurringOptions(): RecurringOptionsBinding? = binding?.recurringOptions

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? = binding?.timeoutIndicator

    override fun getCancelButton(): CancelButtonBinding? = binding?.cancelButton

    /**
     * Non-null getters use !! and throw if called before onCreateView has inflated the binding.
     * The nullable getters return null instead.
     */
    override fun getButtonLayout(): LinearLayout = binding!!.buttonLayout

    override fun getFundraiserInformationLink(): ImageView? = binding?.campaignFooter?.imageView

    override fun getHeading(): TextView = binding!!.heading

    override fun getMessage(): TextView = binding!!.message

    override fun getCustomAmountButton(): Button?  = binding?.customAmountButton

    override fun getLanguageSelectorButton(): LanguageButtonBinding? = binding?.languageSelectorButton

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = TemplateBackgroundBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onCustomPause() {
        super.onCustomPause()
        binding?.backgroundMedia?.pause()
    }

    override fun onCustomResume() {
        super.onCustomResume()
        binding?.backgroundMedia?.resume()
    }

    /**
     * getBoolean yields false for a missing key, and a null arguments bundle makes the comparison
     * false, so only an explicit true resumes here.
     */
    override fun onResume() {
        super.onResume()
        // Resume video if in preview mode
        if (arguments?.getBoolean("preview") == true) {
            binding?.backgroundMedia?.resume()
        }
    }

    /**
     * Looping is switched on before super.onViewCreated so it is already in effect for whatever
     * the superclass does with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.backgroundMedia.looping = true
        super.onViewCreated(view, savedInstanceState)
    }
}
