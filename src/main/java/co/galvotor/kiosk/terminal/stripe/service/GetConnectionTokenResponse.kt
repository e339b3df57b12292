/*
 * Wraps a single secret string in a Serializable data class.
 */
package co.galvotor.kiosk.terminal.stripe.service

import java.io.Serializable

data class GetConnectionTokenResponse(val secret: String) : Serializable
