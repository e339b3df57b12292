/*
 * Shows a placeholder screen for a template the kiosk cannot display. The host activity is picked
 * up as the cancel and lifecycle listener, but only if it implements those interfaces. The cancel
 * button appears only when the `nested` argument is true, and pressing it forwards the cancel
 * request to the host.
 */
package co.galvotor.kiosk.activity.fundraising.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.FragmentUnsupportedTemplateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnsupportedTemplateFragment : Hilt_UnsupportedTemplateFragment() {
    private lateinit var binding: FragmentUnsupportedTemplateBinding
    private var cancelDonationListener: TemplateFragment.CancelDonationListener? = null
    private var fragmentLifecycleListener: FragmentLifecycleListener? = null

    override fun onAttach(context: Context) {
        // If the host does not implement an interface, its listener stays null and the related
        // calls below do nothing.
        if (context is TemplateFragment.CancelDonationListener)
            cancelDonationListener = context
        if (context is FragmentLifecycleListener)
            fragmentLifecycleListener = context
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnsupportedTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Runs on every resume, not just the first, and before the superclass's `onResume`.
        fragmentLifecycleListener?.onFragmentReady()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button stays hidden when arguments are null or the `nested` key is missing, because
        // `getBoolean` then returns its `false` default.
        binding.cancelButton.visibility = if (arguments?.getBoolean("nested", false) == true) View.VISIBLE else View.GONE
        binding.cancelButton.setOnClickListener {
            cancelDonationListener?.onCancelDonation()
        }
    }
}
