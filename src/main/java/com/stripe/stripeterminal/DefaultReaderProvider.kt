/*
 * Turns the reader held by the terminal status manager into a hardware Reader value. get() takes
 * the active reader, then branches on its connection kind (Bluetooth, USB parent, external USB
 * channel or none) and, inside each kind, on its device type. A few device types get a dedicated
 * Reader subtype that wraps the Bluetooth device or the connection object. Every other type falls
 * to one default per connection kind. Nothing is cached, so each call reflects the status manager
 * at that moment.
 */
package com.stripe.stripeterminal

import com.stripe.core.hardware.Reader
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.ExternalUsbChannel
import com.stripe.stripeterminal.external.models.ReaderConnection
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * Holds no state of its own; the status manager is the only source it reads.
 */
internal class DefaultReaderProvider(
    private val statusManager: TerminalStatusManager,
) : ReaderProvider {
    override fun get(): Reader? {
        // With no active reader the method returns null at once, before the connection is looked
        // at.
        val reader = statusManager.activeReader ?: return null
        // Binding the connection in the when subject lets each branch smart-cast it, so the
        // Bluetooth branch can read connection.device and the USB branches can pass the typed
        // connection on. Each inner when has no else, so the compiler demands that every
        // DeviceType be listed, and a new type must be added to all three lists.
        return when (val connection = reader.connection) {
            is ReaderConnection.Bluetooth -> when (reader.deviceType) {

                // Over Bluetooth only these six types get a dedicated reader, built from the
                // connection's device rather than the connection itself.
                DeviceType.CHIPPER_1X -> Reader.BluetoothReader.Chipper1xReader(connection.device)

                DeviceType.CHIPPER_2X -> Reader.BluetoothReader.Chipper2xReader(connection.device)

                DeviceType.STRIPE_M2 -> Reader.BluetoothReader.StripeM2Reader(connection.device)

                DeviceType.STRIPE_U200 -> Reader.BluetoothReader.StripeU200Reader(connection.device)

                DeviceType.WISECUBE -> Reader.BluetoothReader.WisecubeReader(connection.device)

                DeviceType.WISEPAD_3 -> Reader.BluetoothReader.Wisepad3Reader(connection.device)

                // The same type can land differently per connection: WISEPAD_3S here yields
                // SerialReader, while over a USB parent it yields Wisepad3SReader.
                DeviceType.VERIFONE_V660P,
                DeviceType.VERIFONE_V660PA,
                DeviceType.VERIFONE_M425,
                DeviceType.VERIFONE_M450,
                DeviceType.VERIFONE_P630,
                DeviceType.VERIFONE_UX700,
                DeviceType.VERIFONE_VM100,
                DeviceType.VERIFONE_VP100,
                DeviceType.VERIFONE_VM110,
                DeviceType.VERIFONE_VP110,
                DeviceType.VERIFONE_VL110,
                DeviceType.VERIFONE_UX700_DEVKIT,
                DeviceType.VERIFONE_V660P_DEVKIT,
                DeviceType.TAP_TO_PAY_DEVICE,
                DeviceType.WISEPAD_3S,
                DeviceType.WISEPOS_E,
                DeviceType.WISEPOS_E_DEVKIT,
                DeviceType.ETNA,
                DeviceType.STRIPE_T600,
                DeviceType.STRIPE_T600_DEVKIT,
                DeviceType.STRIPE_T610,
                DeviceType.STRIPE_T610_DEVKIT,
                DeviceType.STRIPE_S700,
                DeviceType.STRIPE_S700_DEVKIT,
                DeviceType.STRIPE_S710,
                DeviceType.STRIPE_S710_DEVKIT,
                DeviceType.UNKNOWN
                -> Reader.SerialReader // default reader
            }
            is ReaderConnection.UsbParent -> when (reader.deviceType) {

                // CHIPPER_1X has no USB parent subtype and takes the unspecified default, though
                // it has dedicated readers over Bluetooth and the external channel.
                DeviceType.CHIPPER_1X,
                DeviceType.VERIFONE_V660P,
                DeviceType.VERIFONE_V660PA,
                DeviceType.VERIFONE_M425,
                DeviceType.VERIFONE_M450,
                DeviceType.VERIFONE_P630,
                DeviceType.VERIFONE_UX700,
                DeviceType.VERIFONE_VM100,
                DeviceType.VERIFONE_VP100,
                DeviceType.VERIFONE_VM110,
                DeviceType.VERIFONE_VP110,
                DeviceType.VERIFONE_VL110,
                DeviceType.VERIFONE_UX700_DEVKIT,
                DeviceType.VERIFONE_V660P_DEVKIT,
                DeviceType.TAP_TO_PAY_DEVICE,
                DeviceType.WISEPOS_E,
                DeviceType.WISEPOS_E_DEVKIT,
                DeviceType.ETNA,
                DeviceType.STRIPE_T600,
                DeviceType.STRIPE_T600_DEVKIT,
                DeviceType.STRIPE_T610,
                DeviceType.STRIPE_T610_DEVKIT,
                DeviceType.STRIPE_S700,
                DeviceType.STRIPE_S700_DEVKIT,
                DeviceType.STRIPE_S710,
                DeviceType.STRIPE_S710_DEVKIT,
                DeviceType.UNKNOWN
                -> Reader.UsbReader.UnspecifiedUsbReader // default reader

                // USB parent subtypes receive the whole connection object, not a device taken from
                // it.
                DeviceType.CHIPPER_2X -> Reader.UsbReader.Chipper2xReader(connection)

                DeviceType.STRIPE_M2 -> Reader.UsbReader.StripeM2Reader(connection)

                DeviceType.STRIPE_U200 -> Reader.UsbReader.StripeU200Reader(connection)

                DeviceType.WISECUBE -> Reader.UsbReader.WisecubeReader(connection)

                DeviceType.WISEPAD_3 -> Reader.UsbReader.Wisepad3Reader(connection)

                DeviceType.WISEPAD_3S -> Reader.UsbReader.Wisepad3SReader(connection)
            }

            is ExternalUsbChannel -> when (reader.deviceType) {

                DeviceType.CHIPPER_1X -> Reader.ExternalChannelReader.Chipper1xReader(connection)

                DeviceType.CHIPPER_2X -> Reader.ExternalChannelReader.Chipper2xReader(connection)

                // Over the external channel STRIPE_M2 and STRIPE_U200 fall to the unspecified
                // default, unlike the Bluetooth and USB parent branches, where they get their own
                // subtypes.
                DeviceType.STRIPE_M2,
                DeviceType.STRIPE_U200,
                DeviceType.VERIFONE_V660P,
                DeviceType.VERIFONE_V660PA,
                DeviceType.VERIFONE_M425,
                DeviceType.VERIFONE_M450,
                DeviceType.VERIFONE_P630,
                DeviceType.VERIFONE_UX700,
                DeviceType.VERIFONE_VM100,
                DeviceType.VERIFONE_VP100,
                DeviceType.VERIFONE_VM110,
                DeviceType.VERIFONE_VP110,
                DeviceType.VERIFONE_VL110,
                DeviceType.VERIFONE_UX700_DEVKIT,
                DeviceType.VERIFONE_V660P_DEVKIT,
                DeviceType.TAP_TO_PAY_DEVICE,
                DeviceType.WISEPOS_E,
                DeviceType.WISEPOS_E_DEVKIT,
                DeviceType.ETNA,
                DeviceType.STRIPE_T600,
                DeviceType.STRIPE_T600_DEVKIT,
                DeviceType.STRIPE_T610,
                DeviceType.STRIPE_T610_DEVKIT,
                DeviceType.STRIPE_S700,
                DeviceType.STRIPE_S700_DEVKIT,
                DeviceType.STRIPE_S710,
                DeviceType.STRIPE_S710_DEVKIT,
                DeviceType.UNKNOWN
                -> Reader.ExternalChannelReader.UnspecifiedExternalChannelReader // default reader

                DeviceType.WISECUBE -> Reader.ExternalChannelReader.WisecubeReader(connection)

                DeviceType.WISEPAD_3 -> Reader.ExternalChannelReader.Wisepad3Reader(connection)

                DeviceType.WISEPAD_3S -> Reader.ExternalChannelReader.Wisepad3SReader(connection)
            }

            // A reader with no connection is treated as serial; any connection type not matched
            // above reaches the else and throws IllegalArgumentException naming the connection and
            // device type.
            null -> Reader.SerialReader // default reader

            else -> throw IllegalArgumentException("Unexpected connection $connection to ${reader.deviceType}")
        }
    }
}
