/*
 * Wraps one string id in a kotlinx-serializable data class.
 */
package com.stripe.sentry.http.models

import kotlinx.serialization.Serializable

/**
 * The id has no default, so deserializing input without it fails.
 */
@Serializable
data class ErrorReportIdentifier(
    val id: String,
)
