/*
 * Runs the reader pairing setup screen, which has a power-on scene and a pair-mode scene sharing
 * one container. onCreate loads the shared-element enter transition and two slide transitions from
 * transition resources. onViewCreated postpones the enter transition for at most one second, finds
 * the views, inflates each scene's layout, wires its next button, builds the scenes, loads the
 * blink, pulse and arrow animations, hides the overlay images and subscribes stateObserver to the
 * activity-scoped view model state. onDestroyView stops the animations before the views are
 * discarded.
 */
package com.zalsavel.payments.android.ui.readers

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import j6.CardReadersViewModel
import j6.PairModeNextClickListener
import j6.PairSetupStateObserver
import j6.PowerOnNextClickListener
import j6.ToolbarNavigationListener
import j6.TransitionAwareFragment
import o3.StateLiveData
import v1.b0_2
import v1.f0_2
import v1.g0_2
import w1.c_2
import w1.d_2
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class PairSetupFragment : Fragment(), TransitionAwareFragment {

    lateinit var toolbar: Toolbar
    lateinit var powerOnAnimTop: ImageView
    lateinit var powerOnAnimSide: ImageView
    lateinit var readerImage: ImageView
    lateinit var readerImageOverlay: ImageView
    lateinit var readerImageBluetoothIcon: ImageView
    lateinit var sceneContainer: ViewGroup

    var powerOnScene: b0_2? = null
    var pairModeScene: b0_2? = null

    var powerOnSlideAnimation: f0_2? = null
    var pairModeSlideAnimation: f0_2? = null

    /**
     * The LinkedHashSet keeps fragment classes in insertion order and holds each class only once.
     */
    override val listeners: LinkedHashSet<Class<out Fragment>> = LinkedHashSet()

    /**
     * Scoped to the activity, so this fragment reads the same state instance as the other pairing
     * fragments hosted there.
     */
    val viewModel: CardReadersViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The animation fields stay null until onViewCreated assigns them, so every use goes through a
     * safe call.
     */
    var checkButtonBlinkAnimator: Animator? = null
    var pairModePulseAnimation: c_2? = null
    var powerOnArrowAnimation: c_2? = null

    val stateObserver = PairSetupStateObserver(this)

    /**
     * The transitions are set here, before the view exists, so they are already in place when the
     * fragment transaction runs its enter transition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = g0_2(requireContext())
        sharedElementEnterTransition = inflater.c(R.transition.pairing_pair_setup_enter_shared_animation)
        powerOnSlideAnimation = inflater.c(R.transition.pairing_pair_setup_power_on_slide_animation)
        pairModeSlideAnimation = inflater.c(R.transition.pairing_pair_setup_pair_mode_slide_animation)
    }

    /**
     * The arrow animation is stopped only here and not in stopAnimations, so a call to
     * stopAnimations leaves the arrow running.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAnimations()
        powerOnArrowAnimation?.clearAnimationCallbacks()
        powerOnArrowAnimation?.stop()
    }

    /**
     * cancel runs before removeAllListeners, so registered listeners still get the cancel and end
     * callbacks of a running animator. Before onViewCreated, both fields are null and nothing
     * happens.
     */
    fun stopAnimations() {
        checkButtonBlinkAnimator?.cancel()
        checkButtonBlinkAnimator?.removeAllListeners()

        pairModePulseAnimation?.clearAnimationCallbacks()
        pairModePulseAnimation?.stop()
    }

    override fun onTransitionIn(fragmentClass: Class<out Fragment>) {

    }

    override fun onTransitionOut(fragmentClass: Class<out Fragment>) {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // delay the enter transition for at most one second
        postponeEnterTransition(1, TimeUnit.SECONDS)

        readerImage = view.findViewById(R.id.pairing_pair_setup_reader_image)
        readerImageOverlay = view.findViewById(R.id.pairing_pair_setup_reader_image_overlay)
        readerImageBluetoothIcon = view.findViewById(R.id.pairing_pair_setup_reader_image_bluetooth_icon)

        // navigation
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(
            ToolbarNavigationListener(this@PairSetupFragment, 0)
        )

        powerOnAnimTop = view.findViewById<ImageView>(R.id.pairing_power_on_animation_top)
        powerOnAnimSide = view.findViewById<ImageView>(R.id.pairing_power_on_animation_side)
        sceneContainer = view.findViewById<ViewGroup>(R.id.pairing_pair_setup_scene_container)

        // These inflated views receive the next-button listeners and are the ones the scenes
        // below add to the container.
        val powerOnView = layoutInflater.inflate(R.layout.pairing_fragment_pair_setup_power_on_scene, sceneContainer, false)
        // Both scene layouts reuse the same button id. Each lookup is made on its own inflated
        // view, so each scene's button gets its own listener. attachToRoot was false, so the view
        // is not yet in sceneContainer.
        powerOnView.findViewById<Button>(R.id.pairing_pair_setup_scene_next_button)
            .apply { setOnClickListener(PowerOnNextClickListener(this@PairSetupFragment)) }

        val pairModeView = layoutInflater.inflate(R.layout.pairing_fragment_pair_setup_pair_mode_scene, sceneContainer, false)
        pairModeView.findViewById<Button>(R.id.pairing_pair_setup_scene_next_button)
            .apply { setOnClickListener(PairModeNextClickListener(this@PairSetupFragment)) }

        // Scenes are built after the container lookup because they add their views to
        // sceneContainer.
        powerOnScene = b0_2(sceneContainer, powerOnView)
        pairModeScene = b0_2(sceneContainer, pairModeView)

        // Only loaded here; none of the three animations is started in this method.
        checkButtonBlinkAnimator = d_2.e(
            requireContext(),
            R.animator.pairing_pair_mode_check_button_blink
        )
        pairModePulseAnimation = c_2.a(
            requireContext(),
            R.drawable.anim_datecs_v1_pairing_mode_pulse
        )
        powerOnArrowAnimation = c_2.a(
            requireContext(),
            R.drawable.anim_datecs_v1_power_on_arrow
        )

        // An alpha of 0 hides these images while they keep their place in the layout.
        powerOnAnimTop.alpha = 0f
        powerOnAnimSide.alpha = 0f
        readerImageOverlay.alpha = 0f
        readerImageBluetoothIcon.alpha = 0f


        // state
        StateLiveData(viewModel.state).observe(viewLifecycleOwner, stateObserver)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.pairing_fragment_pair_setup, container, false)

    companion object

}
