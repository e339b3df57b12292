/*
 * One state of BasicStateMachine: its identifier, optional enter and exit hooks, and a map from
 * message-type identifier to handler that the machine's handle method consults. Both hooks are
 * called with a null message, so hook handlers must not read it.
 */
package com.s.statemachine;

import com.s.process.Callback2;

import java.util.HashMap;
import java.util.Map;

public class State {
	public com.s.naming.Identifier state;
	private com.s.handler.Handler onExit;
	public com.s.handler.Handler onEnter;
	/**
	 * Package-private so BasicStateMachine.handle can query it directly.
	 */
	Map<com.s.naming.Identifier, com.s.handler.Handler> states;
	public com.s.ho.Token lock = com.s.registry.Registry.register(this);

	public final void exit(Callback2 callback, StateMachine machine) {
		@SuppressWarnings("unused")
		String name = this.state.name;
		if(this.onExit != null) {
			this.onExit.handle(null,callback,machine);
		}
	}

	public final void enter(Callback2 callback, StateMachine machine) {
		@SuppressWarnings("unused")
		String name = this.state.name;
		if(this.onEnter!=null) {
			this.onEnter.handle(null,callback,machine);
		}
	}

	public final State addHandler(com.s.naming.Identifier state,com.s.handler.Handler _do) {
		// Adding a handler for an already mapped type replaces the earlier one.
		this.states.put(state, _do);
		return this;
	}

	public State(com.s.naming.Identifier state) {
		this.state = state;
		this.states = new HashMap<>();
	}

}
