/*
 * Keeps the activation flow and its ReadersManager across configuration changes. When the view
 * model is cleared, it removes the flow's state listener from the device manager and releases the
 * reporter. The Factory builds the flow from dependencies injected under "PayPal" and a newly
 * created id.
 */
package com.zalsavel.android.qrc.paypal.ui.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import qrcui.ActivationFlow
import injection.DependencyScope
import injection.inject
import devices.DeviceManager
import reporting.ActivationReporter
import readers.ReadersManager

internal class PayPalQrcActivationViewModel(
    val activationFlow: ActivationFlow,
    val activationRepository: ReadersManager,
) : ViewModel() {
    override fun onCleared() {
        super.onCleared()
        activationFlow.run {
            deviceManager.state.removeListener(stateListener)
            activationReporter.release()
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The same id is the reporter's injection parameter and the flow's first argument,
            // which links the two to one session.
            val id = androidx.datastore.preferences.a_2.a()
            val deviceManager: DeviceManager by DependencyScope.inject("PayPal")
            val activationRepository: ReadersManager by DependencyScope.inject("PayPal")
            val activationReporter: ActivationReporter by DependencyScope.inject("PayPal") { listOf(id) }
            val flow = ActivationFlow(
                id,
                activationReporter,
                deviceManager,
                activationRepository,
            )
            // modelClass is not consulted, so every call returns a PayPalQrcActivationViewModel,
            // cast to T.
            @Suppress("UNCHECKED_CAST")
            return PayPalQrcActivationViewModel(flow, activationRepository) as T
        }
    }
}
