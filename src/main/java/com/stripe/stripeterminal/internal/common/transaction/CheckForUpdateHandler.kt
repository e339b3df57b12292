/*
 * On entering the update-check state, asks the configuration update controller to check for an
 * update, using the cache, installing automatically and forcing the check.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController
import com.stripe.core.readerupdate.UpdateState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckForUpdateHandler @Inject constructor(
    private val readerConfigurationUpdateController: ReaderConfigurationUpdateController,
) : TransactionStateHandler(TransactionState.CHECK_FOR_UPDATE) {

    override fun onEnter(current: ApplicationData?, from: TransactionState?) {
        // Only start the update check when the summary says one is pending; otherwise cancel
        when (current?.updateSummary?.state) {
            // A null ApplicationData or a null update summary counts as not pending, so it falls
            // to the else branch and cancels.
            UpdateState.CHECKING_FOR_UPDATE,
            ->
                readerConfigurationUpdateController.checkForUpdate(
                    useCache = true,
                    autoInstall = true,
                    force = true
                )

            else -> transitionTo(TransactionState.CANCELLED)
        }
    }
}
