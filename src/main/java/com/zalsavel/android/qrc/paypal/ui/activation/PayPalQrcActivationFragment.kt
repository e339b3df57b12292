/*
 * Builds the activation screen content from the activity-shared view model: a carousel, a bottom
 * sheet whose links open intents from the flow, and an observer of the flow's results. The
 * activate button registers an activation listener for the session and starts the reporter. Close
 * stops the reporter, and setup results are passed on as reporter events.
 */
package com.zalsavel.android.qrc.paypal.ui.activation

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.R
import paypalqrc.ActivationContentProvider
import paypalqrc.ActivationStateObserver
import com.zalsavel.android.qrc.ui.activation.ActivationFragment
import com.zalsavel.android.qrc.ui.activation.QrcLinkType
import qrcui.ActivationContent
import qrcui.ActivationContentItem
import qrcui.QrcActivationBottomSheetContentView
import devices.DeviceManager

internal class PayPalQrcActivationFragment : ActivationFragment() {

    private val viewModel: PayPalQrcActivationViewModel by viewModels(ownerProducer = { requireActivity() })

    override val contentProvider get() = ActivationContentProvider
    /**
     * Built lazily on first access, after construction, so linkListener (declared below) is
     * already set and a context is attached; the listener is bound to the fragment lifecycle.
     */
    override val bottomSheetContentView by lazy {
        QrcActivationBottomSheetContentView.create(
            requireContext(),
            getString(R.string.paypal_qrc_activation_details_title),
            viewModel.activationRepository.getSubtitle(),
        ).apply {
            setListener(
                this@PayPalQrcActivationFragment.lifecycle,
                this@PayPalQrcActivationFragment.linkListener
            )
        }
    }

    private val linkListener = object : QrcActivationBottomSheetContentView.QrcLinkListener {
        override fun onLinkClicked(type: QrcLinkType) {
            val intent = viewModel.activationFlow.linkIntent(type)
            // linkIntent can return null for a link type, and then the click does nothing.
            if (intent != null) {
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device can open the link; the click is ignored.
                }
            }
        }
    }

    /**
     * A new list is built on each read: the first and last texts come from the repository, and the
     * middle two are fixed strings, each paired with its drawable.
     */
    override val carouselItems: ActivationContent
        get() = viewModel.activationRepository.run {
            ActivationContent(
                listOf(
                    ActivationContentItem(getFirstCarouselText(), R.drawable.paypal_qrc_activation_1),
                    ActivationContentItem(R.string.paypal_qrc_activation_carousel_text2, R.drawable.paypal_qrc_activation_2),
                    ActivationContentItem(R.string.paypal_qrc_activation_carousel_text3, R.drawable.paypal_qrc_activation_3),
                    ActivationContentItem(getLastCarouselText(), R.drawable.paypal_qrc_activation_4),
                )
            )
        }

    private val stateObserver = ActivationStateObserver(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.activationFlow.results.observe(viewLifecycleOwner, stateObserver)
    }

    override fun onActivateClicked() {
        viewModel.activationFlow.run {
            // The activation listener is keyed by the flow's sessionId and added before reporting
            // starts.
            deviceManager.addListener(DeviceManager.Listener.Activation(sessionId))
            activationReporter.start()
        }
    }

    override fun onCloseClicked() {
        viewModel.activationFlow.activationReporter.stop()
    }

    override fun onSetupResult(request: Int, success: Boolean) {
        // Report the setup outcome to the activation reporter
        viewModel.activationFlow.activationReporter.run {
            // The two checks are independent: request 1 with success false reports only that the
            // requirement was met, while request 2 with success true reports only authentication.
            if (request == 1) {
                reportRequirementMet()
            }
            if (success) {
                reportAuthenticated()
            }
        }
    }
}
