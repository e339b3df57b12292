package com.stripe.stripeterminal.appsondevices.models

/**
 * Represents details of the currently connected device
 */
data class DeviceDetails(
    /**
     * The serial number of the device
     */
    val serialNumber: String
)
