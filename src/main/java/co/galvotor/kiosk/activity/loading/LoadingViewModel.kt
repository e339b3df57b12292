/*
 * Runs the kiosk's startup steps: configuring push notifications, loading the account and
 * registering the device. Each step posts a loading state, works on the IO dispatcher and reports
 * success or error through its own observable field. The account and device steps fall back to
 * values cached in Prefs when a request fails while offline. Other failures go to
 * handleAuthenticationException, whose retry callback restarts the whole step. Nothing here orders
 * the three steps; callers decide when to start each.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.UserPreferences
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.domain.Device
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.service.UserNotRegisteredException
import co.galvotor.kiosk.service.UserService
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.service.notification.PushyService
import co.galvotor.kiosk.util.FundraisingInformationDataStore
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.handleAuthenticationException
import co.galvotor.kiosk.util.remoteLog
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class LoadingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userService: UserService,
    private val deviceService: DeviceService,
    private val pushyService: PushyService,
    private val accountService: AccountService,
    private val connectivityMonitor: ConnectivityMonitor,
    private val prefs: Prefs
) : ViewModel() {
    /**
     * Collected in the context of viewModelScope, so screens can observe the stored preferences
     * that the offline fallbacks below depend on.
     */
    val userPreferences: LiveData<UserPreferences> = prefs.userPreferencesFlow.asLiveData(viewModelScope.coroutineContext)

    val user = MutableLiveData<Resource<User>>()
    val isRegistered = SingleLiveEvent<Resource<Boolean>>()
    val pushyConfigured = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Takes only the first emission of the preferences flow, a one-off snapshot rather than a
     * subscription.
     */
    private suspend fun cachedDevice(): Device? {
        return prefs.userPreferencesFlow.first().device
    }

    private suspend fun cachedUser(): User? {
        return prefs.userPreferencesFlow.first().user
    }

    fun configurePushy() {
        Log.d(TAG, "Configuring pushy")
        // Posted before the coroutine starts, so observers see loading even before the IO work
        // begins.
        pushyConfigured.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pushyService.configure()
                pushyConfigured.postValue(Resource.success(true))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e(FundraisingViewModel.TAG, "Error configuring pushy", e)
                pushyConfigured.postValue(Resource.error("Error configuring pushy"))
            }
        }
    }

    fun loadAccount() {
        Log.d(TAG, "Loading user")
        user.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The user is saved to Prefs before success is posted, which is what lets a later
                // offline failure find it through cachedUser.
                val loadedUser = userService.getUser()
                prefs.setUser(loadedUser)
                FundraisingInformationDataStore.registerMerchant(loadedUser.merchant)
                user.postValue(Resource.success(loadedUser))
            } catch (e: Exception) {
                // Read for every failure, although only the offline branch uses it.
                val cachedUser = cachedUser()
                // Checked first, so an unregistered login reports UNREGISTERED_LOGIN even when a
                // cached user exists and the device is offline.
                if (e is UserNotRegisteredException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    user.postValue(Resource.error(UNREGISTERED_LOGIN))
                } else if (cachedUser != null && !connectivityMonitor.isConnectedNow()) {
                    // Offline: fall back to the account stored in preferences
                    remoteLog("loading", "Offline, using cached account", LogLevel.INFO)
                    // Re-registers the cached merchant, because this path skips the registration
                    // done after a successful fetch.
                    FundraisingInformationDataStore.registerMerchant(cachedUser.merchant)
                    user.postValue(Resource.success(cachedUser))
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // A retry calls loadAccount again, which posts loading once more and launches
                    // a new coroutine; no retry limit is kept here.
                    handleAuthenticationException(context, accountService, e) { retry ->
                        if (retry) {
                            loadAccount()
                        } else {
                            Log.e(FundraisingViewModel.TAG, "Error loading user", e)
                            user.postValue(Resource.error("Error loading user", e))
                        }
                    }
                }
            }
        }
    }

    fun registerDevice() {
        Log.d(TAG, "Registering device")
        isRegistered.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deviceService.registerDevice()
                deviceService.reloadActiveCampaign()
                isRegistered.postValue(Resource.success(true))
            } catch (e: Exception) {
                // For example, if registerDevice throws while a device is cached and the monitor
                // reports no connection, the step posts success(true) and records nothing.
                val device = cachedDevice()
                // Offline: treat a previously registered device as registered
                if (device != null && !connectivityMonitor.isConnectedNow()) {
                    remoteLog("loading", "Offline, using registered device", LogLevel.INFO)
                    isRegistered.postValue(Resource.success(true))
                    // Returns from the coroutine, so the offline case never reaches crash
                    // reporting or authentication handling.
                    return@launch
                }
                FirebaseCrashlytics.getInstance().recordException(e)
                // As in loadAccount, a retry restarts the whole step, including registration and
                // reloading the active campaign.
                handleAuthenticationException(context, accountService, e) { retry ->
                    if (retry) {
                        registerDevice()
                    } else {
                        Log.e(TAG, "Error registering device", e)
                        isRegistered.postValue(Resource.error("Error registering device"))
                    }
                }
            }
        }
    }

    companion object {
        val TAG = LoadingViewModel::class.simpleName
        /**
         * Sent as the error message so observers can tell an unregistered login apart from other
         * load errors by comparing strings.
         */
        const val UNREGISTERED_LOGIN = "UNREGISTERED_LOGIN"
    }
}
