/*
 * Specializes the As base for select commands whose request carries a String. It forwards the
 * request, a handler expecting SelectResponse or SelectApduError, and the logger to As, and
 * supplies a SelectResponseParser through Dashboard.
 */
package com.sdk.select

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.As
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.sdk.common.Logger
import com.sdk.handler.ResponseHandler
import com.s.dv.LazyFactory

internal class SelectExchange(
        request: ApduRequest<String>,
        handler: ResponseHandler<SelectResponse, SelectApduError>,
        logger: Logger<ByteArray>
) : As<SelectResponse, SelectApduError, SelectResponseParser, String>(
        request, handler, logger
) {
    private val parser by LazyFactory.create { SelectResponseParser() }

    // Same instance on every call, created on first use.
    override fun Dashboard() = parser
}
