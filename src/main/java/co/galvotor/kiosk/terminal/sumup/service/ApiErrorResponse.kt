/*
 * Holds the code and message parsed from an API error's JSON body.
 */
package co.galvotor.kiosk.terminal.sumup.service

internal data class ApiErrorResponse(
    val code: String?,
    val message: String?,
)
