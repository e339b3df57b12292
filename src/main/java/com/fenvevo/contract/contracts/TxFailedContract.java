package com.fenvevo.contract.contracts;

import android.content.Context;

/**
 * Interface for TxFailedActivity
 *
 */
public interface TxFailedContract {
    /**
     * Whether send transaction status request need for card reader.
     *
     * @return true if request needs to be sent.
     */
    boolean shouldSendTransactionStatusRequestForCardReader();

    /**
     * Whether menu can be created for any feature.
     *
     * @return true if menu needs to be shown.
     */
    boolean shouldCreateMenu();

    /**
     * Called when the failed screen is destroyed.
     *
     * @param context the current context
     */
    void onDestroy(Context context);

}
