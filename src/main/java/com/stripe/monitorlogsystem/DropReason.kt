/*
 * Maps each database failure kind to its DropReason; the when has no else branch, so a new
 * DbOutcome.Failure subtype must be added here before the code compiles.
 */
package com.stripe.monitorlogsystem

import com.stripe.sqldelight.DbOutcome

internal fun DbOutcome.Failure.dropReason(): DropReason {
    return when (this) {
        is DbOutcome.Failure.CorruptFile -> {
            DropReason.CORRUPT_FILE
        }
        is DbOutcome.Failure.SqliteException -> {
            DropReason.SQLITE_EXCEPTION
        }
        is DbOutcome.Failure.GenericException -> {
            DropReason.GENERIC_EXCEPTION
        }
        is DbOutcome.Failure.GenericError -> {
            DropReason.GENERIC_ERROR
        }
    }
}
