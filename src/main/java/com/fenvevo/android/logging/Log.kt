/*
 * Each public method maps to an android.util.Log priority and goes through write, which drops
 * lines below LogConfig.minLevel, builds the text and prints it. The tag is the explicit one if
 * given, else the calling class that caller finds on the stack.
 */
package com.fenvevo.android.logging

/**
 * The SDK's log. Lines go to Android's log under the calling class's simple name (or the tag
 * given), when their level is at least [LogConfig.minLevel].
 */
object Log {

    @JvmStatic
    fun v(message: String?) = write(android.util.Log.VERBOSE, null, message, null)

    @JvmStatic
    fun d(message: String?) = write(android.util.Log.DEBUG, null, message, null)

    @JvmStatic
    fun d(tag: String?, message: String?) = write(android.util.Log.DEBUG, tag, message, null)

    @JvmStatic
    fun i(message: String?) = write(android.util.Log.INFO, null, message, null)

    @JvmStatic
    fun w(message: String?) = write(android.util.Log.WARN, null, message, null)

    @JvmStatic
    fun w(message: String?, throwable: Throwable?) = write(android.util.Log.WARN, null, message, throwable)

    @JvmStatic
    fun e(message: String?) = write(android.util.Log.ERROR, null, message, null)

    @JvmStatic
    fun e(tag: String?, message: String?) = write(android.util.Log.ERROR, tag, message, null)

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) = write(android.util.Log.ERROR, null, message, throwable)

    /** A debug line that is also meant for the crash tracker's breadcrumbs; here only the log gets it. */
    @JvmStatic
    fun dAndCrashTracker(message: String?) = write(android.util.Log.DEBUG, null, message, null)

    private fun write(level: Int, tag: String?, message: String?, throwable: Throwable?) {
        // Priorities rise from VERBOSE to ERROR, so with minLevel set to WARN a d() call returns
        // here before the stack is walked.
        if (level < LogConfig.minLevel) return
        val caller = caller()
        // A null message is printed as the text null.
        var text = message ?: "null"
        if (LogConfig.deobfuscateMode && caller != null) {
            text = "${caller.methodName}(${caller.fileName}:${caller.lineNumber}) $text"
        }
        if (throwable != null) {
            text += "\n" + android.util.Log.getStackTraceString(throwable)
        }
        // For caller class a.b.Reader$Inner the tag is Reader; with no caller frame the fixed
        // fallback tag is used.
        val name = tag ?: caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: "SumUp"
        android.util.Log.println(level, name, text)
    }

    private fun caller(): StackTraceElement? {
        val frames = Thread.currentThread().stackTrace
        // Skips frames of this logger and of any class whose name starts with its name (LogConfig
        // included), Thread.getStackTrace itself and runtime frames; the first frame left is the
        // code that called Log.
        val first = frames.indexOfFirst {
            !it.className.startsWith(Log::class.java.name) && it.className != Thread::class.java.name &&
                !it.className.startsWith("dalvik.") && !it.className.startsWith("java.lang.")
        }
        if (first < 0) return null
        // Offset 0 (ON_DEVICE) takes that frame itself; getOrNull gives null if an offset runs
        // past the last frame.
        return frames.getOrNull(first + LogConfig.stackTraceElementIndex.offset)
    }
}
