/*
 * Optionally wraps FciIssuerDataPpse; clear() wipes it, down to its directory entries, and then
 * sets the reference to null.
 */
package com.sdk.emv

import com.sdk.data.Clearable

data class ProprietaryTemplateDataPpse(var fciIssuerData: FciIssuerDataPpse?) : Clearable {
    @Suppress("unused")
    private constructor() : this(null)

    override fun clear() {
        fciIssuerData?.clear()
        fciIssuerData = null
    }


}
