/*
 * Fetches an access token from the SumUp service and posts a token login to mainHandler; if
 * fetching fails, it posts a stored-credentials login instead.
 */
package co.galvotor.kiosk.terminal.sumup

import co.galvotor.kiosk.terminal.sumup.service.SumUpReconnectRequiredException
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

internal suspend fun SumUpTerminal.refreshAuthentication() {
    val token = try {
        sumUpService.getAccessToken()
    } catch (e: SumUpReconnectRequiredException) {
        remoteLog("sumup-terminal", "SumUp must be reconnected by the account owner", LogLevel.ERROR)
        mainHandler.post {
            logInWithStoredCredentials(true)
        }
        return
    } catch (e: Exception) {
        remoteLog("sumup-terminal", "Unable to get an access token: ${e.message}", LogLevel.ERROR)
        mainHandler.post {
            logInWithStoredCredentials(false)
        }
        return
    }

    // The failure is cleared only once a token has been obtained.
    authenticationFailure = null
    mainHandler.post {
        logInWithAccessToken(token)
    }
}
