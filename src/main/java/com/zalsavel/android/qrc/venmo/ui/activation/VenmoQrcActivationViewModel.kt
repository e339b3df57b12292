/*
 * Keeps the activation controller across configuration changes. It builds the controller from a
 * fresh id and the Venmo-qualified store, provider and reporter, then detaches it when cleared.
 */
package com.zalsavel.android.qrc.venmo.ui.activation

import androidx.datastore.preferences.a_2
import androidx.lifecycle.ViewModel
import di.DependencyScope
import di.inject
import provider.QrcProvider
import qrc.ActivationController
import reporter.ActivationReporter
import store.ActivationStore

class VenmoQrcActivationViewModel(
        val activation: ActivationController,
) : ViewModel() {

    class Factory : androidx.lifecycle.ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The same id goes to the controller and, as an injection parameter, to the reporter.
            val id = a_2.a()
            val store: ActivationStore by DependencyScope.inject("Venmo")
            val provider: QrcProvider by DependencyScope.inject("Venmo")
            // The reporter is bound to this activation's id
            val activationReporter: ActivationReporter by DependencyScope.inject("Venmo") {
                listOf(id)
            }
            // The requested class is not checked, so this view model is returned for any
            // modelClass.
            return VenmoQrcActivationViewModel(
                ActivationController(id, activationReporter, store, provider)
            ) as T
        }
    }

    override fun onCleared() {
        super.onCleared()
        activation.store.let {
            // Detaches the controller's observer from the store's state before the reporter is
            // cleared.
            it.getState().removeObserver(activation.stateObserver)
        }
        activation.activationReporter.clear()
    }

}
