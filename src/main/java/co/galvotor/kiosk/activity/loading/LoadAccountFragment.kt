/*
 * Runs one step of the loading sequence through the host activity's FragmentLifecycleListener.
 * Each new view asks the shared LoadingViewModel to load the account and observes its user
 * resource. Loading reports a progress message, success reports completion, and an error shows a
 * message and reports the fragment ready. The listener is taken from the context in onAttach, so
 * it is set before any view exists. The completed flag lets each view report completion only once.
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
import co.galvotor.kiosk.databinding.LoadingLoadAccountBinding
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * Loads the logged-in account through the activity's LoadingViewModel, which later checks read.
 * A failure is shown with a button to try again.
 */
@AndroidEntryPoint
class LoadAccountFragment : Hilt_LoadAccountFragment() {
    private lateinit var binding: LoadingLoadAccountBinding
    private lateinit var listener: FragmentLifecycleListener
    private val viewModel: LoadingViewModel by activityViewModels()
    /**
     * Set by the first SUCCESS a view sees, so a later SUCCESS emission does not call
     * onFragmentComplete again.
     */
    private var completed = false

    private fun setUser(resource: Resource<User>) {
        when (resource.status) {
            Status.LOADING -> listener.onFragmentLoading(getString(R.string.load_account_loading))
            // A SUCCESS after completed is already true is ignored.
            Status.SUCCESS -> if (!completed) {
                completed = true
                listener.onFragmentComplete()
            }
            Status.ERROR -> {
                // An account the backend does not know gives its own message; trying again
                // cannot help it, but logging out from the menu can.
                binding.message.setText(
                    if (resource.message == LoadingViewModel.UNREGISTERED_LOGIN) R.string.load_account_unregistered
                    else R.string.load_account_error
                )
                // After an error the step neither completes nor shows loading; only the button,
                // which calls loadAccount again, moves it on.
                listener.onFragmentReady()
            }
        }
    }

    override fun onAttach(context: Context) {
        // A host that is not a FragmentLifecycleListener fails here at attach, with its own name
        // in the message, rather than on the first callback.
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingLoadAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so every new view starts with completion not yet
        // reported.
        completed = false
        binding.ctaButton.setOnClickListener { viewModel.loadAccount() }
        viewModel.loadAccount()
        // Bound to the view's lifecycle, so the observer goes away with the view and a recreated
        // view does not add a second one.
        viewModel.user.observe(viewLifecycleOwner) { setUser(it) }
    }
}
