/*
 * Supplies device info for the active reader, built by the factory on every read of deviceInfo;
 * with no active reader it returns a default-constructed DeviceInfo rather than null.
 */
package com.stripe.stripeterminal

import com.stripe.hardware.DeviceInfoProvider
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory

internal class SdkDeviceInfoProvider(
    private val terminalStatusManager: TerminalStatusManager,
    private val readerDeviceInfoFactory: ReaderDeviceInfoFactory,
) : DeviceInfoProvider {
    override val deviceInfo: DeviceInfo
        get() = terminalStatusManager.activeReader
            ?.let { readerDeviceInfoFactory.create(it) }
            ?: DeviceInfo()
}
