/*
 * Shows the no-payment-integration screen by inflating its data-binding layout and handing it the
 * login ViewModel, so the layout reads its state from there.
 */
package co.galvotor.kiosk.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.databinding.FragmentNoPaymentIntegrationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoPaymentIntegrationFragment : Hilt_NoPaymentIntegrationFragment() {
    private lateinit var binding: FragmentNoPaymentIntegrationBinding
    /**
     * Scoped to the host activity through requireActivity(), so this fragment shares one
     * LoginViewModel instance with that activity.
     */
    private val viewModel by viewModels<LoginViewModel>({ requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoPaymentIntegrationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets bound LiveData refresh the views and stop when the fragment's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
