/*
 * Shows donations that have not completed yet, using the same row layout as completed transactions
 * but with its views put to other uses. The card icon is always the unknown one, the card number
 * view holds the creation time, the timestamp view is hidden and the status icon is always
 * pending. The item count follows the list given at construction.
 */
package co.galvotor.kiosk.activity.donation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.TransactionListItemBinding
import co.galvotor.kiosk.terminal.PendingDonation
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Currency

class PendingDonationViewAdapter(private val donations: List<PendingDonation>) : RecyclerView.Adapter<PendingDonationViewAdapter.ViewHolder>() {
    inner class ViewHolder(itemBinding: TransactionListItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val cardTypeImageView: ImageView = itemBinding.cardTypeImageView
        val cardNumberTextView: TextView = itemBinding.cardNumberTextView
        val amountTextView: TextView = itemBinding.amountTextView
        val timestampTextView: TextView = itemBinding.timestampTextView
        val statusImageView: ImageView = itemBinding.statusImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rowBinding = TransactionListItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(rowBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val donation = donations[position]
        // Always the unknown card icon, since no card brand is read for these rows.
        viewHolder.cardTypeImageView.setImageResource(R.drawable.ic_cardtype_unknown)
        // The creation time, in short time format with no date, goes into the card number view.
        viewHolder.cardNumberTextView.text =
            DateFormat.getTimeInstance(DateFormat.SHORT).format(donation.createdAt)
        val currencyFormat = NumberFormat.getCurrencyInstance()
        // Currency.getInstance throws IllegalArgumentException when the code is not a known ISO
        // 4217 currency; decimals are then capped at two.
        currencyFormat.currency = Currency.getInstance(donation.currency)
        currencyFormat.maximumFractionDigits = 2
        viewHolder.amountTextView.text = currencyFormat.format(donation.amount)
        // Every row here gets the pending icon, whatever the donation's state.
        viewHolder.statusImageView.setImageResource(R.drawable.donation_pending)
        // GONE, so the hidden timestamp view takes no space, since the time already appears in the
        // card number slot.
        viewHolder.timestampTextView.visibility = View.GONE
        // Stores the position this row was bound at on its view.
        viewHolder.itemView.tag = position
    }

    override fun getItemCount(): Int {
        return donations.size
    }
}
