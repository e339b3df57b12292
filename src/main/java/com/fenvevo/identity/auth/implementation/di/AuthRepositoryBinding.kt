/*
 * Registers AuthRepository as a secondary type on a Koin definition, so lookups by AuthRepository
 * resolve that definition.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import org.koin.core.definition.BeanDefinition

internal object AuthRepositoryBinding : (BeanDefinition) -> Unit {
    override fun invoke(definition: BeanDefinition) {
        definition.secondaryTypes += AuthRepository::class
    }
}
