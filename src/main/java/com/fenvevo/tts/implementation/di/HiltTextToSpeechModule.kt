/*
 * Hilt module installed in the singleton component, declaring no bindings.
 */
package com.fenvevo.tts.implementation.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltTextToSpeechModule
