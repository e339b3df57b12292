/*
 * Shows the initial setup screen, which says whether any campaigns exist and, when none do, offers
 * a button that opens the web admin page for adding one. onCreateView builds the view, gets the
 * activity-scoped view models and observes the campaign list. onResume asks for a load each time,
 * and each result is handled in setConfigurations. That method reports loading and readiness to a
 * host implementing FragmentLifecycleListener, and on error shows a toast and schedules another
 * load.
 */
package co.galvotor.kiosk.activity.fundraising.template

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.activity.WebActivity
import co.galvotor.kiosk.activity.campaign.CampaignViewModel
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.FragmentInitialSetupBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InitialSetupFragment : Hilt_InitialSetupFragment() {

    private lateinit var binding: FragmentInitialSetupBinding
    private lateinit var fundraisingViewModel: FundraisingViewModel
    private lateinit var campaignViewModel: CampaignViewModel

    private var fragmentLifecycleListener: FragmentLifecycleListener? = null

    /**
     * Example: a successful empty list shows the no-campaigns text and reveals the create button,
     * while a list of one campaign shows the existing-campaigns text and hides it.
     */
    private fun setConfigurations(resource: Resource<out List<Campaign>>) {
        when (resource.status) {
            Status.LOADING -> {
                fragmentLifecycleListener?.onFragmentLoading()
            }
            Status.SUCCESS -> {
                // Null data leaves the text and button unchanged but still signals ready below.
                resource.data?.run {
                    if (isEmpty()) {
                        binding.message.text =
                            activity?.resources?.getString(R.string.initial_setup_no_campaigns)
                        binding.createConfigurationButton.visibility = View.VISIBLE
                    } else {
                        binding.message.text =
                            activity?.resources?.getString(R.string.initial_setup_existing_campaigns)
                        binding.createConfigurationButton.visibility = View.GONE
                    }
                }
                fragmentLifecycleListener?.onFragmentReady()
            }
            Status.ERROR -> {
                // Without an attached activity neither the toast nor the retry happens; a retry
                // that reports another error here schedules yet another one.
                activity?.run {
                    Toast.makeText(this, R.string.error_retrieving_campaigns, Toast.LENGTH_LONG)
                        .show()
                    // Retry loading the campaigns after a short delay
                    after(5000) {
                        campaignViewModel.loadCampaigns()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Only a host implementing the listener is kept; otherwise the loading and ready callbacks
        // are skipped.
        if (context is FragmentLifecycleListener) {
            fragmentLifecycleListener = context
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialSetupBinding.inflate(inflater, container, false)

        binding.createConfigurationButton.setOnClickListener {
            val intent = Intent(activity, WebActivity::class.java).apply {
                putExtra("target_url", "/admin/f/campaigns/add")
            }
            startActivity(intent)
        }

        fundraisingViewModel = ViewModelProvider(requireActivity()).get(FundraisingViewModel::class.java)
        campaignViewModel = ViewModelProvider(requireActivity()).get(CampaignViewModel::class.java)

        // Bound to the view lifecycle, so updates stop once the view is destroyed and each new
        // view adds its own observer.
        campaignViewModel.campaigns.observe(viewLifecycleOwner) {
            setConfigurations(it)
        }

        return binding.root
    }

    override fun onResume() {
        // Loading on every resume refreshes the message and button after returning from the web
        // page opened above.
        campaignViewModel.loadCampaigns()
        super.onResume()
    }
}
