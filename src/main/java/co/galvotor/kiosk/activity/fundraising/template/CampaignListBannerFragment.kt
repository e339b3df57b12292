/*
 * Shows the campaign list variant of the banner template, with a banner image loaded during
 * configure. It exposes no custom amount button, recurring options, timeout indicator or cancel
 * button. The superclass configuration runs first, then the banner is loaded and scaled according
 * to the campaign's image size setting.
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
import co.galvotor.kiosk.databinding.TemplateCampaignListBannerBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.ImageService

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignListBannerFragment : Hilt_CampaignListBannerFragment() {

    /**
     * Inflated on the first onCreateView and kept, so repeated view creation returns the same
     * layout.
     */
    private var binding: TemplateCampaignListBannerBinding? = null

    override fun configure(campaign: Campaign) {
        super.configure(campaign)
        // Skipped entirely until the view exists. A null banner leaves the image view and its
        // scale type as they were.
        if(view!=null) {
            campaign.banner?.let { image ->
                ImageService.loadImage(image, binding!!.bannerImage)
                // For example, "contain" maps to FIT_CENTER and "auto" to CENTER. Any other value
                // falls back to CENTER_CROP.
                when (campaign.imageSize) {
                    "contain" -> binding!!.bannerImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    "auto" -> binding!!.bannerImage.scaleType = ImageView.ScaleType.CENTER
                    else -> binding!!.bannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        }
    }

    /**
     * These four getters ignore the binding and always return null, so they report none of those
     * controls for this template.
     */
    override fun getCustomAmountButton(): Button? = null

    override fun getRecurringOptions(): RecurringOptionsBinding? = null

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? = null

    override fun getCancelButton(): CancelButtonBinding? = null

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
            binding = TemplateCampaignListBannerBinding.inflate(inflater, container, false)
        }

        return binding!!.root
    }
}
