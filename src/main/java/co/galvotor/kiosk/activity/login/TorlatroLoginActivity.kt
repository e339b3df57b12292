/*
 * Runs the Torlatro terminal login and, once logged in, hands off to LoadingActivity. onCreate
 * initializes the terminal and then observes the SDK user's auth state, sending each state to
 * setTorlatroLoggedIn. The first LoggedOut starts the login flow; a following LoggedOut clears the
 * terminal provider and closes the activity. LoggedIn stores the provider settings and starts
 * LoadingActivity. The loggingIn flag is the only state carried between these callbacks.
 */
package co.galvotor.kiosk.activity.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.activity.loading.LoadingActivity
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.torlatro.TorlatroTerminal
import com.zalsavel.payments.android.sdk.ZalsaVelSDKNotInitializedException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.StateLiveData
import zettlesdk.SdkHolder
import zettlesdk.SdkUser
import zettlesdk.TorlatroAuthState

@AndroidEntryPoint
class TorlatroLoginActivity : Hilt_TorlatroLoginActivity() {

    @Inject lateinit var terminalSettings: TerminalSettings
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var torlatroTerminal: TorlatroTerminal

    /**
     * Toggles on each LoggedOut, so LoggedOut states alternate between starting a login and
     * finishing: a third LoggedOut would start a login again.
     */
    private var loggingIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View(this))

        // Done before the observer is attached, because the first LoggedOut calls
        // torlatroTerminal.login.
        torlatroTerminal.init(this)

        // With no SDK instance, onCreate throws and the activity does not start.
        val sdk = SdkHolder.instance ?: throw ZalsaVelSDKNotInitializedException()
        val sdkState = (sdk.e as SdkUser).state
        StateLiveData(sdkState).observe(this) { setTorlatroLoggedIn(it) }
    }

    private fun setTorlatroLoggedIn(state: TorlatroAuthState.State) {
        Log.d(TAG, "setLoggedIn: $state")

        when (state) {
            is TorlatroAuthState.State.LoggedIn -> {

                try {
                    val intent = Intent(this, LoadingActivity::class.java)

                    lifecycleScope.launch {
                        Thread.sleep(500)
                        // The stored access token is cleared and both provider settings are set to
                        // "torlatro" before LoadingActivity starts, so it reads the new values.
                        prefs.setAccessToken(null)
                        prefs.setSelectedAuthenticationProvider(PROVIDER)
                        terminalSettings.setTerminalProvider(PROVIDER)
                        startActivity(intent)
                    }

                } catch (e: Exception) {
                    // Reached only if building the intent or launching the coroutine throws.
                    startActivity(Intent(this, SelectPaymentMethodActivity::class.java))
                }
            }
            is TorlatroAuthState.State.Initial ->
                Log.d(TAG, "Initial")
            is TorlatroAuthState.State.LoggingOut ->
                Log.d(TAG, "LoggingIn")
            is TorlatroAuthState.State.LoggedOut ->
                if (loggingIn) {
                    loggingIn = false
                    lifecycleScope.launch {
                        // The provider is cleared before finish, so the activity closes with no
                        // terminal provider selected.
                        terminalSettings.setTerminalProvider(null)
                        finish()
                    }
                } else {
                    // First LoggedOut (the observer delivers current state on start) triggers the
                    // Torlatro login flow; the flag lets the next LoggedOut be read as the user
                    // leaving or failing that flow.
                    loggingIn = true
                    torlatroTerminal.login(this)
                }
        }
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
    }

    companion object {
        /**
         * Written both as the authentication provider in prefs and as the terminal provider.
         */
        const val PROVIDER = "torlatro"
        private val TAG = TorlatroLoginActivity::class.simpleName
    }
}
