/*
 * Turns a troubleshooted reader into screen state and support-page requests, both exposed to the
 * UI as read-only LiveData. init asks the instructions use case for a model. If there is none it
 * posts an Error; otherwise it posts a Success that also carries the reader's marketing name.
 * onSupportClicked joins the country's base support URL with a fixed article path and posts the
 * result as an Event. The nested Factory holds the three use cases so that ViewModelProvider can
 * build this view model.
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
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothResetInstructionsUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import javax.inject.Inject

class BluetoothResetInstructionsViewModel @Inject constructor(
    private val getBluetoothResetInstructionsUiModelUseCase: GetBluetoothResetInstructionsUiModelUseCase,
    private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
    private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase,
) : ViewModel() {
    private val _openSupportPageEvent = MutableLiveData<Event<String>>()
    val openSupportPageEvent: LiveData<Event<String>> get() = _openSupportPageEvent

    private val _uiState: MutableLiveData<ViewState<BluetoothResetInstructionsUiState>> =
        MutableLiveData()
    val uiState: LiveData<ViewState<BluetoothResetInstructionsUiState>>
        get() = _uiState

    /**
     * uiState stays empty until this runs. Each call posts a new state, and because postValue is
     * used, observers receive it later on the main thread.
     */
    fun init(troubleshootedReader: TroubleshootedReader) {

        val bluetoothResetInstructionsUiModel =
            getBluetoothResetInstructionsUiModelUseCase(troubleshootedReader)

        // A null model means no instructions exist for this reader type, so the screen gets an
        // Error state instead of partial content.
        if (bluetoothResetInstructionsUiModel == null) {
            Log.d("The Bluetooth on ${troubleshootedReader.readerType} cannot be reset, instructions do not exist.")
            _uiState.postValue(ViewState.Error("", null))
            return
        }

        _uiState.postValue(
            ViewState.Success(
                BluetoothResetInstructionsUiState(
                    bluetoothResetInstructionsUiModel = bluetoothResetInstructionsUiModel,
                    readerMarketingName = getReaderMarketingNameUseCase(troubleshootedReader.readerType),
                ),
            ),
        )
    }

    fun onSupportClicked() {
        val baseSupportUrl = getBaseSupportUrlByCountryUseCase()
        // The article path is appended after a slash to whatever base URL the country use case
        // returns.
        _openSupportPageEvent.postValue(Event("$baseSupportUrl/352FZ2npYNpAVMzJLxFZnE-firmware-update"))
    }

    class Factory(
        private val getBluetoothResetInstructionsUiModelUseCase: GetBluetoothResetInstructionsUiModelUseCase,
        private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
        private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create returns this view model whatever modelClass is
         * passed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BluetoothResetInstructionsViewModel(
                getBluetoothResetInstructionsUiModelUseCase = getBluetoothResetInstructionsUiModelUseCase,
                getReaderMarketingNameUseCase = getReaderMarketingNameUseCase,
                getBaseSupportUrlByCountryUseCase = getBaseSupportUrlByCountryUseCase,
            ) as T
    }
}
