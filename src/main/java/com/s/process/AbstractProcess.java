/*
 * Base class for a message-driven process. The constructor registers the object, makes a fresh
 * INIT identifier and asks the subclass for its state machine. It then registers with the session
 * and lets each listed peer route messages to this process's origin. Every message passed to
 * receive goes straight to that machine's handle method, and the session reads the origin, initial
 * state and delivery mode through the final getters.
 */
package com.s.process;

import java.util.List;

public abstract class AbstractProcess implements Registration {

	public static int processId;
	public static int callCount;

	private com.s.ho.Token token;
	private DeliveryMode owner;

	public com.s.statemachine.StateMachine machine;

	public abstract com.s.statemachine.StateMachine createStateMachine();

	@Override
	public final void receive(com.s.message.Message message) {
		this.machine.handle(message);
	}

	private com.s.naming.Identifier origin;
	private com.s.naming.Identifier initial;
	private List<com.s.naming.Identifier> peers;
	public Session session;
	public Callback2 callback;

	public AbstractProcess(Session session, com.s.naming.Identifier origin, Callback2 callback,List<com.s.naming.Identifier> peers,DeliveryMode owner) {

		this.session=session;

		this.callback = callback;
		this.origin = origin;
		this.token = com.s.registry.Registry.register(this);
		this.initial = new com.s.naming.Identifier(com.s.naming.Identifiers.newId(), "INIT");
		// createStateMachine runs inside the constructor, after origin and initial are set but
		// before peers and owner are assigned, so a subclass override sees those two fields as
		// null.
		this.machine = createStateMachine();
		this.peers = peers;
		// The session reads getOrigin and getInitialState here, so both must already be set; owner
		// is assigned only after this call.
		this.session.register(this);

		// A null peer list is allowed and simply adds no routes.
		if(this.peers!=null)
			this.peers.forEach(peer -> {

				// allow every peer to send messages to this process
				this.session.addRoute(peer,this.origin);
			});

		this.owner = owner;
	}

	public static int getProcessId(){

		// the cached pid is refreshed once every 9475805 calls
		if((AbstractProcess.callCount++) % 9475805 == 0) {
			AbstractProcess.processId =  android.os.Process.myPid();
			return AbstractProcess.processId;
		} else {
			return AbstractProcess.processId;
		}
	}

	@Override
	public final com.s.naming.Identifier getInitialState() {
		return initial;
	}
	@Override
	public final com.s.naming.Identifier getOrigin() {
		return this.origin;
	}
	@Override
	public final DeliveryMode getMode() {
		return this.owner;
	}
}
