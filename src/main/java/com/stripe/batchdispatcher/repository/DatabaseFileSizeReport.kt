/*
 * Bundles four file byte sizes with an optional error message.
 */
package com.stripe.batchdispatcher.repository

data class DatabaseFileSizeReport(val mainFileBytes: Long, val journalBytes: Long, val walBytes: Long, val shmBytes: Long, val errorMessage: String? = null)
