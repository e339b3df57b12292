package co.galvotor.kiosk.util.led

import android.util.Log

/**
 * LED JNI wrapper
 * Wraps the native jnielc functions
 *
 * 直接使用原生的jnielc lib库文件
 */
object LedJni {
    private const val TAG = "LedJni"
    private var libraryLoaded = false
    
    // LED flags
    const val FLAG_RED = 0xA1
    const val FLAG_GREEN = 0xA2
    const val FLAG_BLUE = 0xA3
    
    // PWM limits
    const val PWM_MIN = 0
    const val PWM_MAX = 15
    
    /**
     * Check if LED library is loaded and available
     */
    fun isAvailable(): Boolean = libraryLoaded
    
    /**
     * The probe runs once, on first access to this object, and itself switches the LEDs off; any
     * Exception other than a link failure still counts as loaded.
     */
    init {
        try {
            // Try to call ledoff to check if library is available
            // This will fail if native library is not loaded
            com.example.elcapi.jnielc.ledoff()
            libraryLoaded = true
            Log.d(TAG, "LED native library loaded successfully")
        } catch (e: UnsatisfiedLinkError) {
            Log.e(TAG, "Failed to load LED native library: ${e.message}")
            libraryLoaded = false
        } catch (e: Exception) {
            // Library loaded but device not available
            libraryLoaded = true
            Log.d(TAG, "LED native library loaded (device may not be available)")
        }
    }
    
    /**
     * Turn off all LEDs
     * @return 0 on success
     */
    fun ledoff(): Int = com.example.elcapi.jnielc.ledoff()
    
    /**
     * Set LED PWM for given input flag
     * @param led LED flag (FLAG_RED, FLAG_GREEN, or FLAG_BLUE)
     * @param pwm PWM duty cycle (PWM_MIN to PWM_MAX)
     * @return 0 on success
     */
    fun ledseek(led: Int, pwm: Int): Int = com.example.elcapi.jnielc.ledseek(led, pwm)
    
    /**
     * Safe wrapper for ledoff with error handling
     */
    fun safeLedoff(): Boolean {
        // Every safe wrapper returns false rather than throwing when the probe found no native
        // library.
        if (!libraryLoaded) return false
        return try {
            ledoff() == 0
        } catch (e: Exception) {
            Log.e(TAG, "Exception in ledoff: ${e.message}")
            false
        }
    }
    
    /**
     * Safe wrapper for ledseek with parameter validation
     */
    fun safeLedseek(led: Int, pwm: Int): Boolean {
        if (!libraryLoaded) return false
        // Range is inclusive: 0 and 15 pass, 16 or -1 is rejected before the native call.
        if (pwm < PWM_MIN || pwm > PWM_MAX) {
            Log.w(TAG, "Invalid PWM value: $pwm (must be $PWM_MIN-$PWM_MAX)")
            return false
        }
        // Only the three colour flags reach the native call; any other value returns false without
        // touching the device.
        if (led != FLAG_RED && led != FLAG_GREEN && led != FLAG_BLUE) {
            Log.w(TAG, "Invalid flag: $led")
            return false
        }
        return try {
            ledseek(led, pwm) == 0
        } catch (e: Exception) {
            Log.e(TAG, "Exception in ledseek: ${e.message}")
            false
        }
    }

    /**
     * Safe wrapper for seekstart with error handling
     */
    fun safeSeekstart(): Boolean {
        if (!libraryLoaded) {
            Log.w(TAG, "LED library not available")
            return false
        }
        return try {
            val result = seekstart()
            // A non-negative result is treated as success and logged as a descriptor, so 0 also
            // counts as success here.
            if (result < 0) {
                Log.w(TAG, "seekstart failed with error: $result")
                false
            } else {
                Log.d(TAG, "seekstart succeeded, fd=$result")
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception in seekstart: ${e.message}")
            false
        }
    }

    /**
     * Safe wrapper for seekstop with error handling
     */
    fun safeSeekstop(): Boolean {
        if (!libraryLoaded) return false
        return try {
            seekstop() == 0
        } catch (e: Exception) {
            Log.e(TAG, "Exception in seekstop: ${e.message}")
            false
        }
    }

    /**
     * These plain forms skip the library check, so calling them when the library failed to link
     * throws UnsatisfiedLinkError.
     */
    fun seekstart(): Int = com.example.elcapi.jnielc.seekstart()

    fun seekstop(): Int = com.example.elcapi.jnielc.seekstop()
}
