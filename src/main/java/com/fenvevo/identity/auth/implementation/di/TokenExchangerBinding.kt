/*
 * Registers TokenExchanger as a secondary type on a Koin definition, so lookups by TokenExchanger
 * resolve that definition.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.token.exchanger.TokenExchanger
import org.koin.core.definition.BeanDefinition

internal object TokenExchangerBinding : (BeanDefinition) -> Unit {
    override fun invoke(definition: BeanDefinition) {
        definition.secondaryTypes += TokenExchanger::class
    }
}
