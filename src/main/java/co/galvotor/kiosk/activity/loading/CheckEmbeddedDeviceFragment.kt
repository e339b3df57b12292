/*
 * Acts as an invisible loading step: when resumed, it checks whether the device is an embedded
 * Stripe terminal, and if so it stores Stripe as the provider with handoff payment and initialises
 * the injected terminal. In every case it then tells the host it is finished through
 * FragmentLifecycleListener. onAttach must succeed first, since the listener is set there and used
 * after the async work.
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
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckEmbeddedDeviceFragment : Hilt_CheckEmbeddedDeviceFragment() {

  private lateinit var listener: FragmentLifecycleListener

  @Inject
  lateinit var terminal: Terminal

  @Inject
  lateinit var terminalSettings: TerminalSettings

  override fun onAttach(context: Context) {
    try {
      // A host that does not implement the listener fails here at attach, not later on resume, and
      // the rethrown message names the offending context.
      listener = context as FragmentLifecycleListener
    } catch (e: ClassCastException) {
      throw ClassCastException(context.toString() + " must implement FragmentLifecycleListener")
    }

    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A blank View is enough because this step shows no UI.
    return View(context)
  }

  override fun onResume() {
    super.onResume()
    Log.d(TAG, "onResume")
    // Runs on every resume, so each return to this fragment repeats the settings writes and
    // terminal init.
    lifecycleScope.launch {
      // Embedded devices are configured for Stripe handoff and the terminal is initialised
      if (StripeTerminal.isEmbeddedTerminal()) {
        terminalSettings.setTerminalProvider("stripe")
        terminalSettings.setSelectedPaymentMethod(PaymentMethod.HANDOFF)
        terminal.init(requireContext())
      }
      // Reached whether or not the device is embedded, so the host advances either way; an
      // exception from the calls above would skip it.
      listener.onFragmentComplete()
    }
  }

  companion object {
    val TAG: String? = CheckEmbeddedDeviceFragment::class.simpleName
  }
}
