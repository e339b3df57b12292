/*
 * Identifies who owns the logs of a domain, by tribe, squad and chat.
 */
package com.fenvevo.observabilitylib.core

data class LogOwner(
    val tribe: String,
    val squad: String,
    val chat: String,
)
