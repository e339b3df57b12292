/*
 * Carries out remote commands that arrive as broadcast intents on the kiosk's services. onReceive
 * reads the "command" string extra and switches on it. Some commands write Prefs directly, some
 * force a restart into PreloadingActivity, device settings go through bg blocks or the
 * BackgroundTasks queue, and "identify" posts an overlay to the main looper. Any exception raised
 * synchronously is recorded in Crashlytics and swallowed, so a malformed push is dropped rather
 * than crashing the receiver; work posted to the Handler runs later and is outside that try block.
 */
package co.galvotor.kiosk.service.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.pm.PackageInfoCompat

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.activity.CurrentActivity
import co.galvotor.kiosk.activity.loading.PreloadingActivity
import co.galvotor.kiosk.overlay.IdentifyDeviceOverlay
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.campaign.CampaignService
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.service.device.SetActiveCampaignData
import co.galvotor.kiosk.service.task.BackgroundTasks
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.bg
import co.galvotor.kiosk.util.remoteLog

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal

import javax.inject.Inject

@AndroidEntryPoint
class PushReceiver: Hilt_PushReceiver() {
    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var backgroundTasks: BackgroundTasks

    @Inject
    lateinit var campaignService: CampaignService

    @Inject
    lateinit var deviceService: DeviceService

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var terminal: Terminal

    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }
    /**
     * Starts T only when force is true or the activity recorded by CurrentActivity has exactly T's
     * class, so a subclass does not match. NEW_TASK is needed because a receiver's context is not
     * an Activity. CLEAR_TOP reuses an existing T and finishes the activities above it.
     */
    private inline fun <reified T: Activity> restartActivity(context: Context, force: Boolean = false) {
        if (force || CurrentActivity.get()?.javaClass == T::class.java) {
            val intent = Intent(context, T::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt-generated base class injects the lateinit fields here, so this call must come
        // before any of them is read.
        super.onReceive(context, intent)

        try {
            Log.d(TAG, "Receiving push notification")

            // Both parameters are nullable in this signature; without either one nothing can be
            // dispatched, so the push is logged and ignored.
            if (context == null || intent == null) {
                remoteLog("push notification", "received with no context or intent", LogLevel.WARN)
                return
            }

            // A missing extra yields null, which falls through to the no-command warning rather
            // than the unknown-command branch.
            val command = intent.getStringExtra("command")
            command?.let {
                Log.d(TAG, "Processing command $command")
                when (it) {
                    "app-update-available" -> {
                        // A missing versionCode reads as 0, which never exceeds the installed
                        // version, so the flag is cleared rather than left unchanged.
                        val versionCode = intent.getIntExtra("versionCode", 0)
                        // Only a version code strictly greater than that of the running build
                        // marks an update as available; an equal or lower one clears the flag.
                        prefs.updateAvailable = (versionCode > PackageInfoCompat.getLongVersionCode(
                                context.packageManager.getPackageInfo(context.packageName, 0)))
                    }
                    "do-app-update" -> {
                        // The flag is stored before the forced restart, so it is already set when
                        // PreloadingActivity starts.
                        prefs.requireUpdate = true
                        restartActivity<PreloadingActivity>(context, true)
                    }
                    "identify" -> Handler(Looper.getMainLooper()).post { showIdentifyOverlay(context, this) }
                    "lock-menu" -> bg { deviceService.setLocked(true) }
                    "login" -> {
                        remoteLog("push notification", "login received, re-authenticating terminal")
                        // The callback's Boolean result is only logged; a failed re-authentication
                        // is not retried here.
                        terminal.refreshAuthentication(true) { logReauthResult(it) }
                    }
                    "quick-mode-enable" -> bg { deviceService.setQuickMode(true) }
                    "quick-mode-disable" -> bg { deviceService.setQuickMode(false) }
                    "restart" -> restartActivity<PreloadingActivity>(context, true)
                    "set-campaign" -> {
                        // Without a campaignId only a warning is logged; otherwise the change is
                        // queued by task name with its data instead of being applied inline.
                        intent.getStringExtra("campaignId")?.let { campaignId ->
                            remoteLog("push notification", "set-campaign received with id $campaignId")
                            bg {
                                backgroundTasks.add("setActiveCampaign", SetActiveCampaignData(campaignId))
                            }
                        } ?: run {
                            remoteLog("push notification", "set-campaign received with no campaignId", LogLevel.WARN)
                        }
                    }
                    "set-campaign-total-raised" -> {
                        val campaignId = intent.getStringExtra("campaignId")
                        val totalRaised = intent.getStringExtra("totalRaised")
                        if (campaignId != null && totalRaised != null) {
                            // Runs synchronously, unlike the bg branches. BigDecimal parses
                            // "12.50" but throws NumberFormatException on "12,50"; that exception
                            // is caught below and the amount stays unchanged.
                            campaignService.updateAmountRaised(campaignId, BigDecimal(totalRaised))
                        } else {
                            remoteLog(
                                "push notification",
                                "set-campaign-amount-raised received with incorrect parameters",
                                LogLevel.WARN
                            )
                        }
                    }
                    "set-remote-log-level" -> {
                        // The level string is passed on without checking it against LogLevel
                        // values.
                        intent.getStringExtra("remoteLogLevel")?.let { remoteLogLevel ->
                            remoteLog(
                                "push notification",
                                "set-remote-log-level received with level $remoteLogLevel"
                            )
                            bg {
                                deviceService.setRemoteLogLevel(remoteLogLevel)
                            }
                        } ?: run {
                            remoteLog("push notification", "set-remote-log-level received with no level", LogLevel.WARN)
                        }
                    }
                    "tap-and-go-mode-enable" -> bg { deviceService.setTapAndGoMode(true) }
                    "tap-and-go-mode-disable" -> bg { deviceService.setTapAndGoMode(false) }
                    "unlock-menu" -> bg { deviceService.setLocked(false) }
                    else -> {
                        // Unknown commands change no state and are logged both locally and
                        // remotely.
                        Log.d(TAG, "Unknown command $command")
                        remoteLog("push notification", "unknown command $command", LogLevel.WARN)
                    }
                }
            } ?: run {
                remoteLog("push notification", "received with no command", LogLevel.WARN)
            }
        } catch (e: Exception) {
            // The intent's string form goes with the exception, so the failing command can be
            // identified.
            crashlytics.log("Exception performing remote command ${intent}")
            crashlytics.recordException(e)
        }
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin, so TAG is declared as String?.
         */
        val TAG: String? = PushReceiver::class.simpleName
        /**
         * Takes the receiver so the companion function can reach the injected deviceService; it is
         * only called from the main-looper post.
         */
        private fun showIdentifyOverlay(context: Context, receiver: PushReceiver) =
            IdentifyDeviceOverlay.make(context, receiver.deviceService).show()

        /**
         * A success is logged at INFO and a failure at WARN, so failures still show when the
         * remote log level filters out INFO.
         */
        private fun logReauthResult(succeeded: Boolean) {
            remoteLog(
                "push notification",
                "terminal re-authentication ${if (succeeded) "succeeded" else "failed"}",
                if (succeeded) LogLevel.INFO else LogLevel.WARN
            )
        }
    }
}
