/*
 * Shows the card-reader prompt screen, backed by a PaymentViewModel shared through the host
 * activity. onCreateView subscribes to two LiveData streams: feedback strings become short
 * snackbars, and icon ids are drawn into the instructions image, where animated vectors loop. It
 * then inflates the data-bound layout and hands it the view model and the view lifecycle owner, so
 * the layout updates itself from the same model.
 */
package co.galvotor.kiosk.terminal.stripe.activity.payment

import android.graphics.Color
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.galvotor.kiosk.databinding.StripeFragmentPaymentBinding
import com.google.android.material.snackbar.Snackbar

class PaymentFragment : Fragment() {

    private lateinit var viewModel: PaymentViewModel
    private lateinit var binding: StripeFragmentPaymentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so this fragment sees the same instance that the reader listener
        // posts into.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // The observers use binding, which is only assigned below; LiveData calls them once the
        // view lifecycle is started, after this method has returned.
        viewModel.readerInputFeedback.observe(viewLifecycleOwner) { feedback ->
            feedback?.let {
                Snackbar.make(
                    requireContext(), requireView(),
                    it, Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        // A null resource id here clears the image; the listener posts null when the reader offers
        // neither tap nor insert.
        viewModel.readerInputIcon.observe(viewLifecycleOwner) { resourceId ->
            binding.instructionsImageView.setImageResource(resourceId ?: 0)
            // Tints whatever drawable was just set white, including the animated ones.
            binding.instructionsImageView.setColorFilter(Color.WHITE)

            // Only animated vectors get the loop; a plain drawable or a cleared image is left as
            // is.
            when (val animation = binding.instructionsImageView.drawable) {
                is AnimatedVectorDrawable -> {
                    // Restart the animation when it ends so it loops while visible
                    animation.registerAnimationCallback(object :
                        Animatable2.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            // The visibility check stops the loop once the drawable is hidden,
                            // rather than restarting forever.
                            if (animation.isVisible) {
                                animation.start()
                            }
                        }
                    })
                    animation.start()
                }
            }
        }
        binding = StripeFragmentPaymentBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout refresh on their own.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    companion object {
        private val TAG = PaymentFragment::class.simpleName

        /**
         * Factory with no arguments; the fragment takes all of its state from the shared view
         * model.
         */
        fun newInstance() = PaymentFragment()
    }
}
