/*
 * Builds a titleless alert dialog around a custom two-button layout. Each button posts an empty
 * fragment result on the parent FragmentManager and then dismisses. The two companion keys let a
 * listener tell the positive choice from the negative one by which key it is called with.
 */
package co.galvotor.kiosk.activity.fundraising

import android.app.Dialog
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.DialogTimeoutBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TimeoutDialog : DialogFragment() {
    private lateinit var binding: DialogTimeoutBinding

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(requireContext())
        val dialog: AlertDialog = builder.create()

        // requestFeature throws AndroidRuntimeException once the window's content has been added,
        // so that failure is ignored and the dialog keeps its window as it is.
        try {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (_: AndroidRuntimeException) {}
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        // The layout is inflated without a parent and then handed to the dialog with setView.
        binding = DialogTimeoutBinding.inflate(requireActivity().layoutInflater)
        val view: View = binding.root
        dialog.setView(view)

        binding.positiveButton.setOnClickListener {
            // Only a listener registered on this same FragmentManager under this key receives the
            // result, and the bundle carries no data.
            parentFragmentManager.setFragmentResult(TIMEOUT_RESULT_POSITIVE, Bundle())
            dialog.dismiss()
        }
        binding.negativeButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(TIMEOUT_RESULT_NEGATIVE, Bundle())
            dialog.dismiss()
        }
        return dialog
    }

    companion object {
        const val TIMEOUT_RESULT_POSITIVE = "timeoutResultPositive"
        const val TIMEOUT_RESULT_NEGATIVE = "timeoutResultNegative"
    }
}
