/*
 * Orders log severities by priority so a level can be checked against a threshold.
 */
package co.galvotor.kiosk.util

enum class LogLevel(val priority: Int) {
    VERBOSE(1),
    DEBUG(2),
    INFO(3),
    WARN(4),
    ERROR(5);

    fun meets(threshold: LogLevel): Boolean = priority >= threshold.priority

    companion object {
        /**
         * Returns null for null or unmatched names.
         */
        fun fromString(value: String?): LogLevel? =
            value?.let { v -> entries.find { it.name.equals(v, ignoreCase = true) } }
    }
}
