/*
 * Shows a fundraising campaign template: it inflates its layout binding once, attaches the view
 * model it shares with its activity, and hands its views to the base class through getter
 * overrides. Getters return null for elements this layout lacks. Getters that use `!!` must only
 * run after onCreateView has set the binding. configure styles the logo, banner and target bar
 * from the campaign's colours, then waits for the first layout pass to pad the frame.
 */
package co.galvotor.kiosk.activity.fundraising.template.g2gg

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.CancelButtonBinding
import co.galvotor.kiosk.databinding.LanguageButtonBinding
import co.galvotor.kiosk.databinding.RecurringOptionsBinding
import co.galvotor.kiosk.databinding.TemplateG2ggBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.ImageService
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class G2GGFragment : Hilt_G2GGFragment() {

    /**
     * Scoped to the activity, so any fragment that uses the same owner gets this same instance.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels({ requireActivity() })

    /**
     * Set only in onCreateView and never cleared here, so a recreated view reuses the first
     * inflated binding.
     */
    private var binding: TemplateG2ggBinding? = null

    override fun getButtonLayout(): LinearLayout =
        binding!!.buttonLayout

    override fun getHeading(): TextView =
        binding!!.heading

    override fun getMessage(): TextView? =
        null

    override fun getRecurringOptions(): RecurringOptionsBinding? =
        null

    override fun getFundraiserInformationLink(): ImageView? {
        // Null when there is no binding yet, or when the binding's optional footer is absent.
        return if (binding != null && binding!!.campaignFooter != null) {
            binding!!.campaignFooter!!.imageView
        } else {
            null
        }
    }

    override fun getLanguageSelectorButton(): LanguageButtonBinding? =
        binding?.languageSelectorButton

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? =
        if (binding != null) binding!!.timeoutIndicator else null

    override fun getCancelButton(): CancelButtonBinding? =
        binding?.cancelButton

    override fun getCustomAmountButton(): Button? =
        null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates only once; a later call returns the same root as before.
        if (binding == null) {
            binding = TemplateG2ggBinding.inflate(inflater, container, false)
        }
        // Rebound on every call so data-binding expressions observe under the current view
        // lifecycle.
        binding!!.viewModel = fundraisingViewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun configure(campaign: Campaign) {
        super.configure(campaign)
        // Without a view, the styling is skipped, but super.configure has still run.
        if (view != null) {
            val primaryColour = safeParse(campaign.primaryColour)
            val accentColour = safeParse(campaign.accentColour)
            val logoImage = campaign.logo
            if (logoImage != null) {
                ImageService.loadImage(logoImage, binding!!.logoImage)
                binding!!.logoImage.backgroundTintList = ColorStateList.valueOf(primaryColour)
                binding!!.logoImage.visibility = View.VISIBLE
            } else {
                binding!!.logoImage.visibility = View.GONE
            }
            val bannerImage = campaign.banner
            if (bannerImage != null) {
                ImageService.loadImage(bannerImage, binding!!.bannerImage)
            }
            // When false, both views keep the visibility the layout gave them.
            if (campaign.hideTargetBar) {
                binding!!.fundraisingTargetProgressBar.visibility = View.GONE
                binding!!.fundraisingTargetMessage.visibility = View.GONE
            }
            // Picks a contrasting colour: a dark primary colour gives white for the track and
            // message.
            val textColour = if (isDark(primaryColour)) Color.WHITE else Color.BLACK
            binding!!.fundraisingTargetProgressBar.setIndicatorColor(accentColour)
            binding!!.fundraisingTargetProgressBar.trackColor = textColour
            binding!!.fundraisingTargetMessage.setTextColor(textColour)

            // pad the frame so its content's short side is half its long side where possible
            binding!!.frame.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the padding is computed once, even though setPadding
                    // triggers another layout pass.
                    binding!!.frame.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val frameHeight = binding!!.frame.height
                    val frameWidth = binding!!.frame.width
                    // Converts 10dp to pixels with rounding; at density 2.0 this gives 20px.
                    val minimum = (10 * resources.displayMetrics.density + 0.5f).toInt()
                    if (frameHeight > frameWidth) {
                        // portrait
                        val possibleMargin = frameWidth - frameHeight / 2
                        // For a 1000x1600 frame, possibleMargin is 1000 - 800 = 200, so each side
                        // gets 100 and the content is 800 wide. For a 700-wide frame the result is
                        // negative, so the minimum is used.
                        val horizontalMargin = if (possibleMargin > 0) possibleMargin / 2 else minimum
                        binding!!.frame.setPadding(horizontalMargin, minimum, horizontalMargin, minimum)
                    } else {
                        // For a 1600x900 frame, 900 - 800 = 100, so 50 goes at the top and bottom,
                        // leaving content 800 tall. A frame 700 tall falls back to the minimum.
                        val possibleMargin = frameHeight - frameWidth / 2
                        val verticalMargin = if (possibleMargin > 0) possibleMargin / 2 else minimum
                        binding!!.frame.setPadding(minimum, verticalMargin, minimum, verticalMargin)
                    }
                }
            })
        }
    }
}
