/*
 * Wraps a BondingFragment as a no-argument function that shows the finalizing state using the
 * reverse transition.
 */
package com.zalsavel.payments.android.ui.readers

import kotlin.jvm.functions.Function0

class FinalizingBondingLambda: Function0<Unit> {
    private val fragment: BondingFragment

    constructor(bondingFragment: BondingFragment) : super() {
        this.fragment = bondingFragment
    }

    override fun invoke(): Unit {
        fragment.showFinalizing(true)
    }

}
