/*
 * Binds each BtResetOption to a row with a title formatted with the reader's marketing name, a
 * description and an icon. Phone and Tablet rows show progress and confirmation only below Android
 * 13 after a device Bluetooth reset, and show a navigation icon from Android 13 on. Air, Solo and
 * ThreeG rows always show the navigation icon. Tapping a row changes its indicators directly, then
 * calls the listener given to the constructor.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenvevo.merchant.reader.databinding.SumupItemResetOptionBinding
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase

/**
 * RecyclerView adapter that displays various Bluetooth reset options
 * for different devices (phone, tablet, or card reader).
 */
internal class BtResetOptionAdapter(
    private var getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
    private var reader: Reader.Type,
    private var hasBluetoothOnDeviceBeenReset: Boolean,
    private val onResetOptionClickedListener: (BtResetOption) -> Unit,
) : ListAdapter<BtResetOption, BtResetOptionAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(
        val binding: SumupItemResetOptionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The reader type and the reset flag are read from the adapter at bind time, so every row
         * uses the same values.
         */
        fun bind(btResetOption: BtResetOption) {
            binding.apply {
                tvTitle.text = root.context.getString(btResetOption.title, getReaderMarketingNameUseCase(reader))
                tvDescription.text = root.context.getString(btResetOption.description)
                ivIcon.setImageDrawable(ContextCompat.getDrawable(root.context, btResetOption.icon))
                // Options other than these five keep whatever visibilities the recycled view had
                // from its previous bind.
                if (btResetOption is BtResetOption.Phone || btResetOption is BtResetOption.Tablet) {
                    // With the flag true, API 31 shows progress and confirmation and hides
                    // navigation. On API 33, progress is invisible, confirmation is gone and
                    // navigation is visible, whatever the flag.
                    progressBar.visibility = if (hasBluetoothOnDeviceBeenReset && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) View.VISIBLE else View.INVISIBLE
                    ivConfirmation.visibility = if (hasBluetoothOnDeviceBeenReset && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) View.VISIBLE else View.GONE
                    binding.ivNavigationIcon.visibility = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) View.GONE else View.VISIBLE
                } else if (btResetOption == BtResetOption.Air || btResetOption == BtResetOption.Solo || btResetOption == BtResetOption.ThreeG) {
                    progressBar.visibility = View.INVISIBLE
                    ivConfirmation.visibility = View.INVISIBLE
                    binding.ivNavigationIcon.visibility = View.VISIBLE
                }

                // Each bind attaches a new listener that captures this binding, so a recycled row
                // reports the option it was last bound to.
                root.setOnClickListener(
                    ResetOptionClickListener(
                        btResetOption,
                        binding = binding,
                        adapter = this@BtResetOptionAdapter
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SumupItemResetOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reader = getItem(position)
        holder.bind(reader)
    }

    /**
     * Both checks use equality, so an option whose data changes counts as a removal plus an
     * insertion, not an in-place update.
     */
    class DiffCallback : DiffUtil.ItemCallback<BtResetOption>() {
        override fun areItemsTheSame(oldItem: BtResetOption, newItem: BtResetOption): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: BtResetOption, newItem: BtResetOption): Boolean =
            oldItem == newItem
    }

    /**
     * Keeps the binding so a tap can change indicators without a rebind. A later rebind recomputes
     * them from the adapter's flag.
     */
    private class ResetOptionClickListener(
        private val btResetOption: BtResetOption,
        private val binding: SumupItemResetOptionBinding,
        private val adapter: BtResetOptionAdapter,
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // Below Android 13, a phone or tablet tap shows the progress bar. From Android 13 on,
            // the progress bar is removed from the layout instead.
            if (btResetOption is BtResetOption.Phone || btResetOption is BtResetOption.Tablet) {
                binding.progressBar.visibility =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) View.VISIBLE else View.GONE
                binding.ivConfirmation.visibility = View.INVISIBLE
            } else if (btResetOption == BtResetOption.Air || btResetOption == BtResetOption.Solo || btResetOption == BtResetOption.ThreeG) {
                binding.progressBar.visibility = View.INVISIBLE
                binding.ivConfirmation.visibility = View.INVISIBLE
            }
            // The callback runs only after the indicator changes have been applied.
            adapter.onResetOptionClickedListener.invoke(btResetOption)
        }
    }
}
