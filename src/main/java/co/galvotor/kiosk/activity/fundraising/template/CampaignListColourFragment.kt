/*
 * Shows a campaign template whose banner takes the campaign's accent colour, with white heading
 * and message text on a dark accent and black otherwise. onCreateView inflates the layout binding
 * and keeps it, and the inherited getters pass its views to the parent class. configure styles
 * views only once the binding exists, so it has an effect only after onCreateView. This variant
 * offers no cancel button, timeout indicator, custom amount button or recurring options, returning
 * null for each.
 */
package co.galvotor.kiosk.activity.fundraising.template

import android.graphics.Color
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
import co.galvotor.kiosk.databinding.TemplateCampaignListColourBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignListColourFragment : Hilt_CampaignListColourFragment() {
    /**
     * Kept across view recreations; the non-null getters below throw if called before onCreateView
     * has set it.
     */
    private var binding: TemplateCampaignListColourBinding? = null

    override fun configure(campaign: Campaign) {
        super.configure(campaign)

        binding?.run {
            // safeParse turns the campaign's stored colour value into the colour int used for both
            // the banner background and the dark check that picks the text colour.
            val accentColour = safeParse(campaign.accentColour)
            banner.setBackgroundColor(accentColour)
            if (isDark(accentColour)) {
                heading.setTextColor(Color.WHITE)
                message.setTextColor(Color.WHITE)
            } else {
                heading.setTextColor(Color.BLACK)
                message.setTextColor(Color.BLACK)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating only when no binding exists makes later calls return the same root view.
        if (binding == null) {
            binding = TemplateCampaignListColourBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun getHeading(): TextView {
        return binding!!.heading
    }

    override fun getMessage(): TextView {
        return binding!!.message
    }

    override fun getButtonLayout(): LinearLayout {
        return binding!!.buttonLayout
    }

    override fun getCancelButton(): CancelButtonBinding? = null

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? = null

    override fun getLanguageSelectorButton(): LanguageButtonBinding? {
        return binding?.languageSelectorButton
    }

    override fun getFundraiserInformationLink(): ImageView? {
        return binding?.campaignFooter?.imageView
    }

    override fun getCustomAmountButton(): Button? = null

    override fun getRecurringOptions(): RecurringOptionsBinding? = null
}
