/*
 * Dagger component built from HandoffClientModule; reading handoffConnectionTokenProvider returns
 * one shared instance per component, while each read of handoffReaderController builds a new
 * controller.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider
import com.stripe.stripeterminal.appsondevices.HandoffReaderController
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        HandoffClientModule::class
    ]
)
internal interface HandoffClientComponent {
    val handoffConnectionTokenProvider: DefaultHandoffConnectionTokenProvider
    val handoffReaderController: HandoffReaderController
}
