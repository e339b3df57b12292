/*
 * Describes one piece of donor data a campaign asks for.
 */
package co.galvotor.kiosk.domain.campaign

import java.io.Serializable

data class DataRequest(
    val id: String,
    val type: String,
    val label: String,
    val required: Boolean,
    val hint: String? = null
) : Serializable
