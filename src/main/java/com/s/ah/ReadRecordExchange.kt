/*
 * Specializes the As base for reading records. It passes the byte-array request, a handler
 * expecting ReadResponse or ReadRecordError, and the logger straight to As, and supplies a
 * ReadRecordResponseParser through Dashboard.
 */
package com.s.ah

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.As
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.sdk.common.Logger
import com.sdk.handler.ResponseHandler
import com.s.dv.LazyFactory

internal class ReadRecordExchange(
    request: ApduRequest<ByteArray>,
    handler: ResponseHandler<ReadResponse, ReadRecordError>,
    logger: Logger<ByteArray>
) : As<ReadResponse, ReadRecordError, ReadRecordResponseParser, ByteArray>(
    request, handler, logger
) {
    private val parser by LazyFactory.create { ReadRecordResponseParser() }

    // Same instance on every call, created on first use.
    override fun Dashboard() = parser
}
