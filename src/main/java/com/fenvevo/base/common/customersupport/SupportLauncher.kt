/*
 * Contract for opening customer support from a Context, tagged with its entry-point origin.
 */
package com.fenvevo.base.common.customersupport

import android.content.Context

interface SupportLauncher {
    fun launchSupport(
        context: Context,
        origin: SupportEntryPointOrigin,
    )
}
