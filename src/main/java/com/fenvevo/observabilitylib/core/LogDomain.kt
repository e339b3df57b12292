/*
 * Wraps a log domain name; equal names give equal cache keys.
 */
package com.fenvevo.observabilitylib.core

@JvmInline
value class LogDomain(
    val name: String,
)
