package co.galvotor.kiosk.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.databinding.FragmentSelectPaymentMethodBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers the payment methods the view model found available; the binding shows one button each
 * and passes the choice to the view model.
 */
@AndroidEntryPoint
class SelectPaymentMethodFragment : Hilt_SelectPaymentMethodFragment() {
    private lateinit var binding: FragmentSelectPaymentMethodBinding
    /**
     * Activity-scoped, so the chosen method reaches the same LoginViewModel the activity and other
     * login fragments use.
     */
    private val viewModel by viewModels<LoginViewModel>({ requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectPaymentMethodBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData in the layout expressions would not update the views
        // after the first bind.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
