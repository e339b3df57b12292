/*
 * Logging contract that takes a level, a tag, an optional message and an optional throwable.
 */
package com.zalsavel.android.auth.log

interface Logger {

    fun log(level: Level, tag: String, message: String?, throwable: Throwable?)

    /**
     * Each constant carries a short tag; ordinals follow declaration order, with WARN before
     * DEBUG.
     */
    enum class Level constructor(val tag: String) {
        VERBOSE("V"),
        WARN("W"),
        DEBUG("D"),
        INFO("I"),
        ERROR("E"),
        WTF("WTF")
    }
}
