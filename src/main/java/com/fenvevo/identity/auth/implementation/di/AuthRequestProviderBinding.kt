/*
 * Adds AuthRequestProvider to a Koin definition's secondary types, so the definition also answers
 * requests made for AuthRequestProvider.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import org.koin.core.definition.BeanDefinition

internal object AuthRequestProviderBinding : (BeanDefinition) -> Unit {
    override fun invoke(definition: BeanDefinition) {
        definition.secondaryTypes += AuthRequestProvider::class
    }
}
