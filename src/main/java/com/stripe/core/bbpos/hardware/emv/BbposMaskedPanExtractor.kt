/*
 * Reads the masked card number from the C4 entry of a TLV map and returns its leading six or
 * trailing four digits.
 */
package com.stripe.core.bbpos.hardware.emv

import com.stripe.hardware.emv.MaskedPanExtractor
import com.stripe.hardware.emv.TlvMap

internal object BbposMaskedPanExtractor : MaskedPanExtractor {
    /**
     * Returns null if C4 is absent or has fewer than six characters.
     */
    override fun getFirstSix(tlvMap: TlvMap): String? {
        return tlvMap.get("C4")
            ?.take(6)
            ?.takeIf { it.length == 6 }
    }

    override fun getLastFour(tlvMap: TlvMap): String? {
        // Padding 'F' nibbles are stripped before taking the last four digits
        return tlvMap.get("C4")
            ?.let { it.replace("F", "").takeLast(4) }
            ?.takeIf { it.length == 4 }
    }
}
