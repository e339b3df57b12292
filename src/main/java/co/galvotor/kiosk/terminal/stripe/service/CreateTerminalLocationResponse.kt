/*
 * Wraps a single location id string in a Serializable data class.
 */
package co.galvotor.kiosk.terminal.stripe.service

import java.io.Serializable

data class CreateTerminalLocationResponse(val locationId: String) : Serializable
