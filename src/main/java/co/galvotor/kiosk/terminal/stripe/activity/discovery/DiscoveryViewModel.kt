/*
 * Drives reader discovery and connection through the Terminal SDK singleton and publishes readers,
 * state, failures and progress as LiveData for the screen. startDiscovery takes one snapshot of
 * the preferences and picks a DiscoveryConfiguration from payment method and connection mode. It
 * keeps the returned Cancelable in discoveryTask so stopDiscovery or a restart can end it.
 * selectReader, called by the user or by the auto-selection in the discovery listener, connects
 * with the matching ConnectionConfiguration. On success it stores the reader's serial number as
 * the selected terminal. SDK callbacks write through postValue because they need not arrive on the
 * main thread.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.ConnectionMode
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.TerminalPreferences
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.terminal.stripe.service.DelegatingReaderListener
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Finds readers for the selected payment method and connection mode, and connects the one chosen. The reader
 * connected last, and the only reader of tap to pay or handoff, is connected without asking.
 */
class DiscoveryViewModel(
    context: Context,
    private val locationId: String,
    private val terminalSettings: TerminalSettings,
    private val connectivityMonitor: ConnectivityMonitor,
) : ViewModel() {
    val readers = MutableLiveData<List<Reader>>(emptyList())
    /**
     * Moves from SCANNING to SELECT_READER or CONNECTING, then to CONNECTED or FAILED.
     * startDiscovery resets it to SCANNING.
     */
    val state = MutableLiveData(DiscoveryState.SCANNING)
    val connectionMode = MediatorLiveData<ConnectionMode>().apply {
        addSource(terminalSettings.terminalPreferencesFlow.asLiveData()) { value = it.selectedConnectionMode }
    }
    val failureMessage = MutableLiveData<String>()
    val failureAdvice = MutableLiveData<String>()
    val updateProgress = MutableLiveData<Float>()

    /**
     * Handle of the running discovery. It is null when none runs or once a reader has been chosen.
     */
    private var discoveryTask: Cancelable? = null

    fun setDiscoveryTask(task: Cancelable?) {
        discoveryTask = task
    }

    fun startDiscovery() {
        // Cancelling first means at most one discovery listener feeds readers and state.
        stopDiscovery()
        readers.value = emptyList()
        state.value = DiscoveryState.SCANNING
        viewModelScope.launch {
            // first() takes one snapshot of the preferences. A later mode change needs a new
            // discovery, which switchTo starts.
            val preferences = terminalSettings.terminalPreferencesFlow.first()
            // Payment method decides first, and the connection mode matters only for other
            // methods. For example, CARD_READER with USB selected gives UsbDiscoveryConfiguration,
            // and with any other mode Bluetooth.
            val configuration = when (preferences.selectedPaymentMethod) {
                PaymentMethod.TAP_ON_MOBILE -> DiscoveryConfiguration.TapToPayDiscoveryConfiguration()
                PaymentMethod.HANDOFF -> DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration()
                else -> if (preferences.selectedConnectionMode == ConnectionMode.USB) {
                    DiscoveryConfiguration.UsbDiscoveryConfiguration()
                } else {
                    DiscoveryConfiguration.BluetoothDiscoveryConfiguration()
                }
            }
            discoveryTask = Terminal.getInstance().discoverReaders(configuration, object : DiscoveryListener {
                // Belongs to one discovery, so a restart starts it false again. Once set, later
                // updates only refresh the list.
                private var autoSelected = false

                override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                    this@DiscoveryViewModel.readers.postValue(readers)
                    if (autoSelected) return
                    // The stored serial wins. Otherwise a lone reader is taken unless the method
                    // is CARD_READER. For example, tap to pay that finds one reader connects it,
                    // while one card reader with an unknown serial waits for the user.
                    val known = readers.firstOrNull { it.serialNumber == preferences.selectedTerminal }
                        ?: readers.singleOrNull()?.takeIf { preferences.selectedPaymentMethod != PaymentMethod.CARD_READER }
                    if (known != null) {
                        autoSelected = true
                        selectReader(known)
                    } else {
                        // Posted again on every update without a match, which keeps the choice
                        // screen up while the list changes.
                        state.postValue(DiscoveryState.SELECT_READER)
                    }
                }
            }, object : Callback {
                // Nothing to do when discovery ends normally, since selectReader and fail post the
                // states.
                override fun onSuccess() {}
                override fun onFailure(e: TerminalException) = fail(e)
            })
        }
    }

    fun stopDiscovery() {
        // Only a discovery still running is cancelled, and a failed cancel is ignored.
        discoveryTask?.takeUnless { it.isCompleted }?.cancel(object : Callback {
            override fun onSuccess() {}
            override fun onFailure(e: TerminalException) {}
        })
        discoveryTask = null
    }

    fun selectReader(reader: Reader) {
        // Connecting ends the discovery, so its task is only dropped here.
        discoveryTask = null
        // postValue, because this also runs from the SDK's discovery listener, which need not be
        // on the main thread.
        state.postValue(DiscoveryState.CONNECTING)
        // Update progress reaches this view model until the activity finishes and clears the listener.
        DelegatingReaderListener.INSTANCE.listener = DiscoveryReaderListener(this)
        viewModelScope.launch {
            // Read again here, so the connection type follows the preferences current at
            // connection time.
            val configuration = connectionConfiguration(terminalSettings.terminalPreferencesFlow.first())
            Terminal.getInstance().connectReader(reader, configuration, object : ReaderCallback {
                override fun onSuccess(reader: Reader) {
                    viewModelScope.launch {
                        // Saved before CONNECTED is posted, so the next discovery finds this
                        // serial as selectedTerminal and connects without asking.
                        terminalSettings.setSelectedTerminal(reader.serialNumber)
                        state.postValue(DiscoveryState.CONNECTED)
                    }
                }

                override fun onFailure(e: TerminalException) = fail(e)
            })
        }
    }

    /**
     * navigate runs only after the mode is stored, so a discovery it starts reads the new mode.
     */
    fun setSelectedConnectionModeAndNavigate(connectionMode: ConnectionMode, navigate: () -> Unit) {
        viewModelScope.launch {
            terminalSettings.setSelectedConnectionMode(connectionMode)
            navigate()
        }
    }

    fun switchToBluetooth() = switchTo(ConnectionMode.BLUETOOTH)

    fun switchToUsb() = switchTo(ConnectionMode.USB)

    private fun switchTo(connectionMode: ConnectionMode) {
        setSelectedConnectionModeAndNavigate(connectionMode) { startDiscovery() }
    }

    /** The shared delegating listener goes to the SDK, so reconnection and health events keep reaching the app. */
    private fun connectionConfiguration(preferences: TerminalPreferences): ConnectionConfiguration {
        val listener = DelegatingReaderListener.INSTANCE
        // Same branching as startDiscovery, so with unchanged preferences a reader is connected
        // the same way it was found.
        return when (preferences.selectedPaymentMethod) {
            PaymentMethod.TAP_ON_MOBILE -> ConnectionConfiguration.TapToPayConnectionConfiguration(locationId, true, listener)
            PaymentMethod.HANDOFF -> ConnectionConfiguration.AppsOnDevicesConnectionConfiguration(listener)
            else -> if (preferences.selectedConnectionMode == ConnectionMode.USB) {
                ConnectionConfiguration.UsbConnectionConfiguration(locationId, true, listener)
            } else {
                ConnectionConfiguration.BluetoothConnectionConfiguration(locationId, true, listener)
            }
        }
    }

    private fun fail(e: TerminalException) {
        // The network state is logged with the error to tell connectivity failures apart from
        // reader failures.
        remoteLog(TAG, "Discovery failed: ${e.errorMessage}, network connected: ${connectivityMonitor.isNetworkConnected()}", LogLevel.WARN)
        failureMessage.postValue(e.errorMessage)
        state.postValue(DiscoveryState.FAILED)
    }

    companion object {
        private const val TAG = "DiscoveryViewModel"
    }
}
