/*
 * Shows one selected campaign as a swipeable preview and lets the user make it the active campaign
 * or, for admins, edit it in a web page. Everything is driven by three LiveData streams on an
 * activity-scoped CampaignViewModel. The selected stream rebuilds the preview pages and puts the
 * campaign and a sample donation into the shared FundraisingViewModel. The active stream shows
 * progress, then either restarts into FundraisingActivity or shows an error toast. The user stream
 * shows or hides the edit button. Returning from the edit page, or any other resume, triggers
 * refreshSelected, so the preview is rebuilt.
 */
package co.galvotor.kiosk.activity.campaign

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.WebActivity
import co.galvotor.kiosk.activity.campaign.preview.PreviewPagerAdapter
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.fundraising.template.BackgroundFragment
import co.galvotor.kiosk.activity.fundraising.template.BannerFragment
import co.galvotor.kiosk.activity.fundraising.template.BasicFragment
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBackgroundFragment
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBannerFragment
import co.galvotor.kiosk.activity.fundraising.template.CampaignListColourFragment
import co.galvotor.kiosk.activity.fundraising.template.ColourFragment
import co.galvotor.kiosk.activity.fundraising.template.UnsupportedTemplateFragment
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGFragment
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGThankYouFragment
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicFragment
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicThankYouFragment
import co.galvotor.kiosk.activity.fundraising.thankyou.ThankYouFragment
import co.galvotor.kiosk.databinding.CampaignDetailBinding
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.safeParse
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import com.github.kittinunf.fuel.core.HttpException
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class CampaignDetailFragment : Hilt_CampaignDetailFragment() {
    /**
     * Assigned in onCreateView; the observers can use it safely because LiveData only delivers
     * once the view lifecycle has started, which is after inflation.
     */
    private lateinit var binding: CampaignDetailBinding
    /**
     * Last campaign delivered by a successful selected update. While it is null, the edit and use
     * buttons do nothing.
     */
    private var campaign: Campaign? = null

    /**
     * Both are scoped to the hosting activity, so their state is shared with other fragments of
     * that activity.
     */
    private val campaignViewModel: CampaignViewModel by viewModels({ requireActivity() })
    private val fundraisingViewModel: FundraisingViewModel by viewModels({ requireActivity() })

    @Inject
    lateinit var prefs: Prefs

    companion object {
        val TAG: String? = CampaignDetailFragment::class.simpleName
        /**
         * Request code for the WebActivity launch, matched again in onActivityResult.
         */
        const val WEB_VIEW_DONE_RESULT = 1
    }

    private fun activeChanged(result: Resource<Campaign>) {
        when (result.status) {
            Status.LOADING -> {
                view?.let {
                    binding.progressMessage.text = getString(R.string.campaign_making_active)
                    binding.progressContainer.visibility = View.VISIBLE
                }
            }

            Status.SUCCESS -> {
                view?.let {
                    binding.progressContainer.visibility = View.GONE
                    Snackbar.make(it, resources.getString(R.string.campaign_detail_update_active_success), Snackbar.LENGTH_SHORT).show()
                    activity?.let { activity ->
                        val fundraisingIntent = Intent(activity, FundraisingActivity::class.java)
                        // Clearing the task means the detail screen is not left underneath the
                        // fundraising screen.
                        fundraisingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(fundraisingIntent)
                    }
                }
            }

            Status.ERROR -> {
                activity?.let {
                    // The HttpException is accepted either directly or as the immediate cause;
                    // deeper wrapping falls through to null.
                    val exception = if (result.exception is HttpException) result.exception
                    else if (result.exception?.cause is HttpException) result.exception?.cause
                    else null
                    // A 400 is recognised only by message text. For example, "HTTP Exception 400
                    // Bad Request" gives the not-premium toast, while a 404 or a non-HTTP failure
                    // gives the general error toast.
                    if (exception != null && exception.message.toString().matches(Regex("^HTTP Exception 400.*"))) {
                        Toast.makeText(it, R.string.campaign_detail_update_active_not_premium, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(it, R.string.campaign_detail_update_active_error, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private fun selectedChanged(result: Resource<Campaign>) {
        when (result.status) {
            Status.LOADING -> {
            }

            Status.SUCCESS -> {
                // Stored even when data is null; that clears the campaign and skips building the
                // preview below.
                this@CampaignDetailFragment.campaign = result.data
                result.data?.let {
                    // Registered before the preview fragments are created, since those fragments
                    // receive only the campaign id in their arguments.
                    CampaignLookup.registerCampaign(it)
                }
                // Templates read the campaign and donation from the shared view model. The sample
                // donation is 2.00 in the campaign's currency, or GBP when the currency is null.
                fundraisingViewModel.campaign.value = campaign
                // Fake up a donation for the preview fragments
                fundraisingViewModel.donation.value = Resource.success(
                    Donation(
                        "test",
                        campaign?.currency ?: "GBP",
                        BigDecimal("2.00"),
                        co.galvotor.kiosk.domain.donation.Status.VERIFIED
                    )
                )
                val selectedCampaign = campaign
                if (selectedCampaign != null) {
                    // Any unrecognised type string maps to UnsupportedTemplateFragment, so the
                    // pager always has at least one page.
                    val fragment = when (selectedCampaign.type) {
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

                    val args = Bundle()
                    args.putString("campaignId", selectedCampaign.id)
                    args.putBoolean("preview", true)
                    fragment.arguments = args

                    val fragments = mutableListOf<Fragment>()
                    fragments.add(fragment)

                    // Campaign-list templates get a single page; every other type gets a second,
                    // thank-you page. For example, "g2gg" yields G2GGFragment then
                    // G2GGThankYouFragment, and "banner" yields BannerFragment then
                    // ThankYouFragment.
                    if (!selectedCampaign.isCampaignList()) {
                        val thankYouFragment = when (selectedCampaign.type) {
                            "unified-magic" -> MagicThankYouFragment()
                            "g2gg" -> G2GGThankYouFragment()
                            else -> ThankYouFragment()
                        }
                        val thankYouArgs = Bundle()
                        thankYouArgs.putString("campaignId", selectedCampaign.id)
                        thankYouArgs.putBoolean("preview", true)
                        thankYouFragment.arguments = thankYouArgs

                        fragments.add(thankYouFragment)
                    }

                    val colour = safeParse(selectedCampaign.primaryColour)
                    // A new adapter is built on every successful update, replacing the old pages;
                    // setCurrentItem(0) then returns the pager to the template page after a
                    // refresh.
                    val pagerAdapter = PreviewPagerAdapter(requireActivity(), fragments.toTypedArray(), colour)

                    binding.previewPager.adapter = pagerAdapter
                    binding.previewPager.setCurrentItem(0)
                }
            }

            Status.ERROR -> {
                activity?.let {
                    Toast.makeText(it, R.string.error_retrieving_campaign, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * The edit button appears only for admin users; a null user hides it as well.
     */
    private fun setUser(result: User?) {
        if (result == null) {
            binding.editButton.visibility = View.GONE
        } else {
            binding.editButton.visibility = if (result.isAdmin()) View.VISIBLE else View.GONE
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is ignored. makeActive runs again only when the edited campaign is the
        // currently active one, and its outcome then flows through activeChanged.
        if (requestCode == WEB_VIEW_DONE_RESULT) {
            campaign?.let {
                if (it.id == campaignViewModel.activeCampaign?.id) {
                    campaignViewModel.makeActive(it)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are registered before inflation, but callbacks only arrive after the view
        // lifecycle starts, by which time binding is set.
        campaignViewModel.active.observe(viewLifecycleOwner) { this.activeChanged(it) }
        campaignViewModel.selected.observe(viewLifecycleOwner) { this.selectedChanged(it) }
        campaignViewModel.user.observe(viewLifecycleOwner) { this.setUser(it) }
        binding = CampaignDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from WebActivity, so the preview reflects any
        // edits.
        campaignViewModel.refreshSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Uses the full display width from system resources. For example, at 1080 px the offset is
        // 162, so the page at position 1 shifts by -243 px and the page at -1 by +243 px, letting
        // neighbouring pages peek in.
        val pageOffset = (screenWidth * 0.15).toInt()

        // The pager holds at most two pages, so both stay alive while off screen.
        binding.previewPager.offscreenPageLimit = 2
        binding.previewPager.setPageTransformer { page, position ->
            page.translationX = -pageOffset * (position * 1.5f)
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { _: View?, windowInsets: WindowInsetsCompat ->
            val insets: Insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            // The bottom system-bar inset keeps the buttons above the navigation bar. The insets
            // are returned unconsumed, so child views still receive them.
            binding.buttonContainer.updatePadding(
                bottom = insets.bottom
            )

            windowInsets
        }
        // Hidden until the user observer confirms an admin; that callback arrives after this
        // method, so it can reveal the button.
        binding.editButton.visibility = View.GONE
        binding.editButton.setOnClickListener {
            activity?.let {
                campaign?.let { selectedCampaign ->
                    val webActivityIntent = Intent(it, WebActivity::class.java)
                    webActivityIntent.putExtra("target_url", "/admin/f/campaigns/${selectedCampaign.id}")
                    // Routes the result back to this fragment's onActivityResult with
                    // WEB_VIEW_DONE_RESULT.
                    it.startActivityFromFragment(this, webActivityIntent, WEB_VIEW_DONE_RESULT)
                }
            }
        }
        binding.useButton.setOnClickListener {
            campaign?.let {
                // Progress, success and failure of this request are reported through
                // activeChanged.
                campaignViewModel.makeActive(it)
            }
        }
    }

}
