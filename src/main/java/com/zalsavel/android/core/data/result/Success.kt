/*
 * Holds the value of a successful Result, with Nothing as error type.
 */
package com.zalsavel.android.core.data.result

data class Success<T>(val value: T) : Result<T, Nothing>()
