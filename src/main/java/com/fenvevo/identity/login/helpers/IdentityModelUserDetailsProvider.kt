/*
 * Supplies a read-only delegate for properties the SDK lacks: each read logs the property name,
 * then returns a fallback.
 */
package com.fenvevo.identity.login.helpers

import com.fenvevo.android.logging.Log
import kotlin.properties.ReadOnlyProperty

private val EMPTY_STRING: String = ""

internal fun <T : Any> notImplemented(value: () -> T): ReadOnlyProperty<Any, T> {
    return ReadOnlyProperty { _, property ->
        Log.dAndCrashTracker("${property.name} not implemented in SDK!")
        // The lambda runs on every read, so a fresh fallback value is produced each time.
        value.invoke()
    }
}
