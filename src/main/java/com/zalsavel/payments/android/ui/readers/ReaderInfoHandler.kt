/*
 * Adapts a (ReaderModel) -> Unit callback into a ReaderInfoClick pairing action for the fragment's
 * view model.
 */
package com.zalsavel.payments.android.ui.readers

import com.zalsavel.payments.android.readers.core.ReaderModel
import pairing.PairingActions

class ReaderInfoHandler(private val fragment: AvailableModelsFragment) : (ReaderModel) -> Unit {

    override fun invoke(model: ReaderModel) {
        fragment.viewModel.handle(PairingActions.UserAction.ReaderInfoClick(model))
    }
}
