/*
 * Builds the about list once the view model has fetched the device: its LiveData calls showItems,
 * which makes the rows, sets a fresh adapter and hides the progress bar shown in onCreate. The
 * adapter picks a heading or item holder from each row's type, and only rows with somewhere to go
 * get a click listener. A click commits AboutDetailFragment into content_anchor on the back stack,
 * and the back stack listener swaps the list for the anchor and back again. The toolbar's up
 * button goes through onBackPressed, so it closes an open page before it leaves the screen.
 */
package co.galvotor.kiosk.activity.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.BuildConfig
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ActivityAboutBinding
import co.galvotor.kiosk.service.device.DeviceService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lists the app version, the device's name and id and the admin site; a row with somewhere to go
 * opens it in AboutDetailFragment.
 */
@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {
    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var deviceService: DeviceService

    private val aboutViewModel: AboutViewModel by viewModels()
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The list and an open detail page take the screen in turn.
        binding.contentAnchor.isVisible = false
        // With no page open the count is 0 and the list shows. After showDetail it is 1 and the
        // anchor shows, and Back pops it to 0 again.
        supportFragmentManager.addOnBackStackChangedListener {
            val showingDetail = supportFragmentManager.backStackEntryCount > 0
            binding.aboutList.root.isVisible = !showingDetail
            binding.contentAnchor.isVisible = showingDetail
        }

        // Each emission replaces the adapter, so fetching again rebuilds the list instead of
        // adding rows to it.
        aboutViewModel.device.observe(this) { showItems(it) }
        binding.progressBar.visibility = View.VISIBLE
        aboutViewModel.fetchDevice()
    }

    private fun showItems(deviceName: String?) {
        // Four heading and value pairs. Only the admin site row has a goto, so it is the only row
        // that opens a page, and a null device name shows as an empty row.
        val items = listOf(
            AboutListItem(AboutListItemType.SECTION_HEADING, getString(R.string.about_version)),
            AboutListItem(AboutListItemType.ITEM, "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"),
            AboutListItem(AboutListItemType.SECTION_HEADING, getString(R.string.about_device_name)),
            AboutListItem(AboutListItemType.ITEM, deviceName ?: ""),
            AboutListItem(AboutListItemType.SECTION_HEADING, getString(R.string.about_device_id)),
            AboutListItem(AboutListItemType.ITEM, deviceService.getDeviceId()),
            AboutListItem(AboutListItemType.SECTION_HEADING, getString(R.string.about_admin_site)),
            AboutListItem(AboutListItemType.ITEM, BuildConfig.ADMIN_URL, BuildConfig.ADMIN_URL),
        )
        binding.aboutList.aboutRecyclerView.adapter = AboutListAdapter(items) { showDetail(it) }
        binding.progressBar.visibility = View.GONE
    }

    private fun showDetail(url: String) {
        supportFragmentManager.commit {
            // replace swaps out a page already open, but each call adds its own back stack entry,
            // so Back steps through every page that was opened.
            replace(R.id.content_anchor, AboutDetailFragment.newInstance(url))
            addToBackStack(null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through onBackPressed, so with a page open it pops that page and otherwise
        // leaves the screen.
        if (item.itemId == android.R.id.home) {
            @Suppress("DEPRECATION")
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private class AboutListAdapter(
        private val items: List<AboutListItem>,
        private val onGoto: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The ordinal is the view type: onCreateViewHolder compares it with SECTION_HEADING's
         * ordinal, and every other type gets the item layout.
         */
        override fun getItemViewType(position: Int) = items[position].type.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == AboutListItemType.SECTION_HEADING.ordinal) {
                AboutSectionHeadingViewHolder(inflater.inflate(R.layout.about_section_heading, parent, false))
            } else {
                AboutListItemViewHolder(inflater.inflate(R.layout.about_list_item, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (holder) {
                is AboutSectionHeadingViewHolder -> holder.bindView(item.value)
                is AboutListItemViewHolder -> {
                    holder.bindView(item.value)
                    // Rows without a goto pass a null listener, which clears any listener left on
                    // a recycled holder that last showed a linked row.
                    holder.itemView.setOnClickListener(item.goto?.let { goto -> View.OnClickListener { onGoto(goto) } })
                }
            }
        }

        override fun getItemCount() = items.size
    }
}
