/*
 * Exposes the stored device name as LiveData. fetchDevice reads one snapshot of the preferences
 * flow on an IO thread and posts that snapshot's device name, which is null when no device is set.
 */
package co.galvotor.kiosk.activity.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel @Inject constructor(
    val prefs: Prefs
) : ViewModel() {
    private val _device = MutableLiveData<String>()
    val device: LiveData<String> = _device

    fun fetchDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            _device.postValue(prefs.userPreferencesFlow.first().device?.name)
        }
    }
}
