/*
 * Manages this kiosk's device record on the backend API through Fuel HTTP calls: it finds or
 * creates the device, registers it with collected metadata, switches and reloads its campaign, and
 * posts settings such as menu lock, quick mode and tap-and-go mode. The device stored in Prefs is
 * the shared state most calls start from. registerDevice has to run first, because getDevice
 * returns null until prefs.setDevice has stored a device, and most methods then throw or return
 * early. Changes the server applies later (create, register, set-campaign) are followed by polling
 * loops that double their wait up to a 5-second cap until a deadline. A separate coroutine,
 * started lazily by notifyScreenChanged, sends periodic check-ins carrying the latest screen and
 * backs off after failures.
 */
package co.galvotor.kiosk.service.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.domain.Device
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.FileService
import co.galvotor.kiosk.service.UserService
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.logging.RemoteLogEntry
import co.galvotor.kiosk.service.mdm.MdmManager
import co.galvotor.kiosk.service.network.DataUsageService
import co.galvotor.kiosk.service.task.BackgroundTasks
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evnera.HeadwindMDM
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * As a Hilt singleton, one instance holds the check-in fields and the reporter scope below for the
 * whole application component, so every caller of notifyScreenChanged feeds the same reporter.
 */
@Singleton
class DeviceService @Inject constructor(
    @ApplicationContext private val context: Context,
    private var prefs: Prefs,
    private var terminalSettings: TerminalSettings,
    private var userService: UserService,
    private var fileService: FileService,
    private var analytics: FirebaseAnalytics,
    private val accountService: AccountService,
    private var deviceInfoService: DeviceInfoService,
    private val terminal: Terminal,
    private val mdmManager: MdmManager,
    private val dataUsageService: DataUsageService,
    // Queues a retry of the Give & Go toggle when the immediate post to
    // /set-tap-and-go-mode does not reach the API.
    private val backgroundTasks: BackgroundTasks
) {
    companion object {
        private val TAG = DeviceService::class.java.simpleName
        private const val DEVICES_ENDPOINT = "https://api.donation-kiosk.example/devices"
        /**
         * The v2 base is used only by findByDeviceId; every other call goes to DEVICES_ENDPOINT.
         */
        private const val DEVICES_QUERY_ENDPOINT = "https://api.donation-kiosk.example/v2/devices"
        private const val DEVICE_POLL_INTERVAL_MS = 1_000L
        private const val DEVICE_POLL_TIMEOUT_MS = 30_000L
        private const val REGISTRATION_POLL_INTERVAL_MS = 200L
        private const val CAMPAIGN_POLL_INTERVAL_MS = 1_000L
        private const val CAMPAIGN_POLL_TIMEOUT_MS = 30_000L
        /**
         * The three poll loops apply this via toLong(), so their intervals double exactly, e.g.
         * 1000 -> 2000 -> 4000, and are then capped by POLL_MAX_INTERVAL_MS.
         */
        private const val POLL_BACKOFF_MULTIPLIER = 2.0
        private const val POLL_MAX_INTERVAL_MS = 5_000L
        // Check-in: at most one POST per this interval.
        private const val CHECK_IN_MIN_INTERVAL_MS = 60_000L
        /**
         * 600000 ms. It has two uses: the age after which an unchanged screen is reported again,
         * and the ceiling for failureBackoffMs.
         */
        private const val CHECK_IN_MAX_AGE_MS = 10 * 60_000L
        private const val CHECK_IN_FAILURE_BACKOFF_MULTIPLIER = 2.0
    }

    // Last screen name pushed via notifyScreenChanged. Consumed by the
    // periodic reporter coroutine.
    private var pendingScreen: String? = null
    // Last screen/time successfully sent, used to decide on the next send.
    private var lastSentScreen: String? = null
    /**
     * 0 means no check-in has succeeded yet, and shouldSendCheckIn treats that as "send now".
     */
    private var lastSentAtMs = 0L
    // Exponential backoff after failed check-ins.
    private var failureBackoffMs = 0L
    /**
     * Epoch millis before which no check-in is attempted; 0 means no wait. It is reset together
     * with failureBackoffMs after a successful send.
     */
    private var nextAttemptAtMs = 0L
    /**
     * Read and written only under screenReportLock, so at most one reporter coroutine is launched.
     */
    private var reporterStarted = false
    private val screenReportLock = Any()
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope. Nothing in this class
     * cancels it, so the reporter loop runs for the life of the process.
     */
    private val reporterScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Polls getCampaign until the device's campaign id equals campaignId. A thrown fetch and a 404
     * (null) both count as a miss. The deadline is checked only after a fetch, so the last attempt
     * can start just before 30 s and finish after it. On timeout it logs remotely and throws,
     * which aborts setActiveCampaign before the reload.
     */
    private suspend fun awaitCampaignChange(campaignId: String) {
        val deadline = System.currentTimeMillis() + CAMPAIGN_POLL_TIMEOUT_MS
        var interval = CAMPAIGN_POLL_INTERVAL_MS
        var attempt = 0
        while (true) {
            attempt++
            val campaign = try {
                getCampaign()
            } catch (e: Exception) {
                Log.w(TAG, "Poll for campaign change attempt $attempt failed", e)
                null
            }
            if (campaign?.id == campaignId) {
                Log.d(TAG, "Campaign change to $campaignId applied after $attempt attempt(s)")
                return
            }
            if (System.currentTimeMillis() >= deadline) {
                remoteLog(TAG, "Timed out waiting for campaign $campaignId to become active", LogLevel.WARN)
                throw DeviceServiceException("Timed out waiting for campaign $campaignId to become active")
            }
            delay(interval)
            // Waits run 1000, 2000, 4000, then 5000 ms for every later attempt.
            interval = minOf(interval * POLL_BACKOFF_MULTIPLIER.toLong(), POLL_MAX_INTERVAL_MS)
        }
    }

    /**
     * Same loop shape as awaitCampaignChange, but it succeeds when the fetched version is strictly
     * greater than priorVersion. On timeout it returns without throwing, so registerDevice
     * completes even if the server never shows the bump. version in the log may be null when the
     * last fetch failed.
     */
    private suspend fun awaitRegistration(deviceId: String, priorVersion: Long) {
        val deadline = System.currentTimeMillis() + DEVICE_POLL_TIMEOUT_MS
        var interval = REGISTRATION_POLL_INTERVAL_MS
        var attempt = 0
        while (true) {
            attempt++
            val version = try {
                fetchDeviceVersion(deviceId)
            } catch (e: Exception) {
                Log.w(TAG, "Poll for registration attempt $attempt failed", e)
                null
            }
            if (version != null && version > priorVersion) {
                Log.d(TAG, "Registration applied after $attempt attempt(s), version $priorVersion -> $version")
                return
            }
            if (System.currentTimeMillis() >= deadline) {
                // Don't throw; carry on with the version already held locally.
                remoteLog(TAG, "Registration not applied within ${DEVICE_POLL_TIMEOUT_MS}ms, carrying on at version $version", LogLevel.WARN)
                return
            }
            delay(interval)
            // Starting at 200 ms, the waits are 200, 400, 800, 1600, 3200, then 5000 ms.
            interval = minOf(interval * POLL_BACKOFF_MULTIPLIER.toLong(), POLL_MAX_INTERVAL_MS)
        }
    }

    /**
     * Only runScreenReporter calls this. Consecutive failures give waits of 60000, 120000, 240000,
     * 480000, then 600000 ms. For example, a third failure at now=T sets nextAttemptAtMs=T+240000.
     * Because the reporter only wakes every 60 s, the real retry happens on the first tick at or
     * after that time.
     */
    private fun backOffAfterFailedCheckIn(nowMs: Long) {
        failureBackoffMs = when {
            failureBackoffMs == 0L -> CHECK_IN_MIN_INTERVAL_MS
            else -> minOf(
                (failureBackoffMs * CHECK_IN_FAILURE_BACKOFF_MULTIPLIER).toLong(),
                CHECK_IN_MAX_AGE_MS
            )
        }
        nextAttemptAtMs = nowMs + failureBackoffMs
    }

    /**
     * Creates the device on the server from this kiosk's device id and the user's merchant. It
     * needs a 201 plus a Location header, and takes the new id from the header's last path segment
     * (".../devices/abc" gives "abc"). It then polls until the record can be read.
     */
    private suspend fun create(): Device {
        Log.d(TAG, "Creating device")
        val user = userService.getUser()
        val accessToken = accountService.getAccessToken()
        val (_, response, _) = Fuel.post(DEVICES_ENDPOINT)
            .header("Authorization" to "Bearer $accessToken")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("deviceId" to getDeviceId(), "merchant" to "merchants/${user.merchant.id}")))
            .response()

        Log.d(TAG, "Create device response code: ${response.statusCode}")

        if (response.statusCode != 201) {
            throw DeviceServiceException("Error creating device")
        }

        val location = response.headers["Location"]?.firstOrNull()
            ?: throw DeviceServiceException("Error creating device, no location header")
        val newDeviceId = location.split("/").lastOrNull()
            ?: throw DeviceServiceException("Error creating device, no location header")

        // The token must be non-null here; !! throws otherwise.
        return pollForDevice(newDeviceId, accessToken!!)
    }

    /**
     * Recurses into every item's nested campaign, so files of the whole campaign tree are removed,
     * not just the top level.
     */
    private fun deleteFiles(campaign: Campaign) {
        fileService.delete(campaign.background)
        fileService.delete(campaign.thankYouBackground)
        fileService.delete(campaign.banner)
        fileService.delete(campaign.logo)

        for (item in campaign.items) {
            item.campaign?.let {
                deleteFiles(it)
            }
        }
    }

    /**
     * Mutates the campaign in place, replacing each file field with whatever fileService.download
     * returns, and recurses into nested campaigns. reloadActiveCampaign calls it before
     * prefs.setActiveCampaign, so the stored campaign holds the downloaded values.
     */
    private fun downloadFiles(campaign: Campaign) {
        campaign.background = fileService.download(campaign.background)
        campaign.thankYouBackground = fileService.download(campaign.thankYouBackground)
        campaign.banner = fileService.download(campaign.banner)
        campaign.logo = fileService.download(campaign.logo)

        for (item in campaign.items) {
            item.campaign?.let {
                downloadFiles(it)
            }
        }
    }

    /**
     * A 202 means the register request was accepted, and the device passed in is returned as is.
     * For any other status, a body that parses is returned as the device and a failure is thrown.
     * registerDevice and updateDeviceMetadata both ignore the return value.
     */
    private suspend fun doRegister(device: Device): Device {
        Log.d(TAG, "Calling register device")

        val accessToken = accountService.getAccessToken()

        val (_, response, result) = "$DEVICES_ENDPOINT/${device.id}/register"
            .httpPost()
            .header("Authorization" to "Bearer $accessToken")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("appVersion" to "collectinCore-2.13.0-collectin-core-462", "metadata" to device.metadata)))
            .response(Device.Deserializer())

        Log.d(TAG, "Register device response code: ${response.statusCode}")

        if (response.statusCode != 202) {
            return when (result) {
                is Result.Failure -> {
                    throw DeviceServiceException("Error updating device", result.error.exception)
                }
                is Result.Success -> result.get()
            }
        }

        return device
    }

    /**
     * Returns the server's version only on a 200. Any other status gives null, and so does a body
     * that failed to parse (component1 is the value or null). awaitRegistration treats null as
     * "not yet".
     */
    private suspend fun fetchDeviceVersion(deviceId: String): Long? {
        val accessToken = accountService.getAccessToken()
        val (_, response, result) = "$DEVICES_ENDPOINT/$deviceId"
            .httpGet()
            .header("Authorization" to "Bearer $accessToken")
            .response(Device.Deserializer())
        if (response.statusCode != 200) {
            Log.d(TAG, "Poll for registration response code: ${response.statusCode}")
            return null
        }
        return result.component1()?.version
    }

    /**
     * A 404 is the normal "not registered yet" answer: it returns null, and registerDevice then
     * calls create. Any other failed result throws.
     */
    private suspend fun findByDeviceId(): Device? {
        Log.d(TAG, "Finding by device ID")

        val accessToken = accountService.getAccessToken()

        val (_, response, result) = "$DEVICES_QUERY_ENDPOINT/search/findByDeviceId"
            .httpGet(listOf("deviceId" to getDeviceId()))
            .header("Authorization" to "Bearer $accessToken")
            .response(Device.Deserializer())

        Log.d(TAG, "Find by device ID response code: ${response.statusCode}")

        if (response.statusCode == 404) {
            return null
        }

        return when (result) {
            is Result.Failure -> {
                throw DeviceServiceException("Error finding by device ID", result.error.exception)
            }
            is Result.Success -> result.get()
        }
    }

    /**
     * A 404 means the device has no campaign and returns null. Other failures throw with the
     * status and the cause class in the message. It throws before any request if no device is
     * stored.
     */
    private suspend fun getCampaign(): Campaign? {
        Log.d(TAG, "Getting campaign")

        val device = getDevice()
            ?: throw DeviceServiceException("No device registered")

        val (_, response, result) = "$DEVICES_ENDPOINT/${device.id}/campaign"
            .httpGet()
            .response(Campaign.Deserializer())

        Log.d(TAG, "Get campaign response code: ${response.statusCode}")

        if (response.statusCode == 404) {
            return null
        }

        return when (result) {
            is Result.Failure -> {
                val ex = result.error.exception
                throw DeviceServiceException(
                    "Error getting campaign: statusCode=${response.statusCode} cause=${ex::class.java.simpleName}: ${ex.message}",
                    ex
                )
            }
            is Result.Success -> result.get()
        }
    }

    /**
     * Keeps reading the newly created device until a 200 with a parseable body arrives. Any other
     * status, or a 200 that fails to parse, is retried. Waits are 1000, 2000, 4000, 5000... ms,
     * and it throws once 30 s have passed.
     */
    private suspend fun pollForDevice(deviceId: String, accessToken: String): Device {
        val deadline = System.currentTimeMillis() + DEVICE_POLL_TIMEOUT_MS
        var interval = DEVICE_POLL_INTERVAL_MS
        var attempt = 0
        while (true) {
            attempt++
            val (_, response, result) = "$DEVICES_ENDPOINT/$deviceId"
                .httpGet()
                .header("Authorization" to "Bearer $accessToken")
                .response(Device.Deserializer())
            Log.d(TAG, "Poll for device attempt $attempt response code: ${response.statusCode}")
            if (response.statusCode == 200) {
                result.component1()?.let { return it }
            }
            if (System.currentTimeMillis() >= deadline) {
                throw DeviceServiceException("Timed out waiting for device $deviceId to be created")
            }
            delay(interval)
            interval = minOf(interval * POLL_BACKOFF_MULTIPLIER.toLong(), POLL_MAX_INTERVAL_MS)
        }
    }

    /**
     * Merges device, terminal and reader details into device.metadata, which doRegister then
     * sends. Nullable values are stored as "unknown" so every key is present. first() suspends
     * until the terminal settings flow emits once.
     */
    private suspend fun populateMetadata(device: Device) {
        val deviceInfo = deviceInfoService.getDeviceInfo()
        val terminalPrefs = terminalSettings.terminalPreferencesFlow.first()

        device.metadata.putAll(
            mapOf(
                "device" to deviceInfo.device,
                "model" to deviceInfo.model,
                "product" to deviceInfo.product,
                "apiLevel" to deviceInfo.apiLevel,
                "bluetoothVersion" to (deviceInfo.bluetoothVersion ?: "unknown"),
                "batteryLevel" to (deviceInfo.batteryLevel?.toString() ?: "unknown"),
                "pluggedIn" to (deviceInfo.pluggedIn?.toString() ?: "unknown"),
                "powerSource" to (deviceInfo.powerSource ?: "unknown"),
                "lockTaskMode" to (deviceInfo.lockTaskMode?.toString() ?: "unknown"),
                "locale" to deviceInfo.locale,
                "connectivity" to deviceInfo.connectivity,
                "screenWidth" to deviceInfo.screenWidth,
                "screenHeight" to deviceInfo.screenHeight,
                "xDpi" to deviceInfo.xDpi,
                "yDpi" to deviceInfo.yDpi,
                "campaignVersion" to deviceInfo.campaignVersion,
                "terminalProvider" to (terminalPrefs.terminalProvider ?: "unknown"),
                "paymentMethod" to (terminalPrefs.selectedPaymentMethod?.name ?: "unknown"),
                "connectionMode" to (terminalPrefs.selectedConnectionMode?.name ?: "unknown"),
                "readerType" to (terminal.readerType?.name ?: "unknown"),
                "readerSerialNumber" to (terminal.readerSerialNumber ?: "unknown"),
                "readerFirmwareVersion" to (terminal.readerFirmwareVersion ?: "unknown"),
                "readerBatteryPercentage" to (terminal.readerBatteryPercentage?.toString() ?: "unknown")
            )
        )

        // Data-usage keys are added only when sample() returns a value.
        dataUsageService.sample()?.let { sample ->
            device.metadata.putAll(
                mapOf(
                    "dataRxBytes" to sample.rxBytes.toString(),
                    "dataTxBytes" to sample.txBytes.toString(),
                    "dataIntervalMs" to sample.intervalMs.toString(),
                    "dataRxBytesTotal" to sample.totalRxBytes.toString(),
                    "dataTxBytesTotal" to sample.totalTxBytes.toString()
                )
            )
        }
    }

    /**
     * Each loop tick sleeps 60 s first, so the first check-in goes out about a minute after the
     * first notifyScreenChanged. lastSentScreen, lastSentAtMs, failureBackoffMs and
     * nextAttemptAtMs are written only in this loop and in backOffAfterFailedCheckIn, which only
     * this loop calls.
     */
    private suspend fun runScreenReporter() {
        while (true) {
            delay(CHECK_IN_MIN_INTERVAL_MS)
            // pendingScreen is written from other threads by notifyScreenChanged, so it is read
            // under the same lock.
            val screen = synchronized(screenReportLock) { pendingScreen }
            val now = System.currentTimeMillis()
            if (!shouldSendCheckIn(now, screen, lastSentScreen, lastSentAtMs, nextAttemptAtMs)) {
                continue
            }
            try {
                val device = getDevice()
                // With no device stored, the tick is skipped without backing off, and the next
                // tick tries again.
                if (device == null) {
                    remoteLog(TAG, "Unable to run check in, no device registered", LogLevel.INFO)
                    continue
                }
                // A success clears the backoff, so the next failure restarts at 60 s.
                if (sendCheckIn(device, screen)) {
                    lastSentScreen = screen
                    lastSentAtMs = now
                    failureBackoffMs = 0L
                    nextAttemptAtMs = 0L
                } else {
                    backOffAfterFailedCheckIn(now)
                }
            } catch (e: Exception) {
                backOffAfterFailedCheckIn(now)
                Log.w(TAG, "Failed to send check-in", e)
            }
        }
    }

    /**
     * Returns true only for 2xx. Any other status returns false, and the reporter then backs off.
     */
    private suspend fun sendCheckIn(device: Device, screen: String?): Boolean {
        val (_, response, _) = "$DEVICES_ENDPOINT/${device.id}/check-in"
            .httpPost()
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("screen" to screen)))
            .response()
        Log.d(TAG, "Check in response code: ${response.statusCode}")
        if (response.statusCode == 503) {
            // Treat as a transient non-success so the caller backs off and
            // retries on a later tick.
            Log.d(TAG, "Check in temporarily unavailable (503), will retry on next tick")
            return false
        }
        return response.statusCode in 200..299
    }

    /**
     * Only 202 counts as accepted. Any other status, 2xx included, throws.
     */
    private suspend fun setCampaign(campaignId: String) {
        Log.d(TAG, "Setting campaign")

        val device = getDevice()
            ?: throw DeviceServiceException("No device registered")

        val (_, response, result) = "$DEVICES_ENDPOINT/${device.id}/set-campaign"
            .httpPost()
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("campaignId" to campaignId)))
            .response()

        Log.d(TAG, "Set campaign response code: ${response.statusCode}")

        if (response.statusCode != 202) {
            // The Fuel error (an HttpException for an error status) is kept as the cause, so
            // callers can tell a refused campaign (400) from other failures.
            throw DeviceServiceException("Error setting campaign, status code = ${response.statusCode}", result.component2()?.exception)
        }
    }

    /**
     * runBlocking blocks the calling thread until the prefs flow emits, even when called from the
     * suspend functions here.
     */
    fun getDevice(): Device? {
        return runBlocking {
            prefs.userPreferencesFlow.first().device
        }
    }

    /**
     * The MDM-provided id wins when the MDM client is available and the id is non-blank. Otherwise
     * ANDROID_ID is used. This value is what create and findByDeviceId send as deviceId.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        if (mdmManager.isAvailable()) {
            val mdmDeviceId = HeadwindMDM.getInstance().deviceId
            if (!mdmDeviceId.isNullOrBlank()) {
                return mdmDeviceId
            }
        }
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Record the active screen so the periodic reporter coroutine can pick it
     * up. The reporter decides on the actual POST; this method only updates
     * in-memory state so calls are O(1) and never hit the network.
     */
    fun notifyScreenChanged(screen: String?) {
        // Both the write and the started check sit inside the lock, so two threads making the
        // first call at the same time launch a single reporter.
        synchronized(screenReportLock) {
            pendingScreen = screen
            if (!reporterStarted) {
                reporterStarted = true
                reporterScope.launch { runScreenReporter() }
            }
        }
    }

    /**
     * Posts the Give & Go toggle and returns the response status code.
     */
    internal suspend fun postTapAndGoMode(deviceId: String, tapAndGoMode: Boolean): Int {
        // Any response body is discarded. Callers act only on the returned status code.
        val (_, response, _) =
            "$DEVICES_ENDPOINT/$deviceId/set-tap-and-go-mode"
                .httpPost()
                .header("Content-Type" to "application/json")
                .body(Gson().toJson(mapOf("tapAndGoMode" to tapAndGoMode)))
                .response()

        Log.d(TAG, "Set tap and go mode response code: ${response.statusCode}")
        return response.statusCode
    }

    /**
     * Order matters here. The device (found or newly created) is stored before doRegister, and the
     * version is captured before doRegister so awaitRegistration can see the bump. Errors from
     * find, create or register propagate to the caller.
     */
    suspend fun registerDevice() {
        Log.d(TAG, "Registering device")

        val existingDevice = findByDeviceId()

        val device = when (existingDevice != null) {
            true -> existingDevice
            false -> create()
        }

        prefs.setDevice(device)

        val referrer = device.referrer
        // An absent referrer is recorded as an empty string.
        analytics.setUserProperty("referrer", referrer ?: "")

        val crash = FirebaseCrashlytics.getInstance()
        crash.setCustomKey("device", device.id)
        crash.setCustomKey("appId", device.deviceId)

        // Attach device, terminal and reader details
        populateMetadata(device)

        // For example, priorVersion 7 makes awaitRegistration wait for a fetched version of 8 or
        // more.
        val priorVersion = device.version
        doRegister(device)

        // If we can fetch the device, its version should be > priorVersion if
        // the register call was processed.
        awaitRegistration(device.id, priorVersion)
    }

    /**
     * Handles five cases. If the fetch throws, the stored campaign is kept. If server and local
     * both have none, it returns null. If the server has none but one is stored, the local files
     * are deleted, the stored campaign is cleared and tap-and-go is turned off. If they differ,
     * the old files are swapped for new downloads and tap-and-go is turned off when there is no
     * defaultAmount. If they are equal, only totalRaised is synced.
     */
    suspend fun reloadActiveCampaign(): Campaign? {
        Log.d(TAG, "Getting active campaign")
        val activeCampaign = prefs.userPreferencesFlow.first().activeCampaign

        val loadedCampaign = try {
            getCampaign()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to fetch campaign, keeping existing campaign", e)
            remoteLog(TAG, "Failed to fetch campaign: ${e.message}", LogLevel.ERROR)
            return activeCampaign
        }

        if (loadedCampaign == null) {
            if (activeCampaign == null) {
                return null
            }

            Log.d(TAG, "Device has no campaign set, clearing active campaign")
            deleteFiles(activeCampaign)
            prefs.setActiveCampaign(null)
            prefs.setTapAndGoMode(false)
            return null
        }

        // The comparison uses Campaign's equals and runs before downloadFiles rewrites the loaded
        // campaign's file fields.
        if (loadedCampaign != activeCampaign) {
            if (activeCampaign != null) {
                deleteFiles(activeCampaign)
            }

            downloadFiles(loadedCampaign)
            prefs.setActiveCampaign(loadedCampaign)
            if (loadedCampaign.defaultAmount == null) {
                prefs.setTapAndGoMode(false)
            }
            return loadedCampaign
        }

        if (activeCampaign != null) {
            // Prefs are written only when the total actually changed.
            if (loadedCampaign.totalRaised != activeCampaign.totalRaised) {
                activeCampaign.totalRaised = loadedCampaign.totalRaised
                prefs.setActiveCampaign(activeCampaign)
            }
        }

        return loadedCampaign
    }

    /**
     * Returns false when no device is stored or the post gets a non-2xx status. Every entry goes
     * in one request as a JSON array of payloads.
     */
    suspend fun sendLogs(entries: List<RemoteLogEntry>): Boolean {
        val device = getDevice()
        if (device == null) {
            Log.w(TAG, "Unable to send logs, no device registered")
            return false
        }

        val (_, response, _) = "$DEVICES_ENDPOINT/${device.id}/log"
            .httpPost()
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(entries.map { it.toPayload() }))
            .response()

        Log.d(TAG, "Send logs response code: ${response.statusCode}")
        return response.statusCode in 200..299
    }

    /**
     * The steps must run in this order. The set request has to be accepted (it throws otherwise),
     * the server must report the new id within 30 s (it throws otherwise), and only then is the
     * campaign reloaded. The reload's result is ignored, so true just means no exception was
     * thrown.
     */
    suspend fun setActiveCampaign(id: String): Boolean {
        Log.d(TAG, "Setting active campaign")

        setCampaign(id)
        // Wait for the server to apply the change before reloading: confirm
        // the active campaign matches before pulling its details.
        awaitCampaignChange(id)
        reloadActiveCampaign()
        return true
    }

    /**
     * Only a 202 updates the local menu-locked pref and logs the analytics event. A non-202
     * response with a parseable body is returned as the device without touching prefs, and a
     * failed result throws.
     */
    suspend fun setLocked(locked: Boolean): Device {
        Log.d(TAG, "Updating device")

        val device = getDevice()
            ?: throw DeviceServiceException("No device registered")

        val (_, response, result) = "$DEVICES_ENDPOINT/${device.id}/set-menu-locked"
            .httpPost()
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("locked" to locked)))
            .response(Device.Deserializer())

        Log.d(TAG, "Set locked response code: ${response.statusCode}")

        if (response.statusCode != 202) {
            return when (result) {
                is Result.Failure -> {
                    throw DeviceServiceException("Error setting locked", result.error.exception)
                }
                is Result.Success -> result.get()
            }
        }

        prefs.setMenuLocked(locked)
        analytics.logEvent(if (locked) "menu_lock_enabled" else "menu_lock_disabled", Bundle())

        return device
    }

    /**
     * Reads the stored device straight from the prefs flow instead of through getDevice. The
     * status handling matches setLocked, but nothing is saved locally.
     */
    suspend fun setPushyToken(token: String): Device {
        Log.d(TAG, "Updating device")

        val device = prefs.userPreferencesFlow.first().device
            ?: throw DeviceServiceException("No device registered")

        val (_, response, result) = "$DEVICES_ENDPOINT/${device.id}/set-pushy-token"
            .httpPost()
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("pushyToken" to token)))
            .response(Device.Deserializer())

        Log.d(TAG, "Set pushy token response code: ${response.statusCode}")

        if (response.statusCode != 202) {
            return when (result) {
                is Result.Failure -> {
                    throw DeviceServiceException("Error setting pushy token", result.error.exception)
                }
                is Result.Success -> result.get()
            }
        }

        return device
    }

    /**
     * The response status is only logged. The local quick-mode pref and the analytics event are
     * applied whatever the server answered.
     */
    suspend fun setQuickMode(quickMode: Boolean): Device {
        Log.d(TAG, "Setting quick mode")

        val device = getDevice()
            ?: throw DeviceServiceException("No device registered")

        val (_, response, _) = "$DEVICES_ENDPOINT/${device.id}/set-quick-mode"
            .httpPost()
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("quickMode" to quickMode)))
            .response(Device.Deserializer())

        Log.d(TAG, "Set quick mode response code: ${response.statusCode}")
        prefs.setQuickMode(quickMode)
        analytics.logEvent(if (quickMode) "quick_mode_enabled" else "quick_mode_disabled", Bundle())

        return device
    }

    /**
     * This updates only the stored device. No request is sent, and a null level is stored as
     * given.
     */
    suspend fun setRemoteLogLevel(level: String?) {
        Log.d(TAG, "Setting remote log level to $level")

        val device = prefs.userPreferencesFlow.first().device
        if (device == null) {
            remoteLog(TAG, "Unable to set remote log level, no device registered", LogLevel.WARN)
            return
        }

        prefs.updateDevice { storedDevice ->
            storedDevice.remoteLogLevel = level
        }
    }

    /**
     * Enabling needs the stored active campaign to have a defaultAmount; disabling is always
     * allowed. The local pref changes before the status is checked, for example 204 leaves it as
     * is, 403 logs without a retry, and 503 or any status outside 200..499 queues a retry.
     */
    suspend fun setTapAndGoMode(tapAndGoMode: Boolean): Device {
        Log.d(TAG, "Setting tap and go")

        val user = prefs.userPreferencesFlow.first()
        val device = (user.device
            ?: throw DeviceServiceException("No device registered"))
        val activeCampaign = user.activeCampaign

        if (tapAndGoMode && activeCampaign?.defaultAmount == null) {
            throw DeviceServiceException("No default amount set for campaign")
        }

        // Only the status code of the response is used here.
        val statusCode = postTapAndGoMode(device.id, tapAndGoMode)

        prefs.setTapAndGoMode(tapAndGoMode)
        prefs.activeDidChange = true
        analytics.logEvent(if (tapAndGoMode) "tap_and_go_mode_enabled" else "tap_and_go_mode_disabled", Bundle())

        // The toggle is updated locally regardless; the response code decides
        // between "done" and "retry later".
        when (statusCode) {
            in 200..299 -> { /* done */ }
            in 400..499 -> {
                // Deliberate refusal from the server - queuing would be a
                // pointless retry loop.
                remoteLog(
                    TAG,
                    "Give & Go toggle refused by the API: $statusCode",
                    LogLevel.WARN
                )
            }
            else -> {
                // Unreachable or 5xx: queue the same toggle value for retry.
                remoteLog(
                    TAG,
                    "Give & Go toggle did not reach the API, queueing a retry",
                    LogLevel.WARN
                )
                // The queued task carries the same toggle value that was just applied locally.
                backgroundTasks.add("setTapAndGoMode", SetTapAndGoModeData(tapAndGoMode))
            }
        }

        return device
    }

    /**
     * Decide whether the reporter loop should POST a check-in for the pending
     * screen. An unchanged screen is reported again once the last check-in is
     * [CHECK_IN_MAX_AGE_MS] old; nothing is sent before [nextAttemptAtMs].
     */
    internal fun shouldSendCheckIn(
        nowMs: Long,
        screen: String?,
        lastSentScreen: String?,
        lastSentAtMs: Long,
        nextAttemptAtMs: Long
    ): Boolean {
        // The backoff gate comes first, so even a new screen waits until nextAttemptAtMs has
        // passed.
        if (nowMs < nextAttemptAtMs) {
            return false
        }
        // Nothing has been sent yet, so any screen, null included, goes out.
        if (lastSentAtMs == 0L) {
            return true
        }
        if (screen != lastSentScreen) {
            return true
        }
        // For example, with lastSentAtMs=100000, the same screen is resent at nowMs=700000 (600000
        // >= 600000) but not at 699999.
        return nowMs - lastSentAtMs >= CHECK_IN_MAX_AGE_MS
    }

    /**
     * Re-collects metadata and registers again, but does not wait for the version bump the way
     * registerDevice does. With no device stored it logs and returns without throwing.
     */
    suspend fun updateDeviceMetadata() {
        Log.d(TAG, "Updating device metadata")

        val device = getDevice()
        if (device == null) {
            remoteLog(TAG, "Unable to update device metadata, no device registered", LogLevel.INFO)
            return
        }

        populateMetadata(device)
        doRegister(device)
    }
}
