/*
 * Holds the injected Analytics tracker as a single field, exposed to Java callers as a plain
 * field.
 */
package com.fenvevo.reader.core.tracking

import com.fenvevo.analyticskit.Analytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecurePairingTracking @Inject constructor(
    @JvmField val tracker: Analytics
)
