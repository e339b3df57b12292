/*
 * Hosts the Venmo QR code activation: it builds the shared view model, observes the activation's
 * view state, shows a requirements screen first and supplies the fragment that the base activity
 * displays.
 */
package com.zalsavel.android.qrc.venmo.ui.activation

import android.os.Bundle
import androidx.activity.viewModels
import com.zalsavel.android.commons.network.Scope
import com.zalsavel.android.qrc.ui.activation.ActivationFragment
import com.torlatro.android.sdk.core.requirements.Requirement
import com.torlatro.android.sdk.core.requirements.RequirementsFragment
import qrc.BaseActivationActivity
import venmo.ActivationStateObserver
import venmo.ResultListener

class VenmoQrcActivationActivity : BaseActivationActivity() {
    /**
     * The factory builds the view model along with its controller, and the fragment fetches this
     * same activity-scoped instance.
     */
    private val viewModel by viewModels<VenmoQrcActivationViewModel>(factoryProducer = VenmoQrcActivationViewModel::Factory)

    private val stateObserver = ActivationStateObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.activation.viewState.observe(this, stateObserver)
        // Requirement results arrive under this key, and the listener is tied to the activity's
        // lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "RequirementsFragment:RESULT_TAG",
            this,
            ResultListener(this)
        )
        // Authentication, the fine location permission and enabled location are all requested for
        // the payment scope.
        showRequirements(
            RequirementsFragment.Builder().apply {
                addRequirement(Requirement.Authentication)
                addRequirement(Requirement.FineLocationPermission)
                addRequirement(Requirement.LocationEnabled)
                scope = Scope.Payment
            }.build()
        )
    }

    override fun createFragment(): ActivationFragment {
        return VenmoQrcActivationFragment()
    }
}
