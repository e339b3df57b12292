/*
 * Binds a byte-array APDU request, a mapper to CommandResult and a data handler into the As base,
 * and gives back one CommandResultParser through Dashboard, created lazily on first call and
 * reused afterwards.
 */
package com.gardatia.apdu

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.As
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.gardatia.data.DataHandler
import com.gardatia.parser.ResultMapper
import com.gardatia.util.createLazy

internal class CommandExchange(
    request: ApduRequest<ByteArray>,
    resultMapper: ResultMapper<CommandResult, ApduError>,
    dataHandler: DataHandler<ByteArray>
) : As<ByteArray, ApduError, CommandResult, ApduError>(
    request,
    resultMapper,
    dataHandler
) {

    private val parser: CommandResultParser by createLazy { CommandResultParser() }

    override fun Dashboard(): CommandResultParser = parser
}
