package com.zalsavel.payments.android.payment

import transactions.ShowingErrorState

/**
 * A deferred call that, when invoked, passes the ShowingErrorState's reader, error and transaction
 * to the owner's showError.
 */
internal class OnShowingErrorAction(
    private val owner: GratuityManagerImpl.ReaderStateObserver,
    private val readerState: ShowingErrorState
) : Function0<Unit> {

    override fun invoke() {
        owner.showError(readerState.reader(), readerState.error(), readerState.transaction)
    }
}
