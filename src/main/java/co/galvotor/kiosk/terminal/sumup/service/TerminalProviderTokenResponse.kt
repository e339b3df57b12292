/*
 * Gson target for the token reply; either field may be missing.
 */
package co.galvotor.kiosk.terminal.sumup.service

data class TerminalProviderTokenResponse(
    val accessToken: String?,
    val expiresIn: Int?,
)
