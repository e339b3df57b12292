/*
 * Registers ImpersonationTokenProvider as a secondary type on a Koin definition, so requests for
 * that type resolve the same definition.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider
import org.koin.core.definition.BeanDefinition

internal object ImpersonationTokenProviderBinding : (BeanDefinition) -> Unit {
    override fun invoke(definition: BeanDefinition) {
        definition.secondaryTypes += ImpersonationTokenProvider::class
    }
}
