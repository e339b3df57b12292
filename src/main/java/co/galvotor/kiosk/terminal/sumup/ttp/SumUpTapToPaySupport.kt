/*
 * Decides whether this device can take Tap to Pay payments. It requires the helper app to be
 * visible as installed and an NFC adapter to be present, and it logs one diagnostic line. A
 * failing check returns the matching localized message. A second package lookup that includes
 * uninstalled packages runs only for that log line and never changes the result.
 */
package co.galvotor.kiosk.terminal.sumup.ttp

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.nfc.NfcAdapter

import co.galvotor.kiosk.R
import co.galvotor.kiosk.terminal.TapToPaySupport
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SumUpTapToPaySupport @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : TapToPaySupport {

    override fun check(): TapToPaySupport.Result {
        val loader = installedApp()
        val result = when {
            // The app check runs first, so a device missing both the app and NFC reports the
            // not-installed message.
            loader == null -> unsupported(R.string.sumup_tap_to_pay_not_installed)
            NfcAdapter.getDefaultAdapter(context) == null -> unsupported(R.string.sumup_tap_to_pay_no_nfc)
            else -> TapToPaySupport.Result(supported = true)
        }
        val packageLine = when {
            loader != null -> {
                // Each flag is appended after a comma, so the line reads "<package> <versionName>
                // (<longVersionCode>), DISABLED". It stays supported even when disabled.
                val flags = buildList {
                    if (loader.applicationInfo?.enabled == false) add("DISABLED")
                }.joinToString(" ").let { if (it.isEmpty()) "" else ", $it" }
                "${SumUpTapToPayContract.PACKAGE} ${loader.versionName} (${loader.longVersionCode})$flags"
            }

            // Reached only when the normal lookup failed. A hit here means the package exists but
            // could not be seen without MATCH_UNINSTALLED_PACKAGES.
            hiddenApp() != null -> "${SumUpTapToPayContract.PACKAGE} installed but hidden from this app (device " +
                "policy setApplicationHidden, or not visible to this user)"

            else -> "${SumUpTapToPayContract.PACKAGE} not installed"
        }
        // NFC is queried again here, so the log shows the adapter state even when the app check
        // failed first.
        remoteLog(
            category = TAG,
            message = "SumUp Tap to Pay ${if (result.supported) "supported" else "unsupported"}: " +
                "$packageLine, NFC adapter: ${NfcAdapter.getDefaultAdapter(context) != null}",
            level = if (result.supported) LogLevel.INFO else LogLevel.WARN,
        )
        return result
    }

    private fun unsupported(messageResId: Int) = TapToPaySupport.Result(
        supported = false,
        message = context.getString(messageResId),
    )

    private fun installedApp(): PackageInfo? = packageInfo(0)

    // Also finds the package when it is installed but hidden from this app
    private fun hiddenApp(): PackageInfo? = packageInfo(PackageManager.MATCH_UNINSTALLED_PACKAGES)

    @Suppress("DEPRECATION")
    private fun packageInfo(flags: Int): PackageInfo? = try {
        // Only NameNotFoundException maps to null; any other exception from the package manager
        // propagates to check.
        context.packageManager.getPackageInfo(SumUpTapToPayContract.PACKAGE, flags)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        private val TAG = tagOf<SumUpTapToPaySupport>()
    }
}
