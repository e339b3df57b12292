package co.galvotor.kiosk.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.FragmentLoginWithGalvotorBinding
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * The email and password form. The binding sends the form to LoginViewModel.login; a stored
 * session is resumed without it. Once logged in, the host activity goes on.
 */
@AndroidEntryPoint
class LoginWithGalvoTorFragment : Hilt_LoginWithGalvoTorFragment() {
    private lateinit var binding: FragmentLoginWithGalvotorBinding
    /**
     * Scoped to the activity, so every login fragment shares one LoginViewModel and sees the same
     * state.
     */
    private val viewModel by viewModels<LoginViewModel>({ requireActivity() })

    private fun setLoggedIn(resource: Resource<Boolean>) {
        when (resource.status) {
            // Success with false or null data leaves the form on screen; the host goes on only on
            // true.
            Status.SUCCESS -> if (resource.data == true) {
                (requireActivity() as LoginFlowHost).onLoggedIn()
            }
            Status.ERROR -> binding.message.setText(R.string.login_error)
            Status.LOADING -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginWithGalvotorBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so a destroyed view stops receiving updates and recreating
        // the view adds no extra observers.
        viewModel.loggedIn.observe(viewLifecycleOwner) { setLoggedIn(it) }
        // A stored session logs in again without the form.
        viewModel.resumeSession()
    }
}
