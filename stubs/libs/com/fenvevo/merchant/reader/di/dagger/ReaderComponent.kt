/*
 * Stand-in for the reader SDK's ReaderComponent (src/main/java/com/fenvevo/merchant/reader/di/dagger/ReaderComponent.kt,
 * which stays out: it extends eight feature components and injects 34 SDK screens and adapters the tree lacks).
 * It keeps the members the compiled code calls: the access-token checker and the injection of the reader
 * module's state and of the SDK's two screens that are built.
 */
package com.fenvevo.merchant.reader.di.dagger

import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity

interface ReaderComponent : SumUpHelperComponent {

    fun accessTokenChecker(): AccessTokenChecker

    fun inject(readerModuleCoreState: ReaderModuleCoreState)

    fun inject(cardReaderPaymentAPIDrivenPageActivity: CardReaderPaymentAPIDrivenPageActivity)

    fun inject(cardReaderSetupActivity: CardReaderSetupActivity)
}
