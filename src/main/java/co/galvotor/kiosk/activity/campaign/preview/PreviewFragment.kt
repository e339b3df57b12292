/*
 * Wraps another fragment for preview. The factory stores only the target's class name and its
 * arguments bundle, and onViewCreated builds a fresh instance of that class by reflection. It then
 * reattaches the arguments and places the new instance in the child container over the chosen
 * background colour, so the fragment object passed in is never shown itself.
 */
package co.galvotor.kiosk.activity.campaign.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.CampaignPreviewBinding

class PreviewFragment : Fragment() {
    companion object {
        private const val ARG_FRAGMENT_CLASS = "fragment_class"
        private const val ARG_FRAGMENT_BUNDLE = "fragment_bundle"
        private const val ARG_BACKGROUND_COLOUR = "background_colour"

        /**
         * Keeps the class name instead of the fragment so the arguments bundle can carry it; a
         * null arguments bundle on the target is stored as null.
         */
        fun newInstance(fragmentToPreview: Fragment, backgroundColour: Int): PreviewFragment {
            return PreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_BACKGROUND_COLOUR, backgroundColour)
                    putString(ARG_FRAGMENT_CLASS, fragmentToPreview.javaClass.name)
                    putBundle(ARG_FRAGMENT_BUNDLE, fragmentToPreview.arguments)
                }
            }
        }
    }

    private lateinit var binding: CampaignPreviewBinding
    private var fragmentToPreview: Fragment? = null
    @ColorInt
    private var backgroundColour: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CampaignPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments at all, backgroundColour stays 0, which as a colour int is fully
        // transparent, and no child fragment is added.
        arguments?.let {
            backgroundColour = it.getInt(ARG_BACKGROUND_COLOUR)
            val className = it.getString(ARG_FRAGMENT_CLASS)
            val arguments = it.getBundle(ARG_FRAGMENT_BUNDLE)
            if (className != null) {
                try {
                    // Only a zero-argument constructor is looked up; if none exists, it cannot be
                    // called, or the class is not a Fragment, the exception ends onViewCreated in
                    // the catch below.
                    fragmentToPreview = Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
                    fragmentToPreview?.apply {
                        setArguments(arguments)
                    }
                } catch (e: Exception) {
                    return
                }
            }
        }

        binding.previewWrapper.setBackgroundColor(backgroundColour)

        fragmentToPreview?.let {
            childFragmentManager.commit { replace(R.id.previewContainer, it) }
        }
    }
}
