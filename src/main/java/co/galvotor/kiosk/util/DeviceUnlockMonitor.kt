package co.galvotor.kiosk.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.UserManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Monitors device unlock state and provides utilities for handling operations
 * that require device unlock in Direct Boot mode.
 */
@Singleton
class DeviceUnlockMonitor @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private val TAG = DeviceUnlockMonitor::class.java.simpleName
    }
    
    private val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
    
    /**
     * Check if the device is currently unlocked (Credential Encrypted storage available)
     */
    private fun isDeviceUnlocked(): Boolean {
        // False in Direct Boot before the first unlock, when credential-encrypted storage cannot
        // be read.
        return userManager.isUserUnlocked
    }
    
    /**
     * Suspending function that waits for device unlock if it's locked.
     * Returns immediately if device is already unlocked.
     */
    suspend fun awaitDeviceUnlock() {
        if (isDeviceUnlocked()) {
            return
        }
        
        remoteLog("device_unlock", "Device locked - waiting for unlock to access DataStore")
        
        // Suspends until ACTION_USER_UNLOCKED arrives or the coroutine is cancelled; the receiver
        // unregisters itself so it fires once.
        suspendCancellableCoroutine<Unit> { continuation ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == Intent.ACTION_USER_UNLOCKED) {
                        remoteLog("device_unlock", "Device unlocked - resuming DataStore access")
                        context.unregisterReceiver(this)
                        continuation.resume(Unit)
                    }
                }
            }
            
            val filter = IntentFilter(Intent.ACTION_USER_UNLOCKED)
            // Registered before the second check so an unlock between the first check and
            // registration is not missed.
            context.registerReceiver(receiver, filter)
            
            // Check again in case device unlocked while we were setting up
            if (isDeviceUnlocked()) {
                context.unregisterReceiver(receiver)
                continuation.resume(Unit)
            }
            
            // Cancellation can come after the receiver has already unregistered itself, which
            // throws IllegalArgumentException, so that case is ignored.
            continuation.invokeOnCancellation {
                try {
                    context.unregisterReceiver(receiver)
                } catch (_: IllegalArgumentException) {
                    // Receiver already unregistered
                }
            }
        }
    }
    
}
