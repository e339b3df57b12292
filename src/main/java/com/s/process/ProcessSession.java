/*
 * Routes messages between registered processes, looked up by Identifier after one step of alias
 * resolution. register stores each process with a Mailbox and posts a bootstrap message titled
 * with its initial state. request blocks the caller until dispatch sees the matching reply, using
 * the shared synchronized pending list and results map as the handshake. Other messages go
 * directly to SYNC processes, or to the destination mailbox only if addRoute allowed that
 * source-to-destination edge.
 */
package com.s.process;

import com.s.messages.MessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProcessSession implements Session {

	private Callback2 callback;

	private final com.s.ho.Token token = com.s.registry.Registry.register(this);

	@Override
	public final Callback2 getCallback() {
		return this.callback;
	}

	private HashMap<com.s.naming.Identifier, Mailbox> terminals;
	private HashMap<com.s.naming.Identifier, Registration> processes;
	private HashMap<com.s.naming.Identifier, com.s.naming.Identifier> aliases;
	private List<RouteKey> pending;
	private Map<RouteKey, Reply> results;
	private com.s.statemachine.TransitionGraph edges;

	public ProcessSession(Callback2 callback) {

		this.terminals = new HashMap<>();
		this.aliases = new HashMap<>();
		this.pending = Collections.synchronizedList(new ArrayList<>());
		this.results = Collections.synchronizedMap(new HashMap<>());
		this.processes = new HashMap<>();
		this.callback = callback;
		this.edges = new com.s.statemachine.TransitionGraph();
	}

	@Override
	public final void register(Registration process) {

		this.processes.put(process.getOrigin(), process);

		Mailbox terminal = new Mailbox(process);

		MessageBuilder messageBuilder = new MessageBuilder();

		// The bootstrap message goes from the process to itself and carries an EmptyPayload; its
		// title is the process's initial state identifier.
		messageBuilder.title = process.getInitialState();
		messageBuilder.source = process.getOrigin();
		messageBuilder.destination = process.getOrigin();
		com.s.message.EmptyPayload payload = new com.s.message.EmptyPayload();
		messageBuilder.payload = payload;

		terminal.post(messageBuilder.build());
		this.terminals.put(process.getOrigin(), terminal);

		String processName = process.getOrigin().name;
	}

	@Override
	public final com.s.message.Message request(com.s.message.Message message) throws InterruptedException {

		com.s.naming.Identifier destination = message.getDestination();
		if (this.aliases.get(destination) != null) {
			destination = this.aliases.get(destination);
		}

		// process wide synchronization
		synchronized (destination) {
			// Key orientation is (requester, resolved target). For example, A requesting from B
			// stores (A,B).
			RouteKey key = new RouteKey(message.getSource(), this.aliases.get(message.getDestination()) != null
					? this.aliases.get(message.getDestination())
					: message.getDestination());

			// The key is added before dispatch so that a reply produced during dispatch, such as
			// from a SYNC process in the same thread, is still recognized.
			this.pending.add(key);
			dispatch(message);

			// The loop rechecks after every wakeup because notifyAll wakes every waiter on this
			// destination, not only this requester.
			while (true) {
				// the reply removes the key from the pending list
				if (!this.pending.contains(new RouteKey(message.getSource(),
						this.aliases.get(message.getDestination()) != null
								? this.aliases.get(message.getDestination())
								: message.getDestination()))) {

					// return the result
					Reply _return = this.results.get(key);

					this.results.remove(key);

					return _return.message;
				}

				destination.wait();
			}
		}
	}

	/**
	 * Routes a message: completes a pending request, hands it to a synchronous
	 * process or queues it for the destination process.
	 */
	@Override
	public final void dispatch(com.s.message.Message message) {
		// Reply detection builds the key as (resolved destination, source). If B answers A, that
		// key is (A,B), matching the key stored by request.
		message.validate();
		// reply to a pending request
		if (this.pending.contains(new RouteKey(
				this.aliases.get(message.getDestination()) != null ? this.aliases.get(message.getDestination()) : message.getDestination(),
						message.getSource()))) {

			this.results.put(new RouteKey(
					this.aliases.get(message.getDestination()) != null ? this.aliases.get(message.getDestination())
							: message.getDestination(),
							message.getSource()),
					new Reply(message));
			// notify the waiting sender
			synchronized (this.aliases.get(
					message.getSource()) != null ? this.aliases.get(message.getSource()) : message.getSource()) {
				// The key is removed under the requester's monitor so the waiter cannot miss the
				// change between its check and wait().
				this.pending.remove(
						new RouteKey(
								this.aliases.get(message.getDestination()) != null
										? this.aliases.get(message.getDestination())
										: message.getDestination(),
										message.getSource()));
				(this.aliases.get(
						message.getSource()) != null ? this.aliases.get(message.getSource()) : message.getSource()).notifyAll();
			}
		}

		// synchronous processes receive the message directly
		else if (this.processes.get(
				this.aliases.get(message.getDestination()) != null ? this.aliases.get(message.getDestination()) : message.getDestination()).getMode() == DeliveryMode.SYNC) {
			this.processes.get(
					this.aliases.get(message.getDestination()) != null ? this.aliases.get(message.getDestination()) : message.getDestination()).receive(message);
			return;
		} else {
			// otherwise queue it, if the route is allowed
			if (this.edges.hasEdge(
					message.getSource(),
					this.aliases.get(message.getDestination()) != null ? this.aliases.get(message.getDestination()) : message.getDestination())) {

				this.terminals.get(
						this.aliases.get(message.getDestination()) != null ? this.aliases.get(message.getDestination()) : message.getDestination()).post(message);

			} else {
				throw new SecurityException("Security Incident : Cannot send Message to the Process.");
			}
		}
	}

	@Override
	public final void shutdown() {

		// Only ends the mailboxes; the maps and routes stay populated.
		this.terminals.values().forEach(t -> { t.end(); });
	}

	@Override
	public final void addRoute(com.s.naming.Identifier source, com.s.naming.Identifier destination) {
		this.edges.addEdge(source,destination);
	}

	@Override
	public final void addAlias(com.s.naming.Identifier alias, com.s.naming.Identifier original) {

		// Only one level is resolved: an alias pointing to another alias is not followed further.
		this.aliases.put(alias, original);
	}
}
