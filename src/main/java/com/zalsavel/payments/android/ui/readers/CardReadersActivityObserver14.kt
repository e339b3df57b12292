/*
 * Builds and returns a new BondStatusFragment on every invoke, as a no-argument Fragment factory.
 */
package com.zalsavel.payments.android.ui.readers

import androidx.fragment.app.Fragment

class CardReadersActivityObserver14 : (() -> Fragment) {
    override fun invoke(): Fragment {
        return BondStatusFragment()
    }
}
