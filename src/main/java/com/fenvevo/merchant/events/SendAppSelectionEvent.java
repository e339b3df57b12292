/*
 * Payment event for an application selection, carrying the current transaction id and the reader
 * parameters taken from a directive.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;

import java.util.Map;

public class SendAppSelectionEvent extends PaymentEvent {
	public final String mTransactionId;
	public final Map<String, Object> mReaderParams;
	
	public SendAppSelectionEvent(Directive directive, RpcEventProgressHelper.RpcEventHandler handler) {
		super(handler);
		// The id is read from OrderModel when the event is built, so later changes to the order
		// are not reflected.
		mTransactionId = OrderModel.Instance().getTransactionId();
		mReaderParams = getReaderParams(directive);
	}

	private Map<String, Object> getReaderParams(Directive directive) {
		// Returns the "reader" parameter only when params exist and that entry is a Map, otherwise
		// null; the directive itself must not be null.
		if (directive.getParams() != null
				&& directive.getParams().containsKey("reader") && directive.getParams().get("reader") instanceof Map) {
			//noinspection unchecked
			return (Map<String, Object>) directive.getParams().get("reader");
		}
		return null;
	}
	
	public String getTransactionId() {
		return mTransactionId;
	}
	
	public Map<String, Object> getReaderParams() {
		return mReaderParams;
	}
}
