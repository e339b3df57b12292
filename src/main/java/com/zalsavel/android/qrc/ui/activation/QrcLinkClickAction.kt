/*
 * Forwards its fixed link type to the view's current listener when clicked; if there is no
 * listener, nothing happens.
 */
package com.zalsavel.android.qrc.ui.activation

import activation.QrcActivationBottomSheetContentView

class QrcLinkClickAction(
    private val view: QrcActivationBottomSheetContentView,
    private val type: QrcLinkType
) : () -> Unit {

    override fun invoke() {
        view.listener?.onLinkClick(type)
    }

}
