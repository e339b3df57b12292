/*
 * Implements Platform by building each service lazily on first property access and returning that
 * same instance on later accesses.
 */
package com.zalsavel.android.commons.util

import s3.Bluetooth
import s3.BluetoothImpl
import s3.Clock
import s3.ClockImpl
import s3.DeviceInfoProvider
import s3.Platform
import s3.SdkVersionChecker
import s3.SdkVersionCheckerImpl

internal class PlatformImpl : Platform {
    override val info: SdkVersionChecker get() = info_.value
    override val bluetooth: Bluetooth get() = bluetooth_.value
    override val clock: Clock get() = clock_.value

    private val clock_ = lazy { ClockImpl() }
    /**
     * The DeviceInfoProvider is an anonymous object that overrides nothing, so it relies only on
     * what the interface itself defines.
     */
    private val info_ = lazy { SdkVersionCheckerImpl(object : DeviceInfoProvider {}) }
    private val bluetooth_ = lazy { BluetoothImpl() }
}
