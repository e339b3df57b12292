package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentOption
import com.stripe.stripeterminal.external.models.QrCodeDisplayData
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * An interface for receiving mobile reader events.
 */
interface MobileReaderListener : ReaderListenable, ReaderReconnectionListener, ReaderDisconnectListener {
    /**
     * callback triggered while the update is in progress
     * @param progress progress of installing the update.
     */
    fun onReportReaderSoftwareUpdateProgress(progress: Float) {}

    /**
     * callback triggered when the reader requests card input
     * @param options reader input options
     */
    fun onRequestReaderInput(options: ReaderInputOptions) {}

    /**
     * callback triggered when the reader requests a message to be displayed
     * @param message reader display message
     */
    fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {}

    /**
     * This callback will be triggered when the SDK needs to prompt the customer to select a payment option.
     *
     * @param paymentIntent the paymentIntent that is waiting to be collected
     * @param availablePaymentOptions the available payment options.
     * @param callback the callback to advance the flow
     */
    fun onPaymentMethodSelectionRequired(
        paymentIntent: PaymentIntent,
        availablePaymentOptions: List<PaymentOption>,
        callback: PaymentMethodSelectionCallback
    ) {
    }

    /**
     * Called when the customer must be shown a QR code to pay the given payment intent. The
     * default does nothing, so a listener that never overrides it never advances the flow through
     * the callback.
     */
    fun onQrCodeDisplayRequired(
        paymentIntent: PaymentIntent,
        qrData: QrCodeDisplayData,
        callback: QrCodeDisplayCallback
    ) {}

    /**
     * Called when the reader has detected that a software update is available.
     *
     * @param update an available software update
     */
    @Throws(TerminalException::class)
    fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {}

    /**
     * Called when the reader's battery is running low.
     */
    fun onReportLowBatteryWarning() {}

    /**
     * Called when we have started installing an available update.
     *
     * @param update an available software update being installed
     * @param cancelable a cancelable object that can be used to stop this process, or
     *   null if the process cannot be stopped at this time
     */
    fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {}

    /**
     * Called when installing an update completes with or without errors.
     *
     * @param update the software update that was installed
     * @param e error if there was an issue installing the update
     */
    fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException?) {}

    /**
     * Called when the battery level of the reader has been changed.
     *
     * @param batteryLevel battery level of the reader.
     * @param batteryStatus battery status of the reader.
     * @param isCharging whether or not the reader is currently plugged in.
     */
    fun onBatteryLevelUpdate(
        batteryLevel: Float,
        batteryStatus: BatteryStatus,
        isCharging: Boolean
    ) {
    }
}
