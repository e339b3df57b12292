package com.fenvevo.observabilitylib.tracking.event

/**
 * How important a logged event is.
 */
enum class LogLevel {
    /**
     * Only two levels, so anything that is not an error is logged as INFO.
     */
    INFO,
    ERROR,
}
