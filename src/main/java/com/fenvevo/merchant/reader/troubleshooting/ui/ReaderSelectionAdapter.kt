/*
 * Shows reader types as tappable rows, each with a name and icon supplied by the two injected use
 * cases, and passes a tapped type to the click listener. ListAdapter compares submitted lists with
 * DiffCallback and updates only rows that changed. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder passes the item at that position to the holder's bind, which fills
 * the views and sets the row's click handler.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenvevo.merchant.reader.databinding.SumupItemReaderBinding
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderSelectionIconUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase

class ReaderSelectionAdapter(
    private val getReaderSelectionIconUseCase: GetReaderSelectionIconUseCase,
    private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
    private val onReaderClickedListener: (Reader.Type) -> Unit,
) : ListAdapter<Reader.Type, ReaderSelectionAdapter.CompatibilityCheckViewHolder>(DiffCallback()) {
    override fun onBindViewHolder(holder: CompatibilityCheckViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = CompatibilityCheckViewHolder(
        binding = SumupItemReaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    inner class CompatibilityCheckViewHolder(
        private val binding: SumupItemReaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        // A recycled holder gets a new click listener on each bind, so a tap always reports the
        // type bound last.
        fun bind(reader: Reader.Type) {
            binding.tvReaderName.setText(getReaderMarketingNameUseCase(reader))
            binding.ivReaderIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, getReaderSelectionIconUseCase(reader))
            )
            binding.root.setOnClickListener { onReaderClickedListener(reader) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Reader.Type>() {

        override fun areItemsTheSame(oldItem: Reader.Type, newItem: Reader.Type): Boolean {
            // Reader.Type is an enum, so equal ordinals mean the same constant. areContentsTheSame
            // below is then true for every matching pair, so such rows are not rebound.
            return oldItem.ordinal == newItem.ordinal
        }

        override fun areContentsTheSame(oldItem: Reader.Type, newItem: Reader.Type): Boolean {
            return oldItem == newItem
        }
    }
}
