package co.galvotor.kiosk.service.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.domain.AppRelease
import co.galvotor.kiosk.service.FileService
import co.galvotor.kiosk.service.device.DeviceService
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.gson.responseObject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Finds the latest app release on the backend and installs its package: the APK is downloaded
 * through FileService and handed to the package installer, whose result comes back to the
 * calling activity under INSTALL_REQUEST_CODE.
 */
class AppReleaseService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: Prefs,
    private val fileService: FileService,
    private val deviceService: DeviceService
) {
    companion object {
        private val TAG = AppReleaseService::class.simpleName
        private const val ENDPOINT = "https://api.kiosk.example/appreleases"
        const val INSTALL_REQUEST_CODE = 3001
    }

    /**
     * The latest release for this device, or null when the backend has none (404).
     */
    suspend fun findLatest(): AppRelease? {
        Log.d(TAG, "Finding latest app release")
        val accessToken = prefs.userPreferencesFlow.first().accessToken
        val (_, response, result) = "$ENDPOINT/latest"
            .httpGet(listOf("deviceId" to deviceService.getDeviceId()))
            .header("Authorization" to "Bearer $accessToken")
            .responseObject<AppRelease>()
        Log.d(TAG, "Find latest app release response code: ${response.statusCode}")
        // Only 404 means there is no release. Any other failure makes result.get() throw the
        // request's error.
        if (response.statusCode == 404) {
            return null
        }
        return result.get()
    }

    /**
     * Downloads the release package and starts the installer for it; the callback gets false and a
     * message when the package can't be downloaded.
     */
    fun doUpdate(activity: Activity, release: AppRelease, callback: (Boolean, String?) -> Unit) {
        val dir = File(context.cacheDir, "updates").apply { mkdirs() }
        val path = fileService.download(release.packageUrl, dir)
        if (path == null) {
            callback(false, "Unable to download app release ${release.version}")
            return
        }

        // The authority must match the FileProvider declared as "<package>.fileprovider", or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
        // The installer reads the APK through the content URI, which needs the read grant.
        // EXTRA_RETURN_RESULT sends its outcome back under INSTALL_REQUEST_CODE.
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_RETURN_RESULT, true)
        // startActivityForResult runs on the UI thread, whichever thread ran the download.
        activity.runOnUiThread {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, INSTALL_REQUEST_CODE)
        }
        // True means the installer was launched, not that the install succeeded. That result
        // arrives separately under INSTALL_REQUEST_CODE.
        callback(true, null)
    }
}
