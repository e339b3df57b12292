/*
 * Receives each user auth state the SDK publishes and logs it at info level.
 */
package co.galvotor.kiosk.terminal.torlatro

import android.util.Log

import sdk.User

import state.StateListener

class TorlatroAuthObserver: StateListener<User.AuthState> {
    override fun onNext(state: User.AuthState) {
        Log.i(TorlatroTerminal.TAG, "authObserver state: $state")
    }
}
