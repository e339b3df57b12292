package com.fenvevo.observabilitylib.tracking.event

import com.fenvevo.observabilitylib.core.LogParameterValue

/**
 * Represents a log event that can be sent to the observability backends.
 * @property name A descriptive name of the event, e.g. "User created" or "Log Out".
 * @property parameters A map of key-value pairs that represent additional data about the event.
 * @property level The level of the log event. Defaults to [LogLevel.INFO].
 */
data class LogEvent(
    val name: String,
    val parameters: Map<String, LogParameterValue>,
    val level: LogLevel = LogLevel.INFO,
)
