package com.zalsavel.android.qrc.ui.activation

/**
 * Clears the sheet's listener only while it is still the given one, so a newer listener survives.
 */
internal class SheetListenerClearer(private val view: ActivationBottomSheetView, private val block: ActivationBottomSheetView.SheetListener) : () -> Unit {
    override fun invoke() {
        if (view.listener == block) {
            view.listener = null
        }
    }
}
