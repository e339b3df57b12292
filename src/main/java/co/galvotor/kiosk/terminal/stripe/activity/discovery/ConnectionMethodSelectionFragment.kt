/*
 * Screen where the user picks USB or Bluetooth to connect a card reader. onViewCreated binds the
 * view, then gets the DiscoveryViewModel scoped to the activity, so the choice is shared with the
 * other discovery fragments. Only then does it wire the buttons. Tapping a mode stores it in the
 * view model. The view model's callback then swaps this screen for DiscoveryResultsFragment in
 * R.id.container and adds that step to the back stack.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.StripeFragmentConnectionMethodSelectionBinding
import co.galvotor.kiosk.terminal.ConnectionMode
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration

class ConnectionMethodSelectionFragment : Fragment(R.layout.stripe_fragment_connection_method_selection) {

    private var _binding: StripeFragmentConnectionMethodSelectionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: DiscoveryViewModel

    companion object {
        fun newInstance(): ConnectionMethodSelectionFragment {
            return ConnectionMethodSelectionFragment()
        }
    }

    private fun setupViews() {
        // When the SDK reports that non-simulated USB discovery is unsupported, the USB button is
        // disabled and a notice is shown. The click listener is still attached, but a disabled
        // button does not fire clicks.
        if (!Terminal.getInstance().supportsReadersOfType(
                deviceType = DeviceType.UNKNOWN,
                discoveryConfiguration = DiscoveryConfiguration.UsbDiscoveryConfiguration(isSimulated = false)
            ).isSupported) {
            binding.usbButton.also {
                it.isEnabled = false
            }
            binding.usbNotSupported.visibility = View.VISIBLE
        }
        binding.usbButton.setOnClickListener {
            selectConnectionMethod(ConnectionMode.USB)
        }
        binding.bluetoothButton.setOnClickListener {
            selectConnectionMethod(ConnectionMode.BLUETOOTH)
        }
    }

    private fun selectConnectionMethod(connectionMode: ConnectionMode) {
        // Navigation happens only when the view model invokes this callback.
        viewModel.setSelectedConnectionModeAndNavigate(connectionMode) {
            replaceWithResults(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view while on the back stack, so the binding is dropped
        // here to release the views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = StripeFragmentConnectionMethodSelectionBinding.bind(view)
        // Using the activity as the provider scope means all fragments in the discovery flow get
        // the same view model instance.
        viewModel = ViewModelProvider(requireActivity())[DiscoveryViewModel::class.java]

        setupViews()
    }

    private fun replaceWithResults(fragment: Fragment) {
        val newFragment = DiscoveryResultsFragment.newInstance()
        fragment.parentFragmentManager.commit {
            replace(R.id.container, newFragment)
            // A null back stack name lets Back pop the results screen and return to this
            // selection.
            addToBackStack(null)
        }
    }
}
