/*
 * Sets up the payment terminal without showing any UI, then tells the hosting activity it has
 * finished. On an embedded terminal it first stores the stripe provider and HANDOFF payment method
 * and then initialises. Otherwise it reads the saved preferences once and initialises only if a
 * provider is set.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.stripe.StripeTerminal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InitialiseTerminalFragment : Hilt_InitialiseTerminalFragment() {
    companion object {
        val TAG: String? = InitialiseTerminalFragment::class.simpleName
    }

    private lateinit var listener: FragmentLifecycleListener

    @Inject
    lateinit var terminal: Terminal

    @Inject
    lateinit var terminalSettings: TerminalSettings

    override fun onAttach(context: Context) {
        // Fails at attach time, with a clearer message, if the host activity does not implement
        // FragmentLifecycleListener.
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty placeholder view, since this fragment only runs setup work.
        return View(context)
    }

    override fun onResume() {
        super.onResume()

        Log.d(TAG, "onResume")
        // The coroutine is cancelled with the fragment, and it starts again on every resume.
        lifecycleScope.launch {
            if (!StripeTerminal.isEmbeddedTerminal()) {

                // Reads the current stored preferences, then stops collecting.
                var terminalPreferences = terminalSettings.terminalPreferencesFlow.first()
                if (terminalPreferences.terminalProvider != null) {
                    terminal.init(requireContext())
                }
            } else {
                terminalSettings.setTerminalProvider("stripe")
                terminalSettings.setSelectedPaymentMethod(PaymentMethod.HANDOFF)

                terminal.init(requireContext())
            }
            // Reached in every branch, even when no provider is set and nothing was initialised.
            listener.onFragmentComplete()
        }
    }
}
