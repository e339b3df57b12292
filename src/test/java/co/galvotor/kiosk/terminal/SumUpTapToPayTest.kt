package co.galvotor.kiosk.terminal

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayContract as Contract
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.sumupttp.PrepareService
import co.galvotor.sumupttp.TapToPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * SumUp tap to pay: on a device with NFC and the companion app installed, the loading checks hand
 * the backend's provider token to the app and check it; a payment runs in the app, where the donor
 * taps a card or cancels. Its own sandbox, as the other terminals' tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["co.galvotor.kiosk.terminal.sumup.tap"])
class SumUpTapToPayTest {
    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.reset()
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        // Both the feature flag and the adapter are needed for the device to count as having NFC.
        packages.setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        // The companion app, installed: its screen answers PAY, CHECK and LAST_RESULT, its service PREPARE.
        packages.installPackage(PackageInfo().apply {
            packageName = Contract.PACKAGE
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = Contract.PACKAGE }
        })
        val screen = ComponentName(Contract.PACKAGE, TapToPayActivity::class.java.name)
        packages.addActivityIfNotPresent(screen)
        // The filters let the app's implicit intents resolve to the companion's screen, which the
        // payment helper then opens.
        listOf(Contract.ACTION_PAY, Contract.ACTION_CHECK, Contract.ACTION_LAST_RESULT)
            .forEach { packages.addIntentFilterForActivity(screen, IntentFilter(it)) }
        // The bind intent must match the app's own: the action plus the package.
        val prepare = Intent(Contract.ACTION_PREPARE).setPackage(Contract.PACKAGE)
        // Binding hands back the binder of a real PrepareService instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            prepare,
            ComponentName(Contract.PACKAGE, PrepareService::class.java.name),
            Robolectric.setupService(PrepareService::class.java).onBind(prepare),
        )
    }

    @Test
    fun tapPaysAndCancelFails() {
        val app = fundraisingWith("sumUpTapOnPhoneButton")
        // The donor taps a card on the companion's screen.
        val (status, code, _) = pay(app, 10) { it.findViewById<View>(TapToPayActivity.TAP_CARD).performClick() }
        assertEquals(1, status)
        // A tap payment's transaction code starts with TX.
        assertTrue("transaction code $code", code!!.startsWith("TX"))
        assertEquals(2, pay(app, 10) { it.findViewById<View>(TapToPayActivity.CANCEL).performClick() }.first)
    }
}
