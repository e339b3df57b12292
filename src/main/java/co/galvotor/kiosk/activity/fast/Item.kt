/*
 * Immutable record pairing a method string with display text and two flags.
 */
package co.galvotor.kiosk.activity.fast

data class Item(val method:String, val heading: String, val message: CharSequence, val enabled: Boolean, val supported: Boolean)
