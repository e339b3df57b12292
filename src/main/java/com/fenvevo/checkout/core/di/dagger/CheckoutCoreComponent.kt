/*
 * Exposes the OrderModel to code that holds this component interface.
 */
package com.fenvevo.checkout.core.di.dagger

import com.fenvevo.checkout.core.OrderModel

interface CheckoutCoreComponent {
    fun orderModel(): OrderModel
}
