/*
 * Turns a troubleshooted reader into Bluetooth setup instructions, exposes them as a view state,
 * and builds a support page link when asked. init must be called before uiState holds anything.
 * onSupportClicked works on its own and emits its URL through a separate LiveData. Factory builds
 * the view model from the same two use cases.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.android.logging.Log
import com.fenvevo.core.ui.state.Event
import com.fenvevo.core.ui.state.ViewState
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothSetupInstructionsUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import javax.inject.Inject

class BluetoothSetupInstructionsViewModel @Inject constructor(
    private val getBluetoothSetupInstructionsUiModelUseCase: GetBluetoothSetupInstructionsUiModelUseCase,
    private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase
) : ViewModel() {

    /**
     * Private mutable holder; the screen observes only the read-only openSupportPageEvent.
     */
    private val _openSupportPageEvent = MutableLiveData<Event>()
    val openSupportPageEvent: LiveData<Event> = _openSupportPageEvent

    private val _uiState = MutableLiveData<ViewState<BluetoothSetupInstructionsUiState>>()
    val uiState: LiveData<ViewState<BluetoothSetupInstructionsUiState>> = _uiState

    fun init(troubleshootedReader: TroubleshootedReader) {
        val uiModel =
            getBluetoothSetupInstructionsUiModelUseCase.invoke(troubleshootedReader)

        // A null model means the use case has no instructions for this reader type, so an Error
        // state is posted instead of Success.
        if (uiModel == null) {
            Log.d("The Bluetooth on ${troubleshootedReader.readerType} cannot be turned off, instructions do not exist.")
            _uiState.postValue(ViewState.Error("", null))
        } else {
            // postValue hands the value to the main thread, so init may be called off the main
            // thread.
            _uiState.postValue(
                ViewState.Success(
                    BluetoothSetupInstructionsUiState(uiModel)
                )
            )
        }
    }

    fun onSupportClicked() {
        val baseUrl = getBaseSupportUrlByCountryUseCase()
        // The fixed firmware-update article path is appended to the country-specific base support
        // URL.
        val url = "$baseUrl/352FZ2npYNpAVMzJLxFZnE-firmware-update"
        _openSupportPageEvent.postValue(Event(url))
    }

    class Factory(
        private val getBluetoothSetupInstructionsUiModelUseCase: GetBluetoothSetupInstructionsUiModelUseCase,
        private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BluetoothSetupInstructionsViewModel(
                getBluetoothSetupInstructionsUiModelUseCase,
                getBaseSupportUrlByCountryUseCase
            ) as T
        }
    }
}
