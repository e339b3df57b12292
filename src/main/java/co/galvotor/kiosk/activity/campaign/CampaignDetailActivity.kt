/*
 * Shows one campaign by adding CampaignDetailFragment to its container, observing
 * CampaignViewModel.selected, and asking the view model to select the id passed in the launching
 * intent. Each Resource update drives the toolbar title and the progress overlay. Errors go
 * through handleAuthenticationException and then re-select the same id, so the intent extra must
 * stay present for every retry.
 */
package co.galvotor.kiosk.activity.campaign

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.commit
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ActivityCampaignDetailBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.handleAuthenticationException
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CampaignDetailActivity : Hilt_CampaignDetailActivity() {
    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var prefs: Prefs

    companion object {
        /**
         * Intent extra key that holds the campaign id to load; without it the activity navigates
         * up at once.
         */
        const val CAMPAIGN_ID = "campaignId"
    }

    private val campaignViewModel: CampaignViewModel by viewModels()
    private lateinit var binding: ActivityCampaignDetailBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCampaignDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Add the fragment only on first creation: after a configuration change the fragment
        // manager restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = CampaignDetailFragment()
            supportFragmentManager.commit {
                add(R.id.campaignDetailContainer, fragment)
            }
        }

        // The !! assumes that selected never holds a null Resource.
        campaignViewModel.selected.observe(this, { selectedChanged(it!!) })
        if (intent.hasExtra(CAMPAIGN_ID)) {
            val campaignId = intent.getStringExtra(CAMPAIGN_ID)
            campaignViewModel.select(campaignId!!)
        } else {
            navigateUpTo(Intent(this, CampaignDetailActivity::class.java))
        }
    }

    /**
     * Maps each Resource status to the screen: LOADING clears the title and shows the progress
     * message, SUCCESS shows the campaign name and hides the progress, and ERROR defers to
     * authentication handling.
     */
    private fun selectedChanged(campaignResult: Resource<Campaign>) {
        when (campaignResult.status) {
            Status.LOADING -> {
                binding.toolbar.title = ""
                findViewById<TextView>(R.id.progress_message).text = getString(R.string.campaign_loading)
                findViewById<LinearLayout>(R.id.progress_container).visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                binding.toolbar.title = campaignResult.data?.name
                findViewById<LinearLayout>(R.id.progress_container).visibility = View.GONE
            }

            Status.ERROR -> {
                handleAuthenticationException(
                    context = this,
                    accountService = accountService,
                    exception = campaignResult.exception,
                    callback = { handled ->
                        if (!handled) {
                            Toast.makeText(
                                this,
                                R.string.error_retrieving_campaign,
                                Toast.LENGTH_LONG
                            )
                                .show()
                            // Unhandled errors retry after a delay; a further failure lands here
                            // again, so retries go on until a load succeeds.
                            after(5000) {
                                val campaignId = intent.getStringExtra(CAMPAIGN_ID)
                                campaignViewModel.select(campaignId!!)
                            }
                        } else {
                            // When the error was handled, reload the same id straight away.
                            val campaignId = intent.getStringExtra(CAMPAIGN_ID)
                            campaignViewModel.select(campaignId!!)
                        }
                    }
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toolbar up arrow; returning true marks the event as consumed.
            android.R.id.home -> {
                navigateUpTo(Intent(this, CampaignDetailActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
