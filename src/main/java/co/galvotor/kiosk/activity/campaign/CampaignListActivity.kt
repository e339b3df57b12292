/*
 * Shows a list of campaigns and lets the user open one, or, for admins, open a web page for adding
 * a campaign. onCreate sets up the toolbar and the list with an empty adapter, then observes the
 * view model's campaigns and user data. onResume starts a load each time the screen comes back to
 * the foreground. Each loading, success or error state shows or hides the progress bar and the
 * list, and a success swaps in a new adapter. Errors go through authentication handling and then
 * reload, either at once or after a delay.
 */
package co.galvotor.kiosk.activity.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.WebActivity
import co.galvotor.kiosk.databinding.ActivityCampaignListBinding
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.handleAuthenticationException
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CampaignListActivity : Hilt_CampaignListActivity() {

    @Inject
    lateinit var accountService: AccountService

    private val campaignViewModel: CampaignViewModel by viewModels()

    private lateinit var binding : ActivityCampaignListBinding

    private fun loadCampaigns() {
        // The delayed retry in updateCampaigns can fire after the activity has finished, so the
        // load is skipped in that case.
        if (!isFinishing && !isDestroyed) {
            campaignViewModel.loadCampaigns()
        }
    }

    fun onItemSelected(campaign: Campaign) {
        // Records the selection in the view model and also passes the id to the detail screen as
        // the "campaignId" extra.
        campaignViewModel.select(campaign)
        val intent = Intent(this, CampaignDetailActivity::class.java)
        intent.putExtra("campaignId", campaign.id)
        startActivity(intent)
    }

    private fun setUser(user: User?) {
        if (user != null) {
            // A null user and a non-admin user are treated the same way: the add button is shown
            // only when isAdmin() is true.
            binding.addButton.visibility = if (user.isAdmin()) VISIBLE else GONE
        } else {
            binding.addButton.visibility = GONE
        }
    }

    private fun updateCampaigns(resource: Resource<List<Campaign>>) {
        when (resource.status) {
            Status.LOADING -> {
                binding.campaignList.campaignList.visibility = GONE
                binding.progressBar.visibility = VISIBLE
            }
            Status.SUCCESS -> {
                // If a success carries null data, the previous adapter stays in place, but the
                // list is still made visible.
                if (resource.data != null) {
                    // A fresh adapter is built on every success instead of updating the old one,
                    // so every row is bound again.
                    val campaignViewAdapter = CampaignViewAdapter(resource.data, this::onItemSelected)
                    binding.campaignList.campaignList.adapter = campaignViewAdapter
                }
                binding.progressBar.visibility = GONE
                binding.campaignList.campaignList.visibility = VISIBLE
            }
            Status.ERROR -> {
                // If the handler reports the problem resolved, the list reloads at once. Otherwise
                // a toast is shown and a reload is tried after 5000 ms. If that reload emits ERROR
                // again, this branch runs again.
                handleAuthenticationException(this, accountService, resource.exception) { resolved ->
                    if (!resolved) {
                        Toast.makeText(this, R.string.error_retrieving_campaigns, Toast.LENGTH_LONG)
                            .show()
                        // Retry after a short delay
                        after(5000L) {
                            loadCampaigns()
                        }
                    } else {
                        loadCampaigns()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Hidden until the user is known to be an admin
        binding.addButton.isVisible = false
        binding.addButton.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // The path is relative, and WebActivity is left to resolve it from the "target_url"
            // extra.
            intent.putExtra("target_url", "/admin/f/campaigns/add");
            startActivity(intent)
        }

        // Assumes the layout gives the list a LinearLayoutManager; any other manager makes this
        // cast throw. The divider follows the manager's orientation.
        binding.campaignList.campaignList.addItemDecoration(DividerItemDecoration(binding.campaignList.campaignList.context, (binding.campaignList.campaignList.layoutManager as LinearLayoutManager).orientation))
        // Attaches an empty adapter so the list has one before the first data arrives.
        binding.campaignList.campaignList.adapter = CampaignViewAdapter(emptyList(), this::onItemSelected)

        campaignViewModel.campaigns.observe(this) {
            updateCampaigns(it)
        }

        campaignViewModel.user.observe(this) {
            setUser(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        when (item.itemId) {
            android.R.id.home -> {
                // The up target is this same activity class.
                navigateUpTo(Intent(this, CampaignListActivity::class.java))
                handled = true
            }
            else -> {
                handled = super.onOptionsItemSelected(item)
            }
        }
        return handled
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the list after returning from the detail or web
        // screen.
        loadCampaigns()
    }

    /**
     * Holds a fixed list; a changed list needs a new adapter instance.
     */
    class CampaignViewAdapter(private val campaigns: List<Campaign>, private val onItemSelected: (Campaign) -> Unit) :
        RecyclerView.Adapter<CampaignViewAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val activeView: View = view.findViewById(R.id.activeView)
            val nameTextView: TextView = view.findViewById(R.id.nameTextView)
            val descriptionTextView: TextView = view.findViewById(R.id.descriptionTextView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.campaign_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val campaign = campaigns[position]
            holder.nameTextView.text = campaign.name
            // Both branches set visibility because holders are recycled: a row without a
            // description must hide a view that an earlier row may have shown.
            if (campaign.description != null) {
                holder.descriptionTextView.text = campaign.description
                holder.descriptionTextView.visibility = VISIBLE
            } else {
                holder.descriptionTextView.visibility = GONE
            }
            // The active marker is shown only for active campaigns.
            holder.activeView.visibility = if (campaign.active) VISIBLE else GONE

            with(holder.itemView) {
                tag = position
                // The listener captures the campaign at bind time, and it is replaced whenever the
                // holder is bound again.
                setOnClickListener {
                    onItemSelected(campaign)
                }
            }
        }

        override fun getItemCount(): Int {
            return campaigns.size
        }
    }

    companion object {
        private val TAG = CampaignListActivity::class.simpleName
    }
}
