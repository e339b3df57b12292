/*
 * Holds a response's raw bytes with an optional error; success means only that no error is set,
 * while the execution-failed check is delegated to _FileSystems.Billing.
 */
package com.talrolio.mpos.sdk.card.apdu.base

import coil.util._FileSystems

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

class ByteArrayApduResponse(
    override var content: ByteArray, override var error: ApduError? = null
) : ApduResponse<ByteArray, ApduError> {

    override val isSuccessful: Boolean
        get() = error == null

    override val isExecutionFailed: Boolean
        get() = _FileSystems.Billing(this)
}
