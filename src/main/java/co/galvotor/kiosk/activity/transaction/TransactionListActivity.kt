/*
 * Shows a list of transactions with a running total, driven by TransactionViewModel. onCreate sets
 * up the toolbar, adds a divider to the list, and observes the view model's transactions and
 * valueOfTransactions. onResume asks the view model to load, so every return to the screen fetches
 * the list again. Each Resource that arrives goes through updateTransactions. It switches between
 * the progress bar and the list and, on success, installs a new TransactionViewAdapter built from
 * that result. The adapter renders one row per transaction from the list it was given.
 */
package co.galvotor.kiosk.activity.transaction

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.Transaction
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.handleAuthenticationException
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status

import dagger.android.support.DaggerAppCompatActivity

import java.text.DateFormat
import java.text.NumberFormat
import java.util.Currency

import javax.inject.Inject

class TransactionListActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: Prefs


    private lateinit var transactionViewModel: TransactionViewModel

    /**
     * Maps one Resource state onto the screen. LOADING hides the list behind the progress bar and
     * SUCCESS does the reverse. ERROR leaves visibility as it is, so after a failure the progress
     * bar from the preceding LOADING stays up until a later load succeeds.
     */
    private fun updateTransactions(resource: Resource<List<Transaction>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A success with null data keeps whatever adapter is already set, yet still
                // reveals the list.
                resource.data?.let { transactions ->
                    findViewById<RecyclerView>(R.id.transaction_list).adapter =
                        TransactionViewAdapter(this, transactions)
                }
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                findViewById<RecyclerView>(R.id.transaction_list).visibility = View.VISIBLE
            }
            Status.ERROR -> {
                // When handleAuthenticationException returns true, the error has been dealt with
                // there, so no toast or retry follows.
                if (!handleAuthenticationException(this, resource.exception)) {
                    Toast.makeText(
                        this,
                        R.string.error_retrieving_transactions,
                        Toast.LENGTH_LONG
                    ).show()
                    // Hands a fresh load to after with 5000L. Each failing retry posts ERROR again
                    // and comes back through here, so retries continue for as long as loading
                    // keeps failing.
                    after(5000L) {
                        transactionViewModel.loadTransactions()
                    }
                }
            }
            Status.LOADING -> {
                findViewById<RecyclerView>(R.id.transaction_list).visibility = View.GONE
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_list)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast requires the layout to give transaction_list a LinearLayoutManager; a missing
        // or different manager makes this line throw. The divider follows that manager's
        // orientation.
        findViewById<RecyclerView>(R.id.transaction_list).addItemDecoration(
            DividerItemDecoration(
                findViewById<RecyclerView>(R.id.transaction_list).context,
                (findViewById<RecyclerView>(R.id.transaction_list).layoutManager as LinearLayoutManager).orientation
            )
        )
        // Must be assigned here, before onResume runs, because onResume calls it.
        transactionViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(TransactionViewModel::class.java)

        transactionViewModel.transactions
            .observe(this, Observer { transactions -> updateTransactions(transactions) })
        transactionViewModel.valueOfTransactions.observe(
            this,
            Observer { amountRaised ->
                findViewById<TextView>(R.id.transaction_list_total_amount)?.let {
                    it.text = resources.getString(
                        R.string.transaction_list_amount_raised,
                        prefs.getCurrencyFormat().format(amountRaised)
                    )
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Reloading on every resume keeps the list current after returning from other screens.
        // Because onResume follows onCreate, the view model is already set here.
        transactionViewModel.loadTransactions()
        super.onResume()
    }

    /**
     * Works on a fixed snapshot of transactions; updateTransactions replaces the whole adapter
     * rather than changing its list.
     */
    class TransactionViewAdapter(
        private val parentActivity: Activity,
        private val transactions: List<Transaction>
    ) :
        RecyclerView.Adapter<TransactionViewAdapter.ViewHolder>() {

        inner class ViewHolder constructor(view: View) :
            RecyclerView.ViewHolder(view) {
            val cardTypeImageView: ImageView = view.findViewById(R.id.cardTypeImageView)
            val cardNumberTextView: TextView = view.findViewById(R.id.cardNumberTextView)
            val timestampTextView: TextView = view.findViewById(R.id.timestampTextView)
            val amountTextView: TextView = view.findViewById(R.id.amountTextView)
            val statusTextView: TextView = view.findViewById(R.id.statusTextView)
        }

        override fun getItemCount() = transactions.size

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val transaction = transactions[position]
            // Both branches set the image and the card text because recycled holders keep the
            // previous row's values; without the null branch, a row with no card would show
            // another row's card. Card type matching ignores case, so "VISA" and "Visa" both pick
            // the visa icon.
            transaction.card?.let {
                viewHolder.cardTypeImageView.setImageResource(
                    when (it.type.toLowerCase()) {
                        "mastercard" -> R.drawable.ic_cardtype_mastercard
                        "visa" -> R.drawable.ic_cardtype_visa
                        "amex" -> R.drawable.ic_cardtype_amex
                        else -> R.drawable.ic_cardtype_unknown
                    }
                )
                viewHolder.cardNumberTextView.text =
                    parentActivity.resources.getString(R.string.card_number, it.last4Digits)
            } ?: run {
                viewHolder.cardTypeImageView.setImageResource(R.drawable.ic_cardtype_unknown)
                viewHolder.cardNumberTextView.text = null
            }
            // Shows only the time of day, in the device's short format, with no date.
            viewHolder.timestampTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(transaction.timestamp)
            // Currency.getInstance takes an ISO 4217 code and throws for unknown ones. The
            // currency comes from each transaction, while symbol placement follows the device
            // locale; for example, 12.5 with "USD" in a US locale reads $12.50.
            viewHolder.amountTextView.text = NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(transaction.currency)
                maximumFractionDigits = 2
            }.format(transaction.amount)
            // Only the exact string "SUCCESSFUL" counts as success. Any other status, including a
            // different letter case, shows as failed.
            when (transaction.status) {
                "SUCCESSFUL" -> {
                    viewHolder.statusTextView.text =
                        parentActivity.resources.getString(R.string.payment_successful)
                    viewHolder.statusTextView.background = parentActivity.resources.getDrawable(
                        R.drawable.transaction_status_success_background,
                        null
                    )
                }
                else -> {
                    viewHolder.statusTextView.text =
                        parentActivity.resources.getString(R.string.payment_failed)
                    viewHolder.statusTextView.background = parentActivity.resources.getDrawable(
                        R.drawable.transaction_status_failure_background,
                        null
                    )
                }
            }

            with(viewHolder.itemView) {
                // Records the bound position in the row's tag.
                tag = position
            }
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.transaction_list_item, parent, false)
                .let {
                    ViewHolder(it)
                }
    }

    companion object {
        private val TAG = TransactionListActivity::class.java.simpleName
    }
}
