/*
 * Shows and toggles the kiosk's quick mode and tap-and-go mode, and formats the active campaign's
 * default amount as currency. Stored user preferences become LiveData, and two mediators copy the
 * two flags from each emission. A toggle posts a loading state, then on the IO dispatcher asks the
 * device service for the opposite of the observed flag and posts success or error as a one-shot
 * event. The toggle never sets the flags itself; they change only when the preferences flow emits
 * again.
 */
package co.galvotor.kiosk.activity.fast

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.UserPreferences
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.SingleLiveEvent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FasterPaymentsViewModel @Inject constructor(
        private val deviceService: DeviceService,
        private val terminal: Terminal,
        prefs: Prefs
) : ViewModel() {

    companion object {
        val TAG = FasterPaymentsViewModel::class.simpleName
    }

    /**
     * The flow is collected only while this LiveData has an active observer, which happens once a
     * mediator below is observed, so its value stays null until then and until the first emission.
     */
    private val userPreferences: LiveData<UserPreferences> = prefs.userPreferencesFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts at false so a screen has a defined flag before any preferences arrive.
     */
    val quickMode = MediatorLiveData(false).apply {
        addSource(userPreferences) { preferences -> value = preferences.quickMode }
    }

    val tapAndGoMode = MediatorLiveData(false).apply {
        addSource(userPreferences) { preferences -> value = preferences.tapAndGoMode }
    }

    val toggleQuickModeSuccess = SingleLiveEvent<Resource<Boolean>>()
    val toggleTapAndGoModeSuccess = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Gives null when preferences have not arrived, there is no active campaign or it has no
     * default amount.
     */
    fun getFormattedTapAndGoAmount(): String? {
        return userPreferences.value?.activeCampaign?.let { campaign ->
            campaign.defaultAmount?.amount?.let { amount ->
                val format = getCurrencyFormat(campaign.currency)
                format.format(amount)
            }
        }
    }

    fun toggleQuickMode() {
        toggleQuickModeSuccess.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                // A null flag counts as off, so the request then turns the mode on.
                deviceService.setQuickMode(quickMode.value != true)
                Resource.success(true)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.w(TAG, "Error toggling quick mode", e)
                Resource.error("Error toggling quick mode", e)
            }
            // postValue is needed because this runs off the main thread.
            toggleQuickModeSuccess.postValue(result)
        }
    }

    fun toggleTapAndGoMode() {
        toggleTapAndGoModeSuccess.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                deviceService.setTapAndGoMode(tapAndGoMode.value != true)
                Resource.success(true)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.w(TAG, "Error toggling tap and go mode", e)
                Resource.error("Error toggling tap and go mode", e)
            }
            toggleTapAndGoModeSuccess.postValue(result)
        }
    }

    /**
     * Asked of the terminal on every read, not cached.
     */
    val supportsTapAndGoMode: Boolean get() = terminal.supportsTapAndGoMode()
}
