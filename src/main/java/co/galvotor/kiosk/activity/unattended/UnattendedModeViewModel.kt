/*
 * Runs the lock request off the main thread and reports it through a single-fire live event.
 * Loading is posted first, then a success or an error that wraps the thrown exception. An
 * analytics event is logged before each lock attempt.
 */
package co.galvotor.kiosk.activity.unattended

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.SingleLiveEvent
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UnattendedModeViewModel @Inject constructor(
  private val deviceService: DeviceService,
  private val analytics: FirebaseAnalytics,
) : ViewModel() {

  val enterUnattendedModeSuccess = SingleLiveEvent<Resource<Boolean>>()

  fun enterUnattendedMode() {
    // Posted before the coroutine starts, so observers see loading ahead of the outcome. postValue
    // also works when posting from the IO thread below.
    enterUnattendedModeSuccess.postValue(Resource.loading())
    viewModelScope.launch(Dispatchers.IO) {
      val resource = try {
        // If logEvent throws, setLocked is skipped and the result becomes an error resource, just
        // as when locking fails.
        analytics.logEvent("enter_unattended_mode", Bundle())
        deviceService.setLocked(true)
        Resource.success(true)
      } catch (e: Exception) {
        Log.w(TAG, "Error entering unattended mode", e)
        Resource.error("Error entering unattended mode", e)
      }
      enterUnattendedModeSuccess.postValue(resource)
    }
  }

  companion object {
    val TAG: String? = UnattendedModeViewModel::class.simpleName
  }
}
