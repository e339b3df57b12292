/*
 * Drives a card-reader transaction as a table-driven state machine. Each trigger method on the
 * context records its name and hands the context to the current state object. That state either
 * moves the context to another state or falls back to Default and throws. The states are stateless
 * singletons in TransactionFSM, shared by every context, so per-transaction data lives only in the
 * context and its owner. A typical run from ReaderPluggedIn fires EnterProtectedMode,
 * StartEmvFlow, SendRequestToServer, ShowCheckoutScreen, Done and UnPlug, passing through
 * InProtectedMode, PrepareServerRequest, WaitForServerResponse, WaitForUserInput and ExitEmv to
 * end in ReaderUnplugged.
 */
package com.fenvevo.merchant.controllers;

import o.a;
import o.b;
import o.c_2;
import o.d_2;

/**
 * Holds the current state and the owning controller, and every trigger method follows one pattern.
 * Adding a trigger therefore takes three pieces: a method here, a method in
 * EmvCardReaderControllerState that forwards to Default, and overrides in the states that accept
 * the trigger.
 */
public class EmvCardReaderControllerContext extends a
{

	public static final long serialVersionUID = 1L;
	/**
	 * Marked transient, so default Java serialization does not write it. A deserialized context
	 * has a null owner until setOwner is called.
	 */
	public transient EmvCardReaderController mOwner;

	/**
	 * Starts in READER_PLUGGED_IN. The constructor does not run that state's entry;
	 * enterStartState does that.
	 */
	public EmvCardReaderControllerContext(EmvCardReaderController owner)
	{
		this(owner, TransactionFSM.READER_PLUGGED_IN);
	}

	/**
	 * Lets a caller start in any TransactionFSM state, for example READER_UNPLUGGED.
	 */
	public EmvCardReaderControllerContext(EmvCardReaderController owner, EmvCardReaderControllerState initState)
	{
		super(initState);

		mOwner = owner;
	}

	public void Cancel()
	{
		// The trigger name is held only while the state handles it, for the failure message
		// Default builds. If the handler throws, as Default does, the reset below is skipped and
		// the name stays set.
		_transition = "Cancel";
		// getState throws when no state is set, so dispatch never reaches a null state.
		getState().Cancel(this);
		_transition = "";

		return;
	}

	public void Done()
	{
		_transition = "Done";
		getState().Done(this);
		_transition = "";

		return;
	}

	public void EnterProtectedMode()
	{
		_transition = "EnterProtectedMode";
		getState().EnterProtectedMode(this);
		_transition = "";

		return;
	}

	public void HandleError()
	{
		_transition = "HandleError";
		getState().HandleError(this);
		_transition = "";

		return;
	}

	public void HandleStop()
	{
		_transition = "HandleStop";
		getState().HandleStop(this);
		_transition = "";

		return;
	}

	public void PlugIn()
	{
		_transition = "PlugIn";
		getState().PlugIn(this);
		_transition = "";

		return;
	}

	public void SendRequestToServer()
	{
		_transition = "SendRequestToServer";
		getState().SendRequestToServer(this);
		_transition = "";

		return;
	}

	public void SendResponseToReader()
	{
		_transition = "SendResponseToReader";
		getState().SendResponseToReader(this);
		_transition = "";

		return;
	}

	public void SendResponseToServer()
	{
		_transition = "SendResponseToServer";
		getState().SendResponseToServer(this);
		_transition = "";

		return;
	}

	public void ShowCheckoutScreen()
	{
		_transition = "ShowCheckoutScreen";
		getState().ShowCheckoutScreen(this);
		_transition = "";

		return;
	}

	public void ShowStaticScreenAndSendResponseToReader()
	{
		_transition = "ShowStaticScreenAndSendResponseToReader";
		getState().ShowStaticScreenAndSendResponseToReader(this);
		_transition = "";

		return;
	}

	public void StartEmvFlow()
	{
		_transition = "StartEmvFlow";
		getState().StartEmvFlow(this);
		_transition = "";

		return;
	}

	public void StartPollingCard()
	{
		_transition = "StartPollingCard";
		getState().StartPollingCard(this);
		_transition = "";

		return;
	}

	public void UnPlug()
	{
		_transition = "UnPlug";
		getState().UnPlug(this);
		_transition = "";

		return;
	}

	/**
	 * Must be called once after construction to run the starting state's entry action. Every state
	 * here inherits the empty entry, so it currently does nothing beyond the check in getState.
	 */
	@Override
	public void enterStartState()
	{
		getState().entry(this);

		return;
	}

	public EmvCardReaderController getOwner()
	{
		return mOwner;
	}

	/**
	 * Throws c_2 when _state is unset instead of returning null. The cast is needed because _state
	 * is not declared with this context's state type.
	 */
	public EmvCardReaderControllerState getState()
	{
		if (_state == null)
		{
			throw new c_2();
		}

		return (EmvCardReaderControllerState) _state;
	}

	/**
	 * Rejects null with a NullPointerException, unlike the constructors, which store whatever
	 * owner they are given.
	 */
	public void setOwner(EmvCardReaderController newOwner)
	{
		if (newOwner == null)
		{
			throw new NullPointerException("null owner");
		}

		mOwner = newOwner;

		return;
	}

	/**
	 * Base for all states: every trigger forwards to Default, so a concrete state accepts only the
	 * triggers it overrides and any other trigger throws.
	 */
	public static abstract class EmvCardReaderControllerState extends b
	{

		public EmvCardReaderControllerState(String name, int id)
		{
			super(name, id);

			return;
		}

		public void Cancel(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		/**
		 * Builds the message from the current state's name and context.getTransition(). For
		 * example, StartEmvFlow fired in READER_PLUGGED_IN is not overridden there, so it lands
		 * here and reports the ReaderPluggedIn state with the StartEmvFlow transition.
		 */
		public void Default(EmvCardReaderControllerContext context)
		{
			throw new d_2("State: " + context.getState().getName() + ", Transition: "
					+ context.getTransition());
		}

		public void Done(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void EnterProtectedMode(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void HandleError(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void HandleStop(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void PlugIn(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void SendRequestToServer(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void SendResponseToReader(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void SendResponseToServer(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void ShowCheckoutScreen(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void ShowStaticScreenAndSendResponseToReader(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void StartEmvFlow(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void StartPollingCard(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		public void UnPlug(EmvCardReaderControllerContext context)
		{
			Default(context);

			return;
		}

		/**
		 * Called on each move, exit on the state being left and entry on the one entered. Both are
		 * empty here, and no state in this file overrides them.
		 */
		public void entry(EmvCardReaderControllerContext context)
		{
			return;
		}

		public void exit(EmvCardReaderControllerContext context)
		{
			return;
		}
	}

	/**
	 * Concrete parent of every state below. It adds no behaviour, so each state still throws
	 * through Default for any trigger it does not override.
	 */
	public static class TransactionFSM_Default extends EmvCardReaderControllerState
	{

		public static final long serialVersionUID = 1L;

		public TransactionFSM_Default(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * Holds one shared instance of each state, with ids 0 to 8 and no repeats. Every state accepts
	 * UnPlug and moves to READER_UNPLUGGED, so a reader can be pulled at any point without
	 * throwing.
	 */
	public static abstract class TransactionFSM
	{

		public static final TransactionFSM_ReaderUnplugged READER_UNPLUGGED = new TransactionFSM_ReaderUnplugged(
				"TransactionFSM.ReaderUnplugged", 0);
		public static final TransactionFSM_ReaderPluggedIn READER_PLUGGED_IN = new TransactionFSM_ReaderPluggedIn(
				"TransactionFSM.ReaderPluggedIn", 1);
		public static final TransactionFSM_InProtectedMode IN_PROTECTED_MODE = new TransactionFSM_InProtectedMode(
				"TransactionFSM.InProtectedMode", 2);
		public static final TransactionFSM_PrepareServerRequest PREPARE_SERVER_REQUEST = new TransactionFSM_PrepareServerRequest(
				"TransactionFSM.PrepareServerRequest", 3);
		public static final TransactionFSM_WaitForServerResponse WAIT_FOR_SERVER_RESPONSE = new TransactionFSM_WaitForServerResponse(
				"TransactionFSM.WaitForServerResponse", 4);
		public static final TransactionFSM_WaitForUserInput WAIT_FOR_USER_INPUT = new TransactionFSM_WaitForUserInput(
				"TransactionFSM.WaitForUserInput", 5);
		public static final TransactionFSM_WaitForCardInsertion WAIT_FOR_CARD_INSERTION = new TransactionFSM_WaitForCardInsertion(
				"TransactionFSM.WaitForCardInsertion", 6);
		public static final TransactionFSM_WaitForReaderResponse WAIT_FOR_READER_RESPONSE = new TransactionFSM_WaitForReaderResponse(
				"TransactionFSM.WaitForReaderResponse", 7);
		public static final TransactionFSM_ExitEmv EXIT_EMV = new TransactionFSM_ExitEmv(
				"TransactionFSM.ExitEmv", 8);
	}

	/**
	 * End state of a transaction. HandleStop re-enters ExitEmv itself, running exit and entry
	 * again, and UnPlug goes to READER_UNPLUGGED. Every other trigger, including Cancel and
	 * PlugIn, throws.
	 */
	public static final class TransactionFSM_ExitEmv extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void HandleStop(EmvCardReaderControllerContext context)
		{
			// Order matters: exit runs on the state being left, then setState swaps it, then
			// getState fetches the new state for entry.
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_ExitEmv(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * Cancel and SendResponseToServer both return to PREPARE_SERVER_REQUEST for another server
	 * round. EnterProtectedMode goes to IN_PROTECTED_MODE, HandleStop to EXIT_EMV and UnPlug to
	 * READER_UNPLUGGED. HandleError is not accepted here and throws.
	 */
	public static final class TransactionFSM_WaitForReaderResponse extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void Cancel(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void EnterProtectedMode(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.IN_PROTECTED_MODE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void HandleStop(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void SendResponseToServer(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_WaitForReaderResponse(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * Cancel and SendResponseToServer go to PREPARE_SERVER_REQUEST, HandleStop to EXIT_EMV and
	 * UnPlug to READER_UNPLUGGED. StartPollingCard re-enters this same state, so polling can be
	 * restarted repeatedly without throwing.
	 */
	public static final class TransactionFSM_WaitForCardInsertion extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void Cancel(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void HandleStop(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void SendResponseToServer(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void StartPollingCard(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_CARD_INSERTION);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_WaitForCardInsertion(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * Done is the only trigger that leads from here to EXIT_EMV, and HandleStop throws in this
	 * state. Cancel and SendResponseToServer go to PREPARE_SERVER_REQUEST, SendResponseToReader to
	 * WAIT_FOR_READER_RESPONSE, and UnPlug to READER_UNPLUGGED.
	 */
	public static final class TransactionFSM_WaitForUserInput extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void Cancel(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void Done(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void SendResponseToReader(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_READER_RESPONSE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void SendResponseToServer(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_WaitForUserInput(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * Accepts seven triggers, the most of any state. ShowCheckoutScreen goes to
	 * WAIT_FOR_USER_INPUT, and both SendResponseToReader and
	 * ShowStaticScreenAndSendResponseToReader go to WAIT_FOR_READER_RESPONSE. StartPollingCard
	 * goes to WAIT_FOR_CARD_INSERTION, HandleError and HandleStop to EXIT_EMV, and UnPlug to
	 * READER_UNPLUGGED.
	 */
	public static final class TransactionFSM_WaitForServerResponse extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void HandleError(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void HandleStop(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void SendResponseToReader(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_READER_RESPONSE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void ShowCheckoutScreen(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_USER_INPUT);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void ShowStaticScreenAndSendResponseToReader(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_READER_RESPONSE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void StartPollingCard(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_CARD_INSERTION);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_WaitForServerResponse(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * Only SendRequestToServer moves forward, to WAIT_FOR_SERVER_RESPONSE, and HandleStop throws
	 * here. Cancel goes to EXIT_EMV, so two Cancels from WAIT_FOR_USER_INPUT pass through this
	 * state and reach EXIT_EMV.
	 */
	public static final class TransactionFSM_PrepareServerRequest extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void Cancel(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void SendRequestToServer(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_SERVER_RESPONSE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_PrepareServerRequest(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * StartEmvFlow is accepted only in this state and moves to PREPARE_SERVER_REQUEST.
	 * ShowCheckoutScreen goes to WAIT_FOR_USER_INPUT, SendResponseToReader to
	 * WAIT_FOR_READER_RESPONSE, HandleError and HandleStop to EXIT_EMV, and UnPlug to
	 * READER_UNPLUGGED.
	 */
	public static final class TransactionFSM_InProtectedMode extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void HandleError(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void HandleStop(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void SendResponseToReader(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_READER_RESPONSE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void ShowCheckoutScreen(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_USER_INPUT);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void StartEmvFlow(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_InProtectedMode(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * Start state of the one-argument constructor. EnterProtectedMode goes to IN_PROTECTED_MODE,
	 * Cancel to PREPARE_SERVER_REQUEST, SendResponseToReader to WAIT_FOR_READER_RESPONSE,
	 * HandleError to EXIT_EMV and UnPlug to READER_UNPLUGGED. HandleStop throws here.
	 */
	public static final class TransactionFSM_ReaderPluggedIn extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void Cancel(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void EnterProtectedMode(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.IN_PROTECTED_MODE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void HandleError(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.EXIT_EMV);
			context.getState().entry(context);

			return;
		}

		/**
		 * A repeated PlugIn is ignored: the state stays as it is and neither exit nor entry runs,
		 * unlike the self-moves elsewhere, which re-run both.
		 */
		@Override
		public final void PlugIn(EmvCardReaderControllerContext context)
		{
		}

		@Override
		public final void SendResponseToReader(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.WAIT_FOR_READER_RESPONSE);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_ReaderPluggedIn(String name, int id)
		{
			super(name, id);

			return;
		}
	}

	/**
	 * PlugIn here is the only way into READER_PLUGGED_IN after construction. UnPlug and HandleStop
	 * re-enter this state, and Cancel goes to PREPARE_SERVER_REQUEST.
	 */
	public static final class TransactionFSM_ReaderUnplugged extends TransactionFSM_Default
	{

		public static final long serialVersionUID = 1L;

		@Override
		public final void Cancel(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.PREPARE_SERVER_REQUEST);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void HandleStop(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void PlugIn(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_PLUGGED_IN);
			context.getState().entry(context);

			return;
		}

		@Override
		public final void UnPlug(EmvCardReaderControllerContext context)
		{
			context.getState().exit(context);
			context.setState(TransactionFSM.READER_UNPLUGGED);
			context.getState().entry(context);

			return;
		}

		private TransactionFSM_ReaderUnplugged(String name, int id)
		{
			super(name, id);

			return;
		}
	}
}
