/*
 * Sets up the exchange whose mapped result is a TlvList or a GetProcessingOptionsError, passing
 * request, mapper and data handler to the As base unchanged.
 */
package com.gardatia.gpo

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.As
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.gardatia.data.DataHandler
import com.gardatia.parser.ResultMapper
import com.gardatia.util.createLazy

internal class GetProcessingOptionsExchange(
    request: ApduRequest<ByteArray>,
    resultMapper: ResultMapper<TlvList, GetProcessingOptionsError>,
    dataHandler: DataHandler<ByteArray>
) : As<ByteArray, ApduError, TlvList, GetProcessingOptionsError>(
    request,
    resultMapper,
    dataHandler
) {

    /**
     * Built on the first Dashboard call, then the same instance serves every later call on this
     * exchange.
     */
    private val parser: GetProcessingOptionsParser by createLazy { GetProcessingOptionsParser() }

    override fun Dashboard(): GetProcessingOptionsParser = parser
}
