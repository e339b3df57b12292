/*
 * Property delegate that stores a nullable String in a SavedStateHandle under the given key, or
 * under the property's name when the key is null; every read and write goes straight to the
 * handle.
 */
package com.fenvevo.merchant.reader.viewmodels

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ScreenRefSavedStateDelegate(
    private val key: String?,
    private val handle: SavedStateHandle,
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        handle[key ?: property.name]

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        handle[key ?: property.name] = value
    }
}
