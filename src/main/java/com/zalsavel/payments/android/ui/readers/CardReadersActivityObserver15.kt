/*
 * Builds and returns a new InfoFragment on every invoke, as a no-argument Fragment factory.
 */
package com.zalsavel.payments.android.ui.readers

import androidx.fragment.app.Fragment

class CardReadersActivityObserver15 : (() -> Fragment) {
    override fun invoke(): Fragment {
        return InfoFragment()
    }
}
