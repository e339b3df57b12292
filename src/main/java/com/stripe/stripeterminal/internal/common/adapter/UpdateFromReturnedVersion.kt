/*
 * Waits for the first value from the operation's target-version check for its own reader. It
 * returns null when the flow ends without emitting anything.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun updateFromReturnedVersion(
    operation: BbposAdapterLegacy.CheckForUpdateOperation
): ReaderSoftwareUpdate? =
    operation.checkTmsTargetVersion(operation.reader).firstOrNull()
