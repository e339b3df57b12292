/*
 * Shows a titleless dialog built from an inflated layout with two buttons, and reports the user's
 * choice to the parent as a fragment result. The result bundle is always empty, so the request key
 * alone carries the answer, and listeners must register for both keys. Each button posts its
 * result first and then dismisses the dialog.
 */
package co.galvotor.kiosk.activity.fundraising.options

import android.app.Dialog
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.DialogExcludeTaxSchemeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ExcludeTaxSchemeDialog : DialogFragment() {

    companion object {
        const val RESULT_POSITIVE = "excludeTaxSchemeDialogPositive"
        const val RESULT_NEGATIVE = "excludeTaxSchemeDialogNegative"
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireContext()).create()
        // Window.requestFeature throws AndroidRuntimeException once window content exists;
        // catching it lets the dialog still be styled and returned.
        try {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (e: AndroidRuntimeException) {
        }
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        val binding =
            DialogExcludeTaxSchemeBinding.inflate(requireActivity().layoutInflater)
        dialog.setView(binding.root)

        binding.positiveButton.setOnClickListener {
            setFragmentResult(RESULT_POSITIVE, Bundle())
            dialog.dismiss()
        }

        binding.negativeButton.setOnClickListener {
            setFragmentResult(RESULT_NEGATIVE, Bundle())
            dialog.dismiss()
        }

        return dialog
    }
}
