/*
 * Enumerates the error sound kinds: cancelled, aborted and undefined.
 */
package com.fenvevo.txresult.api.model

enum class ErrorSoundType {
    CANCELLED,
    ABORTED,
    UNDEFINED,
}
