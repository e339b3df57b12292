/*
 * Drives the screen that shows a card reader's pairing code. onCreate sets up the enter and exit
 * transitions, and onViewCreated binds the views and loads two unattached animators. It then
 * observes the activity-scoped view model state through FragmentStateObserver. showBondingCode
 * needs the views bound and fills the toolbar, code text, reader images and accessibility text,
 * and it starts both animators. The transitionPending flag and the onConfirmed callback are shared
 * with transitionEndListener, which runs and clears the callback when an enter or shared-element
 * transition finishes.
 */
package com.zalsavel.payments.android.ui.readers

import android.animation.Animator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.core.ReaderModel
import j6.CardReadersViewModel
import j6.FragmentStateObserver
import j6.NavigateUpListener
import j6.TransitionAwareFragment
import m3.announceForAccessibility
import m3.getAccessibilityManager
import o3.StateLiveData
import s5.ReaderModelResolver
import v1.NoOpTransitionListener
import v1.ViewTransition
import v1.ViewTransitionInflater
import w1.AnimatorLoader
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class BondingCodeFragment : Fragment(), TransitionAwareFragment {
    /**
     * Keeps insertion order and drops duplicate targets.
     */
    override val transitionTargets = LinkedHashSet<Any>()

    override fun prepareSharedElementEnter(
        fragmentClass: Class<out Fragment>
    ) {
        // Also listens with transitionEndListener, so onConfirmed fires when the shared-element
        // enter ends as well.
        sharedElementEnterTransition = ViewTransitionInflater(requireContext())
            .inflateTransition(R.transition.pairing_bonding_code_enter_shared_animation)
            .addListener(transitionEndListener)
        transitionPending = true
    }

    /**
     * The reader image, description and toolbar are left as they are.
     */
    override fun hideReaderViews(fragmentClass: Class<out Fragment>) {
        readerConfirmImage.visibility = View.INVISIBLE
        readerOverlayImage.visibility = View.INVISIBLE
        codeText.visibility = View.INVISIBLE
    }

    private lateinit var contentRoot: ViewGroup

    private lateinit var readerImage: ImageView
    private lateinit var readerOverlayImage: ImageView
    private lateinit var codeText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var confirmCodeText: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var readerConfirmImage: ImageView

    /**
     * Loaded in onViewCreated; cancelled and detached in onDestroyView.
     */
    private var checkButtonBlinkAnimator: Animator? = null
    private var readerOverlapAnimator: Animator? = null

    /**
     * Scoped to the activity, so fragments of the same activity get the same instance.
     */
    private val viewModel by viewModels<CardReadersViewModel>(ownerProducer = { requireActivity() })

    private var transitionPending = false

    /**
     * One-shot: the listener sets it back to null right after invoking it.
     */
    var onConfirmed: (() -> Unit)? = null

    // Runs the pending confirmation once the transition has ended or was cancelled
    private val transitionEndListener = object : NoOpTransitionListener() {
        override fun onTransitionEnd(transition: ViewTransition) {
            onConfirmed?.invoke()
            onConfirmed = null
            transitionPending = false
        }

        override fun onTransitionCancel() {
            onConfirmed?.invoke()
            onConfirmed = null
            transitionPending = false
        }
    }

    /**
     * Created once per fragment, but attached to the view lifecycle in onViewCreated, so
     * observation stops when the view is destroyed.
     */
    private val stateObserver = FragmentStateObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transitionInflater = ViewTransitionInflater(requireContext())

        enterTransition = transitionInflater
            .inflateTransition(R.transition.pairing_bonding_code_enter_animation)
            .addListener(transitionEndListener)

        // No listener here, so leaving the screen never triggers onConfirmed.
        exitTransition = transitionInflater
            .inflateTransition(R.transition.pairing_bonding_code_exit_animation)

        // Stays true until transitionEndListener clears it on end or cancel.
        transitionPending = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pairing_fragment_bonding_code, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Listeners are removed before cancel, because Animator.cancel notifies listeners and they
        // would otherwise act on a destroyed view.
        checkButtonBlinkAnimator?.removeAllListeners()
        checkButtonBlinkAnimator?.cancel()

        readerOverlapAnimator?.removeAllListeners()
        readerOverlapAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition waits at most one second before it starts.
        postponeEnterTransition(1, TimeUnit.SECONDS)

        contentRoot = view.findViewById(R.id.pairing_bonding_code_content)

        readerImage = view.findViewById(R.id.pairing_bonding_code_reader_image)

        readerOverlayImage = view.findViewById(R.id.pairing_bonding_code_reader_image_overlay)
        // Starts fully transparent; showBondingCode later runs readerOverlapAnimator on it.
        readerOverlayImage.alpha = 0.0f

        codeText = view.findViewById(R.id.pairing_bonding_code_title)
        descriptionText = view.findViewById(R.id.pairing_bonding_code_description)
        confirmCodeText = view.findViewById(R.id.pairing_bonding_code_subject)

        readerConfirmImage = view.findViewById(R.id.pairing_bonding_code_reader_image_confirm)
        // Starts transparent until showBondingCode starts the blink animator on it.
        readerConfirmImage.alpha = 0.0f

        // The animators have no target yet; showBondingCode attaches them to the confirm and
        // overlay images.
        checkButtonBlinkAnimator = AnimatorLoader.loadAnimator(
            requireContext(),
            R.animator.pairing_pair_mode_check_button_blink
        )
        readerOverlapAnimator = AnimatorLoader.loadAnimator(
            requireContext(),
            R.animator.pairing_pair_mode_reader_overlap_alpha
        )

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(NavigateUpListener(this))

        StateLiveData(viewModel.state)
            .observe(viewLifecycleOwner, stateObserver)
    }

    fun performConfirmCode() {
        // Only reveals the description; the code and images come from showBondingCode.
        descriptionText.visibility = View.VISIBLE
    }

    fun performConfirmCodeOnReader() {
        descriptionText.visibility = View.VISIBLE
    }

    /**
     * Must run after onViewCreated, because the lateinit views would otherwise throw
     * UninitializedPropertyAccessException.
     */
    fun showBondingCode(color: ReaderColor, model: ReaderModel, code: String) {
        readerConfirmImage.setImageResource(R.drawable.card_reader_datecs_v2_pulse_confirm)

        // Skipped while the animator is null.
        checkButtonBlinkAnimator?.let {
            it.setTarget(readerConfirmImage)
            it.start()
        }

        // The title and the base reader image come from the model and color pair.
        val readerModelResolver =
            ReaderModelResolver.resolve(readerModel = model, color = color)

        toolbar.setTitle(readerModelResolver.titleResId())

        // Appends a space after every character except line terminators, so "1234" becomes "1 2 3
        // 4 ", trailing space included.
        val codeWithSpaces = code.replace(Regex("."), "$0 ")
        // The 18dp is converted to pixels and passed with the pixel unit, so it shows as 18dp.
        codeText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                resources.displayMetrics
            )
        )
        // The visible text gets the unspaced code; the spaced form goes only into the formatted
        // accessibility string.
        codeText.text = code

        // Posting delays the reveal until the view's message queue runs, after the updates queued
        // in this call.
        contentRoot.post {
            contentRoot.visibility = View.VISIBLE
        }

        readerImage.setImageResource(readerModelResolver.imageResId())
        // Black and Ocean have their own overlays; any other color, White included, falls to the
        // white drawable.
        val readerOverlayImageRes = when (color) {
            ReaderColor.Black -> R.drawable.card_reader_pairing_datecs_v2_black
            ReaderColor.Ocean -> R.drawable.card_reader_pairing_datecs_v2_ocean
            else -> R.drawable.card_reader_pairing_datecs_v2_white
        }
        readerOverlayImage.setImageResource(readerOverlayImageRes)
        readerOverlayImage.contentDescription = getString(readerModelResolver.titleResId())

        readerOverlapAnimator?.run {
            setTarget(readerOverlayImage)
            start()
        }

        // Inserts the spaced code into the localized template.
        val formattedCode = String.format(
            getString(R.string.paring_confirm_code_card_reader_v2),
            codeWithSpaces
        )
        // Only the description changes; the displayed text of confirmCodeText is untouched.
        confirmCodeText.contentDescription = formattedCode

        val accessibilityManager = getAccessibilityManager(requireContext())

        // Reads the same formatted string aloud through the accessibility manager.
        announceForAccessibility(accessibilityManager, formattedCode)
    }

    companion object
}
