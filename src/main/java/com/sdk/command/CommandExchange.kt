/*
 * Specializes the As base for generic commands. It forwards the byte-array request, a handler
 * expecting CommandResponse or ApduError, and the logger unchanged to As, and supplies a
 * CommandResponseParser through Dashboard.
 */
package com.sdk.command

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.As
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.sdk.common.Logger
import com.sdk.handler.ResponseHandler
import com.s.dv.LazyFactory

internal class CommandExchange(
        request: ApduRequest<ByteArray>,
        handler: ResponseHandler<CommandResponse, ApduError>,
        logger: Logger<ByteArray>
)
    : As<CommandResponse, ApduError, CommandResponseParser, ByteArray>(
        request, handler, logger
) {
    private val parser by LazyFactory.create { CommandResponseParser() }

    // Same instance on every call, created on first use.
    override fun Dashboard() = parser
}
