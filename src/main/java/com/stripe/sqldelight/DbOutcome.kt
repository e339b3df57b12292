/*
 * Represents a database call's result: Success holds the value, and each of four Failure kinds
 * holds the Throwable that caused it.
 */
package com.stripe.sqldelight

sealed interface DbOutcome<out T> {
    data class Success<T>(
        val value: T,
    ) : DbOutcome<T>

    /**
     * Failure is typed as Nothing, so any Failure fits a DbOutcome of any value type.
     */
    sealed interface Failure : DbOutcome<Nothing> {
        data class CorruptFile(
            val cause: Throwable,
        ) : Failure

        data class SqliteException(
            val cause: Throwable,
        ) : Failure

        data class GenericException(
            val cause: Throwable,
        ) : Failure

        data class GenericError(
            val cause: Throwable,
        ) : Failure
    }
}
