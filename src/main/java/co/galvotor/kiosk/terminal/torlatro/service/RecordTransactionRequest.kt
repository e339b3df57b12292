/*
 * Holds a donation id and a nullable panHash, serializable for transaction recording.
 */
package co.galvotor.kiosk.terminal.torlatro.service

import java.io.Serializable

data class RecordTransactionRequest(
    val donationId: String,
    val panHash: String?
) : Serializable
