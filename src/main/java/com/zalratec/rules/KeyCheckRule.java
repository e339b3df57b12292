/*
 * Runs three key checks through a CheckChain: data, match, then state. It then proceeds along the
 * key route whatever performAssessment returns. Any stop of the flow on a failed check has to come
 * from inside the checks or the chain.
 */
package com.zalratec.rules;

import com.zalratec.assessment.AssessmentChain;
import com.zalratec.assessment.CheckChain;
import com.zalratec.flow.StepCallback;
import com.zalratec.handler.CommandHandler;
import com.zalratec.keychecks.KeyDataCheck;
import com.zalratec.restriction.KeyMatchCheck;
import com.zalratec.keychecks.KeyStateCheck;
import com.s.ho.Token;
import com.zalratec.message.ProcessMessage;
import com.zalratec.request.CommandRequest;
import com.zalratec.session.Message;
import com.s.gv.Session;

import java.util.Optional;

public final class KeyCheckRule implements CommandHandler {

    private Token logger =
            Token.create(
                            "ContactlessReaderSdk::core",
                            "Connect",
                            "3.0.6");
    private AssessmentChain<Optional<Void>> checks;

    public KeyCheckRule(Session session) {
        checks = new CheckChain();
        checks.add(new KeyDataCheck(session));
        checks.add(new KeyMatchCheck(session));
        checks.add(new KeyStateCheck(session));
    }

    @Override
    public final void handle(
            ProcessMessage responseEncoder,
            Message message,
            StepCallback reEntrant) {
        // The checks run before the cast, so they execute even when the message is not a
        // CommandRequest, which then throws ClassCastException.
        checks.performAssessment();
        CommandRequest request = (CommandRequest) message;
        reEntrant.proceed(request.routes.keyRoute());
    }
}
