/*
 * Renders the same colour-banner template as the campaign list variant, but this class is open for
 * subclassing and also exposes a cancel button, timeout indicator, custom amount button and
 * recurring options from its layout. onCreateView inflates the binding on the first call only and
 * reuses it afterwards. configure then paints the banner with the parsed accent colour and picks
 * white text on a dark accent, black otherwise. The nullable getters use safe calls, so before the
 * view exists they return null rather than throwing.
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
import co.galvotor.kiosk.databinding.TemplateColourBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ColourFragment : Hilt_ColourFragment() {
    private var binding: TemplateColourBinding? = null

    override fun configure(campaign: Campaign) {
        // The parent's configuration runs before the colour styling below, and the styling is
        // skipped entirely while binding is still null.
        super.configure(campaign)

        binding?.run {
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
        // A second onCreateView returns the same root view instead of a fresh one, since inflation
        // happens only when binding is null.
        if (binding == null) {
            binding = TemplateColourBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    /**
     * Non-null getters assert the binding, so they need onCreateView to have run first.
     */
    override fun getHeading(): TextView {
        return binding!!.heading
    }

    override fun getMessage(): TextView {
        return binding!!.message
    }

    override fun getButtonLayout(): LinearLayout {
        return binding!!.buttonLayout
    }

    override fun getCancelButton(): CancelButtonBinding? {
        return binding?.cancelButton
    }

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? {
        return binding?.timeoutIndicator
    }

    override fun getLanguageSelectorButton(): LanguageButtonBinding? {
        return binding?.languageSelectorButton
    }

    override fun getFundraiserInformationLink(): ImageView? {
        return binding?.campaignFooter?.imageView
    }

    override fun getCustomAmountButton(): Button? {
        return binding?.customAmountButton
    }

    override fun getRecurringOptions(): RecurringOptionsBinding? {
        return binding?.recurringOptions
    }
}
