/*
 * Shows an alert that can't be cancelled, asking the user to install a downloaded Solo firmware
 * update now or later. Callers build it with newInstance, which attaches the confirm and cancel
 * callbacks, then call showOnce. showOnce does not show a second dialog while one is already
 * registered under the fixed tag.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenvevo.merchant.reader.R

internal class SoloHybridFirmwareUpdateDialog : DialogFragment() {

    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together with setCanceledOnTouchOutside below, this means back presses and outside taps
        // cannot close the dialog, so the user can only leave it through one of the two buttons.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sumup_update_solo_hybrid_ready_to_install_title)
            .setMessage(R.string.sumup_update_solo_hybrid_ready_to_install_description)
            .setPositiveButton(R.string.sumup_update_solo_hybrid_ready_to_install_ok_button) { dialogInterface, _ ->
                onConfirm()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.sumup_btn_later) { dialogInterface, _ ->
                onCancel()
                dialogInterface.dismiss()
            }

        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "SoloHybridFirmwareUpdateDialog"

        fun newInstance(onConfirm: () -> Unit, onCancel: () -> Unit) =
            SoloHybridFirmwareUpdateDialog().also {
                it.onConfirm = onConfirm
                it.onCancel = onCancel
            }

        fun SoloHybridFirmwareUpdateDialog.showOnce(fragmentManager: FragmentManager) {
            // Looks up the tag in the fragment manager and does nothing if a dialog with that tag
            // is already there.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                show(fragmentManager, FRAGMENT_TAG)
            }
        }
    }
}
