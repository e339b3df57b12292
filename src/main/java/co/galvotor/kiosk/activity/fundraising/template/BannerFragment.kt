/*
 * Shows a campaign with a banner image above the shared template views, inflating the banner
 * layout once and exposing its parts through getter overrides. configure runs the superclass
 * configuration first, then loads the banner image and picks its scale mode from the campaign's
 * image size setting.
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
import co.galvotor.kiosk.databinding.TemplateBannerBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.ImageService

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BannerFragment : Hilt_BannerFragment() {

    /**
     * Inflated on the first onCreateView and kept afterward, so a second call returns the same
     * root.
     */
    private var binding: TemplateBannerBinding? = null

    override fun configure(campaign: Campaign) {
        super.configure(campaign)
        // A null view means the layout is not inflated yet, so the banner is skipped. A null
        // banner leaves the image and its scale type untouched.
        if(view!=null) {
            campaign.banner?.let { image ->
                ImageService.loadImage(image, binding!!.bannerImage)
                // Only "contain" and "auto" are matched exactly. Any other value falls through to
                // CENTER_CROP.
                when (campaign.imageSize) {
                    "contain" -> binding!!.bannerImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    "auto" -> binding!!.bannerImage.scaleType = ImageView.ScaleType.CENTER
                    else -> binding!!.bannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        }
    }

    override fun getCustomAmountButton(): Button? = binding?.customAmountButton

    override fun getRecurringOptions(): RecurringOptionsBinding? = binding?.recurringOptions

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? = binding?.timeoutIndicator

    override fun getCancelButton(): CancelButtonBinding? = binding?.cancelButton

    /**
     * Throws if called before onCreateView, unlike the nullable getters, which return null.
     */
    override fun getButtonLayout(): LinearLayout = binding!!.buttonLayout

    override fun getFundraiserInformationLink(): ImageView? = binding?.campaignFooter?.imageView

    override fun getHeading(): TextView = binding!!.heading

    override fun getMessage(): TextView = binding!!.message

    override fun getLanguageSelectorButton(): LanguageButtonBinding? = binding?.languageSelectorButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = TemplateBannerBinding.inflate(inflater, container, false)
        }

        return binding!!.root
    }
}
