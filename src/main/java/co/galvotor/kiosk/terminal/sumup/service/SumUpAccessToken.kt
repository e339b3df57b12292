/*
 * Holds a SumUp access token, with its lifetime in seconds if given.
 */
package co.galvotor.kiosk.terminal.sumup.service

data class SumUpAccessToken(
    val accessToken: String,
    val expiresInSeconds: Int?,
)
