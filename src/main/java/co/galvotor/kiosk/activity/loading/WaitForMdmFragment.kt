/*
 * Runs the MDM step of the loading sequence with a blank view. onResume completes at once when the
 * device is unmanaged or the agent is already available. Otherwise it shows a waiting message and
 * starts a coroutine that waits for the connected flow to emit true, up to MDM_TIMEOUT_MS. When
 * the agent connects or the wait times out, the coroutine completes the step. complete() reports
 * to the host only once per view, which keeps a second resume, and the coroutine it starts, from
 * reporting twice.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.service.mdm.MdmManager
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * On a managed device, waits for the MDM agent to connect, since the device id and the update
 * policy come from it. An unmanaged device passes at once; an agent that does not answer in time
 * is given up on.
 */
@AndroidEntryPoint
class WaitForMdmFragment : Hilt_WaitForMdmFragment() {
    @Inject
    lateinit var mdmManager: MdmManager

    private lateinit var listener: FragmentLifecycleListener
    private var completed = false

    private fun complete() {
        if (completed) return
        completed = true
        listener.onFragmentComplete()
    }

    override fun onAttach(context: Context) {
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view must be able to report completion again.
        completed = false
    }

    override fun onResume() {
        super.onResume()
        if (!mdmManager.isManaged || mdmManager.isAvailable()) {
            complete()
            return
        }
        listener.onFragmentLoading(getString(R.string.waiting_for_mdm))
        // The coroutine uses the view's lifecycle scope, so destroying the view cancels the wait
        // and complete is not called afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // first { it } suspends until the flow emits true and then returns true, so only a
            // timeout gives null. For example, an agent that connects after 5 s ends the wait with
            // no log, and one that never connects ends it after 30 000 ms with a warning.
            if (withTimeoutOrNull(MDM_TIMEOUT_MS) { mdmManager.connected.first { it } } == null) {
                remoteLog("preloading", "MDM agent did not connect, going on without it", LogLevel.WARN)
            }
            complete()
        }
    }

    companion object {
        /**
         * 30 000 ms is a 30-second wait.
         */
        private const val MDM_TIMEOUT_MS = 30_000L
    }
}
