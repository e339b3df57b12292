/*
 * Configures the shared notification modal as a vertical error dialog with a single continue
 * button, showing the fiscal printer sale-not-recorded title and subtitle with an error image.
 * Each override supplies one piece of the modal's content or behaviour. onCreateView selects the
 * primary-only mode before the base view is created.
 */
package com.fenvevo.merchant.reader.ui.views

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.fenvevo.designlib.circuitui.components.SumUpNotificationModal
import com.fenvevo.designlib.circuitui.models.SingleActionModal
import com.fenvevo.designlib.circuitui.models.SumUpNotificationModalActionListener
import com.fenvevo.designlib.circuitui.models.SumUpNotificationModalType
import com.fenvevo.merchant.reader.R

class FiscalPrinterErrorModal : SumUpNotificationModal() {

    override fun getTitleText(): String {
        return getString(R.string.sumup_fiscal_printer_sale_not_recorded_popup_title)
    }

    override fun getDescriptionText(): String {
        return getString(R.string.sumup_fiscal_printer_sale_not_recorded_popup_subtitle)
    }

    override fun getPrimaryButtonText(): String {
        return getString(R.string.sumup_fiscal_printer_sale_not_recorded_popup_continue)
    }

    /**
     * Returns an empty label because onCreateView sets the modal to a single primary action.
     */
    override fun getSecondaryButtonText(): String {
        return ""
    }

    override fun getPrimaryButtonAction(): SumUpNotificationModalActionListener {
        return SumUpNotificationModalActionListener {
            dismiss()
        }
    }

    /**
     * Also just dismisses, so either action closes the modal with no further work.
     */
    override fun getSecondaryButtonAction(): SumUpNotificationModalActionListener {
        return SumUpNotificationModalActionListener {
            dismiss()
        }
    }

    override fun getImageDrawable(): Drawable? {
        // requireContext throws if the modal is not attached to a context.
        return ContextCompat.getDrawable(requireContext(), R.drawable.ic_sp_error)
    }

    override fun getNotificationModalType(): SumUpNotificationModalType {
        return SumUpNotificationModalType.VERTICAL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before calling super, so the mode is already in place when the base view is created.
        setSingleActionModal(SingleActionModal.PRIMARY)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
