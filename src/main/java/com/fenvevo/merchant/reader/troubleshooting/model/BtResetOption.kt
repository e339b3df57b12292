/*
 * Describes the Bluetooth reset choices offered during troubleshooting, each pairing a drawable
 * icon with title and description string resource ids. Phone and Tablet pick their description
 * when built, through getMobileDeviceDescription, while the three reader objects share one fixed
 * reset text and differ only by icon.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

import android.os.Build
import androidx.annotation.DrawableRes
import com.fenvevo.merchant.reader.R

sealed class BtResetOption(
    @DrawableRes val icon: Int,
    val title: Int,
    open val description: Int,
) {
    /**
     * Phone and Tablet resolve the same description from the flag but show different title
     * strings.
     */
    data class Phone(
        val hasBluetoothOnDeviceBeenReset: Boolean,
    ) : BtResetOption(
        R.drawable.sumup_ic_phone_reset,
        R.string.sumup_bt_reset_option_phone,
        Air.getMobileDeviceDescription(hasBluetoothOnDeviceBeenReset)
    )

    data class Tablet(
        val hasBluetoothOnDeviceBeenReset: Boolean,
    ) : BtResetOption(
        R.drawable.sumup_ic_tablet_reset,
        R.string.sumup_bt_reset_on_device_title,
        Air.getMobileDeviceDescription(hasBluetoothOnDeviceBeenReset)
    )

    object Air
        : BtResetOption(
        R.drawable.sumup_ic_air,
        R.string.sumup_bt_reset_on_reader_title,
        R.string.sumup_bt_reset_on_reader_description
    )

    object Solo
        : BtResetOption(
        R.drawable.sumup_ic_solo,
        R.string.sumup_bt_reset_on_reader_title,
        R.string.sumup_bt_reset_on_reader_description
    )

    object ThreeG
        : BtResetOption(
        R.drawable.sumup_ic_reader_3g,
        R.string.sumup_bt_reset_on_reader_title,
        R.string.sumup_bt_reset_on_reader_description
    )

    /**
     * The OS version is checked first. On API 33 (TIRAMISU) or newer, the settings text is
     * returned whatever the flag says. Below that, true gives the done text and false the not-done
     * text, so API 31 with true yields the done string.
     */
    fun getMobileDeviceDescription(hasBluetoothOnDeviceBeenReset: Boolean): Int {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                R.string.sumup_bt_reset_on_device_description_from_settings
            }
            hasBluetoothOnDeviceBeenReset -> {
                R.string.sumup_bt_reset_on_device_description_done
            }
            else -> {
                R.string.sumup_bt_reset_on_device_description_not_done
            }
        }
    }
}
