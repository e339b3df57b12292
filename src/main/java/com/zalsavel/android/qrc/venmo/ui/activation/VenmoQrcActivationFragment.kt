/*
 * Shows the Venmo QR code activation screen and drives it through the activation controller it
 * shares with the hosting activity. Starting dispatches a start action to the store and reports
 * it, while cancelling only reports it. The controller's view state is followed for as long as the
 * view exists, and links tapped in the bottom sheet open through intents that the controller
 * builds.
 */
package com.zalsavel.android.qrc.venmo.ui.activation

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import com.zalsavel.android.qrc.ui.activation.ActivationFragment
import com.zalsavel.android.qrc.ui.activation.QrcLinkType
import qrc.ActivationContent
import qrc.ActivationContentItem
import qrc.QrcActivationBottomSheetContentView
import store.ActivationStore
import venmo.StateObserver
import venmo.VenmoContentConfig

class VenmoQrcActivationFragment : ActivationFragment() {

    /**
     * No factory is given here, so this relies on the activity having already created the view
     * model through its own factory.
     */
    private val viewModel by viewModels<VenmoQrcActivationViewModel>(ownerProducer = { requireActivity() })

    override val config = VenmoContentConfig
    override fun getContent(): ActivationContent {
        return ActivationContent(
            listOf(
                ActivationContentItem(
                    R.string.venmo_qrc_activation_image_text, R.drawable.venmo_qrc_activation
                )
            )
        )
    }

    /**
     * Lazy, so the sheet is built only on first use, after the fragment is attached and after
     * linkListener, declared below, has been initialized.
     */
    override val bottomSheetContentView: QrcActivationBottomSheetContentView by lazy {
        QrcActivationBottomSheetContentView.create(
            requireContext(),
            getString(R.string.venmo_qrc_activation_details_title),
            getString(R.string.venmo_qrc_activation_details_body)
        ).apply {
            // The listener is released again once the fragment's lifecycle is destroyed
            setListener(
                this@VenmoQrcActivationFragment.lifecycle,
                this@VenmoQrcActivationFragment.linkListener
            )
        }
    }

    private val stateObserver = StateObserver(this, 0)

    override fun startActivation() {
        viewModel.activation.let {
            it.store.dispatch(ActivationStore.Action.Start(it.id))
            it.activationReporter.onStarted()
        }
    }

    /**
     * Unlike startActivation, this dispatches nothing to the store.
     */
    override fun cancelActivation() {
        viewModel.activation.activationReporter.onCancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle stops updates once the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.activation.viewState.observe(viewLifecycleOwner, stateObserver)
    }

    override fun onStateChanged(state: Int, error: Boolean) {}

    private val linkListener = object : QrcActivationBottomSheetContentView.QrcLinkListener {
        override fun onLinkClick(type: QrcLinkType) {
            try {
                // When the controller returns null, no activity is started.
                viewModel.activation.createLinkIntent(type)?.also { startActivity(it) }
            } catch (e: ActivityNotFoundException) {
                // No app on the device can open the link; the click is ignored.
            }
        }
    }
}
