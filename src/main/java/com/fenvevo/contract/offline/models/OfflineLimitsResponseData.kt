/*
 * Combines BIN block entries stored as integer lists, amount limits and a maximum session
 * duration.
 */
package com.fenvevo.contract.offline.models

data class OfflineLimitsResponseData(
    val binBlockList: List<List<Int>>,
    val limits: OfflineLimitsDetails,
    val maxSessionDurationMin: Int
)
