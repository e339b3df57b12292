/*
 * Connects the card reader as one loading step and reports the result to the host through
 * FragmentLifecycleListener. Two paths can end the step: a coroutine tied to the view that waits
 * for the terminal's connected flow to emit true, and onResume finding the terminal already
 * connected. complete() lets only the first of these through. If no reader is connected, onResume
 * reports the fragment ready and, once per view, reads the stored preferences and asks the
 * terminal to configure itself.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.LoadingConnectTerminalBinding
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Connects the card reader. A reader chosen before is reconnected silently; otherwise the
 * provider's setup screen opens. The sequence goes on once the terminal reports a connection.
 */
@AndroidEntryPoint
class ConnectTerminalFragment : Hilt_ConnectTerminalFragment() {
    @Inject
    lateinit var terminalSettings: TerminalSettings

    @Inject
    lateinit var terminal: Terminal

    private lateinit var listener: FragmentLifecycleListener
    /**
     * Keeps configure from being launched again on later resumes of the same view, such as
     * returning from the setup screen.
     */
    private var configured = false
    private var completed = false

    private fun complete() {
        // Both the flow collector and onResume call this, so the guard keeps completion to a
        // single report.
        if (completed) return
        completed = true
        listener.onFragmentComplete()
    }

    override fun onAttach(context: Context) {
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingConnectTerminalBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags reset for each new view, so a recreated view configures and completes afresh.
        configured = false
        completed = false
        viewLifecycleOwner.lifecycleScope.launch {
            // first { it } suspends until a true value and is cancelled with the view. If the flow
            // is null, the safe call skips the wait and complete() runs at once.
            terminal.readerConnectedFlow()?.first { it }
            complete()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the provider's setup screen with a reader connected ends the step.
        if (terminal.isConnected) {
            complete()
            return
        }
        // Reported before configuring, so the host learns the step needs attention while setup
        // runs.
        listener.onFragmentReady()
        if (!configured) {
            configured = true
            viewLifecycleOwner.lifecycleScope.launch {
                val preferences = terminalSettings.terminalPreferencesFlow.first()
                // Setup is silent only when a reader was selected before; with no stored selection
                // the setup screen is shown.
                terminal.configure(requireActivity(), silent = preferences.selectedTerminal != null)
            }
        }
    }
}
