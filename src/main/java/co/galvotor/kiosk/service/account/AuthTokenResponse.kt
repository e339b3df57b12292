/*
 * Serializable holder pairing an access token with a refresh token.
 */
package co.galvotor.kiosk.service.account

import java.io.Serializable

data class AuthTokenResponse(
    val accessToken: String,
    val refreshToken: String,
) : Serializable
