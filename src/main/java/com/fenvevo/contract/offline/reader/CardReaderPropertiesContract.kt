/*
 * Declares what a card reader exposes: read-only identity and capability flags, one settable
 * header string, and a data class of reported reader details.
 */
package com.fenvevo.contract.offline.reader

interface CardReaderPropertiesContract {
    val readerDetails: CardReaderDetails?
    val isSoloLiteCardReader: Boolean
    val isSoloReaderSaved: Boolean
    /**
     * The only mutable member, so implementations must accept writes.
     */
    var cryptoHeader: String?
    val isAndroidTerminal: Boolean

    data class CardReaderDetails(
        val serialNumber: String,
        val batteryLevel: Int,
        val readerType: String?,
        val softwareVersion: String,
        val connectionType: String?,
    )
}
