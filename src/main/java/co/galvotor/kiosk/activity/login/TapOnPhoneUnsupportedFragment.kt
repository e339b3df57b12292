/*
 * Shows the screen for a device that can't take payments on the phone, using a data-binding layout
 * that reads the same LoginViewModel instance the other login fragments get from the activity.
 */
package co.galvotor.kiosk.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.databinding.FragmentTapOnPhoneUnsupportedBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the user why this device can't take payments on the phone, from the view model's error
 * message.
 */
@AndroidEntryPoint
class TapOnPhoneUnsupportedFragment : Hilt_TapOnPhoneUnsupportedFragment() {
    private lateinit var binding: FragmentTapOnPhoneUnsupportedBinding
    /**
     * The owner producer is the activity, so this fragment shares the activity's LoginViewModel
     * instead of creating its own.
     */
    private val viewModel by viewModels<LoginViewModel>({ requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTapOnPhoneUnsupportedBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // With the view's lifecycle owner, LiveData read by the layout updates the views only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
