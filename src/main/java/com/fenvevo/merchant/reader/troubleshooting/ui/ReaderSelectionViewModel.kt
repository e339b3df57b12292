/*
 * Backs the reader-selection screen. It picks a title string by caller, reads a string-array
 * resource named by the injected use case into a list of reader types, and publishes the picked
 * reader wrapped in an Event. The screen reads the list through getReaderList and then calls
 * onReaderSelected, and observers of troubleshootedReader receive the choice. Factory builds the
 * view model by hand with the same use case.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.core.ui.state.Event
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingCaller
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetTroubleshootedReaderArrayByCountryUseCase
import javax.inject.Inject

internal class ReaderSelectionViewModel @Inject constructor(
    private val getTroubleshootedReaderArrayByCountryUseCase: GetTroubleshootedReaderArrayByCountryUseCase,
) : ViewModel() {

    /**
     * Only onReaderSelected writes this; troubleshootedReader exposes it as read-only LiveData.
     */
    private val _troubleshootedReader = MutableLiveData<Event<TroubleshootedReader>>()
    val troubleshootedReader: LiveData<Event<TroubleshootedReader>> = _troubleshootedReader

    @StringRes
    fun getTitle(troubleshootingCaller: TroubleshootingCaller): Int {
        return if (troubleshootingCaller == TroubleshootingCaller.ONBOARDING) {
            R.string.sumup_bt_troubleshooting_reader_selection_onboarding_title
        } else {
            R.string.sumup_bt_troubleshooting_reader_selection_title
        }
    }

    /**
     * The use case returns the array's resource id. Each entry must match a Reader.Type constant
     * name exactly, since valueOf throws IllegalArgumentException otherwise. Array order is kept,
     * and an empty array yields an empty list.
     */
    fun getReaderList(resources: Resources): List<Reader.Type> {
        return resources.getStringArray(getTroubleshootedReaderArrayByCountryUseCase())
            .map { readerType ->
                Reader.Type.valueOf(readerType)
            }
    }

    fun onReaderSelected(readerSelected: Reader.Type) {
        // postValue hands the value to the main thread, so this may be called from any thread. If
        // several posts arrive before that runs, only the last is delivered.
        _troubleshootedReader.postValue(Event(TroubleshootedReader(readerSelected)))
    }

    class Factory(
        private val getTroubleshootedReaderArrayByCountryUseCase: GetTroubleshootedReaderArrayByCountryUseCase,
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked: whatever modelClass is requested, a ReaderSelectionViewModel is
         * returned.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReaderSelectionViewModel(
                getTroubleshootedReaderArrayByCountryUseCase = getTroubleshootedReaderArrayByCountryUseCase,
            ) as T
        }
    }
}
