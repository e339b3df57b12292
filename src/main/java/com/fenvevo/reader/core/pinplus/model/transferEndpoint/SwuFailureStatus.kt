/*
 * Declares an internal class with no members besides an empty companion object.
 */
package com.fenvevo.reader.core.pinplus.model.transferEndpoint

internal class SwuFailureStatus {
    companion object
}
