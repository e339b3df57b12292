/*
 * Requires StrongBox-backed keys only on devices whose manufacturer is Lenovo, compared
 * case-insensitively, running API 28 or later.
 */
package com.stripe.cots.common.compatibility

import com.stripe.core.device.BuildValues

import javax.inject.Inject

internal class DefaultStrongBoxEnforcement @Inject constructor(
    private val buildValues: BuildValues
) : StrongBoxEnforcement {
    override fun requiresStrongBox(): Boolean =
        buildValues.sdkInt.isAtLeast(28) &&
            buildValues.manufacturer.value.equals("lenovo", ignoreCase = true)
}
