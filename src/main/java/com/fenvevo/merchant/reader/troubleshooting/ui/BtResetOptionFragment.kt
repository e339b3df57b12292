/*
 * Shows the Bluetooth reset options for one troubleshot card reader and drives a reset of the
 * phone's own Bluetooth. On view creation it hands the reader from its arguments and a network
 * flag from resources to the view model, then wires the click listeners, LiveData observers and a
 * Bluetooth state broadcast receiver. A reset moves through view model states: Loading toggles
 * Bluetooth through the use case and reports the result back, Error opens the system Bluetooth
 * settings, and Success stops listening for broadcasts. The receiver forwards adapter STATE_OFF
 * and STATE_ON events to the view model. The connect button ends the activity with a result that
 * asks the caller to try connecting.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.android.logging.Log
import com.fenvevo.core.ui.binding.viewBinding
import com.fenvevo.core.ui.state.ViewState
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.databinding.SumupFragmentBtResetOptionBinding
import com.fenvevo.merchant.reader.helpers.BluetoothHelper
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper
import com.fenvevo.merchant.reader.troubleshooting.ReaderTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtResetOptionUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import com.fenvevo.merchant.reader.usecase.ToggleBluetoothUseCase
import javax.inject.Inject

/**
 * Create instances with newInstance so the reader argument is present; the injected fields are
 * only usable after onCreate has run.
 */
internal class BtResetOptionFragment : Fragment(R.layout.sumup_fragment_bt_reset_option) {

    @Inject
    lateinit var bluetoothHelper: BluetoothHelper

    @Inject
    lateinit var bluetoothStateChangeHelper: BluetoothStateChangeHelper

    @Inject
    lateinit var getBtResetOptionUiModelUseCase: GetBtResetOptionUiModelUseCase

    @Inject
    lateinit var getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase

    @Inject
    lateinit var toggleBluetoothUseCase: ToggleBluetoothUseCase

    /**
     * One receiver instance is kept so that the same object can be unregistered later.
     */
    private val bluetoothStateChangeReceiver = BluetoothStateChangeReceiver()

    /**
     * Lazy so the factory is built on first use in onViewCreated, after onCreate has injected both
     * dependencies; earlier access would hit uninitialized lateinit fields.
     */
    private val viewModel: BtResetOptionViewModel by lazy {
        ViewModelProvider(
            this,
            BtResetOptionViewModel.Factory(getBtResetOptionUiModelUseCase, bluetoothHelper)
        )[BtResetOptionViewModel::class.java]
    }

    private val binding: SumupFragmentBtResetOptionBinding by viewBinding(
        SumupFragmentBtResetOptionBinding::bind
    )

    /**
     * Throws IllegalArgumentException with the given message if the argument is absent or not a
     * TroubleshootedReader.
     */
    private val troubleshootedReader: TroubleshootedReader by lazy {
        requireNotNull(
            arguments?.get("TROUBLESHOOTED_READER_ARG") as? TroubleshootedReader
        ) { "Missing TROUBLESHOOTED_READER_ARG key" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so every lateinit field is set before any lifecycle code reads it.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.init(
            troubleshootedReader = troubleshootedReader,
            isNetworkAvailable = resources.getBoolean(R.bool.sumup_config_reader_is_network_available)
        )

        initListeners()
        initObservers()

        // Paired with the unregister call in onDestroyView, so broadcasts reach the view model
        // only while the view exists.
        registerReceiver()
    }

    private fun initListeners() {
        with(binding.headerBar) {
            // All three navigation icons close the activity without setting a result.
            binding.navigationIcon.setOnClickListener { requireActivity().finish() }
            binding.chevronNavigationIcon.setOnClickListener { requireActivity().finish() }
            binding.homeNavigationIcon.setOnClickListener { requireActivity().finish() }
        }

        // Returns RESULT_OK with the reader and an attempt-connection flag so the calling activity
        // can start a connection.
        binding.btnConnect.setOnClickListener {
            val intent = Intent().apply {
                putExtra("EXTRA_TROUBLESHOOTED_READER", troubleshootedReader)
                putExtra("EXTRA_ATTEMPT_CONNECTION", true)
            }
            requireActivity().apply {
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
        }
    }

    private fun initObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            handleUiState(state)
        }

        viewModel.resetBluetoothOnDeviceState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ViewState.Error -> {
                    handleErrorState()
                }

                is ViewState.Loading -> {
                    // Loading is the signal to perform the actual Bluetooth toggle.
                    handleResetBluetoothOnDevice()
                }

                is ViewState.Success -> {
                    // Once the reset has succeeded, adapter state broadcasts are no longer needed.
                    unregisterReceiver()
                }
            }
        }

        // Added to the back stack so Back returns here; the cast fails with ClassCastException if
        // another activity hosts this fragment.
        viewModel.navigateToReaderResetInstruction.observe(viewLifecycleOwner) {
            (requireActivity() as ReaderTroubleshootingActivity).showFragment(
                fragment = BluetoothResetInstructionsFragment.newInstance(troubleshootedReader),
                addToBackStack = true
            )
        }
    }

    private fun handleUiState(uiState: BtResetOptionUiState) {
        with(binding) {
            rvResetOption.apply {
                // A new adapter is built on every state emission because the reset flag is a
                // constructor argument, not part of the submitted list.
                val adapter = BtResetOptionAdapter(
                    getReaderMarketingNameUseCase = getReaderMarketingNameUseCase,
                    reader = troubleshootedReader.readerType,
                    hasBluetoothOnDeviceBeenReset = uiState.btResetOptionUiModel.hasBluetoothOnDeviceBeenReset,
                    onResetOptionClickedListener = { viewModel.onBtResetOptionClicked(it) }
                )
                adapter.submitList(uiState.btResetOptionUiModel.resetOptions)

                this.adapter = adapter
                setHasFixedSize(true)
            }

            // Title and description arrive as string resource ids and are resolved here.
            tvTitle.text = requireContext().getString(uiState.btResetOptionUiModel.title)
            tvDescription.text = requireContext().getString(uiState.btResetOptionUiModel.description)
        }
    }

    private fun handleResetBluetoothOnDevice() {
        // Registers again in case an earlier Success removed the receiver, so the state changes
        // caused by this toggle are observed.
        registerReceiver()

        // The toggle result, the reader and the network flag go to the view model, which decides
        // the next state.
        val toggleBluetoothResult = toggleBluetoothUseCase()
        viewModel.onToggleBluetoothResult(
            result = toggleBluetoothResult,
            troubleshootedReader = troubleshootedReader,
            isNetworkAvailable = resources.getBoolean(R.bool.sumup_config_reader_is_network_available)
        )
    }

    /**
     * Falls back to the system Bluetooth screen so the user can switch Bluetooth manually.
     */
    private fun handleErrorState() {
        Log.d("Error resetting bluetooth on device, opening bluetooth settings")

        startActivity(
            Intent().apply {
                action = Settings.ACTION_BLUETOOTH_SETTINGS
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    private fun registerReceiver() {
        try {
            Log.d("Registering receiver")
            val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            requireContext().registerReceiver(bluetoothStateChangeReceiver, filter)
        } catch (e: IllegalArgumentException) {
            Log.d("Receiver already registered")
        }
    }

    private fun unregisterReceiver() {
        try {
            Log.d("Unregistering receiver")
            requireContext().unregisterReceiver(bluetoothStateChangeReceiver)
        } catch (e: IllegalArgumentException) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // Catching it makes a second call harmless, for example onDestroyView after Success
            // has already unregistered.
            Log.d("Receiver already unregistered")
        }
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView so the receiver cannot call the view model after
        // the view is gone.
        unregisterReceiver()
        super.onDestroyView()
    }

    /**
     * An inner class, so it can reach the fragment's viewModel, reader and resources.
     */
    inner class BluetoothStateChangeReceiver : BroadcastReceiver() {

        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Int.MIN_VALUE marks a missing state extra
                when (
                    intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        Int.MIN_VALUE
                    )
                ) {
                    Int.MIN_VALUE -> {
                        Log.v("BluetoothAdapter.ERROR")
                    }

                    // Intermediate states such as turning on or turning off match no branch and
                    // are ignored.
                    BluetoothAdapter.STATE_OFF -> {
                        Log.v("BluetoothAdapter.STATE_OFF")
                        viewModel.onBluetoothAdapterStateOff()
                    }

                    // The reader and network flag are passed again so the view model can rebuild
                    // its state once Bluetooth is back on.
                    BluetoothAdapter.STATE_ON -> {
                        Log.v("BluetoothAdapter.STATE_ON")
                        viewModel.onBluetoothAdapterStateOn(
                            troubleshootedReader = troubleshootedReader,
                            isNetworkAvailable = resources.getBoolean(R.bool.sumup_config_reader_is_network_available)
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(troubleshootedReader: TroubleshootedReader): BtResetOptionFragment {
            val bundle = Bundle().apply {
                // Stored as Serializable under the same key that the troubleshootedReader property
                // reads.
                putSerializable("TROUBLESHOOTED_READER_ARG", troubleshootedReader)
            }
            return BtResetOptionFragment().apply {
                arguments = bundle
            }
        }
    }
}
