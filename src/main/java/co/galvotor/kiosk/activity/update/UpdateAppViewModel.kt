/*
 * Backs the update screen with two LiveData streams, one for the latest-release lookup and one for
 * the install result. Each operation posts a loading resource at once. It then runs the service
 * call on the IO dispatcher inside viewModelScope, so the work is cancelled when the ViewModel is
 * cleared. postValue is used because results are produced off the main thread. Failures are
 * recorded to Crashlytics and then posted as error resources.
 */
package co.galvotor.kiosk.activity.update

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.activity.loading.LoadingViewModel
import co.galvotor.kiosk.domain.AppRelease
import co.galvotor.kiosk.service.update.AppReleaseService
import co.galvotor.kiosk.viewmodel.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateAppViewModel @Inject constructor(private val appReleaseService: AppReleaseService
) : ViewModel() {

    companion object {
        val TAG: String? = UpdateAppViewModel::class.simpleName
    }
    /**
     * Moves from loading to either the found release or an error for each checkForUpdate call.
     */
    val appRelease: MutableLiveData<Resource<AppRelease>> = MutableLiveData()

    val updateSuccessful: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    fun checkForUpdate() {
        Log.d(TAG, "Checking for update")
        appRelease.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var resource: Resource<AppRelease>
            try {
                val release = appReleaseService.findLatest()
                resource = Resource.success(release)
            }
            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)

                resource = Resource.error("Error checking for latest app release", e)
            }
            // A single post after try/catch means observers see exactly one final state per check.
            appRelease.postValue(resource)
        }
    }

    fun doUpdate(activity: Activity, appRelease: AppRelease) {
        Log.d(TAG, "Doing update to ${appRelease.version}")
        updateSuccessful.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result comes back through this callback rather than a return value, so
                // updateSuccessful only leaves loading when the service invokes it.
                appReleaseService.doUpdate(activity, appRelease) { success, message ->
                    var resource: Resource<Boolean>
                    if (success) {
                        resource = Resource.success(true)
                    }
                    else {
                        FirebaseCrashlytics.getInstance().recordException(Exception("Error performing update: ${message!!}"))

                        resource = Resource.error(message)
                    }
                    updateSuccessful.postValue(resource)
                }
            }
            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)

                Log.e(LoadingViewModel.TAG, "Error installing release package", e)
                updateSuccessful.postValue(Resource.error("Error installing release package", e))
            }
        }
    }
}
