package com.fenvevo.android.logging

/**
 * Settings of the SDK's [Log]: the lowest level that is written, which stack frame names the
 * tag, and whether each line also carries its caller's method and line.
 */
object LogConfig {

    /**
     * Which frame, counted from the first frame outside the logging classes, names the tag.
     */
    enum class StackTraceElementIndex(val offset: Int) {
        /**
         * Offset 0 means the first frame outside the logging classes.
         */
        ON_DEVICE(0)
    }

    @Volatile
    var minLevel: Int = android.util.Log.VERBOSE
        private set

    @Volatile
    var stackTraceElementIndex: StackTraceElementIndex = StackTraceElementIndex.ON_DEVICE
        private set

    @Volatile
    var deobfuscateMode: Boolean = false
        private set

    /** Takes a level name such as "WARN"; an unknown name keeps the current level. */
    @JvmStatic
    fun setLogLevel(level: String) {
        // The name is upper-cased, so "warn" sets WARN. An unknown name such as "TRACE" keeps the
        // current level.
        minLevel = when (level.uppercase()) {
            "VERBOSE" -> android.util.Log.VERBOSE
            "DEBUG" -> android.util.Log.DEBUG
            "INFO" -> android.util.Log.INFO
            "WARN" -> android.util.Log.WARN
            "ERROR" -> android.util.Log.ERROR
            else -> minLevel
        }
    }

    @JvmStatic
    fun setStackTraceElementIndex(index: StackTraceElementIndex) {
        stackTraceElementIndex = index
    }

    @JvmStatic
    fun setDeobfuscateMode(enabled: Boolean) {
        deobfuscateMode = enabled
    }
}
