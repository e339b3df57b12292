/*
 * Runs the app-update screen by switching among three views: a loading indicator, the update-check
 * fragment container and a status view. The hosted fragment drives these switches through the
 * FragmentLifecycleListener callbacks. Loading shows the spinner with an optional message, ready
 * shows the fragment, and complete shows the status. The activity itself only sets up the toolbar
 * and resets to the loading state on every resume.
 */
package co.galvotor.kiosk.activity.update

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.ActivityUpdateAppBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateAppActivity : Hilt_UpdateAppActivity(), FragmentLifecycleListener {

    /**
     * Assigned in onCreate, so any listener callback that arrives before then would fail because
     * the property is not yet initialized.
     */
    private lateinit var binding: ActivityUpdateAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onFragmentComplete() {
        binding.loadingIndicator.loadingIndicator.visibility = View.GONE
        binding.updateCheckFragment.visibility = View.GONE
        binding.status.visibility = View.VISIBLE
    }

    override fun onFragmentLoading(message: String?) {
        // A null message hides the text line, so text left from an earlier loading call is not
        // shown with a bare spinner.
        if (message != null) {
            binding.loadingIndicator.loadingIndicatorMessage.text = message
            binding.loadingIndicator.loadingIndicatorMessage.visibility = View.VISIBLE
        }
        else {
            binding.loadingIndicator.loadingIndicatorMessage.visibility = View.GONE
        }
        // Each callback sets all three views, so at most one of indicator, fragment and status is
        // visible at a time.
        binding.loadingIndicator.loadingIndicator.visibility = View.VISIBLE
        binding.updateCheckFragment.visibility = View.GONE
        binding.status.visibility = View.GONE
    }

    override fun onFragmentReady() {
        binding.loadingIndicator.loadingIndicator.visibility = View.GONE
        binding.updateCheckFragment.visibility = View.VISIBLE
        binding.status.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up target is this same activity class, which navigateUpTo resolves as the
                // parent to return to.
                val upIntent = Intent(this, UpdateAppActivity::class.java)
                navigateUpTo(upIntent)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {

        // The screen returns to the loading state on each resume and stays there until the
        // fragment reports ready or complete.
        binding.updateCheckFragment.visibility = View.GONE
        binding.loadingIndicator.loadingIndicator.visibility = View.VISIBLE
        binding.status.visibility = View.GONE
        super.onResume()
    }
}
