/*
 * Builds the GPO flow. The constructor makes one GpoState holding new ProcessKeys and ServiceTags,
 * and passes the config's target and three builder ids to Flow. createStateMachine makes three
 * nodes keyed by service tags. The entry node, under the first tag, runs ContactlessSession. The
 * third-tag node runs GpoRequestHandler. The second-tag node runs GpoResponseState. A link and two
 * transitions join them in the order first, third, second, first. createRequestBuilder gives a
 * GpoRequestBuilder that shares the same ProcessKeys, so requests and steps use the same
 * identifiers.
 */
package com.s.fj;

import com.s.config.FlowConfig;
import com.s.flow.Flow;
import com.s.handler.FallbackHandler;
import com.s.ids.Identifier;
import com.s.ids.Namespace;
import com.s.machine.DefaultStateMachine;
import com.s.machine.StateMachine;
import com.s.machine.StateNode;
import com.s.registry.RegisteredBuilder;
import com.s.report.DefaultReportSource;
import com.s.gv.Session;
import com.s.session.SessionObserver;
import com.s.ho.Token;

import java.util.Arrays;

/**
 * Sets up the GPO state machine and its request builder.
 */
public class GpoFlow extends Flow {

    static {
        // Creates a Token when the class loads. The returned value is not kept.
        Token.create("ContactlessReaderSdk::core", GpoFlow.class.getClass().getSimpleName(), "3.0.6");
    }

    public GpoFlow(Session session, FlowConfig builder, SessionObserver reportSource) {
        super(
                session,
                builder.getTarget(),
                new GpoState(builder, new ProcessKeys(), new ServiceTags()),
                Arrays.asList(
                        builder.getBuilderId(),
                        builder.getSecondaryId(),
                        builder.getTertiaryId()
                ), reportSource);
    }

    /**
     * Node for the second service tag. Its only step is keyed by the second process key, which is
     * the same key GpoRequestHandler sends GET PROCESSING OPTIONS under, so the response reaches
     * GpoResponseState.
     */
    private StateNode createFirstCallback(GpoState gpoState) {
        StateNode callback = new StateNode(gpoState.serviceTags.getSecondBuilder());
        callback.addStep(gpoState.processKeys.getSecondBuilder(), new GpoResponseState(context, new DefaultReportSource()));
        return callback;
    }

    @Override
    public final RegisteredBuilder createRequestBuilder() {
        // state is the GpoState built in the constructor, so the builder's keys are the same
        // instance the nodes use.
        return new GpoRequestBuilder(((GpoState) state).processKeys, getOrigin());
    }

    /**
     * Node for the third service tag. It uses a handler instead of a keyed step, because
     * GpoRequestHandler sends the command itself and then moves on.
     */
    private StateNode createSecondCallback(GpoState gpoState) {
        StateNode callback = new StateNode(gpoState.serviceTags.getThirdBuilder());
        callback.handler = new GpoRequestHandler(context);
        return callback;
    }

    /**
     * Entry node. Its step, keyed by the primary process key, runs ContactlessSession, whose
     * handleResult stores the payload and moves to the third tag.
     */
    private StateNode createThirdCallback(GpoState gpoState) {
        StateNode callback = new StateNode(gpoState.serviceTags.getFirstBuilder());
        callback.addStep(gpoState.processKeys.getPrimaryBuilder(), new ContactlessSession(context));
        return callback;
    }

    @Override
    public final StateMachine createStateMachine() {
        GpoState gpoState = (GpoState) this.state;

        StateMachine stateMachine = new DefaultStateMachine(
                gpoState,
                new Identifier(
                        Namespace.current(),
                        "GPO_STATE_MACHINE"
                ));

        // The entry must be the first-tag node, because the first step produces the payload that
        // the third-tag handler reads.
        stateMachine.setEntry(this.createThirdCallback(gpoState));

        stateMachine.addNode(this.createSecondCallback(gpoState));

        stateMachine.addNode(this.createFirstCallback(gpoState));

        // Links the first tag to the third tag, matching the move ContactlessSession makes after
        // handling its result.
        stateMachine.link(gpoState.serviceTags.getFirstBuilder(), gpoState.serviceTags.getThirdBuilder());

        // Third to second matches GpoRequestHandler moving to the second tag after it sends the
        // command.
        stateMachine.addTransition(gpoState.serviceTags.getThirdBuilder(), gpoState.serviceTags.getSecondBuilder());

        // Second back to first closes the cycle. ContactlessSession.processMessage also moves to
        // the first tag when it times out.
        stateMachine.addTransition(gpoState.serviceTags.getSecondBuilder(), gpoState.serviceTags.getFirstBuilder());

        // The fallback gets the same GpoState and origin as the nodes.
        stateMachine.setFallback(new FallbackHandler(context, gpoState, getOrigin()));

        return stateMachine;
    }

}
