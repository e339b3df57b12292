/*
 * Carries a card number that is already encrypted, together with the checkout response data,
 * directive and handler that TxGwCheckoutDataEvent stores.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.CheckoutResponseData;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;

/**
 * This event is sent to start a manual entry flow rpcEvent.
 */
public class SendManualEntryRequestEvent extends TxGwCheckoutDataEvent {
    public final String mEncryptedPan;

    public SendManualEntryRequestEvent(String encryptedPan,
                                       CheckoutResponseData serverData,
                                       Directive directive,
                                       RpcEventProgressHelper.RpcEventHandler handler) {
        super(directive, handler, serverData);
        // The PAN string is stored as given; no decryption or validation happens here.
        mEncryptedPan = encryptedPan;
    }

    public String getEncryptedPan() {
        return mEncryptedPan;
    }
}
