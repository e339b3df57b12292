/*
 * Shows donations in one list built from the view model's outputs, with pending donations and
 * their summed total first and completed transactions after them. Loading states from transactions
 * drive the spinner and a loadFailed flag, which the listData observer then reads to choose
 * between an empty message and a failure message. Errors pass through the authentication handler
 * and trigger another load, and every resume starts a fresh load.
 */
package co.galvotor.kiosk.activity.donation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ActivityTransactionListBinding
import co.galvotor.kiosk.domain.Transaction
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.handleAuthenticationException
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class DonationListActivity() : Hilt_DonationListActivity() {
    companion object {
        private val TAG = DonationListActivity::class.simpleName
    }

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var accountService: AccountService

    private lateinit var binding: ActivityTransactionListBinding

    private lateinit var donationListViewModel: DonationListViewModel
    /**
     * Set on ERROR and cleared only on SUCCESS, so it stays set through the retries that follow a
     * failure.
     */
    private var loadFailed = false

    /**
     * Each non-empty section adds a heading adapter plus a row adapter, and ConcatAdapter joins
     * them into one RecyclerView adapter in pending-then-complete order.
     */
    private fun updateList(listData: ListData) {
        val list = mutableListOf<RecyclerView.Adapter<*>>()
        if (listData.pendingDonations.isNotEmpty()) {
            list.add(
                HeadingViewAdapter(
                    resources.getString(R.string.donation_list_pending_heading),
                    resources.getString(R.string.donation_list_pending_description)
                )
            )
            list.add(PendingDonationViewAdapter(listData.pendingDonations))

            val pendingDonations = listData.pendingDonations
            // reduce throws on an empty list, which the isNotEmpty check above rules out; for
            // amounts 5.00 and 2.50 the total is 7.50.
            val pendingValue: BigDecimal = pendingDonations
                .map { it.amount }
                .reduce { total, amount -> total.plus(amount) }
            // The whole total is formatted in the first pending donation's currency, and GBP is
            // used only when that currency is null.
            val currency = pendingDonations.firstOrNull()?.currency ?: "GBP"
            val formattedAmount = getCurrencyFormat(currency).format(pendingValue)

            // This sets the background colour, while the raised-total observer in onCreate resets
            // the tint.
            binding.appBar.setBackgroundColor(Color.parseColor("#8D96B4"))

            binding.transactionListTotalAmount.text = resources.getString(
                R.string.transaction_list_amount_pending,
                formattedAmount
            )
        }

        if (listData.transactions.isNotEmpty()) {
            list.add(HeadingViewAdapter(resources.getString(R.string.donation_list_complete_heading), null))
            list.add(DonationViewAdapter(this, listData.transactions))
        }

        binding.list.transactionList.adapter = ConcatAdapter(list)
        binding.list.progressBar.visibility = View.GONE

        // Reached when neither section has data, and loadFailed decides whether the message
        // reports a failure or an empty list.
        if (list.isEmpty()) {
            binding.list.statusMessage.setText(
                if (loadFailed) R.string.donation_list_load_failed
                else R.string.donation_list_empty
            )
            binding.list.statusMessage.visibility = View.VISIBLE
            binding.list.transactionList.visibility = View.GONE
        } else {
            binding.list.statusMessage.visibility = View.GONE
            binding.list.transactionList.visibility = View.VISIBLE
        }
    }

    @Suppress("DEPRECATION")
    private fun updateTransactions(resource: Resource<List<Transaction>>) {
        when(resource.status) {
            Status.LOADING -> {
                // After a failure the spinner is not shown again, so the failure message stays
                // visible while retries run.
                if (!loadFailed) {
                    binding.list.transactionList.visibility = View.GONE
                    binding.list.statusMessage.visibility = View.GONE
                    binding.list.progressBar.visibility = View.VISIBLE
                }
            }
            Status.SUCCESS -> {
                loadFailed = false
            }
            Status.ERROR -> {
                loadFailed = true
                // When the handler's callback receives false, the reload waits 5000 ms, and when
                // it receives true, it reloads at once; each error that reaches the callback
                // schedules another load.
                handleAuthenticationException(this, accountService, resource.exception) {
                    if (!it) {
                        // just try again in a short wile
                        after(5000L) {
                            donationListViewModel.loadTransactions()
                        }
                    } else {
                        donationListViewModel.loadTransactions()
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransactionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast requires the list to already have a LinearLayoutManager at this point, or it
        // throws, and the divider follows that manager's orientation.
        binding.list.transactionList.addItemDecoration(
            DividerItemDecoration(
                binding.list.transactionList.context,
                (binding.list.transactionList.layoutManager as LinearLayoutManager).orientation
            )
        )

        // Scoped to this activity, so the view model survives configuration changes and its
        // LiveData replays the latest values to the observers added below.
        donationListViewModel = ViewModelProvider(this)[DonationListViewModel::class.java]

        donationListViewModel.transactions.observe(this) {
            updateTransactions(it)
        }
        donationListViewModel.listData.observe(this) {
            updateList(it)
        }
        // Shows the raised total and overwrites the app bar tint with the primary colour; the
        // empty state array matches every view state, so that single colour applies in all states.
        donationListViewModel.formattedValueOfTransactions.observe(this) { amount ->
            binding.transactionListTotalAmount.text = resources.getString(
                R.string.transaction_list_amount_raised,
                amount
            )
            // have to do this, otherwise changing the background of the layout for pending stuff is retained
            binding.appBar.backgroundTintList = ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorPrimary,
                        null
                    )
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every resume, including the first one after onCreate, so returning to the screen
     * refreshes the list, and the view model already exists because onCreate runs first.
     */
    override fun onResume() {
        donationListViewModel.loadTransactions()
        super.onResume()
    }
}
