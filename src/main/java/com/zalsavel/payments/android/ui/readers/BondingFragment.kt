/*
 * Drives a reader-pairing screen through three states (connecting, finalizing and already paired),
 * each shown by making one view group visible under an animated transition. Transitions are
 * inflated in onCreate and views are bound in onViewCreated, so the show methods and onNavigateTo
 * need the view to exist first. State changes come from the activity-scoped view model's state,
 * observed through an observer built with this fragment. The previous screen decides the enter
 * animation. When that shared element transition ends or is cancelled, the backgrounds are hidden
 * and any queued end action runs once.
 */
package com.zalsavel.payments.android.ui.readers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.core.ReaderModel
import j6.BondingStateObserver
import j6.CardReadersViewModel
import j6.DoneButtonClickListener
import j6.ReaderImagePostAction
import j6.TransitionAwareFragment
import l4.FragmentClickListener
import m3.announce
import m3.announcer
import o3.StateLiveData
import s5.ReaderModelResolver
import v1.Transition
import v1.TransitionInflater
import v1.TransitionListener
import v1.TransitionManager
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class BondingFragment : Fragment(), TransitionAwareFragment {
    private lateinit var contentRoot: ConstraintLayout

    private lateinit var animatedBackground: View
    private lateinit var dimBackground: View
    private lateinit var readerImage: ImageView

    private lateinit var doneButton: Button
    private lateinit var toolbar: Toolbar

    private lateinit var connectingGroup: Group
    private lateinit var finalizingGroup: Group
    private lateinit var stopAdvertiseGroup: Group

    /**
     * Each inner transition is inflated once in onCreate and reused on every state switch; reading
     * one before onCreate throws because the field is lateinit.
     */
    private lateinit var connectingTransition: Transition

    private lateinit var finalizingTransition: Transition

    private lateinit var finalizingReverseTransition: Transition

    private lateinit var stopAdvertiseTransition: Transition

    /**
     * Set in onNavigateFrom and cleared by the transition listener once the shared element enter
     * transition ends or is cancelled.
     */
    var transitionInProgress = false

    // Run once the shared element transition has ended
    var pendingEndAction: (() -> Unit)? = null

    /**
     * Scoped to the activity, so this fragment shares one view model instance with any other
     * fragment of that activity that requests it the same way.
     */
    val viewModel: CardReadersViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    /**
     * Picks the shared element enter animation by the previous screen. Coming from
     * ScanningFragment uses the pairing animation, and any other source uses the code-entry one.
     * Both report to transitionListener, so the in-progress flag is later cleared.
     */
    override fun onNavigateFrom(prev: Class<out Fragment>) {
        val transitionManager = TransitionInflater(requireContext())

        if (prev == ScanningFragment::class.java) {
            sharedElementEnterTransition = transitionManager
                .inflateTransition(R.transition.pairing_bonding_enter_shared_animation)
                .addListener(transitionListener)
        } else {
            sharedElementEnterTransition = transitionManager
                .inflateTransition(R.transition.pairing_bonding_code_enter_shared_animation)
                .addListener(transitionListener)
        }
        transitionInProgress = true
    }

    /**
     * Hides both backgrounds before leaving; the view fields are lateinit, so a call before
     * onViewCreated throws.
     */
    override fun onNavigateTo(next: Class<out Fragment>) {
        dimBackground.visibility = View.INVISIBLE
        animatedBackground.visibility = View.INVISIBLE
    }

    /**
     * End and cancel are handled the same way, so a cancelled enter animation still leaves the
     * backgrounds hidden and the flag reset.
     */
    private val transitionListener = object : TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            hideBackgrounds()
        }

        override fun onTransitionCancel() {
            hideBackgrounds()
        }

        private fun hideBackgrounds() {
            dimBackground.visibility = View.INVISIBLE
            animatedBackground.visibility = View.INVISIBLE
            // The action is cleared right after it runs, so it fires at most once even if both end
            // and cancel are delivered.
            pendingEndAction?.invoke()
            pendingEndAction = null
            transitionInProgress = false
        }
    }

    /**
     * Built at construction with this fragment and attached to the view model's state in
     * onViewCreated.
     */
    private val stateObserver = BondingStateObserver(this)

    /**
     * Insertion-ordered set of the transition names added by showReader; adding a name that is
     * already present is ignored.
     */
    override val fragmentClasses = LinkedHashSet<String>()

    /**
     * Already-paired state, the only one of the three show methods that enables the done button.
     */
    fun showAlreadyPaired() {
        // Ending any running transition first stops a half-finished animation from clashing with
        // the new one. beginDelayedTransition must come before the visibility changes so that it
        // captures the starting layout.
        TransitionManager.endTransitions(contentRoot)
        TransitionManager.beginDelayedTransition(contentRoot, stopAdvertiseTransition)
        connectingGroup.visibility = View.INVISIBLE
        finalizingGroup.visibility = View.INVISIBLE
        stopAdvertiseGroup.visibility = View.VISIBLE
        doneButton.isEnabled = true

        announcer(requireContext())
            .apply {
                announce(getString(R.string.pairing_reconnect_already_paired_title))
            }

        applyConstraints()
    }

    /**
     * Connecting state: shows the connecting group, hides the other two, disables the done button,
     * then announces the connecting text.
     */
    fun showConnecting() {
        TransitionManager.endTransitions(contentRoot)
        TransitionManager.beginDelayedTransition(contentRoot, connectingTransition)
        connectingGroup.visibility = View.VISIBLE
        finalizingGroup.visibility = View.INVISIBLE
        stopAdvertiseGroup.visibility = View.INVISIBLE
        doneButton.isEnabled = false
        announcer(requireContext())
            .apply {
                announce(getString(R.string.pairing_bonding_connecting))
            }
        applyConstraints()
    }

    /**
     * reverse only selects the backward finalizing animation; the visible end state is the same
     * either way.
     */
    fun showFinalizing(reverse: Boolean) {
        val transition =
            if (reverse) finalizingReverseTransition else finalizingTransition
        TransitionManager.endTransitions(contentRoot)
        TransitionManager.beginDelayedTransition(contentRoot, transition)
        connectingGroup.visibility = View.INVISIBLE
        finalizingGroup.visibility = View.VISIBLE
        stopAdvertiseGroup.visibility = View.INVISIBLE
        doneButton.isEnabled = false
        announcer(requireContext())
            .apply {
                announce(getString(R.string.pairing_bonding_pairing_code_confirmed_title))
            }
        applyConstraints()
    }

    // Re-applies each group's visibility to its referenced views
    private fun applyConstraints() {
        connectingGroup.m(contentRoot)
        finalizingGroup.m(contentRoot)
        stopAdvertiseGroup.m(contentRoot)
    }

    /**
     * Transitions are inflated here rather than in onViewCreated, so they are built once per
     * fragment instance and kept across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater(requireContext())
        connectingTransition =
            inflater.inflateTransition(R.transition.pairing_bonding_inner_connecting_animation)
        finalizingTransition =
            inflater.inflateTransition(R.transition.pairing_bonding_inner_finalizing_animation)
        finalizingReverseTransition =
            inflater.inflateTransition(R.transition.pairing_bonding_inner_finalizing_reverse_animation)
        stopAdvertiseTransition =
            inflater.inflateTransition(R.transition.pairing_bonding_inner_stop_advertise_animation)
        exitTransition =
            inflater.inflateTransition(R.transition.pairing_bonding_exit_animation)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pairing_fragment_bonding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delays the enter transition until startPostponedEnterTransition is called or one second
        // elapses, whichever comes first.
        postponeEnterTransition(1, TimeUnit.SECONDS)

        contentRoot = view.findViewById(R.id.pairing_bonding_content)

        readerImage = view.findViewById(R.id.pairing_bonding_reader_image)

        connectingGroup = view.findViewById(R.id.pairing_bonding_connecting_group)
        finalizingGroup = view.findViewById(R.id.pairing_bonding_finalizing_group)
        stopAdvertiseGroup = view.findViewById(R.id.pairing_bonding_stop_advertise_group)
        doneButton = view.findViewById(R.id.pairing_bonding_stop_advertise_button)

        animatedBackground = view.findViewById(R.id.pairing_bonding_animated_background)
        dimBackground = view.findViewById(R.id.pairing_bonding_dim_background)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(FragmentClickListener(this, 1))

        // All three groups start hidden; one becomes visible only when a show method runs.
        connectingGroup.visibility = View.INVISIBLE
        finalizingGroup.visibility = View.INVISIBLE
        stopAdvertiseGroup.visibility = View.INVISIBLE

        doneButton.setOnClickListener(DoneButtonClickListener(this))

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observer is not called while the lateinit view fields refer to a dead view.
        StateLiveData(viewModel.state).observe(viewLifecycleOwner, stateObserver)
    }

    /**
     * Tags the image and background with transition names built from prefix. For example, prefix
     * "A1" gives "readerImage-A1" and "readerItemContainer-A1", and shared element transitions
     * pair views by these names. Calling it again with the same prefix adds nothing new to
     * fragmentClasses.
     */
    fun showReader(color: ReaderColor, model: ReaderModel, prefix: String) {
        val readerModel = ReaderModelResolver.resolve(model, color)
        val readerImageName = "readerImage-$prefix"
        val animatedBackgroundName = "readerItemContainer-$prefix"

        ViewCompat.setTransitionName(readerImage, readerImageName)
        ViewCompat.setTransitionName(animatedBackground, animatedBackgroundName)
        fragmentClasses.add(readerImageName)
        fragmentClasses.add(animatedBackgroundName)

        with(toolbar) {
            setTitle(readerModel.title)
        }
        readerImage.run {
            setImageResource(readerModel.imageRes)
            // Posted so the action runs on the UI thread after the current message, once the new
            // image resource has been set.
            post(ReaderImagePostAction(this@BondingFragment))
        }
    }

    companion object
}
