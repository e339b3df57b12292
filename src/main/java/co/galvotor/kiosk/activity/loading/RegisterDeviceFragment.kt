/*
 * Runs device registration through the activity-scoped LoadingViewModel and relays its progress to
 * the host activity. The view model's isRegistered status drives the host: LOADING shows the
 * spinner with a message, SUCCESS reports completion and ERROR shows a toast before retrying after
 * five seconds. The view model is fetched in onViewCreated, before onResume subscribes and starts
 * registration. The host must implement FragmentLifecycleListener.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterDeviceFragment : Hilt_RegisterDeviceFragment() {
    private lateinit var listener: FragmentLifecycleListener
    private lateinit var viewModel: LoadingViewModel

    private fun setIsRegistered(resource: Resource<Boolean>) {
        Log.d(TAG, "setIsRegistered: $resource")
        when (resource.status) {
            Status.LOADING -> {
                listener.onFragmentLoading(resources.getString(R.string.registering_device_loading))
            }
            Status.SUCCESS -> {
                listener.onFragmentComplete()
            }
            Status.ERROR -> {
                // With no activity attached, the toast is skipped, but the retry is still
                // scheduled.
                activity?.let {
                    Toast.makeText(
                        it,
                        R.string.error_registering_device,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // retry
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(RETRY_DELAY_MS)
                    viewModel.registerDevice()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Fails at attach with a clearer message when the host does not implement the listener,
        // rather than failing later at the first callback.
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    /**
     * Blank view: all visible progress comes from the host's loading indicator.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(context)

    override fun onResume() {
        Log.d(TAG, "onResume")

        viewModel.apply {
            isRegistered.observe(viewLifecycleOwner) { setIsRegistered(it) }

            registerDevice()
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated")

        // Scoping to the activity means the same LoadingViewModel instance is shared with anything
        // else that uses this activity as its owner.
        viewModel = ViewModelProvider(requireActivity()).get(LoadingViewModel::class.java)

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Wait between a failed attempt and the next call to registerDevice.
         */
        private const val RETRY_DELAY_MS = 5000L
        val TAG = RegisterDeviceFragment::class.simpleName
    }
}
