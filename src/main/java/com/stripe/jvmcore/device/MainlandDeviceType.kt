/*
 * Wraps a device type string in a typed value.
 */
package com.stripe.jvmcore.device

data class MainlandDeviceType(
    val value: String,
)
