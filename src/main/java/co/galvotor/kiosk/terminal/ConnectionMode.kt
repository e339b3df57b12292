/*
 * The two transports a reader connection can use: Bluetooth or USB.
 */
package co.galvotor.kiosk.terminal

enum class ConnectionMode {
  BLUETOOTH,
  USB,
}
