package co.galvotor.kiosk.util

import android.content.Context
import android.content.res.Configuration
import kotlin.math.roundToInt

/**
 * Keeps the donation UI's logical size consistent on displays whose smallest
 * width is larger than the design width: the returned Context reports a
 * configuration with [DESIGN_SMALLEST_WIDTH_DP] as its smallest width, so
 * sp/dp dimensions scale up to fill the larger screen.
 */
internal object DonorScreenScale {

    /** The smallest-width-in-dp that the donation UI was designed against. */
    const val DESIGN_SMALLEST_WIDTH_DP = 800

    /**
     * Wraps [base] in a new Configuration whose sp/dp metrics look like
     * a [DESIGN_SMALLEST_WIDTH_DP]-smallest-width screen. On screens wider
     * than the design width this scales text+UI up; on screens at or below
     * the design width the wrapping is a no-op.
     */
    fun fit(base: Context): Context {
        val config = base.resources.configuration
        val actualSmallestDp = config.smallestScreenWidthDp
        // For example a 1200dp smallest width gives scale 1.5.
        val scale = scaleFor(actualSmallestDp)

        // No-op at or below the design width.
        if (scale == 1f) return base

        val scaledConfig = Configuration(config).apply {
            // densityDpi drives every sp+dp dimen read on this context (DisplayMetrics
            // density = densityDpi / 160). Setting it larger enlarges typography.
            densityDpi = (config.densityDpi * scale).roundToInt()
            // smallestScreenWidthDp drives layout-tier resource selection;
            // align it with the design width.
            smallestScreenWidthDp = DESIGN_SMALLEST_WIDTH_DP
            // screenWidthDp/screenHeightDp are the available size in dp;
            // shrink them to match the larger density.
            screenWidthDp = (config.screenWidthDp / scale).roundToInt()
            screenHeightDp = (config.screenHeightDp / scale).roundToInt()
        }
        // Returns a derived context; the base context and its resources are left unchanged.
        return base.createConfigurationContext(scaledConfig)
    }

    /** Scale factor (1 or greater) needed to bring [smallestWidthDp] back to [DESIGN_SMALLEST_WIDTH_DP]. */
    fun scaleFor(smallestWidthDp: Int): Float =
        if (smallestWidthDp <= DESIGN_SMALLEST_WIDTH_DP) 1f
        else smallestWidthDp.toFloat() / DESIGN_SMALLEST_WIDTH_DP
}
