package com.zalsavel.android.qrc.ui.activation

/**
 * Clears the header view's listener only if it is still the given one. A listener registered later
 * is therefore left in place.
 */
internal class HeaderListenerClearer(private val view: ActivationBottomSheetHeaderView, private val block: ActivationBottomSheetHeaderView.HeaderListener) : () -> Unit {
    override fun invoke() {
        if (view.listener == block) {
            view.listener = null
        }
    }
}
