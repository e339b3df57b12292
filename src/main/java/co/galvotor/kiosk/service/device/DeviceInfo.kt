/*
 * Holds one snapshot of device hardware, display, power and locale details; nullable fields may be
 * unknown, and display metrics are kept as strings.
 */
package co.galvotor.kiosk.service.device

data class DeviceInfo(
    val device: String,
    val model: String,
    val product: String,
    val hardware: String,
    val sku: String?,
    val odmSku: String?,
    val apiLevel: String,
    val bluetoothVersion: String?,
    val batteryLevel: Int?,
    val pluggedIn: Boolean?,
    val powerSource: String?,
    val lockTaskMode: Boolean?,
    val locale: String,
    val connectivity: String,
    val screenWidth: String,
    val screenHeight: String,
    val densityDpi: String,
    val xDpi: String,
    val yDpi: String,
    val campaignVersion: String,
)
