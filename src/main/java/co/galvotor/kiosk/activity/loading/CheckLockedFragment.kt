/*
 * Observes the activity-shared LoadingViewModel's userPreferences for as long as the view lives.
 * Each locked emission marks the step ready, and the first unlocked one completes it.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.LoadingLockedCheckBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * A device locked from the dashboard stays on this screen until it is unlocked; the stored device
 * is followed, so an unlock that reaches the device lets the sequence go on.
 */
@AndroidEntryPoint
class CheckLockedFragment : Hilt_CheckLockedFragment() {
    private lateinit var binding: LoadingLockedCheckBinding
    private lateinit var listener: FragmentLifecycleListener
    private val viewModel: LoadingViewModel by activityViewModels()
    /**
     * Stops later emissions after completion, so onFragmentComplete fires once per view.
     */
    private var completed = false

    override fun onAttach(context: Context) {
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingLockedCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, because the fragment can outlive its view and a fresh observer
        // must be able to complete again.
        completed = false
        viewModel.userPreferences.observe(viewLifecycleOwner) { preferences ->
            if (completed) return@observe
            // The == true check treats a missing device the same as an unlocked one, so a null
            // preferences.device completes the step.
            if (preferences.device?.locked == true) {
                // Sent on every locked emission, not just the first.
                listener.onFragmentReady()
            } else {
                completed = true
                listener.onFragmentComplete()
            }
        }
    }
}
