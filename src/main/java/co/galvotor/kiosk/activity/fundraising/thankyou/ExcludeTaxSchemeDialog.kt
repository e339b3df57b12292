/*
 * Shows a Material alert dialog with no title and a custom layout, and reports the user's choice
 * to the parent fragment manager before dismissing itself. Each button sends a fragment result
 * under RESULT_POSITIVE or RESULT_NEGATIVE with an empty bundle, so listeners learn only which key
 * fired.
 */
package co.galvotor.kiosk.activity.fundraising.thankyou

import android.app.Dialog
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.Window
import androidx.fragment.app.DialogFragment
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.DialogExcludeTaxSchemeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ExcludeTaxSchemeDialog: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireContext()).create()

        // requestFeature throws AndroidRuntimeException once the window's content exists, so that
        // failure is caught and the dialog keeps its default window features.
        try {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (e: AndroidRuntimeException) {
        }

        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        val binding = DialogExcludeTaxSchemeBinding.inflate(requireActivity().layoutInflater)

        dialog.setView(binding.root)

        binding.positiveButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(RESULT_POSITIVE, Bundle())
            dialog.dismiss()
        }
        binding.negativeButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(RESULT_NEGATIVE, Bundle())
            dialog.dismiss()
        }

        return dialog
    }

    override fun getTheme() = R.style.AppTheme_Dialog

    companion object {
        const val RESULT_POSITIVE = "positive"
        const val RESULT_NEGATIVE = "negative"
    }
}
