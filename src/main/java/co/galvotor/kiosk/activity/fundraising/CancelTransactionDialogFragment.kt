/*
 * Shows an alert dialog built from a custom cancel-transaction layout, with a single positive
 * button that only closes the dialog.
 */
package co.galvotor.kiosk.activity.fundraising

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.galvotor.kiosk.R

class CancelTransactionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs an attached activity to build the dialog; without one, an IllegalStateException is
        // thrown.
        return activity?.let { activity ->
            // Use the Builder class for convenient dialog construction.
            AlertDialog.Builder(activity).apply {
                setView(R.layout.dialog_cancel_transaction)
                    // Add action buttons.
                    .setPositiveButton(
                        R.string.dialog_cancel_transaction_positive_action,
                    ) { dialog, id ->
                        dismiss()
                    }
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
