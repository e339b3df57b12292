/*
 * Hilt entry point into the singleton component, read by SoundPlayerModule through
 * EntryPointAccessors to fetch the sound player, which stays empty unless some module binds it.
 */
package com.fenvevo.txresult.api.di.dagger

import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Optional

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AndroidTerminalEntryPoint {
    fun transactionSoundPlayer(): Optional<AndroidTerminalTransactionSoundPlayer>
}
