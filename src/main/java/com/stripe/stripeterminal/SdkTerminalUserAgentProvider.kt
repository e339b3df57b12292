/*
 * Assembles a TerminalUserAgent on each call from the local POS version and device info. When a
 * reader is active, it adds that reader's device info from the factory; otherwise readerDeviceInfo
 * stays null.
 */
package com.stripe.stripeterminal

import com.stripe.jvmcore.environment.TerminalUserAgentProvider
import com.stripe.proto.model.rest.TerminalUserAgent
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory
import com.stripe.terminal.api.PosInfoFactory

internal class SdkTerminalUserAgentProvider(
    private val posInfoFactory: PosInfoFactory,
    private val terminalStatusManager: TerminalStatusManager,
    private val readerDeviceInfoFactory: ReaderDeviceInfoFactory,
) : TerminalUserAgentProvider {

    override fun get(): TerminalUserAgent {
        // Called once per get(), so the version and device info come from the same snapshot.
        val localPosInfo = posInfoFactory.createForLocalPos()
        return TerminalUserAgent(
            versionInfo = localPosInfo.versionInfo,
            deviceInfo = localPosInfo.deviceInfo,
            readerDeviceInfo = terminalStatusManager.activeReader?.let { reader ->
                readerDeviceInfoFactory.create(reader)
            },
        )
    }
}
