/*
 * Turns a ReaderModel into its identifier string via model.identifier, using capabilities fixed at
 * construction.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.payments.android.readers.core.ReaderModel
import readercore.ReaderCapabilities

private class ReaderTypeProvider(private val capabilities: ReaderCapabilities) : (ReaderModel) -> String {
    override fun invoke(model: ReaderModel): String = model.identifier(capabilities)
}
