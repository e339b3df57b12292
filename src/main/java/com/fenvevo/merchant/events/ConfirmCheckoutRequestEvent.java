/*
 * Event asking to confirm a checkout for a numeric transaction id and status, with a handler for
 * the RPC events that follow.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.TransactionStatus;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;

public class ConfirmCheckoutRequestEvent extends DynamicCheckoutEvent {
	public final int mTransactionId;
	public final TransactionStatus mStatus;
	
	public ConfirmCheckoutRequestEvent(int transactionId, TransactionStatus status, RpcEventProgressHelper.RpcEventHandler handler) {
		// No directive is passed, so getDirective returns null until setDirective is called.
		super(null, handler);
		mTransactionId = transactionId;
		mStatus = status;
	}
	
	public TransactionStatus getStatus() {
		return mStatus;
	}
	
	public int getTransactionId() {
		return mTransactionId;
	}
}
