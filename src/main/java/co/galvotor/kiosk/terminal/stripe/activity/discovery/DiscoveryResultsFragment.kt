/*
 * Shows discovered readers in a horizontal, snapping list bound to the activity-scoped
 * DiscoveryViewModel, and ties discovery to the fragment's lifecycle. onViewCreated wires the
 * state observer, the data binding and the list adapter. onResume starts discovery once both
 * location permissions are granted, unless a connection attempt is under way, and onDestroyView
 * stops it. When the state becomes CONNECTED, control passes to DiscoveryActivity.onConnectReader.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.loading.PreloadingActivity
import co.galvotor.kiosk.databinding.StripeFragmentDiscoveryResultsBinding
import co.galvotor.kiosk.view.CenterLinearLayoutManager

/**
 * The fragment that displays the results of reader discovery.
 */
class DiscoveryResultsFragment : Fragment(R.layout.stripe_fragment_discovery_results) {
  private lateinit var viewModel: DiscoveryViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The fragment references the shared viewModel from DiscoveryActivity.
    viewModel = ViewModelProvider(requireActivity())[DiscoveryViewModel::class.java]
    // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
    // setDiscoveryState runs only while the view exists.
    viewModel.state.observe(viewLifecycleOwner, { state -> setDiscoveryState(state) })

    val fragmentDiscoveryFormBinding: StripeFragmentDiscoveryResultsBinding =
      requireNotNull(DataBindingUtil.bind<StripeFragmentDiscoveryResultsBinding>(view))
    // Without a lifecycle owner, LiveData-backed binding expressions in the layout would not
    // refresh when the view model's values change.
    fragmentDiscoveryFormBinding.lifecycleOwner = viewLifecycleOwner
    fragmentDiscoveryFormBinding.viewModel = viewModel
    // Setup for the reader list
    val readersList: RecyclerView = fragmentDiscoveryFormBinding.readersList

    val layoutManager = CenterLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

    readersList.layoutManager = layoutManager
    // With clipping off, items can draw into the list's padding instead of being cut at its inner
    // edge.
    readersList.setClipToPadding(false)
    // After a scroll or fling, the snap helper settles the list so the item nearest the centre
    // lines up.
    val snapHelper: SnapHelper = LinearSnapHelper()
    snapHelper.attachToRecyclerView(readersList)

    // The adapter starts from the view model's current readers, and later lists reach it through
    // updateReaders.
    readersList.adapter = ReaderAdapter(viewModel, layoutInflater)
  }
  /**
   * Logs the new discovery state and hands over to the activity once a reader is connected.
   */
  private fun setDiscoveryState(state: DiscoveryState) {
    Log.d(TAG, "State changed: $state")

    // The safe cast means nothing happens if the fragment is hosted by any other activity.
    if (state == DiscoveryState.CONNECTED) {
      (activity as? DiscoveryActivity)?.onConnectReader()
    }
  }

  override fun onDestroyView() {
    // Discovery is stopped while the view is torn down, matching the start in onResume.
    viewModel.stopDiscovery()
    super.onDestroyView()
  }

  override fun onResume() {
    Log.d(TAG, "onResume")
    super.onResume()
    // If either location permission is missing, PreloadingActivity is opened and discovery is not
    // started.
    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    ) {
      startActivity(Intent(requireActivity(), PreloadingActivity::class.java))
    } else {
      // Resuming during a connection attempt leaves discovery untouched, while every other state,
      // including null before any value is set, starts it.
      if (viewModel.state.value !== DiscoveryState.CONNECTING) {
        viewModel.startDiscovery()
      }
    }
  }

  companion object {
    /**
     * Creates a new instance of this fragment.
     */
    fun newInstance(): DiscoveryResultsFragment {
      return DiscoveryResultsFragment()
    }

    private val TAG = DiscoveryResultsFragment::class.simpleName
  }

}
