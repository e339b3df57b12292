/*
 * Returns the tip percentage as plain decimal text, with no symbol added.
 */
package com.zalsavel.payments.android.payment.tipping

internal object TippingPercentageFormatter : (Int) -> CharSequence {
    override fun invoke(percentage: Int): CharSequence {
        return "$percentage"
    }
}
