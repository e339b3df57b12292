/*
 * Shows an alert that can't be cancelled, telling the user the reader battery is too low to
 * install the Solo update, with a single OK button. newInstance attaches the callback that runs on
 * OK. showOnce skips showing when a fragment with the same tag is already present.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenvevo.merchant.reader.R

internal class SoloHybridLowBatteryDialog : DialogFragment() {
    private var onConfirm: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With setCanceledOnTouchOutside(false) below, the OK button is the only way for the user
        // to close the dialog, so onConfirm runs before any user dismissal.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sumup_update_solo_hybrid_low_battery_title)
            .setMessage(R.string.sumup_update_solo_hybrid_low_battery_description)
            .setPositiveButton(R.string.sumup_btn_ok) { dialogInterface, _ ->
                onConfirm()
                dialogInterface.dismiss()
            }

        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "SoloHybridLowBatteryDialog"

        fun newInstance(onConfirm: () -> Unit) = SoloHybridLowBatteryDialog().also {
            it.onConfirm = onConfirm
        }

        fun SoloHybridLowBatteryDialog.showOnce(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                show(fragmentManager, FRAGMENT_TAG)
            }
        }
    }
}
