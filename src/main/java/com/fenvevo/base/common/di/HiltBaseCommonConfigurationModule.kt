/*
 * Declares an empty Hilt module in the singleton component that adds no bindings.
 */
package com.fenvevo.base.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
public interface HiltBaseCommonConfigurationModule
