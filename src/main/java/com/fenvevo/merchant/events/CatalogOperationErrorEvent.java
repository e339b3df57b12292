/*
 * Event that carries the rpcEvent of a failed catalog operation.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;

public class CatalogOperationErrorEvent {
	public rpcEvent mEvent;
	
	public CatalogOperationErrorEvent(rpcEvent event){
		this.mEvent = event;
	}
	
	public rpcEvent getEvent(){
		return mEvent;
	}
}
