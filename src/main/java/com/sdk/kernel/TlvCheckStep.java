/*
 * Leaves three things to subclasses: how the TLV is built, which validator checks it, and the
 * kernel name. Subclasses may also override the accept and reject handlers. By default, acceptance
 * calls next() and rejection stops the flow with INVALID_DATA.
 */
package com.sdk.kernel;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.core.StepHost;
import com.sdk.transaction.StopReason;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;
import com.s.transaction.UiCallback;
import com.sdk.validation.Validator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Step that builds a TLV from the flow and checks it with its validator:
 * an accepted TLV moves the flow on, a rejected one stops it.
 */
public abstract class TlvCheckStep<InputData> implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    public void abort(@Nullable Tlv tlv, @NotNull TransactionFlow<InputData> flow) {
        UiCallback.DefaultImpls.stop(flow, StopReason.INVALID_DATA, null, false, 6);
    }

    @NotNull
    public abstract Tlv buildTlv(@NotNull TransactionFlow<InputData> flow);

    @NotNull
    public abstract String getKernelName();

    public void onSuccess(@NotNull Tlv tlv, @NotNull TransactionFlow<InputData> flow) {
        flow.next();
    }

    @NotNull
    public abstract Validator<Tlv> getConnector();

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        // getConnector() is called again on every process call, so a subclass may return a new
        // validator each time.
        Tlv tlvData = buildTlv(flow);
        if (getConnector().isValid(tlvData)) {
            onSuccess(tlvData, flow);
            return;
        }
        // abort receives the rejected TLV so an override can use it; the default implementation
        // ignores it.
        abort(tlvData, flow);
    }
}
