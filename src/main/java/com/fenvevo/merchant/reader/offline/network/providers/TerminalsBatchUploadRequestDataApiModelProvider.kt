/*
 * Assembles the body of a terminals batch upload request by calling each injected provider in turn
 * and placing its result in the matching field of TerminalsBatchUploadRequestDataApiModel. No
 * state is kept between calls, so each invoke builds a fresh model.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalsBatchUploadRequestDataApiModel

import javax.inject.Inject

internal class TerminalsBatchUploadRequestDataApiModelProvider @Inject constructor(
    private val mobileAppApiModelProvider: MobileAppApiModelProvider,
    private val mobileDeviceApiModelProvider: MobileDeviceApiModelProvider,
    private val readerApiModelProvider: ReaderApiModelProvider,
    private val affiliateApiModelProvider: AffiliateApiModelProvider,
    private val mobileHostAppApiModelProvider: MobileHostAppApiModelProvider,
    private val terminalApiModelProvider: TerminalApiModelProvider,
    private val cardReaderProperties: CardReaderPropertiesContract,
) {
    suspend operator fun invoke(): TerminalsBatchUploadRequestDataApiModel {
        // Arguments are evaluated top to bottom, so the providers run one after another in the
        // order written, and any of them may suspend. The affiliate provider is not called at all
        // when isAndroidTerminal is true.
        return TerminalsBatchUploadRequestDataApiModel(
            mobileApp = mobileAppApiModelProvider(),
            mobileDevice = mobileDeviceApiModelProvider(),
            reader = readerApiModelProvider(),
            terminals = terminalApiModelProvider(),
            // Android terminals send no affiliate data
            affiliate = if (!cardReaderProperties.isAndroidTerminal) affiliateApiModelProvider() else null,
            mobileHostApp = mobileHostAppApiModelProvider(),
        )
    }
}
