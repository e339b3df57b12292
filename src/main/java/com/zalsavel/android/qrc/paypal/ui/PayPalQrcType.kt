/*
 * Names the two QR code types this package handles.
 */
package com.zalsavel.android.qrc.paypal.ui

internal enum class PayPalQrcType {
    PayPal,
    Venmo;
}
