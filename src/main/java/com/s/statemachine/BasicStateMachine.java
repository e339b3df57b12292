/*
 * State machine keyed by state identifier, with a current state and a TransitionGraph of allowed
 * moves. handle finds the handler for the message type in the current state and runs it. Any
 * exception is passed to fail when a listener is set, and fail forwards a message wrapping that
 * exception to the listener. setCurrent moves only along edges added by allow or allowBoth,
 * running exit then enter hooks. The first state added becomes current, so addInitialState should
 * come before other addState calls for the initial and current states to agree.
 */
package com.s.statemachine;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.DecodeState;
import com.s.loader.MethodCache;
import com.s.messages.MessageBuilder;
import com.s.process.Callback2;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class BasicStateMachine implements StateMachine {

	private static long cipherKey = 9046796243342469387L;

	private State current;
	private State initial;
	private TransitionGraph graph;

	private Map<com.s.naming.Identifier, State> states;

	private Callback2 callback;
	private com.s.ho.Token lock = com.s.registry.Registry.register(this);

	@Override
	public final State getCurrent() {
		return this.current;
	}

	private com.s.handler.Handler listener;

	@Override
	public final StateMachine setListener(com.s.handler.Handler listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public final StateMachine addInitialState(State state) {
		// Only the first call takes effect; later initial states are ignored and not added.
		if(this.initial == null) {
			// the initial state is registered like any other state
			this.initial = state;
			addState(state);
		}
		return this;
	}

	@Override
	public final StateMachine addState(State state) {
		if(this.current == null) {
			// the first added state becomes the current state
			this.current = state;
		}
		this.states.put(state.state, state);
		@SuppressWarnings("unused")
		String stateName = state.state.name;
		@SuppressWarnings("unused")
		String currentName = this.current.state.name;
		return this;
	}

	@Override
	public final void setCurrent(com.s.naming.Identifier state) {

		// get new state representation
		State newState = this.states.get(state);

		@SuppressWarnings("unused")
		String rootName = this.root.name;
		com.s.naming.Identifier currentState = this.current.state;
		@SuppressWarnings("unused")
		String currentName = currentState.name;
		@SuppressWarnings("unused")
		String newName = newState.state.name;

		// exit runs before the assignment and enter after it, so each hook sees the matching state
		// as current. Hooks receive this machine and may call setCurrent themselves.
		if(this.graph.hasEdge(currentState,state)) {

			// leave the current state
			this.current.exit(callback,this);

			this.current = newState;

			// enter the new state
			this.current.enter(callback,this);

		} else {
			throw new SecurityException("Security Incident : State transition is not allowed");
		}
	}

	@Override
	public final void handle(com.s.message.Message message) {

		// root is the constructor's initialState; if it was null, this throws before the try
		// block, so the exception reaches the caller rather than the listener.
		@SuppressWarnings("unused")
		String currentStateName = this.root.name;

		try {
			State thisCurrent = this.current;
			Callback2 thisCallback = this.callback;
			@SuppressWarnings("unused")
			com.s.ho.Token thisLock = thisCurrent.lock;

			// The message type is the key into the current state's handler map; an unexpected type
			// becomes a StateException that is caught below.
			if(!thisCurrent.states.containsKey(message.getType())) {
				throw new com.s.errors.StateException("Security Incident : Message is not expected in this state.");
			}

			thisCurrent.states.get(message.getType()).handle(message, thisCallback, this);
		} catch (Exception e) {

			if(this.listener != null) {
				fail(message,e);
			}

		}
	}

	@Override
	public final StateMachine reset() {

		// Does nothing without an initial state or when already there; otherwise it needs an edge
		// from current to initial or setCurrent throws SecurityException.
		if(this.initial != null && !this.current.state.equals(this.initial.state)) {
			// return to the initial state
			setCurrent(this.initial.state);
		}

		return this;
	}

	@Override
	public final void fail(com.s.message.Message m,Exception e) {
		try {
			String currentName = this.current.state.name;
			String messageName = m.getType().name;
			String toName = m.getDestination().name;
			String fromName = m.getSource().name;

			try {
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				// The timeout's sign (-1, 0 or 1) is passed to decodeString as its flag.
				int sign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
				Object[] decoded = new Object[1];
				decodeString(sign, "\u623e\u6259\u6987\u2b3f\u6b6f\u2e51?\u07d5\u686f\u6535\u2402\u166f\u7631\u7f17", decoded);
				// Calls a no-argument Throwable method, whose name decodeString produces, on e. A
				// failure is unwrapped to its cause before rethrowing.
				Throwable.class.getMethod((String) decoded[0], null).invoke(e, null);
			} catch (Throwable ex) {
				Throwable cause = ex.getCause();
				if (cause != null) {
					throw cause;
				}
				throw ex;
			}

			if(this.listener != null) {

				MessageBuilder builder = new MessageBuilder();
				builder.destination = m.getDestination();
				builder.source = m.getSource();
				// The payload wraps the original exception while source, destination and type are
				// copied, so the listener can tell which message failed.
				com.s.messages.ReflectiveExceptionRethrower exception = new com.s.messages.ReflectiveExceptionRethrower(e);
				builder.payload = exception;
				builder.title = m.getType();
				com.s.message.Message _return = builder.build();
				this.listener.handle(_return,this.callback,this);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final StateMachine allowBoth(com.s.naming.Identifier first, com.s.naming.Identifier second) {

		// Two directed edges, so the move is allowed in both directions.
		this.graph.addEdge(first,second);
		this.graph.addEdge(second,first);
		return this;
	}

	@Override
	public final StateMachine allow(com.s.naming.Identifier first, com.s.naming.Identifier second) {

		this.graph.addEdge(first,second);
		return this;
	}

	private com.s.naming.Identifier root;

	public BasicStateMachine(Callback2 callback,com.s.naming.Identifier initialState) {

		this.callback = callback;
		this.states = new HashMap<>();
		this.root = initialState;
		this.graph = new TransitionGraph();

	}

	private static void decodeString(int flag, String encoded, Object[] out) {
		try {
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			DecodeState state = new DecodeState();
			// The input is expanded with a key derived from cipherKey, and the flag is passed
			// along. The loop then rewrites each char from index 4 on, keeping the first four as
			// working values.
			char[] decoded = DecodeState.expand(cipherKey ^ 0x5fbcc10d5a9d2b86L, chars, flag);
			state.position = 4;
			while (true) {
				int position = state.position;
				if (position >= decoded.length) {
					break;
				}
				int offset = state.offset = position - 4;
				// Each char is XORed with one of the first four chars, chosen by position % 4,
				// before the looked-up method transforms it.
				long value = decoded[position] ^ decoded[position % 4];
				long index = offset;
				long key = cipherKey;
				Throwable error;
				failed: {
					char charValue;
					try {
						Object[] args = new Object[3];
						args[2] = key;
						args[1] = index;
						args[0] = value;
						// MethodCache.lookup returns a cached reflective Method; on a miss,
						// MethodCache.load builds it from the computed arguments.
						Object method = MethodCache.lookup(-118489622);
						if (method == null) {
							int base = 46563 - (ViewConfiguration.getEdgeSlop() >> 16);
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							char marker = (char) (24400
									- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
							int size = 42 - View.MeasureSpec.getSize(0);
							Class[] types = new Class[3];
							Class<Long> longType = long.class;
							types[0] = longType;
							types[1] = longType;
							types[2] = longType;
							method = MethodCache.load(base, marker, size, -1037333873, false, "D", types);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable ex) {
						error = ex;
						break failed;
					}
					decoded[position] = charValue;
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = MethodCache.lookup(-1165997974);
						if (method == null) {
							int base = ImageFormat.getBitsPerPixel(0) + 53644;
							long uptimeMillis = SystemClock.uptimeMillis();
							method = MethodCache.load(base,
									(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
									32 - Color.alpha(0), -2143011057, false, "A",
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
						// The loop continues only when both reflective calls succeed; the second
						// call advances state.position.
						continue;
					} catch (Throwable ex) {
						error = ex;
					}
				}
				// Any reflective failure is unwrapped to its cause and rethrown.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			// The first four working chars are dropped from the result.
			out[0] = new String(decoded, 4, decoded.length - 4);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
