/*
 * Routes the chain by two flags of the current CvmRuleState. When both PIN-bypass and CD-CVM flags
 * are set, it branches into CdCvmResultStep, fed by a new CdCvmStateSource. Otherwise it branches
 * into NoCvmStep, fed with the current state object.
 */
package com.s.cdcvm;

import com.s.cdcvmresult.CdCvmResultStep;
import com.s.cvmdata.CdCvmStateSource;
import com.s.cvmrules.CvmRuleState;
import com.s.nocvm.NoCvmStep;
import com.s.runtime.RuntimeContext;
import com.s.transaction.ConstantValueSource;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;
import com.s.transaction.StepChainBuilder;

import org.jetbrains.annotations.NotNull;

public final class CdCvmStep implements StepCallback {
    @Override
    public final void execute(RuntimeContext context, Object value) {
        // Casts the untyped value to StepChain, so any other argument throws ClassCastException
        // before handle runs.
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        CvmRuleState state = (CvmRuleState) value.state();
        boolean pinBypassed = state.pinBypassed;
        boolean cdCvmPerformed = state.cdCvmPerformed;
        if (pinBypassed && cdCvmPerformed) {
            CdCvmResultStep resultStep = new CdCvmResultStep();
            StepChainBuilder builder = new StepChainBuilder();
            value.branch(new CdCvmStateSource(), builder.add(resultStep));
        }
        else {
            // Hands the current state object on instead of using a new source; NoCvmStep casts
            // what it reads to CvmRuleState, so this state must stay of that type.
            ConstantValueSource source = new ConstantValueSource(value.state());
            StepChainBuilder builder = new StepChainBuilder();
            value.branch(source, builder.add(new NoCvmStep()));
        }
    }
}
