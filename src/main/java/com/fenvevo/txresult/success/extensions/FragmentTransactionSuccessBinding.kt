/*
 * Rearranges the send-receipt and print buttons inside the notificationAndButtons constraint
 * layout, either side by side or stacked. Each function clones the layout's current constraints
 * and clears only those two buttons. It then rebuilds their links to the parent, to each other, to
 * the QR-code button above and to the done button below. Finally it applies the set and updates
 * the receipt title and the button texts. Either function may follow the other, because each
 * overwrites both buttons' constraints.
 */
package com.fenvevo.txresult.success.extensions

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.isVisible
import com.fenvevo.txresult.R
import com.fenvevo.txresult.R.id.btn_done
import com.fenvevo.txresult.R.id.btn_print
import com.fenvevo.txresult.R.id.btn_send_receipt
import com.fenvevo.txresult.R.id.btn_show_qr_code
import com.fenvevo.txresult.databinding.FragmentTransactionSuccessBinding

/**
 * When printButtonVisible is true, the receipt title is shown and the send button gets the shorter
 * send label; when false, it gets the receipt-send label.
 */
fun FragmentTransactionSuccessBinding.switchToHorizontalButtonLayout(printButtonVisible: Boolean) {
    val context = root.context
    val buttonMarginHorizontal = context.resources.getDimension(R.dimen.sumup_receipt_button_spacing_horizontal).toInt()

    val binding = notificationAndButtons
    ConstraintSet().apply {
        // Cloning keeps all other views as they are, while clear drops any links left from an
        // earlier switch.
        clone(binding.constraintLayout)
        clear(btn_send_receipt)
        clear(btn_print)

        // These four connections form a horizontal chain, with the spread style on its head, equal
        // weights and a start margin on print.
        val buttons = intArrayOf(btn_send_receipt, btn_print)
        get(buttons[0]).layout.horizontalChainStyle = ConstraintSet.CHAIN_SPREAD

        connect(buttons[0], LEFT, PARENT_ID, LEFT)
        connect(buttons[1], LEFT, buttons[0], RIGHT)
        connect(buttons[0], RIGHT, buttons[1], LEFT)
        connect(buttons[1], RIGHT, PARENT_ID, RIGHT)

        get(btn_send_receipt).layout.horizontalWeight = 1F
        get(btn_print).layout.horizontalWeight = 1F

        setMargin(btn_print, ConstraintSet.START, buttonMarginHorizontal)

        // The QR-code button is re-anchored to the send button's top, so it stays directly above
        // the row.
        connect(btn_show_qr_code, BOTTOM, btn_send_receipt, TOP)
        connect(btn_send_receipt, BOTTOM, btn_done, TOP)
        connect(btn_print, BOTTOM, btn_done, TOP)

        get(btn_send_receipt).layout.mHeight = ConstraintSet.WRAP_CONTENT
        get(btn_print).layout.mHeight = ConstraintSet.WRAP_CONTENT

        // The horizontal spacing dimension is reused here as the bottom gap above done.
        setMargin(btn_send_receipt, BOTTOM, buttonMarginHorizontal)
        setMargin(btn_print, BOTTOM, buttonMarginHorizontal)
    }.applyTo(binding.constraintLayout)

    // The safe call skips the title when the binding has no such view.
    binding.receiptTitle?.isVisible = printButtonVisible
    binding.btnSendReceipt.setText(if (printButtonVisible) R.string.sumup_btn_send else R.string.sumup_receipt_btn_send)
    binding.btnPrint.setText(R.string.sumup_print)
}

/**
 * Stacks the buttons full width, one under the other.
 */
fun FragmentTransactionSuccessBinding.switchToVerticalButtonLayout() {
    val context = root.context

    val buttonSpacingVertical = context.resources.getDimension(R.dimen.sumup_large_gap).toInt()
    val buttonMarginHorizontal = context.resources.getDimension(R.dimen.sumup_receipt_button_spacing_horizontal).toInt()

    val binding = notificationAndButtons
    ConstraintSet().apply {
        clone(binding.constraintLayout)
        clear(btn_send_receipt)
        clear(btn_print)

        connect(btn_send_receipt, START, PARENT_ID, START)
        connect(btn_send_receipt, END, PARENT_ID, END)

        connect(btn_print, START, PARENT_ID, START)
        connect(btn_print, END, PARENT_ID, END)

        connect(btn_show_qr_code, BOTTOM, btn_send_receipt, TOP)
        // Top to bottom, the order is QR code, send receipt, print, done.
        connect(btn_send_receipt, BOTTOM, btn_print, TOP)
        connect(btn_print, BOTTOM, btn_done, TOP)

        get(btn_send_receipt).layout.mHeight = ConstraintSet.WRAP_CONTENT
        get(btn_print).layout.mHeight = ConstraintSet.WRAP_CONTENT

        // There is a large gap under send receipt but only the horizontal spacing under print.
        setMargin(btn_send_receipt, BOTTOM, buttonSpacingVertical)
        setMargin(btn_print, BOTTOM, buttonMarginHorizontal)
    }.applyTo(binding.constraintLayout)

    // The title is hidden here whatever the print state.
    binding.receiptTitle?.isVisible = false
    binding.btnSendReceipt.setText(R.string.sumup_receipt_btn_send)
    binding.btnPrint.setText(R.string.sumup_txresult_print_receipt)
}
