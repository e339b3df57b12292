/*
 * Builds a DeviceInfo snapshot from build constants, the last battery broadcast, display metrics,
 * Bluetooth features, lock task state, the current network type and the stored active campaign.
 * getDeviceInfo suspends only to read the first preferences value; all other readings are taken at
 * call time. Readings the device cannot give become null or a fixed text rather than an error.
 */
package co.galvotor.kiosk.service.device

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.service.LockTaskModeService
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Describes the device for the metadata sent when it registers or checks in.
 */
class DeviceInfoService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: Prefs,
    private val connectivityMonitor: ConnectivityMonitor,
    private val lockTaskModeService: LockTaskModeService,
) {
    /**
     * Android reports no Bluetooth version, so it is told from the features the adapter supports.
     */
    private fun bluetoothVersion(): String? {
        // When there is no Bluetooth service or adapter, the version is null.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            ?: return null
        return when {
            // LE 2M PHY is a Bluetooth 5 feature, so support for it reports 5.0. Plain LE support
            // reports 4.0.
            adapter.isLe2MPhySupported -> "5.0"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) -> "4.0"
            else -> "classic"
        }
    }

    suspend fun getDeviceInfo(): DeviceInfo {
        // A sticky broadcast: registering with no receiver returns the last battery state.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // -1 marks a missing battery reading, so the level check below yields null.
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Stays null when there is no battery broadcast, which makes pluggedIn and powerSource
        // null too.
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        val metrics = context.resources.displayMetrics
        val sdk = Build.VERSION.SDK_INT

        // Battery level is rounded down by integer division: level 2 of scale 3 gives 200 / 3 =
        // 66. pluggedIn is false for 0 and true for any other non-negative code.
        return DeviceInfo(
            device = Build.DEVICE,
            model = Build.MODEL,
            product = Build.PRODUCT,
            hardware = Build.HARDWARE,
            sku = if (sdk >= Build.VERSION_CODES.S) Build.SKU else null,
            odmSku = if (sdk >= Build.VERSION_CODES.S) Build.ODM_SKU else null,
            apiLevel = sdk.toString(),
            bluetoothVersion = bluetoothVersion(),
            batteryLevel = if (level >= 0 && scale > 0) level * 100 / scale else null,
            pluggedIn = plugged?.takeIf { it >= 0 }?.let { it != 0 },
            powerSource = when (plugged) {
                // 0 means running on battery. Codes not listed here give null.
                0 -> "battery"
                BatteryManager.BATTERY_PLUGGED_AC -> "ac"
                BatteryManager.BATTERY_PLUGGED_USB -> "usb"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "wireless"
                BatteryManager.BATTERY_PLUGGED_DOCK -> "dock"
                else -> null
            },
            lockTaskMode = lockTaskModeService.isLockTaskModeRunning(),
            locale = Locale.getDefault().toLanguageTag(),
            connectivity = connectivityMonitor.networkType.name,
            screenWidth = metrics.widthPixels.toString(),
            screenHeight = metrics.heightPixels.toString(),
            densityDpi = metrics.densityDpi.toString(),
            xDpi = metrics.xdpi.toString(),
            yDpi = metrics.ydpi.toString(),
            campaignVersion = prefs.userPreferencesFlow.first().activeCampaign?.version?.toString() ?: "none",
        )
    }
}
