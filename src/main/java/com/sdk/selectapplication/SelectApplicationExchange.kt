/*
 * Specializes the As base for application selection with a String request. It forwards the
 * request, a handler expecting SelectApplicationResponse or SelectApduError, and the logger to As
 * unchanged. It returns a SelectApplicationResponseParser from Dashboard.
 */
package com.sdk.selectapplication

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.As
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.sdk.common.Logger
import com.sdk.handler.ResponseHandler
import com.s.dv.LazyFactory

internal class SelectApplicationExchange(
    request: ApduRequest<String>,
    handler: ResponseHandler<SelectApplicationResponse, SelectApduError>,
    logger: Logger<ByteArray>
) : As<SelectApplicationResponse, SelectApduError, SelectApplicationResponseParser, String>(
    request, handler, logger
) {
    private val parser by LazyFactory.create { SelectApplicationResponseParser() }

    // Same instance on every call, created on first use.
    override fun Dashboard() = parser
}
