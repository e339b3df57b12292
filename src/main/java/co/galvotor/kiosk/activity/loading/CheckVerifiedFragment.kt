/*
 * Decides whether the loading sequence may pass the account check by watching the user resource in
 * the activity-scoped LoadingViewModel. Each emission goes to setUser. A successful load with a
 * verified merchant reports completion to the host listener once. An unverified one shows a
 * message and reports the fragment ready. Resuming while the loaded merchant is unverified asks
 * the view model to reload, and the reply comes back through the same observer.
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
import co.galvotor.kiosk.databinding.LoadingVerifiedCheckBinding
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * Donations are taken only for a verified organisation. An unverified one is told so, and the
 * account is loaded again each time the screen comes back.
 */
@AndroidEntryPoint
class CheckVerifiedFragment : Hilt_CheckVerifiedFragment() {
    private lateinit var binding: LoadingVerifiedCheckBinding
    private lateinit var listener: FragmentLifecycleListener
    private val viewModel: LoadingViewModel by activityViewModels()
    /**
     * Set once completion is reported, so later emissions or resumes cannot report it again or
     * start a reload.
     */
    private var completed = false

    private fun setUser(resource: Resource<User>) {
        val user = resource.data
        // Loading and error states, and a success with no data, are ignored until a usable value
        // arrives.
        if (resource.status != Status.SUCCESS || user == null || completed) return
        if (user.merchant.verified) {
            completed = true
            listener.onFragmentComplete()
        } else {
            // A null merchant name becomes an empty string, so the message never shows "null".
            binding.message.text = getString(R.string.organisation_not_verified, user.merchant.name ?: "")
            listener.onFragmentReady()
        }
    }

    override fun onAttach(context: Context) {
        // The host activity must implement the listener; a failed cast is rethrown with a clearer
        // message.
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingVerifiedCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, because the fragment instance can outlive its view.
        completed = false
        viewModel.user.observe(viewLifecycleOwner) { setUser(it) }
    }

    override fun onResume() {
        super.onResume()
        // The check equals false only for a loaded, unverified merchant; with no value or no data
        // yet it is null, so no reload starts.
        if (!completed && viewModel.user.value?.data?.merchant?.verified == false) {
            viewModel.loadAccount()
        }
    }
}
