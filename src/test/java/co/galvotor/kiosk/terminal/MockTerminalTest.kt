package co.galvotor.kiosk.terminal

import co.galvotor.kiosk.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * On an emulator (the build strings util/Emulator.kt reads) the SumUp choice takes the mock
 * terminal: even amounts are paid, odd ones declined. Its own instrumented package gives it a
 * sandbox of its own, since the emulator check is read once per class loader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["co.galvotor.kiosk.terminal.emulated"])
class MockTerminalTest {
    @Before
    fun setUp() {
        // Set before the app starts, since the emulator check is read once.
        ShadowBuild.setFingerprint("google/sdk_gphone64_x86_64/emulator64_x86_64:14/generic")
        ShadowBuild.setHardware("ranchu")
        TestBackend.start()
        // Clears the backend state an earlier test in the same JVM left.
        TestBackend.reset()
    }

    @Test
    fun emulatorPaysEvenAmountsAndDeclinesOddOnes() {
        val app = fundraisingWith("sumUpCardReaderButton")
        val paid = pay(app, 10)
        // Status 1 is paid; 10 is even, so the mock approves it.
        assertEquals(Triple(1, "TFNP2K7MX7", "Transaction successful"), paid)
        // 11 is odd: declined, status 2.
        assertEquals(2, pay(app, 11).first)
    }
}
