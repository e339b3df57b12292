/*
 * Builds the fragment shown after a transaction, either success or one of several failure
 * variants. Every public screen factory except createSendReceiptScreen goes through
 * switchBasedOnIsAppSwitch, which runs exactly one of two lambdas depending on the affiliate
 * model's API information. Only the success screen differs between branches: one uses the injected
 * result-screen factory and the other uses TxSuccessFragment. As a singleton, the helper keeps the
 * last success screen data across calls, so createSendReceiptScreen depends on
 * createTransactionSuccessScreen having run first.
 */
package com.fenvevo.merchant.reader.helpers

import androidx.fragment.app.Fragment

import com.fenvevo.base.network.serverdriven.cube.model.Screen
import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.ui.fragments.TxFailedFragment
import com.fenvevo.merchant.reader.ui.fragments.TxSuccessFragment

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TransactionStatusScreenMigrationHelper @Inject constructor(
    private val affiliateModel: AffiliateModel,
    private val transactionSuccessScreenFactory: TransactionSuccessScreenFactory,
) {

    // Success screen data cached for the later send receipt screen
    private var successScreenData: Screen? = null

    fun createTransactionFailedScreen(
        errorMessage: String?,
        status: TransactionStatus,
        errorCode: Int
    ): Fragment {
        return switchBasedOnIsAppSwitch(
            {
                TxFailedFragment.newInstance(
                    errorMessage,
                    status,
                    errorCode,
                )
            },
            {
                TxFailedFragment.newInstance(
                    errorMessage,
                    status,
                    errorCode,
                )
            }
        )
    }

    @JvmOverloads
    fun createTransactionSuccessScreen(
        screenData: Screen? = null
    ): Fragment {
        // This is stored before branching so the send receipt screen can reuse the same data, and
        // a null argument also clears any earlier value.
        this.successScreenData = screenData
        return switchBasedOnIsAppSwitch(
            { transactionSuccessScreenFactory.create(screenData) },
            { TxSuccessFragment.newInstance(screenData) }
        )
    }

    fun createTransactionFailedScreen(
        screenData: Screen,
    ): Fragment {
        return switchBasedOnIsAppSwitch(
            { TxFailedFragment.newInstance(screenData = screenData) },
            { TxFailedFragment.newInstance(screenData) }
        )
    }

    /**
     * Populated API information selects actionIfDisabled, and anything else selects
     * actionIfEnabled. The lambdas are only invoked on demand, so only the chosen fragment is ever
     * created.
     */
    private fun switchBasedOnIsAppSwitch(
        actionIfEnabled: () -> Fragment,
        actionIfDisabled: () -> Fragment
    ): Fragment {
        return if (affiliateModel.APIInformation().isApiInformationPopulated()) {
            actionIfDisabled()
        } else {
            actionIfEnabled()
        }
    }

    /**
     * This skips the switch and always returns a TxSuccessFragment with the true flag, built from
     * the cached data. That data is null if no success screen has been created yet.
     */
    fun createSendReceiptScreen(): Fragment {
        return TxSuccessFragment.newInstance(successScreenData, true)
    }

    fun createTransactionFailedScreenForAppUpdate(): Fragment {
        return switchBasedOnIsAppSwitch(
            { TxFailedFragment.newInstanceForAppUpdate() },
            { TxFailedFragment.newInstanceForAppUpdate() }
        )
    }

    fun createTransactionFailedScreenForConnectionLost(): Fragment {
        return switchBasedOnIsAppSwitch(
            { TxFailedFragment.newInstanceForConnectionLost() },
            { TxFailedFragment.newInstanceForConnectionLost() }
        )
    }
}
