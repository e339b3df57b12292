/*
 * Abstracts random UUID creation behind an interface for injection.
 */
package com.fenvevo.base.common.util

import java.util.UUID

interface UUIDFactory {
    fun randomUUID(): UUID
}
