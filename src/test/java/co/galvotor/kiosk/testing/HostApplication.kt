package co.galvotor.kiosk.testing

import android.Manifest
import android.provider.Settings
import co.galvotor.kiosk.KioskApplication
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * The app as Robolectric hosts it, with what a device gives it before its onCreate runs: the
 * device's Android id, the permissions granted at install, and the default FirebaseApp that the manifest's FirebaseInitProvider starts
 * (Robolectric starts no content provider). KioskApplication itself runs unchanged.
 */
class HostApplication : KioskApplication() {
    override fun onCreate() {
        // Granted before super.onCreate, since the app may use them while it starts.
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK)
        // A fixed Android id, so the device id stays the same from test to test.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d1e0c0ffee0")
        // Each test starts a new application in the same JVM: the previous test's FirebaseApp goes.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(this)
        // A device ends the app's process on an uncaught exception; here that would end every test
        // of the JVM, so the host prints it and the thread ends, as the JVM's own default does.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("Uncaught exception in thread ${thread.name}")
            throwable.printStackTrace()
        }
        // Called last, so the app starts with everything above already in place.
        super.onCreate()
    }
}
