/*
 * Loads campaigns and a selected campaign through CampaignService and marks one as active on the
 * device through DeviceService, exposing each result as LiveData of Resource. Each operation first
 * posts a loading state, then does its work on the IO dispatcher and posts either success or an
 * error, reporting exceptions to Crashlytics and the log. The active campaign id comes from the
 * preferences flow in Prefs and is used to flag the matching item in the loaded list.
 */
package co.galvotor.kiosk.activity.campaign

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.UserPreferences
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.service.campaign.CampaignService
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.viewmodel.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@HiltViewModel
class CampaignViewModel @Inject constructor(
    private val campaignService: CampaignService,
    private val deviceService: DeviceService,
    val prefs: Prefs
) : ViewModel() {

    /**
     * Collected on the view model's scope context, and only while this LiveData has active
     * observers.
     */
    private val userPreferences: LiveData<UserPreferences> =
        prefs.userPreferencesFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Republishes just the user from each preferences emission, and stays empty until something
     * observes it.
     */
    val user = MediatorLiveData<User?>().apply {
        addSource(userPreferences) {
            value = it.user
        }
    }

    /**
     * Each of these holds a loading, success or error Resource posted by the matching method
     * below.
     */
    val campaigns = MutableLiveData<Resource<List<Campaign>>>()
    val selected = MutableLiveData<Resource<Campaign>>()
    val active = MutableLiveData<Resource<Campaign>>()

    fun select(id: String) {
        Log.d(TAG, "Selecting campaigns")
        selected.postValue(Resource.loading(null))
        // Because postValue is used, the result may reach observers after the caller returns.
        viewModelScope.launch(Dispatchers.IO) {
            selected.postValue(
                try {
                    Resource.success(campaignService.findById(id))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e(TAG, "Error finding campaign", e)
                    Resource.error("Error finding campaign", e)
                }
            )
        }
    }

    fun select(item: Campaign) = select(item.id)

    /**
     * Reads activeCampaign on the IO thread, so its blocking read does not hold up the main
     * thread; with no stored id, or no matching item, the list is published with the flags the
     * service returned.
     */
    fun loadCampaigns() {
        Log.d(TAG, "Retrieving campaigns")
        campaigns.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            campaigns.postValue(
                try {
                    val all = campaignService.findAll()
                    activeCampaign?.id?.let { id ->
                        all.find { it.id == id }?.active = true
                    }
                    Resource.success(all)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e(TAG, "Error loading campaigns", e)
                    Resource.error("Error loading campaigns", e)
                }
            )
        }
    }

    /**
     * The device call must succeed before the cached list is touched; on failure only active gets
     * the error, and campaigns is left as it was.
     */
    fun makeActive(item: Campaign) {
        Log.d(TAG, "Making campaign active")
        active.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            active.postValue(
                try {
                    deviceService.setActiveCampaign(item.id)
                    // Flags the item in place in the list already held by campaigns and reposts
                    // it, so observers see the change without a reload; with no list loaded, only
                    // active is updated.
                    campaigns.value?.data?.let { all ->
                        all.find { it.id == item.id }?.active = true
                        campaigns.postValue(Resource.success(all))
                    }
                    Resource.success(item)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e(TAG, "Error setting active campaign", e)
                    Resource.error("Error setting active campaign", e)
                }
            )
        }
    }

    // Blocks the calling thread until the stored preferences have been read.
    val activeCampaign get() = runBlocking { prefs.userPreferencesFlow.first().activeCampaign }

    /**
     * Fetches the current selection again by id; nothing happens while selected holds no data,
     * such as during loading or after an error.
     */
    fun refreshSelected() {
        selected.value?.data?.let { select(it) }
    }

    companion object {
        val TAG = CampaignViewModel::class.simpleName
    }
}
