// Stand-in for the card readers behind the payment terminal SDK (com.stripe.stripeterminal) and for the donor who
// presents a card at them: a device can't be had here. Terminal asks it which readers a discovery finds and which
// card is presented when a reader asks for one.
package com.stripe.stripeterminal

import android.os.Build
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderInputOptions.ReaderInputOption

object SimulatedReader {
    /** A card as the payment network answers for it. */
    enum class Card(val declined: Boolean) { APPROVED(false), DECLINED(true) }

    /** The card the donor presents when a reader asks for one; null leaves the reader waiting until cancelled. */
    @Volatile
    var presentedCard: Card? = Card.APPROVED

    /** Puts the readers and the provider's servers back as in a new process: no terminal, an approving card. */
    fun reset() {
        Terminal.clear()
        presentedCard = Card.APPROVED
    }

    internal const val SCAN_MILLIS = 500L
    internal const val CARD_MILLIS = 1_000L

    internal fun readersFor(configuration: DiscoveryConfiguration): List<Reader> = when (configuration) {
        is DiscoveryConfiguration.BluetoothDiscoveryConfiguration -> listOf(
            Reader("SIMM2-BT-3301", DeviceType.STRIPE_M2, "2.01.00.17", 0.82f),
            Reader("SIMWP3-BT-7702", DeviceType.WISEPAD_3, "1.00.03.34", 0.47f),
        )
        is DiscoveryConfiguration.UsbDiscoveryConfiguration ->
            listOf(Reader("SIMM2-USB-4410", DeviceType.STRIPE_M2, "2.01.00.17", 1.0f))
        is DiscoveryConfiguration.TapToPayDiscoveryConfiguration ->
            listOf(Reader("TTP-${Build.MODEL}", DeviceType.TAP_TO_PAY_DEVICE))
        is DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration ->
            listOf(Reader("SIMS700-5123", DeviceType.STRIPE_S700, "2.25.1.0"))
    }

    internal fun inputsOf(reader: Reader): List<ReaderInputOption> =
        if (reader.deviceType == DeviceType.TAP_TO_PAY_DEVICE) listOf(ReaderInputOption.TAP)
        else listOf(ReaderInputOption.INSERT, ReaderInputOption.TAP)
}
