package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.ReaderApiModel
import javax.inject.Inject

/**
 * Provides a [ReaderApiModel] instance, populated with the current card reader's details.
 *
 * This class is responsible for retrieving information about the connected card reader
 * (such as its serial number and battery level) and mapping it
 * to the required API model format for network communication.
 */
internal class ReaderApiModelProvider @Inject constructor(
    private val cardReaderProperties: CardReaderPropertiesContract
) {

    /**
     * Queries the reader details on each call, so the battery level is current at request time.
     */
    operator fun invoke(): ReaderApiModel {
        val readerDetails = cardReaderProperties.getReaderDetails()
        // The connection type is fixed and not taken from the reader details.
        return ReaderApiModel(
            serialNumber = readerDetails.serialNumber,
            batteryLevel = readerDetails.batteryLevel,
            // The connection type is always reported as 'btle'.
            connectionType = ReaderApiModel.ConnectionType.btle
        )
    }
}
