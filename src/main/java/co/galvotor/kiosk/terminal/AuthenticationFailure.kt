/*
 * Authentication failure kinds; the only value is RECONNECT_REQUIRED.
 */
package co.galvotor.kiosk.terminal

enum class AuthenticationFailure {
  RECONNECT_REQUIRED,
}
