/*
 * Handles the magstripe step. canProcess gates on a dispatched length check. process either
 * finishes with a not-supported error or runs the base class's prepare, configure and proceed
 * sequence.
 */
package com.s.magstripe;

import com.s.base.FlowContext;
import com.s.bytes.Bytes;
import com.s.config.KernelConfiguration;
import com.s.context.Callback2;
import com.s.gv.Session;
import com.gardatia.core.ProcessorBase;
import com.s.flow.TransactionFlow;
import com.s.outcome.ErrorCode;
import com.s.session.ApplicationProfile;
import com.billing.session.Constants;
import com.billing.session.FlagsRecord;

public final class MagstripeProcessor extends ProcessorBase {
    public MagstripeProcessor(Session session) {
        super(session);
    }

    @Override
    public final boolean canProcess(Bytes data) {
        Object[] args = new Object[]{data};
        // The result is cast to Integer, so dispatch must return one, and values below 4 reject
        // the data.
        Object result = Bytes.dispatch(Constants.token(), Constants.token(), Constants.token(), args, -324689681, 324689684, Constants.token());
        return (Integer)result >= 4 && data.toHex().startsWith("");
    }

    @Override
    public final void process(KernelConfiguration configuration, Callback2 callback, TransactionFlow flowConfig) {
        // callback must be a MagstripeContext, otherwise this cast throws.
        FlowContext context = (MagstripeContext)callback;
        // Both records are stored on inherited fields before the branch, so they are set on either
        // path.
        this.applicationProfile = (ApplicationProfile) this.cardData.get(130);
        this.kernelFlags = (FlagsRecord) this.terminalData.get(14647579);
        if (!this.kernelFlags.isMagstripeSupported()) {
            // The trailing false is passed only on this error path; the supported path ends
            // through proceed instead.
            this.finish(context.request.getId(), context.request.getLabel(), messageBuilder.create(ErrorCode.MAGSTRIPE_NOT_SUPPORTED), false);
        } else {
            // These three steps run, in this order, only when the terminal flags allow magstripe.
            this.prepare();
            this.configure();
            this.proceed(context.request.getId(), context.request.getLabel());
        }

    }
}
