/*
 * Wraps a BondingFragment as a no-argument function that switches it to the already-paired state
 * when invoked.
 */
package com.zalsavel.payments.android.ui.readers

import kotlin.jvm.functions.Function0

class AdvertisingStopNeededLambda: Function0<Unit> {
    private val fragment: BondingFragment

    constructor(bondingFragment: BondingFragment) : super() {
        this.fragment = bondingFragment
    }

    override fun invoke(): Unit {
        fragment.showAlreadyPaired()
    }

}
