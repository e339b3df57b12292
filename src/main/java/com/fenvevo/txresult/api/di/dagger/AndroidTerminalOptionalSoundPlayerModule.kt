/*
 * Declares the transaction sound player as optionally bound in the singleton component, so the
 * entry point receives an empty Optional when nothing provides one.
 */
package com.fenvevo.txresult.api.di.dagger

import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer
import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AndroidTerminalOptionalSoundPlayerModule {
    @BindsOptionalOf
    fun provideTransactionSoundPlayer(): AndroidTerminalTransactionSoundPlayer
}
