/*
 * Registers AuthRequestManager as a secondary type on a Koin definition, so lookups by that type
 * resolve the same definition.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.sso.manager.AuthRequestManager
import org.koin.core.definition.BeanDefinition

internal object AuthRequestManagerBinding : (BeanDefinition) -> Unit {
    override fun invoke(definition: BeanDefinition) {
        definition.secondaryTypes += AuthRequestManager::class
    }
}
