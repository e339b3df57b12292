/*
 * Exposes the injected Optional through the value property.
 */
package com.fenvevo.staff.api.di

import java.util.Optional
import javax.inject.Inject

class LockAppManagerHolder @Inject constructor(
    lockAppManager: Optional<Any>,
) {
    val value = lockAppManager
}
