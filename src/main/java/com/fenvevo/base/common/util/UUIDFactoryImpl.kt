/*
 * Injectable UUIDFactory returning a fresh random java.util.UUID each call.
 */
package com.fenvevo.base.common.util

import java.util.UUID
import javax.inject.Inject

class UUIDFactoryImpl
    @Inject
    constructor() : UUIDFactory {
        override fun randomUUID(): UUID = UUID.randomUUID()
    }
