/*
 * Sorts the device into five size buckets. The smallest-width configuration decides tablet or
 * phone, and an estimated diagonal in inches picks the bucket within each group.
 */
package co.galvotor.kiosk.util

import android.content.Context
import android.util.Log
import kotlin.math.sqrt

enum class ScreenSize {
    LARGE_TABLET,
    TABLET,
    SMALL_TABLET,
    LARGE_PHONE,
    PHONE;

    companion object {
        /**
         * Smallest width (dp) from which a device counts as a tablet (sw600dp).
         */
        private const val TABLET_SMALLEST_WIDTH_DP = 600

        private const val LARGE_TABLET_DIAGONAL_INCHES = 9f
        private const val TABLET_DIAGONAL_INCHES = 7f
        private const val LARGE_PHONE_DIAGONAL_INCHES = 5.5f

        fun fromWidth(context: Context): ScreenSize {
            val metrics = context.resources.displayMetrics
            val smallestWidthDp = context.resources.configuration.smallestScreenWidthDp
            val isTablet = smallestWidthDp >= TABLET_SMALLEST_WIDTH_DP
            Log.i("ScreenSize", "smallestScreenWidthDp = $smallestWidthDp, isTablet = $isTablet")
            // densityDpi over the 160 dpi baseline gives pixels per dp; for example, 320 dpi gives
            // 2.
            val pixelsToDp = metrics.densityDpi / 160f
            val dpWidth = metrics.widthPixels / pixelsToDp
            val dpHeight = metrics.heightPixels / pixelsToDp
            // For example, 1200x1920 px at a factor of 2 is 600x960 dp, a diagonal of about 1132
            // dp.
            val diagonalDp = sqrt((dpWidth * dpWidth + dpHeight * dpHeight))

            // Convert diagonal density pixels to diagonal inches by dividing by 160 dpi
            val diagonalInches = diagonalDp / 160
            Log.i("ScreenSize", "diagonalInches = $diagonalInches")
            // The 1132 dp example is about 7.1 inches, so with sw600 or more it falls in TABLET,
            // below the 9-inch cut.
            return if (isTablet) {
                when {
                    diagonalInches >= LARGE_TABLET_DIAGONAL_INCHES -> LARGE_TABLET
                    diagonalInches >= TABLET_DIAGONAL_INCHES -> TABLET
                    else -> SMALL_TABLET
                }
            } else {
                // Non-tablets split at 5.5 inches: 5.0 gives PHONE and 6.1 gives LARGE_PHONE.
                if (diagonalInches >= LARGE_PHONE_DIAGONAL_INCHES) LARGE_PHONE else PHONE
            }
        }
    }
}
