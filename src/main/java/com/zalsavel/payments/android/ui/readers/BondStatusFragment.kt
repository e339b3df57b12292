/*
 * Shows the bonding status of a card reader. onViewCreated binds the title, image and toolbar,
 * sends toolbar navigation to BondToolbarNavListener, and has a StatusObserver watch the
 * activity-scoped CardReadersViewModel state through StateLiveData. The fragment holds a Handler
 * driven by StatusHandlerCallback. onDestroyView removes its pending messages with code 101010, so
 * none of them run after the view is gone. The enter transition is inflated in onCreate and
 * postponed in onViewCreated for at most one second.
 */
package com.zalsavel.payments.android.ui.readers

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import co.galvotor.kiosk.R
import livedata.StateLiveData
import readerui.BondToolbarNavListener
import readerui.CardReadersViewModel
import readerui.StatusHandlerCallback
import readerui.StatusObserver
import java.util.concurrent.TimeUnit

class BondStatusFragment : Fragment() {

    val viewModel: CardReadersViewModel by viewModels(ownerProducer = { requireActivity() })

    lateinit var statusImage: ImageView
    lateinit var titleText: TextView
    lateinit var toolbar: Toolbar

    /**
     * Handler(Callback) binds to the looper of the thread that creates the fragment. Messages are
     * sent to StatusHandlerCallback with this fragment.
     */
    val handler = Handler(StatusHandlerCallback(this))

    val statusObserver = StatusObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, so the transition is in place before the fragment is shown.
        enterTransition = TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.pairing_bonding_status_enter_animation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pairing_fragment_bonding_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postponeEnterTransition(1, TimeUnit.SECONDS)

        titleText = view.findViewById(R.id.pairing_bonding_status_title)

        statusImage = view.findViewById(R.id.pairing_bonding_status_image)

        toolbar = view.findViewById(R.id.toolbar)

        toolbar.setNavigationOnClickListener(BondToolbarNavListener(this))

        StateLiveData(viewModel.state).observe(viewLifecycleOwner, statusObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only messages with this code are removed. Messages with any other code stay queued.
        handler.removeMessages(101010)
    }

    companion object {

    }
}
