/*
 * Converts a SumUp session into account-service credentials. isRequired reads the current user
 * preferences once and reports whether migration applies. migrate fetches the terminal's session
 * token, exchanges it and switches the selected provider. It reports the outcome as a boolean
 * instead of throwing.
 */
package co.galvotor.kiosk.service.account

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.terminal.sumup.SumUpTerminal
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class SumUpSessionMigration @Inject constructor(
    private val prefs: Prefs,
    private val accountService: AccountService,
    private val sumUpTerminal: SumUpTerminal,
) {
    companion object {
        private val TAG = SumUpSessionMigration::class.java.simpleName
    }

    suspend fun isRequired(): Boolean {
        val userPreferences = prefs.userPreferencesFlow.first()

        // True only while the provider is still sumup and no refresh token is stored.
        return userPreferences.selectedAuthenticationProvider == "sumup" && userPreferences.refreshToken == null
    }

    suspend fun migrate(): Boolean {
        val sessionAccessToken = sumUpTerminal.getSessionAccessToken()
        if (sessionAccessToken == null) {
            remoteLog(TAG, "No SumUp session to migrate", LogLevel.WARN)
            return false
        }

        remoteLog(TAG, "Exchanging SumUp session for Acme Donate credentials")

        return try {
            accountService.exchangeToken("sumup", sessionAccessToken)
            // Reached only after exchangeToken returns, so a failed exchange leaves the provider
            // as sumup.
            prefs.setSelectedAuthenticationProvider("GalvoTor")
            remoteLog(TAG, "Migrated SumUp session to Acme Donate credentials")
            true
        } catch (e: Exception) {
            remoteLog(TAG, "Unable to migrate SumUp session: ${e.message}", LogLevel.WARN)
            false
        }
    }
}
