/*
 * Returns the Throwable stored in any DbOutcome failure, with one when branch per Failure kind.
 */
@file:JvmName("DbOutcomeKt")

package com.stripe.sqldelight

fun DbOutcome.Failure.throwable(): Throwable = when (this) {
    is DbOutcome.Failure.CorruptFile -> cause
    is DbOutcome.Failure.SqliteException -> cause
    is DbOutcome.Failure.GenericException -> cause
    is DbOutcome.Failure.GenericError -> cause
}
