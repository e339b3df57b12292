package co.galvotor.kiosk

import android.app.Activity
import android.os.Bundle
import co.galvotor.kiosk.activity.CurrentActivity
import co.galvotor.kiosk.service.device.CheckInJobService
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.service.logging.RemoteLogJobService
import co.galvotor.kiosk.service.logging.RemoteLogger
import co.galvotor.kiosk.service.mdm.MdmManager
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.util.BluetoothMask
import co.galvotor.kiosk.util.registerRemoteLogger
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * Starts the process-wide pieces that no screen starts: remote logging, the network callback,
 * the connection to the MDM agent, the Bluetooth state receiver, the periodic jobs and the record
 * of the current activity.
 */
@HiltAndroidApp
class KioskApplication : Hilt_KioskApplication() {
    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var terminal: Terminal

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    /**
     * Read by CurrentActivity to report the screen on show.
     */
    @Inject
    lateinit var deviceService: DeviceService

    @Inject
    lateinit var remoteLogger: RemoteLogger

    @Inject
    lateinit var mdmManager: MdmManager

    override fun onCreate() {
        // super.onCreate injects the fields, so the lateinit properties below are only set after
        // this call.
        super.onCreate()
        // Registered first, so everything started below logs through the queue.
        registerRemoteLogger(remoteLogger)
        connectivityMonitor.start()
        // Given the application rather than an activity, so the connection is not tied to any
        // screen.
        mdmManager.connect(this)
        BluetoothMask.start(this)
        // Both jobs reuse fixed ids, so scheduling on every start replaces rather than adds.
        CheckInJobService.schedule(this)
        RemoteLogJobService.schedule(this)
        // The aspect TrackCurrentActivity records each resumed activity where the build weaves
        // it into the activities; here the application records it.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Only resumes are recorded, because every other callback is empty. The value stays on
            // the last resumed activity even after it pauses or is destroyed.
            override fun onActivityResumed(activity: Activity) = CurrentActivity.set(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
