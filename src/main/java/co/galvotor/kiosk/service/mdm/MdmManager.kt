package co.galvotor.kiosk.service.mdm

import android.content.Context
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import com.evnera.HeadwindMDM
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Connection to the MDM agent that manages the device, when there is one. A managed device takes
 * its id from the agent and leaves app updates to it.
 */
@Singleton
class MdmManager @Inject constructor() {
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected

    /**
     * False until connect finds the agent installed; then the agent's connection is awaited.
     */
    var isManaged = false
        private set

    fun connect(context: Context) {
        isManaged = HeadwindMDM.getInstance().connect(
            context.applicationContext,
            object : HeadwindMDM.EventHandler {
                override fun onHeadwindMDMConnected() {
                    remoteLog("mdm", "Connected to MDM agent")
                    _connected.value = true
                }

                override fun onHeadwindMDMDisconnected() {
                    remoteLog("mdm", "Disconnected from MDM agent", LogLevel.WARN)
                    _connected.value = false
                }

                override fun onHeadwindMDMConfigChanged() {}
            })
    }

    fun isAvailable(): Boolean = HeadwindMDM.getInstance().mdmConnected
}
