/*
 * Runtime-retained qualifier that selects the identity module's own preferences store binding.
 */
package com.fenvevo.identity.login.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IdentityDataStore
