/*
 * Shows a numbered list of troubleshooting instructions in a RecyclerView. Each instruction's
 * title and optional description are resolved as string resources. ListAdapter diffs each
 * submitted list with DiffCallback, matching items by title and rebinding when any field differs.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.databinding.SumupItemInstructionBinding
import com.fenvevo.merchant.reader.troubleshooting.model.Instruction

class InstructionsAdapter : ListAdapter<Instruction, InstructionsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SumupItemInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: SumupItemInstructionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(instruction: Instruction) {
            // Numbers are 1-based from the adapter position, so position 0 is formatted as "1"
            // into the prefix string.
            binding.tvInstructionNumber.text = binding.root.context.getString(
                R.string.sumup_bt_instruction_title_prefix,
                (adapterPosition + 1).toString()
            )

            binding.tvInstructionTitle.text = binding.root.context.getString(instruction.title)
            // A null description clears the text and hides the view with GONE so it takes no
            // space. Otherwise the text is resolved and shown.
            binding.tvInstructionDescription.text = instruction.description?.let {
                binding.root.context.getString(it)
            }
            binding.tvInstructionDescription.visibility = if (instruction.description != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Instruction>() {
        override fun areItemsTheSame(oldItem: Instruction, newItem: Instruction): Boolean {
            // Titles act as identity, so two instructions that share a title are treated as the
            // same item.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Instruction, newItem: Instruction): Boolean {
            return oldItem == newItem
        }
    }
}
