/*
 * Supplies the transaction sound player to a module that skips Hilt's install check by looking the
 * player up through the Hilt entry point on the application. If that lookup throws, for example
 * when the application is not set up with Hilt, the error is logged and an empty Optional is
 * returned, so the failure does not propagate to the caller.
 */
package com.fenvevo.txresult.api.di.dagger

import android.content.Context
import com.fenvevo.android.logging.Log
import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import java.util.Optional

@Module
@DisableInstallInCheck
class SoundPlayerModule {
    @Provides
    fun provideTransactionSoundPlayer(
        @ApplicationContext context: Context,
    ): Optional<AndroidTerminalTransactionSoundPlayer> {
        val result =
            runCatching {
                EntryPointAccessors
                    .fromApplication(
                        context.applicationContext,
                        AndroidTerminalEntryPoint::class.java,
                    ).transactionSoundPlayer()
            }

        if (result.isFailure) {
            Log.e("Cannot retrieve AndroidTerminalTransactionSoundPlayer from Hilt EntryPoint")
        }
        return result.getOrElse { Optional.empty() }
    }
}
