/*
 * Reads and toggles the kiosk's fast mode preference and checks whether the device is premium,
 * publishing each outcome through LiveData. Each action first posts a loading Resource, then runs
 * its work in a coroutine on the IO scope and posts either success or error. Exceptions are caught
 * inside the coroutine and turned into error resources instead of being thrown.
 */
package co.galvotor.kiosk.activity.fast

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.activity.loading.LoadingViewModel
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.SingleLiveEvent
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FastModeViewModel @Inject constructor(private val analytics: FirebaseAnalytics, private val deviceService: DeviceService, private val prefs: Prefs) : ViewModel() {

  /**
   * A SupervisorJob keeps one failed coroutine from cancelling the other coroutines launched in
   * backgroundScope.
   */
  private val viewModelJob = SupervisorJob()
  private val backgroundScope = CoroutineScope(Dispatchers.IO + viewModelJob)

  val toggleFastModeSuccess = SingleLiveEvent<Resource<Boolean>>()
  val isPremium = MutableLiveData<Resource<Boolean>>()

  fun getInFastMode(): Boolean {
    return prefs.getFastMode()
  }

  fun checkForPremium() {
    Log.d(LoadingViewModel.TAG, "Checking for premium")
    // postValue keeps only the latest pending value, so observers may miss the loading state if
    // the result is posted before the main thread dispatches it.
    isPremium.postValue(Resource.loading())
    backgroundScope.launch {
      val resource = try {
        Resource.success(deviceService.device.premium)
      } catch (e: Exception) {
        Log.e(FundraisingViewModel.TAG, "Error checking premium device", e)
        Resource.error("Error checking for premium device")
      }
      isPremium.postValue(resource)
    }
  }

  fun toggleFastMode() {
    toggleFastModeSuccess.postValue(Resource.loading())
    backgroundScope.launch {
      val resource = try {
        // Flips the stored flag to its opposite and logs an event named for that transition.
        if (prefs.getFastMode()) {
          analytics.logEvent("leave_fast_mode", Bundle())
          prefs.setFastMode(false)
        } else {
          analytics.logEvent("enter_fast_mode", Bundle())
          prefs.setFastMode(true)
        }
        // The result only signals that the toggle finished; callers read the new mode through
        // getInFastMode.
        Resource.success(true)
      } catch (e: Exception) {
        Log.w(TAG, "Error toggling fast mode", e)
        Resource.error("Error toggling fast mode", e)
      }
      toggleFastModeSuccess.postValue(resource)
    }
  }

  companion object {
    val TAG = FastModeViewModel::class.simpleName
  }
}
