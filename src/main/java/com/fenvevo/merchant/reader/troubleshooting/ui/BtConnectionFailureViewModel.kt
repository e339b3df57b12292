/*
 * Builds the screen state for a Bluetooth connection failure and produces the support page URL. A
 * caller first calls init with the troubleshooted reader and a tablet flag. getUIState then picks
 * a reader image and asks the use cases for the device type and the marketing name, and the result
 * is posted to uiState. onSupportClicked joins a base URL from a use case with a fixed suffix and
 * posts it through openSupportPageEvent. Factory hands the same four dependencies to each view
 * model it creates.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.ui.state.Event
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase

import javax.inject.Inject

internal class BtConnectionFailureViewModel @Inject constructor(
    private val configProvider: ConfigProvider,
    private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
    private val getMobileDeviceTypeUseCase: GetMobileDeviceTypeUseCase,
    private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase,
) : ViewModel() {

    /**
     * Only onSupportClicked posts to this; the view observes the read-only openSupportPageEvent.
     */
    private val _openSupportPageEvent = MutableLiveData<Event<String>>()
    val openSupportPageEvent: LiveData<Event<String>> = _openSupportPageEvent

    private fun getUIState(
        troubleshootedReader: TroubleshootedReader,
        isTablet: Boolean,
    ): BtConnectionFailureUiState {
        // The when is used as an expression, so it must cover every Reader.Type, and five types
        // share one image. Despite its name, titleRes holds a drawable that becomes readerImg. The
        // title and description strings are fixed.
        val titleRes = when (troubleshootedReader.readerType) {
            Reader.Type.SOLO -> R.drawable.sumup_troubleshooting_not_found_solo
            Reader.Type.THREE_G -> R.drawable.sumup_troubleshooting_not_found_three_g
            Reader.Type.AIR -> R.drawable.sumup_troubleshooting_not_found_air
            Reader.Type.PIN_PLUS,
            Reader.Type.PIN_PLUS_LITE,
            Reader.Type.AIR_LITE,
            Reader.Type.PIN_PLUS_CLESS,
            Reader.Type.SOLO_UL -> {
                R.drawable.sumup_troubleshooting_not_found_solo_lite
            }
        }
        return BtConnectionFailureUiState(
            btConnectionFailureUiModel = BtConnectionFailureUiModel(
                title = R.string.sumup_bt_connection_failure_title,
                description = R.string.sumup_bt_connection_failure_description,
                readerImg = titleRes,
            ),
            deviceType = getMobileDeviceTypeUseCase(isTablet),
            readerMarketingName = getReaderMarketingNameUseCase(troubleshootedReader.readerType)
        )
    }

    private val _uiState = MutableLiveData<BtConnectionFailureUiState>()
    val uiState: LiveData<BtConnectionFailureUiState> = _uiState

    /**
     * postValue delivers on the main thread later, so uiState is not yet updated when init
     * returns. If several posts happen before delivery, only the last value is kept.
     */
    fun init(troubleshootedReader: TroubleshootedReader, isTablet: Boolean) {
        _uiState.postValue(getUIState(troubleshootedReader, isTablet))
    }

    fun onSupportClicked() {
        val baseUrl = getBaseSupportUrlByCountryUseCase()
        // configProvider must be an AppConfigProvider, or this cast throws ClassCastException.
        // isRegisterApp chooses between two fixed path suffixes.
        val urlSuffix = if ((configProvider as AppConfigProvider).isRegisterApp()) {
            "/18RWV1d8rq6lcSverfe0CQ"
        } else {
            "/2Zhi4G9QqmfnsJ25U8GftR"
        }
        val url = baseUrl + urlSuffix
        _openSupportPageEvent.postValue(Event(url))
    }

    class Factory(
        private val configProvider: ConfigProvider,
        private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
        private val getMobileDeviceTypeUseCase: GetMobileDeviceTypeUseCase,
        private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase,
    ) : ViewModelProvider.Factory {

        /**
         * create ignores modelClass and always returns this view model cast to T, so it suits only
         * requests for BtConnectionFailureViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BtConnectionFailureViewModel(
                configProvider,
                getReaderMarketingNameUseCase,
                getMobileDeviceTypeUseCase,
                getBaseSupportUrlByCountryUseCase
            ) as T
        }
    }
}
