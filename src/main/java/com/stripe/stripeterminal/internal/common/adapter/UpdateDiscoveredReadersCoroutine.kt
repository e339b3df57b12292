/*
 * Turns a list of USB devices into discovered Reader objects and reports them. The devices pass
 * through a cancellable flow that attaches device info, maps each device to reader info, drops
 * nulls and filters the results. One location lookup keyed by serial number then turns each
 * remaining pair into a Reader. A TerminalException or any other exception goes to the adapter's
 * failure handlers and ends the call, while cancellation is logged and rethrown. If the operation
 * is not cancelled, the reader list is reported in a new coroutine on defaultScope.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.external.models.LocationStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.makers.DeviceTypeMaker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

internal class UpdateDiscoveredReadersCoroutine(
    private val usbDevices: List<@JvmSuppressWildcards UsbDevice>,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
    private val defaultScope: CoroutineScope,
    private val legacy: BbposUsbAdapterLegacy
) {
    /**
     * The given scope is used only by the device-info step, while reporting uses defaultScope.
     */
    suspend fun collectReaders(scope: CoroutineScope) {
        // First, get the ReaderInfo for each reader that was found
        val foundReaders = try {
            // Empty input skips both the pipeline and the location fetch, and the empty list is
            // still reported unless the operation is cancelled.
            if (usbDevices.isEmpty()) {
                emptyList()
            } else {
                usbDevices.asFlow()
                    .cancellable()
                    .onEach(usbDevicesWithDeviceInfo(operation, scope)) // add DeviceInfo
                    .mapToReaderInfo(operation)
                    .mapNotNullToReaderInfo(operation)
                    .filterReaderInfo()
                    .toList()
                    // Fetch the location info for the discovered readers
                    .let { locationSpecs ->
                        if (locationSpecs.isEmpty()) {
                            // When filtering leaves no readers, no location request is made.
                            emptyList()
                        } else {
                            BbposUsbAdapterLegacy.LOGGER.d("readersWithDeviceInfo = $locationSpecs")
                            val serialNumbers = locationSpecs.mapNotNull { it.second.serial }
                            // One batch call covers every serial and yields a map keyed by serial.
                            val locations = legacy.getLocationsForDiscovery(serialNumbers)
                            locationSpecs.map { (usbDevice, readerInfo) ->
                                val location = locations[readerInfo.serial]
                                // For example, if three readers are found and only one serial has
                                // a location, one Reader is SET and two are NOT_SET.
                                Reader(
                                    deviceType = DeviceTypeMaker.fromSerial(readerInfo.serial!!),
                                    locationStatus =
                                        if (location == null) LocationStatus.NOT_SET else LocationStatus.SET,
                                    readerInfo = readerInfo,
                                    usbDevice = usbDevice,
                                    location = location
                                )
                            }
                        }
                    }
            }
        } catch (e: TerminalException) {
            // If we fail at this stage, bail out here
            legacy.onFailure(e)
            return
        } catch (e: CancellationException) {
            // If the discovery was canceled, rethrow the CancellationException
            legacy.logger.w(e, "DiscoverReaders was canceled by the user")
            // This catch comes before the generic Exception catch, so a cancellation is rethrown
            // and keeps propagating instead of being reported as an unexpected failure.
            throw e
        } catch (e: Exception) {
            // If we fail at this stage, bail out here
            legacy.onUnexpectedFailure(e)
            return
        }

        // Checked after the pipeline, so a cancel that happens during the location lookup
        // suppresses the report.
        if (operation.isCancelled) {
            // If the discovery was canceled, return
            return
        } else {
            // Report the discovered readers.
            defaultScope.launch {
                // Launched on defaultScope, so collectReaders returns without waiting for the
                // report to finish.
                reportDiscoveredReaders(
                    operation = operation,
                    readers = foundReaders,
                    legacy = legacy
                )
            }
        }
    }
}
