/*
 * Binds to the MDM agent's service when the agent is installed and hands the agent's binder to the
 * shared HeadwindMDM client. connect starts the bind. The system later calls the connection
 * object, which connects or disconnects the shared client and updates the connected flow.
 * isManaged only records whether the bind request was accepted, while isAvailable asks the shared
 * client itself.
 */
package co.galvotor.kiosk.service.mdm

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import com.evnera.HeadwindMDM
import com.evnera.IMdmApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Connection to the MDM agent, the app that manages the device when there is one. A managed
 * device takes its id from the agent and leaves app updates to it.
 */
@Singleton
class MdmManager @Inject constructor() {
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected

    /**
     * True once the agent is found installed and its service bound.
     */
    var isManaged = false
        /**
         * Holds bindService's return value. That is true as soon as the system accepts the bind
         * request, before onServiceConnected has run.
         */
        private set

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val api: IMdmApi? = service?.let { IMdmApi.Stub.asInterface(it) }
            // A null binder leaves connected false and the shared client unconnected, while
            // isManaged stays true.
            if (api == null) {
                remoteLog("mdm", "MDM agent bound without its API", LogLevel.WARN)
                return
            }
            HeadwindMDM.getInstance().connect(api)
            remoteLog("mdm", "Connected to MDM agent")
            // Set only after connect, so anyone reacting to true finds the shared client ready.
            _connected.value = true
        }

        // The agent's process has gone away. The binding itself stays, so the system can call
        // onServiceConnected again when the agent returns.
        override fun onServiceDisconnected(name: ComponentName?) {
            HeadwindMDM.getInstance().disconnect()
            remoteLog("mdm", "Disconnected from MDM agent", LogLevel.WARN)
            _connected.value = false
        }
    }

    fun connect(context: Context) {
        // setPackage makes the intent explicit, which the platform requires for binding to a
        // service.
        val intent = Intent(AGENT_ACTION).setPackage(AGENT_PACKAGE)
        // Without the agent installed the device is unmanaged and nothing is bound.
        if (context.packageManager.resolveService(intent, 0) == null) return
        isManaged = try {
            // The application context keeps the binding independent of whichever component called
            // connect. A SecurityException from the bind counts as unmanaged.
            context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
    }

    fun isAvailable(): Boolean = HeadwindMDM.getInstance().mdmConnected

    companion object {
        private const val AGENT_PACKAGE = "com.evnera.launcher"
        private const val AGENT_ACTION = "com.evnera.launcher.AdminService"
    }
}
