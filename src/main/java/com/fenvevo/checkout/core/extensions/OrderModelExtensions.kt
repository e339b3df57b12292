/*
 * Derives typed order values from OrderModel pass-through params.
 */
package com.fenvevo.checkout.core.extensions

import com.fenvevo.base.network.serverdriven.cube.model.Params
import com.fenvevo.checkout.core.OrderModel

/**
 * Parsing goes through Double, so "3.0" gives 3 and "2.9" truncates to 2, while missing or
 * non-numeric values give null.
 */
val OrderModel.installments: Int?
    get() = passThroughParams[Params.PassThroughKey.INSTALLMENTS]
        ?.toString()
        ?.toDoubleOrNull()
        ?.toInt()

val OrderModel.processAs: String?
    get() = passThroughParams[Params.PassThroughKey.PROCESS_AS]
        ?.toString()
