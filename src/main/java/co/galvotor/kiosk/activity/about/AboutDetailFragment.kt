/*
 * newInstance stores the page address in the arguments, so a fragment the system recreates still
 * knows it. Each new view loads the address again, and a missing address leaves the page blank.
 */
package co.galvotor.kiosk.activity.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import co.galvotor.kiosk.databinding.AboutDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the page that an about row leads to.
 */
@AndroidEntryPoint
class AboutDetailFragment : Hilt_AboutDetailFragment() {
    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String) = AboutDetailFragment().apply {
            arguments = bundleOf(ARG_URL to url)
        }
    }

    private lateinit var binding: AboutDetailFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutDetailFragmentBinding.inflate(inflater, container, false)
        requireArguments().getString(ARG_URL)?.let { binding.webView.loadUrl(it) }
        return binding.root
    }
}
