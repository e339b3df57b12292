/*
 * Shows a fixed list of section headers and payment methods in a RecyclerView and reports taps on
 * methods. Each item's class picks a view type, and the view type picks the holder built in
 * onCreateViewHolder. onBindViewHolder then casts the item at that position to the type that
 * holder expects. Taps on method rows go through notifyItemSelected, which passes the tapped
 * item's type to the callback.
 */
package com.melnonex.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.melnonex.databinding.PaymentMethodItemBinding
import com.melnonex.databinding.SectionHeaderBinding

/**
 * An adapter that displays a list of [PaymentMethodListItem], each being either a header or a payment method.
 */
private class PaymentMethodAdapter(
    private val items: List<PaymentMethodListItem>,
    private val onMethodSelected: (PaymentMethodType) -> Unit,
) : RecyclerView.Adapter<PaymentMethodListViewHolder>() {

    /**
     * Ignores NO_POSITION, which a holder reports when it has no adapter position, positions past
     * the list and header rows, so only a method row reaches the callback.
     */
    fun notifyItemSelected(position: Int) {
        if (position != RecyclerView.NO_POSITION && position < items.size) {
            val item = items[position] as? PaymentMethodItem ?: return
            onMethodSelected(item.type)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PaymentMethodItem -> VIEW_TYPE
        is PaymentMethodSectionHeaderItem -> HEADER_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodListViewHolder {
        return when (viewType) {
            VIEW_TYPE -> AccountHolder(
                PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                // The listener is set once per holder and reads the position at click time, so a
                // recycled holder reports the row it now shows.
                itemView.setOnClickListener {
                    notifyItemSelected(bindingAdapterPosition)
                }
            }
            HEADER_VIEW_TYPE -> TerminalOptionHolder(
                SectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> error("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodListViewHolder, position: Int) {
        when (holder) {
            is TerminalOptionHolder -> holder.bind(items[position] as PaymentMethodSectionHeaderItem)
            is AccountHolder -> holder.bind(items[position] as PaymentMethodItem)
        }
    }

    companion object {
        private const val VIEW_TYPE = 0
        private const val HEADER_VIEW_TYPE = 1
    }
}
