/*
 * Enumerates network connection kinds, with NONE as one value.
 */
package co.galvotor.kiosk.service.network

enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    VPN,
    NONE,
}
