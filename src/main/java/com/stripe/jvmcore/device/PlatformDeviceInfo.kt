/*
 * Declares the read-only hardware, software and emulator facts a platform supplies, on top of what
 * BbposDeviceInfo declares.
 */
package com.stripe.jvmcore.device

import com.stripe.proto.model.common.HardwareModel

interface PlatformDeviceInfo : BbposDeviceInfo {
    val serialNumber: String
    val hardwareVersion: String
    val hardwareModel: HardwareModel
    val isEmulator: Boolean
    val softwareVersion: String
    val isDevKit: Boolean
    val mainlandDeviceType: MainlandDeviceType
    val systemProperties: Map<String, String>
}
