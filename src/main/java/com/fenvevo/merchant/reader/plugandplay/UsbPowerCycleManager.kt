/*
 * Runs a power cycle by writing the constant "1" to a fixed sysfs file. It does this only when the
 * app is the register app and UsbManager lists no attached device. runUsbPowerCycle checks
 * eligibility first, then writes, and returns true only once the write and flush have completed.
 */
package com.fenvevo.merchant.reader.plugandplay

import android.content.Context
import android.hardware.usb.UsbManager

import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.reader.core.usb.UsbPowerCycleApi

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileWriter
import java.io.IOException

import javax.inject.Inject

class UsbPowerCycleManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configProvider: ConfigProvider,
) : UsbPowerCycleApi {

    /**
     * Returns false for a non-register app, or when any USB device is attached; only a register
     * app with an empty device list qualifies.
     */
    private fun isPowerCycleEligible(): Boolean {
        if ((configProvider as AppConfigProvider).isRegisterApp()) {
            if (isUsbDeviceConnected()) {
                Log.v("USB device is connected, power cycle is not needed")
                return false
            }
        } else {
            Log.v("App is not register app, power cycle is not supported")
            return false
        }
        return true
    }

    private fun isUsbDeviceConnected(): Boolean {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        return manager.deviceList.isNotEmpty()
    }

    /**
     * FileWriter(file) overwrites the file rather than appending, and throws an IOException if the
     * file cannot be opened.
     */
    fun getFileWriter(file: File) = FileWriter(file)

    override fun runUsbPowerCycle(): Boolean {
        Log.v("runUsbPowerCycle() called")
        if (!isPowerCycleEligible()) return false

        var isSuccess = false
        try {
            val powerCycleFile = File(POWER_CYCLE_PD_FILE_PATH)
            getFileWriter(powerCycleFile).use { writer ->
                writer.write(CONTENT_TO_WRITE)
                writer.flush()
                isSuccess = true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return isSuccess
    }

    private companion object {
        const val POWER_CYCLE_PD_FILE_PATH: String =
            "/sys/devices/platform/soc@0/30800000.bus/30a30000.i2c/i2c-1/1-0008/power_cycle_pd"

        const val CONTENT_TO_WRITE = "1"
    }
}
