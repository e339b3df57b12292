/*
 * Holds the hardware result and TLV string of a second generate-AC response, with value equality
 * over both fields, while toString prints a fixed placeholder instead of the TLV.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.TransactionResult

class EmvSecondGenACResponse(
    val hardwareResult: TransactionResult.Result,
    val tlv: String
) : SecondGenACResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmvSecondGenACResponse) return false

        if (hardwareResult != other.hardwareResult) return false
        if (tlv != other.tlv) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hardwareResult.hashCode()
        // Hashes the same two fields that equals compares, so equal responses get equal hash
        // codes.
        result = 31 * result + tlv.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmvSecondGenACResponse(hardwareResult=$hardwareResult, tlv=██)"
    }
}
