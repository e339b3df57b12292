/*
 * Runs the push-registration step of the loading sequence with a blank view and no UI of its own.
 * onResume either finishes at once when offline or asks the shared LoadingViewModel to configure
 * push. The pushyConfigured observer, registered in onViewCreated before any resume, turns LOADING
 * into a progress message and any other status into completion. Both paths end in complete(),
 * which reports to the host only once per view.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Registers the device for push commands. Registration needs a registered device and the
 * network; without them, or when it fails, the sequence goes on, as the service retries by itself.
 */
@AndroidEntryPoint
class SetupNotificationsFragment : Hilt_SetupNotificationsFragment() {
    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    private lateinit var listener: FragmentLifecycleListener
    private val viewModel: LoadingViewModel by activityViewModels()
    private var completed = false

    /**
     * Called by both the observer and onResume; for example, going offline completes in onResume,
     * and a later non-LOADING emission then returns here without calling the listener again.
     */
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
        viewModel.pushyConfigured.observe(viewLifecycleOwner) {
            if (it.status == Status.LOADING) {
                listener.onFragmentLoading(getString(R.string.setup_notifications_loading))
            } else {
                // Success and error both complete, so a failed registration does not stop the
                // sequence.
                complete()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!connectivityMonitor.isConnectedNow()) {
            complete()
        } else if (!completed) {
            viewModel.configurePushy()
        }
    }
}
