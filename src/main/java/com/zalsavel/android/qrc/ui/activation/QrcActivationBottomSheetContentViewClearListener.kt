package com.zalsavel.android.qrc.ui.activation

import activation.QrcActivationBottomSheetContentView

/**
 * Compares by reference, so a listener that is equal but a different instance is left in place.
 */
class QrcActivationBottomSheetContentViewClearListener(
    private val view: QrcActivationBottomSheetContentView,
    private val block: QrcActivationBottomSheetContentView.QrcLinkListener
) : () -> Unit {

    // Clears the listener only if it has not been replaced in the meantime.
    override fun invoke() {
        if (view.listener === block) {
            view.listener = null
        }
    }
}
