/*
 * Assembles a payment workflow as a state machine with four states: initial, preparing, selecting
 * and processing. Each state has its own builder that registers step handlers under keys from
 * BillingState and ends with an SdkHandler. createStateMachine creates the shared ReaderSession
 * and PaymentClient before any builder runs, because the builders read those fields when they
 * construct their steps. The constructor gives the base class the entry, success, failure, cancel
 * and timeout keys.
 */
package com.zalratec.appselection;

import com.s.es.ReaderCallback;
import com.zalratec.core.SdkContext;
import com.zalratec.core.WorkflowCallback;
import com.s.ho.Token;
import com.zalratec.keys.Key;
import com.zalratec.keys.KeyScope;
import com.zalratec.parsing.SelectionParser;
import com.zalratec.parsing.TransactionParser;
import com.zalratec.results.ResultHandler;
import com.zalratec.setup.WorkflowConfig;
import com.zalratec.statemachine.DefaultStateMachine;
import com.zalratec.statemachine.StateBuilder;
import com.zalratec.statemachine.StateMachine;
import com.zalratec.status.StatusStep;
import com.s.fh.DelegatingStep;
import com.zalratec.steps.PaymentClient;
import com.zalratec.steps.PaymentStep;
import com.s.fh.ProcessStep;
import com.zalratec.steps.ReaderAdapter;
import com.zalratec.steps.ReaderSession;
import com.zalratec.steps.ReaderStep;
import com.s.fh.SdkHandler;
import com.zalratec.steps.SelectionStep;
import com.zalratec.steps.TransactionStep;
import com.zalratec.tracking.StateTracker;
import com.zalratec.workflow.Workflow;

import java.util.Arrays;

public class BillingWorkflow extends Workflow {

  /**
   * Null until createStateMachine assigns it; only the preparing state's PaymentStep uses it.
   */
  private PaymentClient billingClient;

  /**
   * One session is created per machine build and shared by ReaderStep, the selection ReaderAdapter
   * and TransactionStep, so all three work on the same reader.
   */
  private ReaderSession readerSession;

  static {
    Token.register("ContactlessReaderSdk::core", BillingWorkflow.class.getClass().getSimpleName(), "3.0.6");
  }

  /**
   * A new TransactionParser is made on every build, so no parser state carries over between
   * machines.
   */
  private StateBuilder buildProcessingState(BillingState billingState) {
    StateBuilder builder = new StateBuilder(billingState.states.processingState());
    builder.addStep(billingState.steps.transactionStep(),
        new DelegatingStep(context, new TransactionStep(context, billingState, new TransactionParser(), readerSession)));
    builder.addStep(billingState.steps.sdkStep(), new SdkHandler());
    return builder;
  }

  @Override
  public final StateMachine createStateMachine() {
    // The cast holds because the constructor always passes a BillingState to the base class.
    BillingState billingState = (BillingState) state;
    // These assignments must come before the build calls below, or the steps would receive null;
    // calling this method again replaces both objects.
    readerSession = new ReaderSession(context);
    billingClient = new PaymentClient(context);
    StateMachine machine = new DefaultStateMachine(billingState, new Key(KeyScope.current(), "APP_SELECTION"));
    machine.setInitialState(buildInitialState(billingState));
    machine.addState(buildPreparingState(billingState));
    machine.addState(buildSelectingState(billingState));
    machine.addState(buildProcessingState(billingState));
    // Allowed moves between the four states of the machine.
    machine.transition(billingState.states.initialState(), billingState.states.preparingState())
        .link(billingState.states.preparingState(), billingState.states.selectingState())
        .link(billingState.states.selectingState(), billingState.states.initialState())
        .link(billingState.states.selectingState(), billingState.states.processingState())
        .link(billingState.states.processingState(), billingState.states.initialState())
        .transition(billingState.states.initialState(), billingState.states.processingState());
    // The observer is added only after every state and link exists.
    machine.addObserver(new StateTracker(context, billingState, getCallback()));
    return machine;
  }

  @Override
  public final ResultHandler createResultHandler() {
    // The result handler gets the same step keys as the state machine, so it can match results to
    // steps.
    return new BillingResultHandler(((BillingState) state).steps, getCallback());
  }

  private StateBuilder buildSelectingState(BillingState billingState) {
    StateBuilder builder = new StateBuilder(billingState.states.selectingState());
    ReaderAdapter readerAdapter = new ReaderAdapter(readerSession);
    SdkContext sdkContext;
    builder.addStep(billingState.steps.selectionStep(),
        new DelegatingStep(sdkContext = context,
            new SelectionStep(sdkContext, billingState, readerAdapter, new SelectionParser())));
    builder.addStep(billingState.steps.sdkStep(), new SdkHandler());
    return builder;
  }

  public BillingWorkflow(SdkContext sdkContext,
      WorkflowConfig config,
      ReaderCallback readerCallback,
      WorkflowCallback callback
  ) {

    // The entry key is passed once as the starting key and again as the first of the five keys in
    // the list.
    super(
        sdkContext,
        config.entryKey(),
        new BillingState(config,
            new StepKeys(),
            new StateKeys(),
            readerCallback),
        Arrays.asList(new Key[]{config.entryKey(), config.successKey(), config.failureKey(),
            config.cancelKey(),
            config.timeoutKey()}),
        callback
    );
  }

  private StateBuilder buildPreparingState(BillingState billingState) {
    StateBuilder builder = new StateBuilder(billingState.states.preparingState());
    // The status step is registered before the payment step; buildPreparingState needs
    // billingClient to be set already.
    builder.addStep(billingState.steps.statusStep(), new StatusStep(context));
    SdkContext sdkContext;
    builder.addStep(billingState.steps.paymentStep(),
        new DelegatingStep(sdkContext = context, new PaymentStep(sdkContext, billingClient)));
    builder.addStep(billingState.steps.sdkStep(), new SdkHandler());
    return builder;
  }

  private StateBuilder buildInitialState(BillingState billingState) {
    StateBuilder builder = new StateBuilder(billingState.states.initialState());
    builder.addStep(billingState.steps.processStep(), new ProcessStep(context));
    // ReaderStep gets the same session that the later selection and transaction steps use.
    builder.addStep(billingState.steps.readerStep(), new ReaderStep(context, readerSession));
    builder.addStep(billingState.steps.sdkStep(), new SdkHandler());
    return builder;
  }
}
