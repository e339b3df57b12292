/*
 * check reports whether support exists, with an optional message that defaults to null.
 */
package co.galvotor.kiosk.terminal

interface TapToPaySupport {
  data class Result(val supported: Boolean, val message: String? = null)

  fun check(): Result
}
