/*
 * The states published by the monitor's connection flow. INITIALISING appears only as the initial
 * value.
 */
package co.galvotor.kiosk.service.network

enum class ConnectivityState {
    CONNECTED,
    DISCONNECTED,
    INITIALISING
}
