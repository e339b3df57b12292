/*
 * Provides the plain template with no campaign-specific media. It inflates its layout once and
 * hands each shared view to the superclass through getter overrides, leaving all configuration to
 * inherited code.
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
import co.galvotor.kiosk.databinding.TemplateBasicBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BasicFragment : Hilt_BasicFragment() {

    /**
     * Stays null until onCreateView, so safe-call getters return null before then while the !!
     * getters throw.
     */
    private var binding: TemplateBasicBinding? = null

    override fun getRecurringOptions(): RecurringOptionsBinding? = binding?.recurringOptions

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? = binding?.timeoutIndicator

    override fun getCancelButton(): CancelButtonBinding? = binding?.cancelButton

    /**
     * The return type is non-null, so this getter cannot report an absent container the way the
     * nullable getters can.
     */
    override fun getButtonLayout(): LinearLayout = binding!!.buttonLayout

    override fun getFundraiserInformationLink(): ImageView? = binding?.campaignFooter?.imageView

    override fun getHeading(): TextView = binding!!.heading

    override fun getMessage(): TextView = binding!!.message

    override fun getCustomAmountButton(): Button? = binding?.customAmountButton

    override fun getLanguageSelectorButton(): LanguageButtonBinding? = binding?.languageSelectorButton

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflation happens only once. If the fragment's view is created again, the root from the
        // first inflation is returned.
        if (binding == null) {
            binding = TemplateBasicBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }
}
