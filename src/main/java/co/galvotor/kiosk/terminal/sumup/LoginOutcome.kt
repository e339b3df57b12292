/*
 * Three possible results of a login attempt; only SUCCEEDED counts as success.
 */
package co.galvotor.kiosk.terminal.sumup

enum class LoginOutcome {
    SUCCEEDED,
    REJECTED,
    FAILED,
}
