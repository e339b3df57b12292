/*
 * Fills one list row per completed transaction with card brand icon, card number text, time of
 * day, amount in the transaction's currency and a success or failure icon. Rows are inflated from
 * the transaction list item layout and filled by position in onBindViewHolder. The item count
 * follows the list given at construction. The activity is used only to resolve string resources.
 */
package co.galvotor.kiosk.activity.donation

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.TransactionListItemBinding
import co.galvotor.kiosk.domain.Transaction
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class DonationViewAdapter(private val parentActivity: Activity, private val donations: List<Transaction>) : RecyclerView.Adapter<DonationViewAdapter.ViewHolder>() {
    /**
     * Holds the row's views from the binding so binding a row needs no lookups.
     */
    inner class ViewHolder(itemBinding: TransactionListItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val cardTypeImageView: ImageView = itemBinding.cardTypeImageView
        val cardNumberTextView: TextView = itemBinding.cardNumberTextView
        val timestampTextView: TextView = itemBinding.timestampTextView
        val amountTextView: TextView = itemBinding.amountTextView
        val statusImageView: ImageView = itemBinding.statusImageView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rowBinding = TransactionListItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(rowBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val donation = donations[position]
        // Both branches set the card icon and text because recycled holders would otherwise show a
        // previous row's card.
        if (donation.paymentMethod != null) {
            viewHolder.cardTypeImageView.setImageResource(
                when (donation.paymentMethod.type.lowercase(Locale.getDefault())) {
                    "visa" -> R.drawable.ic_cardtype_visa
                    "amex" -> R.drawable.ic_cardtype_amex
                    "mastercard" -> R.drawable.ic_cardtype_mastercard
                    else -> R.drawable.ic_cardtype_unknown
                }
            )
            // The card_number string resource is formatted with the last four digits.
            viewHolder.cardNumberTextView.text = parentActivity.resources.getString(R.string.card_number,donation.paymentMethod.last4Digits)
        } else {
            viewHolder.cardTypeImageView.setImageResource(R.drawable.ic_cardtype_unknown)
            viewHolder.cardNumberTextView.text = null
        }
        // Shows only a short time, with no date, in the device's default locale and time zone.
        viewHolder.timestampTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(donation.timestamp)
        val currencyFormat = NumberFormat.getCurrencyInstance()
        // Currency.getInstance throws IllegalArgumentException when the code is not a known ISO
        // 4217 currency.
        currencyFormat.currency = Currency.getInstance(donation.currency)
        // Decimals are capped at two, while the symbol placement and grouping still follow the
        // device locale.
        currencyFormat.maximumFractionDigits = 2
        viewHolder.amountTextView.text = currencyFormat.format(donation.amount)
        // Only the exact uppercase string "SUCCESSFUL" gives the success icon; any other status,
        // including null, shows the failure icon.
        if (donation.status == "SUCCESSFUL") {
            viewHolder.statusImageView.setImageResource(R.drawable.donation_successful)
        } else {
            viewHolder.statusImageView.setImageResource(R.drawable.donation_failed)
        }
        // Stores the position this row was bound at on its view.
        viewHolder.itemView.tag = position
    }

    override fun getItemCount(): Int {
        return donations.size
    }
}
