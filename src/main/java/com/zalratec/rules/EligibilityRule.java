/*
 * Three Boolean assessments are combined by an AssessmentList into one answer. A false answer
 * skips both the data check and the card flow. Both paths that do not send a reply end on the same
 * eligibility route. Sending a built reply is the only path that calls complete() instead of
 * proceed().
 */
package com.zalratec.rules;

import com.zalratec.assessment.Assessment;
import com.zalratec.assessment.AssessmentChain;
import com.s.gg.AssessmentList;
import com.zalratec.builder.ProcessMessageBuilder;
import com.zalratec.command.FunctionId;
import com.s.gd.CardTransactionFlow;
import com.zalratec.eligibility.CardTypeAssessment;
import com.s.gd.CryptogramAssessment;
import com.zalratec.eligibility.EligibilityDataCheck;
import com.zalratec.eligibility.TerminalTypeAssessment;
import com.zalratec.flow.StepCallback;
import com.zalratec.handler.CommandHandler;
import com.s.ho.Token;
import com.zalratec.message.ProcessMessage;
import com.zalratec.registry.BuilderRegistry;
import com.zalratec.request.CommandRequest;
import com.zalratec.session.Message;
import com.s.gv.Session;
import com.billing.session.HeaderSetter;

import java.util.Optional;

/**
 * Runs the eligibility checks first. When they pass, a failing data check is answered with a
 * process message built from its result; otherwise the card flow runs before moving on.
 */
public final class EligibilityRule implements CommandHandler {
	private Token logger =
			Token.create(
					"ContactlessReaderSdk::core",
					"Stripe",
					"3.0.6");
	/**
	 * Holds the session under the name context; it is used only to send the built reply.
	 */
	private Session context;
	private AssessmentChain<Boolean> checks;
	private Assessment<Optional<HeaderSetter>> assessment;
	private Assessment<Boolean> cardFlow;

	public EligibilityRule(Session contextInterface) {
		this.context = contextInterface;
		this.checks = new AssessmentList();
		// Adds the three assessments in order; add returns the chain, which lets the calls be
		// joined.
		checks.add(new CryptogramAssessment(contextInterface)).add(new CardTypeAssessment(contextInterface)).add(new TerminalTypeAssessment(contextInterface));
		this.assessment = new EligibilityDataCheck(contextInterface);
		this.cardFlow = new CardTransactionFlow(contextInterface);
	}

	@Override
	public final void handle(
		ProcessMessage responseEncoder, Message message, StepCallback reEntrant)
			 {
		CommandRequest request = (CommandRequest) message;
		boolean eligible = this.checks.performAssessment();

		if (!eligible) {
			// Ineligible commands take the eligibility route without running the data check or the
			// card flow.
			reEntrant.proceed(request.routes.eligibilityRoute());
		} else {
			Optional<HeaderSetter> preCheckResult = this.assessment.performAssessment();

			if (preCheckResult.isPresent()) {
				HeaderSetter connectControlData = preCheckResult.get();
				FunctionId commandFunctionId = request.header.getFunctionId();

				// A function id without a registered ProcessMessageBuilder throws
				// SecurityException here, so every function id that can reach a failing data check
				// needs a builder.
				if (BuilderRegistry.BUILDERS.containsKey(commandFunctionId)) {
					ProcessMessage processMessageBuilder =
						((ProcessMessageBuilder) BuilderRegistry.BUILDERS
							.get(commandFunctionId))
							.buildWithAnd(request.header.getPayload(), connectControlData, false);
					this.context.send(processMessageBuilder);
					// complete() follows send, ending the step instead of proceeding to a route.
					reEntrant.complete();
				} else {
					throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
				}
			} else {
				// Runs only after eligibility passed and the data check returned empty.
				this.cardFlow.performAssessment();
				reEntrant.proceed(request.routes.eligibilityRoute());
			}
		}
	}
}
