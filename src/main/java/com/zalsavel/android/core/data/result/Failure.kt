/*
 * Holds the error of a failed Result, with Nothing as value type.
 */
package com.zalsavel.android.core.data.result

data class Failure<E>(val error: E) : Result<Nothing, E>()
