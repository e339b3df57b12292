/*
 * Drives the Bluetooth reset troubleshooting screen. It rebuilds the UI model through the use case
 * and publishes it, reports device Bluetooth reset progress as Loading, Success or Error, and
 * emits a one-shot navigation event for reader reset instructions. A Phone or Tablet click moves
 * the state to Loading. Callers then report adapter state changes and toggle results back through
 * the other methods, which settle the flow and clear the in-progress guard. An Off state leads to
 * enabling Bluetooth, and an On state marks the reset as done.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenvevo.core.ui.state.SingleLiveEvent
import com.fenvevo.core.ui.state.ViewState
import com.fenvevo.merchant.reader.helpers.BluetoothHelper
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtResetOptionUiModelUseCase

import javax.inject.Inject

class BtResetOptionViewModel @Inject constructor(
    private val getBtResetOptionUiModelUseCase: GetBtResetOptionUiModelUseCase,
    private val bluetoothHelper: BluetoothHelper
) : ViewModel() {

    private val _uiState = MutableLiveData<BtResetOptionUiState>()
    val uiState: LiveData<BtResetOptionUiState> = _uiState

    private val _resetBluetoothOnDeviceState = MutableLiveData<ViewState<Unit>>()
    val resetBluetoothOnDeviceState: LiveData<ViewState<Unit>> = _resetBluetoothOnDeviceState

    private val _navigateToReaderResetInstruction = SingleLiveEvent<Unit>()
    val navigateToReaderResetInstruction: LiveData<Unit> = _navigateToReaderResetInstruction

    /**
     * Stops repeated Phone or Tablet clicks from posting Loading again until an On callback or a
     * failed toggle clears it.
     */
    private var isResetInProgress = false

    fun init(
        troubleshootedReader: TroubleshootedReader,
        isTablet: Boolean
    ) {
        // Carries over the current reset flag so a re-init keeps a completed reset, and uses false
        // before any state exists. Because postValue delivers asynchronously, uiState.value may
        // not yet reflect a value posted just before.
        _uiState.postValue(
            BtResetOptionUiState(
                getBtResetOptionUiModelUseCase(
                    readerType = troubleshootedReader.readerType,
                    isTablet = isTablet,
                    hasBluetoothOnDeviceBeenReset = uiState.value?.btResetOptionUiModel?.hasBluetoothOnDeviceBeenReset
                        ?: false
                )
            )
        )
    }

    /**
     * An Off adapter is answered by asking the helper to enable Bluetooth again.
     */
    fun onBluetoothAdapterStateOff() {
        bluetoothHelper.enableBluetooth()
    }

    /**
     * Treats the adapter turning on as a finished reset. It rebuilds the model with the flag set
     * to true, releases the guard and posts Success, whether or not a reset was in progress.
     */
    fun onBluetoothAdapterStateOn(
        troubleshootedReader: TroubleshootedReader,
        isTablet: Boolean
    ) {
        _uiState.postValue(
            BtResetOptionUiState(
                getBtResetOptionUiModelUseCase(
                    readerType = troubleshootedReader.readerType,
                    isTablet = isTablet,
                    hasBluetoothOnDeviceBeenReset = true
                )
            )
        )
        isResetInProgress = false
        _resetBluetoothOnDeviceState.postValue(ViewState.Success(Unit))
    }

    fun onBtResetOptionClicked(btResetOption: BtResetOption) {
        when (btResetOption) {
            is BtResetOption.Phone, is BtResetOption.Tablet -> {
                if (isResetInProgress.not()) {
                    isResetInProgress = true
                    _resetBluetoothOnDeviceState.postValue(ViewState.Loading(Unit))
                }
            }
            // Reader-side options need no device toggle. The payload is null, and only the
            // emission itself matters to observers.
            BtResetOption.Air, BtResetOption.Solo, BtResetOption.ThreeG -> {
                _navigateToReaderResetInstruction.postValue(null)
            }
        }
    }

    fun onToggleBluetoothResult(
        isSuccessful: Boolean,
        troubleshootedReader: TroubleshootedReader,
        isTablet: Boolean
    ) {
        // A successful toggle posts nothing here, so success is left to the adapter-state
        // callbacks. On failure the flag goes back to false, the guard is released and Error is
        // posted.
        if (isSuccessful.not()) {
            _uiState.postValue(
                BtResetOptionUiState(
                    getBtResetOptionUiModelUseCase(
                        readerType = troubleshootedReader.readerType,
                        isTablet = isTablet,
                        hasBluetoothOnDeviceBeenReset = false
                    )
                )
            )
            isResetInProgress = false
            _resetBluetoothOnDeviceState.postValue(ViewState.Error("Error toggling bluetooth", Unit))
        }
    }

    class Factory(
        private val getBtResetOptionUiModelUseCase: GetBtResetOptionUiModelUseCase,
        private val bluetoothHelper: BluetoothHelper
    ) : ViewModelProvider.Factory {

        /**
         * Unchecked cast: this returns a BtResetOptionViewModel whatever modelClass is requested,
         * so the factory only fits this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BtResetOptionViewModel(
                getBtResetOptionUiModelUseCase,
                bluetoothHelper
            ) as T
        }
    }
}
