/*
 * Chain step that finishes a candidate's chain when its ADF name has fewer than five characters,
 * for example four, and otherwise passes the context on.
 */
package com.s.ao;

import com.s.chain.Chain;
import com.s.chain.ChainStep;
import com.s.context.CandidateContext;

public final class AdfNameLengthCheck implements ChainStep {
    private final int minLength = 5;

    @Override
    public void handle(Chain chain, Object obj) {
        CandidateContext context = (CandidateContext) obj;
        if (context.getAdfName().length() < minLength) {
            context.configuration.getApplicationIdentifier();

            chain.finish();
        } else {
            chain.proceed(context);
        }
    }
}
