/*
 * Shows the tap-and-go reader screen, coloured from a campaign and driven by the activity's shared
 * FundraisingViewModel. onCreateView registers observers for the reader icon and reader feedback,
 * then inflates the binding and hands it the view model for layout expressions. configure
 * recolours views through that binding, so onCreateView must run first or the lateinit binding
 * throws.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.graphics.Color
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel
import co.galvotor.kiosk.databinding.ItemSelectorTapAndGoBinding
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.isDark
import co.galvotor.kiosk.util.safeParse
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TapAndGoFragment : Hilt_TapAndGoFragment() {
    companion object {
        private val TAG = TapAndGoFragment::class.simpleName
    }

    /**
     * Scoped to the activity, so every fragment requesting it this way shares one instance and its
     * reader state.
     */
    private val viewModel: FundraisingViewModel by viewModels({ requireActivity() })
    private lateinit var binding: ItemSelectorTapAndGoBinding

    override fun configure(campaign: Campaign) {
        val accentColour = safeParse(campaign.accentColour)
        // Picks a readable foreground: white on a dark accent, black on a light one.
        val contentColour = if (isDark(accentColour)) {
            Color.WHITE
        } else {
            Color.BLACK
        }
        binding.layout2.setBackgroundColor(accentColour)
        binding.instructionTextView.setTextColor(contentColour)
        binding.amountTextView.setTextColor(contentColour)
        binding.processingTextView.setTextColor(contentColour)
        binding.instructionsImageView.setColorFilter(contentColour)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These observers are added before binding is assigned; LiveData delivers values only once
        // the view lifecycle is started, which happens after onCreateView returns.
        viewModel.readerInputIcon.observe(viewLifecycleOwner) { resId ->
            // Start animating the drawable
            binding.instructionsImageView.setImageResource(resId)

            val drawable = binding.instructionsImageView.drawable
            if (drawable is AnimatedVectorDrawable) {
                drawable.apply {
                    // On end the drawable restarts itself while still visible, so it loops until
                    // hidden; each new icon value sets a fresh drawable that registers its own
                    // callback.
                    registerAnimationCallback(object : Animatable2.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            if (this@apply.isVisible) {
                                start() // Loop the animation
                            }
                        }
                    })
                    start()
                }
            }
        }

        viewModel.readerInputFeedback.observe(viewLifecycleOwner) { feedback ->
            feedback?.let {
                Snackbar.make(
                    requireContext(),
                    requireView(),
                    feedback,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        binding = ItemSelectorTapAndGoBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TapAndGoFragment.viewModel
        }
        return binding.root
    }
}
