/*
 * Builds and returns a new PairSetupFragment on every invoke, as a no-argument Fragment factory.
 */
package com.zalsavel.payments.android.ui.readers

import androidx.fragment.app.Fragment

class CardReadersActivityObserver5 : (() -> Fragment) {
    override fun invoke(): Fragment {
        return PairSetupFragment()
    }
}
