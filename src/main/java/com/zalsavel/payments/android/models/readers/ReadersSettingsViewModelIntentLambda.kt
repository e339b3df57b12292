/*
 * Defers a card-reader event: invoking it posts a RemoveReader reducer to the view model's event
 * loop, so the state changes only when that loop runs it.
 */
package com.zalsavel.payments.android.models.readers

import com.zalsavel.payments.android.models.readers.ReadersSettingsViewModel
import com.zalsavel.payments.android.models.readers.ReadersSettingsViewModel.Action

internal class ReadersSettingsViewModelIntentLambda(private val receiver: ReadersSettingsViewModel, private val intent: ReadersSettingsViewModel.CardReaderEvent) : () -> Unit {
    override fun invoke() {
        receiver.eventLoop.post(ReadersSettingsViewModelActionLambda(receiver, Action.RemoveReader(intent)))
    }
}
