/*
 * Formats the card reader's details into one string, read fresh from the reader properties on each
 * call.
 */
package com.fenvevo.merchant.reader.offline.providers

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract

import javax.inject.Inject

/**
 * Describes the reader by its type, serial number and firmware version.
 */
internal class CardReaderInfoProvider @Inject constructor(
    private val cardReaderProperties: CardReaderPropertiesContract,
) {
    operator fun invoke(): String {
        val readerDetails = cardReaderProperties.readerDetails
        val readerTypeInfo = "Name/${readerDetails.readerType}"
        val readerTsnInfo = "TSN/${readerDetails.serialNumber}"
        val readerFirmwareInfo = "Firmware/${readerDetails.softwareVersion}"
        // The result has the form "Name/A (TSN/B; Firmware/C) " and ends with a trailing space;
        // any null field is rendered as the text null.
        return "$readerTypeInfo ($readerTsnInfo; $readerFirmwareInfo) "
    }
}
