/*
 * Flags emulator builds from hardware name or build fingerprint, computed once when first read.
 */
package co.galvotor.kiosk.util

import android.os.Build

val inEmulator: Boolean =
    (Build.HARDWARE == "ranchu"                    // main emulator
            || Build.HARDWARE == "goldfish"               // old emulators
            || Build.FINGERPRINT.contains("generic")
            || Build.FINGERPRINT.contains("emulator"))
