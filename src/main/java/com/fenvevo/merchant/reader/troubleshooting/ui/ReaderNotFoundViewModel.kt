/*
 * Builds the reader-not-found screen state from two injected use cases and exposes it, with help
 * requests, as LiveData. The screen calls init with the reader and caller to post the state, and
 * onHelpClicked to post an Event wrapping the reader. The nested Factory hands the same two use
 * cases to the constructor when ViewModelProvider asks for an instance.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.core.ui.state.Event
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingCaller
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderNotFoundUiModelUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import javax.inject.Inject

class ReaderNotFoundViewModel @Inject constructor(
    private val getReaderNotFoundUiModelUseCase: GetReaderNotFoundUiModelUseCase,
    private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase
) : ViewModel() {
    private val _helpRequestEvent = MutableLiveData<Event<TroubleshootedReader>>()
    val helpRequestEvent: LiveData<Event<TroubleshootedReader>> = _helpRequestEvent
    private val _uiState = MutableLiveData<ReaderNotFoundUiState>()
    val uiState: LiveData<ReaderNotFoundUiState> = _uiState

    fun init(troubleshootedReader: TroubleshootedReader, troubleshootingCaller: TroubleshootingCaller) {
        // postValue dispatches to the main thread later, so uiState can still hold no value right
        // after init returns. The serial number may be null.
        _uiState.postValue(
            ReaderNotFoundUiState(
                readerNotFound = getReaderNotFoundUiModelUseCase(troubleshootedReader, troubleshootingCaller),
                readerName = getReaderMarketingNameUseCase(troubleshootedReader.readerType),
                readerSerialNumber = troubleshootedReader.formattedSerialNumber
            )
        )
    }

    fun onHelpClicked(troubleshootedReader: TroubleshootedReader) {
        _helpRequestEvent.postValue(Event(troubleshootedReader))
    }

    class Factory(
        private val getReaderNotFoundUiModelUseCase: GetReaderNotFoundUiModelUseCase,
        private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: modelClass is ignored, and this view model is returned for
         * whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReaderNotFoundViewModel(
                getReaderNotFoundUiModelUseCase,
                getReaderMarketingNameUseCase
            ) as T
        }
    }
}
