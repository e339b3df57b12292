/*
 * Property delegate that stores a nullable CardReaderPaymentFlowState in a SavedStateHandle, under
 * the given key or, when the key is null, under the delegated property's name.
 */
package com.fenvevo.merchant.reader.viewmodels

import androidx.lifecycle.SavedStateHandle
import com.fenvevo.merchant.reader.serverdriven.CardReaderPaymentFlowState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CardReaderPaymentFlowStateSavedStateDelegate (
    private val key: String?,
    private val handle: SavedStateHandle,
) : ReadWriteProperty<Any, CardReaderPaymentFlowState?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): CardReaderPaymentFlowState? =
        handle[key ?: property.name]

    override fun setValue(thisRef: Any, property: KProperty<*>, value: CardReaderPaymentFlowState?) {
        // Assigning null stores null under the key rather than removing it.
        handle[key ?: property.name] = value
    }
}
