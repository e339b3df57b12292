/*
 * Builds four Koin modules from separately defined blocks and combines them through one internal
 * aggregate module that includes them all.
 */
package com.fenvevo.identity.auth.implementation.di

import org.koin.core.module.Module
import org.koin.dsl.module

val commonModule = module(commonModuleBlock)

val networkModule = module(networkModuleBlock)

val dpopModule = module(dpopModuleBlock)

val authModule = module(authModuleBlock)

internal fun authKoinModules(): Module = module {
    includes(commonModule, networkModule, dpopModule, authModule)
}
