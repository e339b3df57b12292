/*
 * Shows the reader scanning screen, with a header that holds a reader image and an animated
 * overlay above a list of found readers. As a TransitionAwareFragment, it returns its set of
 * fragment classes and installs a dedicated exit transition when navigating to BondingFragment.
 * The shared-element enter transition is inflated in onCreate. Its state comes from the
 * activity-scoped CardReadersViewModel through StateLiveData and ScanningStateObserver, and
 * onReaderClick turns a scanning item id into a ReaderClicked action. onViewCreated must run
 * before onDestroyView, because the lateinit views and the overlay animation are assigned there
 * and then used during teardown.
 */
package com.zalsavel.payments.android.ui.readers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.campaign.FragmentClickListener
import com.google.android.material.appbar.AppBarLayout
import com.zalsavel.payments.android.ui.util.RepeatableAnimatedVectorDrawable
import com.zalsavel.ui.components.presentationarea.OttoPresentationAreaComponent
import actions.PairingActions
import pairing.CardReadersViewModel
import pairing.ReaderInfoClickListener
import pairing.ScanningAdapter
import pairing.ScanningPostAction
import pairing.ScanningStateObserver
import pairing.TransitionAwareFragment
import livedata.StateLiveData
import transitions.ReaderTransitionInflater
import java.util.concurrent.TimeUnit

internal class ScanningFragment : Fragment(), TransitionAwareFragment {

    /**
     * This returns the set held in fragmentClasses itself rather than a copy, so callers see and
     * share the same instance.
     */
    override fun getFragmentClasses(): LinkedHashSet<Class<out Fragment>> = fragmentClasses
    override fun onNavigateFrom(fragmentClass: Class<out Fragment>) = Unit

    /**
     * Only navigation to BondingFragment changes exitTransition. Any other target keeps whatever
     * transition was already set.
     */
    override fun onNavigateTo(fragmentClass: Class<out Fragment>) {
        if (fragmentClass == BondingFragment::class.java) {
            exitTransition = transitionInflater.inflate(R.transition.pairing_scanning_exit_animation)
        }
    }

    private lateinit var transitionInflater: ReaderTransitionInflater
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ScanningAdapter
    private lateinit var toolbar: Toolbar
    private lateinit var readerImage: ImageView
    private lateinit var readerImageOverlay: ImageView
    private lateinit var headerContainerBackground: ImageView
    private lateinit var scanningHeaderTitle: TextView
    private lateinit var scanningHeaderDescription: TextView
    private lateinit var readerImageContainer: ConstraintLayout
    private lateinit var readerOverlay: ImageView
    private lateinit var datecsV2CodeAnimation: RepeatableAnimatedVectorDrawable
    /**
     * linkedSetOf keeps insertion order, which fits the LinkedHashSet return type of
     * getFragmentClasses.
     */
    private val fragmentClasses = linkedSetOf<Class<out Fragment>>()
    /**
     * This is reset to false in onViewCreated, so each newly created view starts in the
     * non-collapsed state.
     */
    private var headerCollapsed = false
    private lateinit var headerContainer: OttoPresentationAreaComponent
    private lateinit var readerInfoView: View

    private val viewModel: CardReadersViewModel by viewModels({ requireActivity() })

    private fun onReaderClick(scanningItemId: String) {
        viewModel.handle(PairingActions.CardReaderEvent.ReaderClicked(scanningItemId))
    }

    private val stateObserver = ScanningStateObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate so that it exists before onNavigateTo inflates the exit transition
        // from it.
        transitionInflater = ReaderTransitionInflater(requireContext())
        sharedElementEnterTransition = transitionInflater.inflate(R.transition.pairing_scanning_enter_shared_animation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pairing_fragment_scanning, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending ViewPropertyAnimator runs on these views are cancelled so they do not keep going
        // after the view is torn down.
        recyclerView.animate().cancel()
        scanningHeaderTitle.animate().cancel()
        scanningHeaderDescription.animate().cancel()
        datecsV2CodeAnimation.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postponeEnterTransition(1, TimeUnit.SECONDS)

        val pixelZoom = resources.displayMetrics.scaledDensity
        headerContainer = view.findViewById(R.id.pairing_scanning_header_container)

        recyclerView = view.findViewById(R.id.pairing_scanning_list)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(FragmentClickListener(this, 1))

        readerImage = view.findViewById(R.id.pairing_scanning_header_reader_image)
        readerImageOverlay = view.findViewById(R.id.pairing_scanning_header_reader_image_overlay)
        headerContainerBackground = view.findViewById(R.id.pairing_scanning_header_container_background)
        scanningHeaderTitle = view.findViewById(R.id.pairing_scanning_header_title)
        scanningHeaderDescription = view.findViewById(R.id.pairing_scanning_readers_header_description)
        readerImageContainer = view.findViewById(R.id.pairing_scanning_reader_image_container)
        // readerOverlay and readerImageOverlay point to the same ImageView.
        readerOverlay = readerImageOverlay
        readerInfoView = view.findViewById(R.id.pairing_scanning_reader_info)
        readerInfoView.setOnClickListener(ReaderInfoClickListener(this))

        adapter = ScanningAdapter(layoutInflater)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@ScanningFragment.adapter

            // With no item animator, list changes appear at once without the default change and
            // move animations.
            itemAnimator = null

        }

        // The behavior is set on the AppBarLayout's coordinator params, and the params are then
        // assigned back so the view picks up the new ScrollBehavior tied to the list.
        val params = (view.findViewById<AppBarLayout>(R.id.pairing_app_bar_layout).layoutParams as CoordinatorLayout.LayoutParams)
        params.behavior = ScrollBehavior(recyclerView)
        view.findViewById<AppBarLayout>(R.id.pairing_app_bar_layout).layoutParams = params
        headerCollapsed = false

        // The repeating overlay animation plays on readerImageOverlay. It is created here, and
        // onDestroyView stops it.
        datecsV2CodeAnimation = RepeatableAnimatedVectorDrawable(readerImageOverlay, R.drawable.anim_datecs_v2_scanning_code_arrow)
        StateLiveData(viewModel.state).observe(viewLifecycleOwner, stateObserver)

        // The action is posted only on first creation, not when state is being restored. Posting
        // makes it run after the current layout pass instead of during setup.
        if (savedInstanceState == null) {
            view.post(ScanningPostAction(this, 0))
        }

        // The postponement ends here, as soon as the views, adapter and observer are set up,
        // instead of waiting for the one-second limit.
        startPostponedEnterTransition()
    }

    companion object
}
