package com.fenvevo.core.system.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Tells the environment store apart from the other PreferencesDataStore bindings.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentDataStore
