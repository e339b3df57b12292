/*
 * Shows a failed-donation screen by copying the failure message and failed item from the
 * activity-scoped FundraisingViewModel into a fragment-scoped DonationFailedViewModel, and
 * rendering only from that second model. onViewCreated resolves the campaign from the "campaignId"
 * argument, wires the observers and styles the retry button. onCustomResume pushes the current
 * failure data and onCustomPause clears it. The retry button appears only when a retryable amount
 * exists, and it restarts checkout through FundraisingActivity. The next-donation button ends the
 * screen through the listener.
 */
package co.galvotor.kiosk.activity.fundraising

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.FragmentDonationFailedBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.Item
import co.galvotor.kiosk.util.CampaignLookup
import co.galvotor.kiosk.util.isDark
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DonationFailedFragment : Hilt_DonationFailedFragment() {
    companion object {
        private val TAG = DonationFailedFragment::class.simpleName
        /**
         * Fixed value returned from getTimeout, the same for every instance of this screen.
         */
        const val FRAGMENT_TIMEOUT: Long = 8000
    }

    /**
     * Scoped to the host activity through requireActivity, so it is the instance other fragments
     * of that activity share; failure data is read from here.
     */
    private val fundraisingViewModel: FundraisingViewModel by viewModels(ownerProducer = ::requireActivity)
    /**
     * Fragment-scoped model that drives the message text and retry button visibility; it is reset
     * in onCustomPause.
     */
    private val donationFailedViewModel: DonationFailedViewModel by viewModels()
    private lateinit var binding: FragmentDonationFailedBinding
    /**
     * Set from the arguments in onViewCreated and in configureView; the retry click reads it, so a
     * click before either runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var campaign: Campaign

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding {
        return binding.timeoutIndicator
    }

    override fun getTimeout(): Long {
        return FRAGMENT_TIMEOUT
    }

    override fun configureView(campaign: Campaign) {
        // Stored before the super call so the field is already set whatever the base configureView
        // does.
        this.campaign = campaign
        super.configureView(campaign)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDonationFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCustomPause() {
        // Reset runs before super so stale failure data is cleared while paused; onCustomResume
        // repopulates it.
        donationFailedViewModel.reset()
        super.onCustomPause()
    }

    override fun onCustomResume() {
        super.onCustomResume()

        val currentMessage = fundraisingViewModel.donationFailureMessage.value
        val currentItem = fundraisingViewModel.donationFailedItem.value
        Log.d(TAG, "onCustomResume - current failure data: message=$currentMessage, item=$currentItem")

        //  Set fresh data when resuming (in case error changed)
        Log.d(TAG, "onCustomResume - setting failure data")
        // Pushes both values even when null, because the observers below ignore nulls and ignore
        // updates while the fragment is not visible.
        donationFailedViewModel.setFailureData(currentMessage, currentItem)

        // Notify the listener that the fragment is ready to receive data
        listener?.onFragmentReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // A missing argument throws NullPointerException here, and an unknown id throws
            // IllegalStateException on the next line.
            val campaignId = getString("campaignId")!!
            val campaign = CampaignLookup.getCampaign(campaignId)
                ?: throw IllegalStateException("Campaign not found: $campaignId")
            this@DonationFailedFragment.campaign = campaign
            configureView(campaign)
        }

        //  Observe data from FundraisingViewModel to update when new errors occur
        fundraisingViewModel.donationFailureMessage.observe(viewLifecycleOwner) { message ->
            Log.d(TAG, "Observed donationFailureMessage: $message")
            //  Only process if fragment is currently visible and attached
            if (message != null && isVisible && isAdded) {
                Log.d(TAG, "Setting failure data from message observer - fragment is visible and attached")
                // Pairs the new message with the item currently held, so either observer firing
                // alone still yields a consistent message and item.
                donationFailedViewModel.setFailureData(
                    message,
                    fundraisingViewModel.donationFailedItem.value
                )
            } else if (message != null) {
                Log.d(TAG, "Message received but fragment not ready (visible=$isVisible, added=$isAdded)")
            }
        }

        fundraisingViewModel.donationFailedItem.observe(viewLifecycleOwner) { item ->
            Log.d(TAG, "Observed donationFailedItem: $item")
            //  Only process if fragment is currently visible and attached
            if (item != null && isVisible && isAdded) {
                Log.d(TAG, "Setting failure data from item observer - fragment is visible and attached")
                donationFailedViewModel.setFailureData(
                    fundraisingViewModel.donationFailureMessage.value, item
                )
            } else if (item != null) {
                Log.d(TAG, "Item received but fragment not ready (visible=$isVisible, added=$isAdded)")
            }
        }

        //  Observe DonationFailedViewModel for display updates
        donationFailedViewModel.failureMessage.observe(viewLifecycleOwner) { message ->
            binding.donationFailedMessage.text = message
                ?: resources.getString(R.string.donation_failed_message)
        }

        // Uses GONE rather than INVISIBLE, so a hidden retry button takes no layout space.
        donationFailedViewModel.hasRetryableAmount.observe(viewLifecycleOwner) { hasAmount ->
            if (hasAmount) {
                binding.retryButton.visibility = View.VISIBLE
            } else {
                binding.retryButton.visibility = View.GONE
            }
        }

        binding.retryButton.setOnClickListener { view: View ->
          val item = donationFailedViewModel.failedItem.value
          // Nothing happens when there is no failed item or the item has no amount.
          item?.amount?.let { amount ->
            val activity = activity as? FundraisingActivity ?: return@setOnClickListener
            analytics.logEvent("checkout_progress", Bundle().apply {
              putString("checkout_step", "retry")
            })
            // Starts a new checkout in the same campaign with an item named "retry" that carries
            // the failed amount; -2 is passed as the position.
            activity.onItemSelected(-2, Item("retry", amount), campaign)
          }
        }

        binding.nextDonationButton.setOnClickListener { view: View ->
          analytics.logEvent("checkout_progress", Bundle().apply {
            putString(
              "checkout_step",
              "next donation - cancel"
            )
          })
          // Leaves the screen without retrying; what follows is decided by the listener.
          listener?.onFragmentComplete()
        }

        val buttonColor = resources.getColor(R.color.colorPrimary)
        // Picks white text on a dark primary color and black otherwise, so the retry label stays
        // readable; nextDonationButton keeps its layout styling.
        val textColor = if (isDark(buttonColor)) Color.WHITE else Color.BLACK

        binding.retryButton.setBackgroundColor(buttonColor)
        binding.retryButton.setTextColor(textColor)
    }
}
