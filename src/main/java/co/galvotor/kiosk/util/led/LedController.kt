package co.galvotor.kiosk.util.led

import android.graphics.Color
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Controls the RGB LED colors.
 *
 * Hardware specs:
 * - Colors: R, G, B channels
 * - Range: 0x0 ~ 0xF (4-bit PWM, 0=off, 15=max brightness)
 * - Register mapping:
 *   - Red: register 0xA1
 *   - Green: register 0xA2
 *   - Blue: register 0xA3
 */
object LedController {
    private const val TAG = "LedController"
    private const val DEFAULT_COLOR = "#5175F4" // Fallback color

    /**
     * Check if LED control is available on this device.
     */
    val isAvailable: Boolean
        get() = false

    /**
     * Parse hex color string to RGB values.
     *
     * Supports formats:
     * - #RRGGBB
     * - #RGB
     * - RRGGBB
     * - RGB
     */
    private fun parseHexColor(hexColor: String?): Int? {
        if (hexColor.isNullOrBlank()) {
            return null
        }

        return try {
            val hex = hexColor.trim().removePrefix("#")

            // Any length other than 3 or 6 after trimming and dropping one leading '#' is
            // rejected, so "#AARRGGBB" returns null here.
            when (hex.length) {
                3 -> {
                    // RGB format - expand to RRGGBB
                    val r = hex[0].toString().repeat(2)
                    val g = hex[1].toString().repeat(2)
                    val b = hex[2].toString().repeat(2)
                    Color.parseColor("#$r$g$b")
                }
                6 -> {
                    // RRGGBB format
                    Color.parseColor("#$hex")
                }
                else -> {
                    Log.w(TAG, "Invalid hex color format: $hexColor")
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing hex color: $hexColor", e)
            null
        }
    }

    /**
     * Scale RGB value (0-255) to PWM value (0-15).
     */
    private fun scaleToPwm(rgbValue: Int): Int {
        // Truncates rather than rounds, so only 255 reaches 15. For example, 0x51 = 81 gives
        // 81/255*15 = 4.76, which becomes 4, and 254 gives 14.
        val scaled = (rgbValue.coerceIn(0, 255) / 255.0 * LedJni.PWM_MAX).toInt()
        // Input is already clamped to 0..255, so this clamp is a second bound on the 0..15 PWM
        // range.
        return scaled.coerceIn(LedJni.PWM_MIN, LedJni.PWM_MAX)
    }

    /**
     * Set the RGB LED color using hex color (e.g., #FF5733).
     */
    suspend fun setColor(hexColor: String?): Boolean = withContext(Dispatchers.IO) {
        if (!isAvailable) {
            Log.d(TAG, "LED control not available on this device")
            return@withContext false
        }

        // An unparseable or blank color falls back to DEFAULT_COLOR instead of failing, so the
        // false return below is reached only if the fallback itself fails to parse.
        val rgb = parseHexColor(hexColor) ?: parseHexColor(DEFAULT_COLOR)
        if (rgb == null) {
            Log.w(TAG, "Failed to parse color: $hexColor")
            return@withContext false
        }

        val red = Color.red(rgb)
        val green = Color.green(rgb)
        val blue = Color.blue(rgb)

        setColorRgb(red, green, blue)
    }

    /**
     * Set LED color using RGB values (0-255).
     */
    suspend fun setColorRgb(red: Int, green: Int, blue: Int): Boolean =
        withContext(Dispatchers.IO) {
            if (!isAvailable) {
                Log.d(TAG, "LED control not available on this device")
                return@withContext false
            }

            val pwmR = scaleToPwm(red)
            val pwmG = scaleToPwm(green)
            val pwmB = scaleToPwm(blue)

            Log.d(TAG, "Setting LED color: RGB($red, $green, $blue) -> PWM($pwmR, $pwmG, $pwmB)")

            // Start LED session
            if (!LedJni.safeSeekstart()) {
                Log.e(TAG, "Failed to start LED session")
                return@withContext false
            }

            // A failed channel write does not abort the sequence, so the remaining channels are
            // still attempted and the session is always stopped once started.
            var success = true

            // Set each color channel
            if (!LedJni.safeLedseek(LedJni.FLAG_RED, pwmR)) {
                Log.e(TAG, "Failed to set red channel")
                success = false
            }
            if (!LedJni.safeLedseek(LedJni.FLAG_GREEN, pwmG)) {
                Log.e(TAG, "Failed to set green channel")
                success = false
            }
            if (!LedJni.safeLedseek(LedJni.FLAG_BLUE, pwmB)) {
                Log.e(TAG, "Failed to set blue channel")
                success = false
            }

            // Stop LED session
            if (!LedJni.safeSeekstop()) {
                Log.e(TAG, "Failed to stop LED session")
                success = false
            }

            success
        }

    /**
     * Turn off all LEDs (set to black).
     */
    suspend fun turnOff(): Boolean = withContext(Dispatchers.IO) {
        if (!isAvailable) {
            Log.d(TAG, "LED control not available on this device")
            return@withContext false
        }

        Log.d(TAG, "Turning off LEDs")
        LedJni.safeLedoff()
    }

    /**
     * Set LED to default campaign color.
     */
    suspend fun setDefaultColor(): Boolean = setColor(DEFAULT_COLOR)

    /**
     * Play a success animation.
     * Flashes the LED between green and off, then returns to the given color.
     *
     * @param campaignColor The color to restore after the animation
     * @param flashCount Number of flashes
     * @param flashDurationMs Duration of each flash in milliseconds
     */
    suspend fun playSuccessAnimation(
        campaignColor: String?,
        flashCount: Int = 3,
        flashDurationMs: Long = 300
    ): Boolean = withContext(Dispatchers.IO) {
        if (!isAvailable) {
            Log.d(TAG, "LED control not available on this device")
            return@withContext false
        }

        Log.d(TAG, "Playing donation success animation")

        // The results of setColor and turnOff inside the animation are ignored. The animation
        // reports true unless an exception is thrown.
        try {
            // Quick flashes with the success color
            repeat(flashCount) { i ->
                // Flash on with green (success color)
                setColor("#00FF00") // Success: Green
                delay(flashDurationMs)

                // Flash off briefly
                turnOff()
                delay(150)
            }

            // End with success green
            setColor("#00FF00") // Success: Green
            delay(flashDurationMs * 2)

            // Return to campaign color
            setColor(campaignColor)

            true
        } catch (e: Exception) {
            Log.e(TAG, "Error during success animation: ${e.message}")
            // Try to restore campaign color
            try {
                setColor(campaignColor)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to restore campaign color: ${e.message}")
            }
            false
        }
    }

    /**
     * Predefined color presets for common uses.
     */
    object Presets {
        const val RED = "#FF0000"
        const val GREEN = "#00FF00"
        const val BLUE = "#0000FF"
        const val YELLOW = "#FFFF00"
        const val PURPLE = "#FF00FF"
        const val CYAN = "#00FFFF"
        const val WHITE = "#FFFFFF"
        const val OFF = "#000000"
    }
}
