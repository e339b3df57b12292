/*
 * Enumerates the two internal auth task kinds, LOGIN and VERIFY.
 */
package com.zalsavel.android.auth.tasks

internal enum class AuthTaskType {
    LOGIN,
    VERIFY,
}
