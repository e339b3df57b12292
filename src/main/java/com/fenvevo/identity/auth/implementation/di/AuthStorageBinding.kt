/*
 * Registers AuthStorage as a secondary type on a Koin definition, so lookups by AuthStorage
 * resolve that definition.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.sso.data.storage.AuthStorage
import org.koin.core.definition.BeanDefinition

internal object AuthStorageBinding : (BeanDefinition) -> Unit {
    override fun invoke(definition: BeanDefinition) {
        definition.secondaryTypes += AuthStorage::class
    }
}
