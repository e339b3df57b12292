/*
 * Drives one step of a loading sequence. The host, cast to FragmentLifecycleListener in onAttach,
 * is told whether the step is loading, ready for the user, or complete. onViewCreated wires the
 * retry and log-out buttons and runs authenticate at once. authenticate either completes straight
 * away or starts a refresh whose callback picks the message and buttons.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.LoadingAuthenticateTerminalBinding
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.AuthenticationFailure
import co.galvotor.kiosk.terminal.Terminal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Signs the terminal in with its provider when the provider needs it. Offline, the stored session
 * is kept. A failure can be tried again; one that needs the provider account connected again
 * offers to log out.
 */
@AndroidEntryPoint
class AuthenticateTerminalFragment : Hilt_AuthenticateTerminalFragment() {
    @Inject
    lateinit var terminal: Terminal

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    @Inject
    lateinit var accountService: AccountService

    private lateinit var binding: LoadingAuthenticateTerminalBinding
    private lateinit var listener: FragmentLifecycleListener

    private fun authenticate() {
        // Either no sign-in needed or no network ends the step at once, before any loading text is
        // shown.
        if (!terminal.requiresAuthentication() || !connectivityMonitor.isConnectedNow()) {
            listener.onFragmentComplete()
            return
        }
        listener.onFragmentLoading(getString(R.string.authenticate_terminal_loading))
        // Only the callback's boolean decides success. On failure, the reason is read afterwards
        // from terminal.authenticationFailure.
        terminal.refreshAuthentication { authenticated ->
            // The callback can come on any thread; the view is touched on the main one.
            lifecycleScope.launch {
                if (authenticated) {
                    listener.onFragmentComplete()
                } else {
                    val reconnect = terminal.authenticationFailure == AuthenticationFailure.RECONNECT_REQUIRED
                    binding.message.setText(
                        if (reconnect) R.string.authenticate_terminal_reconnect else R.string.authenticate_terminal_error
                    )
                    // Only the reconnect case shows the log-out button; the retry button is left
                    // as laid out.
                    binding.ctaButton.visibility = if (reconnect) View.VISIBLE else View.GONE
                    listener.onFragmentReady()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Casting before super.onAttach makes a host without the interface fail at once, with a
        // message naming the context.
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingAuthenticateTerminalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry reruns every check in authenticate, so a connection lost since the first try now
        // completes the step instead of retrying.
        binding.retryButton.setOnClickListener { authenticate() }
        binding.ctaButton.setOnClickListener {
            // logout is launched in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch { accountService.logout() }
        }
        authenticate()
    }
}
