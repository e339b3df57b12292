package com.fenvevo.merchant.events;

import com.fenvevo.merchant.helpers.RpcEventProgressHelper;

/**
 * Base for payment requests that carry the handler for the RPC replies.
 */
public class PaymentEvent {
	public final RpcEventProgressHelper.RpcEventHandler mHandler;

	/**
	 * Instantiates a new payment event.
	 *
	 * @param handler Handler to handle RPC / SERVER events that are received as result of this request.
	 */
	public PaymentEvent(RpcEventProgressHelper.RpcEventHandler handler) {
		mHandler = handler;
	}

	public RpcEventProgressHelper.RpcEventHandler getHandler() {
		return mHandler;
	}
}
