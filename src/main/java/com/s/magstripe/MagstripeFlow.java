/*
 * Connects a magstripe transaction to the shared flow framework. The constructor bundles the
 * request, external interface, a new label provider and the card reader into a MagstripeContext.
 * createFlow builds a flow whose step registry maps the reader's mode to a MagstripeProcessor and
 * whose outcomes go to an OutcomeHandler.
 */
package com.s.magstripe;

import com.s.base.FlowBase;
import com.s.context.FlowListener;
import com.s.gv.Session;
import com.s.emv.CardReader;
import com.s.emv.ExternalInterface;
import com.s.flow.BasicTransactionFlow;
import com.s.flow.StepRegistry;
import com.s.flow.TransactionFlow;
import com.s.handler.OutcomeHandler;
import com.s.request.TransactionRequest;
import com.s.state.FlowState;
import com.s.text.Label;
import com.s.text.LabelKind;

import java.util.Arrays;

public final class MagstripeFlow extends FlowBase {
    public MagstripeFlow(Session session, TransactionRequest builder, ExternalInterface external, CardReader reader, FlowListener listener) {
        super(session, builder.getId(), new MagstripeContext(builder, external, new LabelProvider(), reader), Arrays.asList(new Label[]{builder.getLabel()}), listener);
    }

    @Override
    public final FlowState getState() {
        // The cast relies on the constructor having passed a MagstripeContext to the base class.
        return ((MagstripeContext)this.context).state;
    }

    @Override
    public final TransactionFlow createFlow() {
        MagstripeContext magstripeContext = (MagstripeContext)this.context;
        TransactionFlow callback = new BasicTransactionFlow(magstripeContext, new Label(LabelKind.standard(), "Magstripe Transaction "));
        // Each call builds a new registry, processor and handler, so flows from repeated calls
        // share only the context.
        StepRegistry flowInitConfig = new StepRegistry(magstripeContext.labels.getLabelBuilder());
        flowInitConfig.register(magstripeContext.reader.getMode(), new MagstripeProcessor(this.session));
        callback.setSteps(flowInitConfig);
        callback.setOutcomeHandler(new OutcomeHandler(this.session, magstripeContext, getListener()));
        return callback;
    }
}
