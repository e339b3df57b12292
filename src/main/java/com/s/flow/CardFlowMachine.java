/*
 * Configures a card payment flow machine and builds its state graph. The constructor hands the
 * superclass a FlowBridge wrapping the config, settings and a new CardEntries, along with the
 * config's three descriptors. createStateMachine then reads that bridge back from state and keys
 * each node by a CardEntries descriptor. The graph runs from the dashboard to card detection to
 * card processing, and the final transition returns to the dashboard.
 */
package com.s.flow;

import com.s.machine.FlowMachine;
import com.s.gv.Session;
import com.s.gw.Callback2;

import java.util.Arrays;

/**
 * Flow machine that wires the card states, their handlers, transitions and observer.
 */
public final class CardFlowMachine extends FlowMachine {

    public CardFlowMachine(Session device, com.s.config.TerminalConfig config, com.s.settings.PaymentSettings ppa,
                  com.s.settings.AidSettings aidc , com.s.session.AppHandler app
                  )
    {
        super(device,
                config.compliance(),
                new FlowBridge(config, ppa, new CardEntries(), aidc),
                Arrays.asList(new com.s.model.Descriptor[]{config.firstDescriptor(), config.secondDescriptor(), config.thirdDescriptor()}),app);
    }

    @Override
    public final com.s.result.FlowResult getResult() {
        // The cast relies on state being the FlowBridge passed to the superclass; any other object
        // throws ClassCastException.
        return ((FlowBridge)state).result;
    }

    @Override
    public final Callback2 createStateMachine() {
        FlowBridge bridge = (FlowBridge)state;
        Callback2 root = new com.s.graph.StateGraph(bridge, new com.s.model.Descriptor(com.s.model.DescriptorKind.standard()));
        // The dashboard node is keyed by the primary descriptor and handles the bridge's start and
        // complete events.
        com.s.graph.StateNode dashboard = new com.s.graph.StateNode(bridge.cards.getPrimaryCard());
        dashboard.addHandler(bridge.events.startEvent(), new com.s.gb.BillingSession(context));
        dashboard.addHandler(bridge.events.completeEvent(), new com.s.defaults.DefaultHandler());
        Callback2 dash = root.startWith(dashboard);
        com.s.graph.StateNode oneMachine = new com.s.graph.StateNode(bridge.cards.getTertiaryCard());
        /*
         * Card Operations
         */
        oneMachine.entryAction = new com.s.card.CardDetection(context);
        Callback2 payment = dash.then(oneMachine);
        com.s.graph.StateNode ICCMachine = new com.s.graph.StateNode(bridge.cards.getSecondaryCard());
        /*
         * Card Operations
         */
        com.s.card.CardSession payment1 = new com.s.card.CardSession(context);
        com.s.reader.TransactionProcessor processor = new com.s.reader.TransactionProcessor(bridge, dispatcher(), context);
        com.s.fu.CardReaderCore emvEngine = new com.s.fu.CardReaderCore(bridge, dispatcher(),context);

        com.s.card.CardProcessing processing = new com.s.card.CardProcessing(context, bridge, emvEngine, processor, payment1);
        com.s.card.CardFallback fallback = new com.s.card.CardFallback(context, payment1);

        // Card events in the secondary-descriptor state go to a contactless transaction that wraps
        // the processing chain built above, with the fallback sharing the same CardSession.
        com.s.fc.ContactlessTransaction contactless = new com.s.fc.ContactlessTransaction(context, processing, fallback);
        ICCMachine.addHandler(bridge.events.cardEvent(), contactless);
        /*
         * Card Operations
         */
        ICCMachine.addHandler(bridge.events.completeEvent(), new com.s.defaults.DefaultHandler() );
        payment.then(ICCMachine);
        // These three connections form a cycle from primary to tertiary to secondary and back to
        // primary, matching the then chain plus a return to the dashboard.
        root.addLink(bridge.cards.getPrimaryCard(),bridge.cards.getTertiaryCard());
        root.addTransition(bridge.cards.getTertiaryCard(),bridge.cards.getSecondaryCard());
        root.addTransition(bridge.cards.getSecondaryCard(),bridge.cards.getPrimaryCard());
        root.addObserver(new com.s.observers.FlowObserver(context, bridge, dispatcher()));
        return root;
    }
}
