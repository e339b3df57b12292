/*
 * Base for checkout events that carry a server directive and an RPC event handler. The directive
 * can be replaced after construction; the handler cannot.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;

public abstract class DynamicCheckoutEvent {
	public Directive mDirective;
	public final RpcEventProgressHelper.RpcEventHandler mHandler;
	
	public DynamicCheckoutEvent(Directive directive, RpcEventProgressHelper.RpcEventHandler handler) {
		mDirective = directive;
		mHandler = handler; 
	}
	
	/**
	 * The getters are final, so subclasses cannot change what they return.
	 */
	public final Directive getDirective() {
		return mDirective;
	}
	
	public final RpcEventProgressHelper.RpcEventHandler getHandler() {
		return mHandler;
	}
	
	public void setDirective(Directive directive) {
		mDirective = directive;
	}
}
