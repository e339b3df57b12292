/*
 * Typed Bundle.param overloads choose the put call that matches the value type, so analytics code
 * can add params without naming each Bundle method; inputParam always uses the "input" key.
 */
package com.fenvevo.base.analytics.util

import android.os.Bundle

fun Bundle.param(name: String, value: String) {
    putString(name, value)
}

fun Bundle.param(name: String, value: Boolean) {
    putBoolean(name, value)
}

fun Bundle.param(name: String, value: IntArray) {
    putIntArray(name, value)
}

fun Bundle.param(name: String, value: Int) {
    putInt(name, value)
}

fun Bundle.param(name: String, value: Double) {
    putDouble(name, value)
}

fun Bundle.inputParam(value: String) {
    param(PARAM_NAME_INPUT, value)
}

private const val PARAM_NAME_INPUT = "input"
