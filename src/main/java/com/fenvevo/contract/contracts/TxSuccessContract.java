package com.fenvevo.contract.contracts;

import android.content.Context;

/**
 * Interface for TxSuccessActivity
 *
 */
public interface TxSuccessContract {
    /**
     * Enables the creation of the transaction successful menu options.
     *
     * @return true if enabled
     */
    boolean shouldShowTxSuccessOptions();

    /**
     * Called to stop printing that is in progress for the success screen.
     */
    void abortPrinting(Context context);

}
