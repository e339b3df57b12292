/*
 * Reader models a terminal can report; MockTerminal reports GENERIC.
 */
package co.galvotor.kiosk.terminal

enum class ReaderType {
  TAP_TO_PAY,
  S700,
  S710,
  UX700,
  SOLO,
  SOLO_LITE,
  AIR,
  GENERIC,
}
