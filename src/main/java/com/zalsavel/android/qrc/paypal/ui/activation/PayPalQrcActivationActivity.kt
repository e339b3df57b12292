/*
 * Hosts the activation screen. It uses createContentFragment for its content, watches the flow's
 * results through ActivityStateObserver, listens for requirement results and then shows a
 * requirements fragment. The view model is scoped to this activity so that the fragment shares it.
 */
package com.zalsavel.android.qrc.paypal.ui.activation

import android.os.Bundle
import androidx.activity.viewModels
import co.galvotor.kiosk.R
import paypalqrc.ActivityStateObserver
import paypalqrc.RequirementsResultListener
import com.zalsavel.android.commons.network.Scope
import com.zalsavel.android.qrc.ui.activation.ActivationFragment
import com.torlatro.android.sdk.core.requirements.Requirement
import com.torlatro.android.sdk.core.requirements.RequirementsFragment
import qrcui.BaseActivationActivity

internal class PayPalQrcActivationActivity : BaseActivationActivity() {

    /**
     * Scoped to the activity, so the fragment's requireActivity lookup gets this same instance and
     * the same ActivationFlow.
     */
    private val viewModel: PayPalQrcActivationViewModel by viewModels {
        PayPalQrcActivationViewModel.Factory()
    }

    override fun createContentFragment(): ActivationFragment = PayPalQrcActivationFragment()

    private val stateObserver = ActivityStateObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.AppTheme_FloatingStyle_Light)

        viewModel.activationFlow.results.observe(this, stateObserver)

        // With this activity as lifecycle owner, results under this key reach
        // RequirementsResultListener only while the activity is started.
        supportFragmentManager.setFragmentResultListener(
            "RequirementsFragment:RESULT_TAG",
            this,
            RequirementsResultListener(this)
        )

        // The Authentication, FineLocationPermission and LocationEnabled requirements and the
        // Payment scope all go to this object before its a() result is shown.
        val requirements = RequirementsFragment.a_2()
        requirements.b(Requirement.Authentication)
        requirements.b(Requirement.FineLocationPermission)
        requirements.b(Requirement.LocationEnabled)
        requirements.b = Scope.Payment
        showRequirements(requirements.a())
    }
}
