/*
 * Registers helper types in a given Koin module: helpers are rebuilt on every lookup, while one
 * Moshi instance is shared container-wide, including by the Retrofit built in
 * NetworkModuleDefinition.
 */
package com.fenvevo.identity.auth.implementation.di

import com.bumptech.glide.`GlideBuilder$1`
import com.squareup.moshi.Moshi
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.helper.FreshAuthStateProvider
import com.fenvevo.identity.auth.implementation.helper.TaskScheduler
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

internal object CommonModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factoryOf(::AuthErrorHelper)
        module.factoryOf(::`GlideBuilder$1`)
        module.factoryOf(::FreshAuthStateProvider)
        module.factoryOf(::CoroutinesDispatcherProvider)
        // Built by an explicit no-argument lambda, so Koin resolves nothing for it.
        module.factory<TaskScheduler> { TaskScheduler() }
        module.single<Moshi> { Moshi.Builder().build() }
    }
}
