/*
 * Gates a command on three verifiers combined by an AssessmentList. A false answer throws
 * SecurityException. A true answer sends a reply built by the registered builder for the command's
 * function id, passing null header data and true, and completes the step. No route is taken: each
 * call either sends and completes or throws.
 */
package com.zalratec.rules;

import com.zalratec.assessment.AssessmentChain;
import com.s.gg.AssessmentList;
import com.zalratec.builder.ProcessMessageBuilder;
import com.zalratec.command.FunctionId;
import com.zalratec.flow.StepCallback;
import com.zalratec.handler.CommandHandler;
import com.s.ho.Token;
import com.zalratec.message.ProcessMessage;
import com.zalratec.protocol.BaseRequest;
import com.zalratec.registry.BuilderRegistry;
import com.zalratec.request.CommandRequest;
import com.zalratec.session.Message;
import com.s.gv.Session;
import com.s.analysis.ArqcVerifier;
import com.zalratec.verification.ResponseVerifier;
import com.zalratec.verification.SessionVerifier;

public final class VerificationRule implements CommandHandler {
    private Token logger =
            Token.create(
                            "ContactlessReaderSdk::core",
                            "Dashboard",
                            "3.0.6");
    private Session session;
    private AssessmentChain<Boolean> checks;

    public VerificationRule(Session session) {
        this.session = session;
        this.checks = new AssessmentList();
        checks.add(new ArqcVerifier(session))
                .add(new ResponseVerifier(session))
                .add(new SessionVerifier(session));
    }

    @Override
    public final void handle(
            ProcessMessage responseEncoder, Message message, StepCallback reEntrant)
             {
        // Verification comes before the cast and the builder lookup, so a failed verification
        // throws without sending anything.
        boolean verified = checks.performAssessment();
        if (!verified) {
            throw new SecurityException("Security Incident : Transaction verification failed.");
        }
        BaseRequest request = (CommandRequest) message;
        FunctionId commandFunctionId = request.header.getFunctionId();
        // The two SecurityException messages differ, which distinguishes a failed verification
        // from a function id with no registered builder.
        if (BuilderRegistry.BUILDERS.containsKey(commandFunctionId)) {
            ProcessMessage processMessageBuilder =
                    ((ProcessMessageBuilder) BuilderRegistry.BUILDERS
                            .get(commandFunctionId))
                            .buildWithAnd(request.header.getPayload(), null, true);
            session.send(processMessageBuilder);
            reEntrant.complete();
        } else throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
}
