/*
 * Pipeline step that fails the run when the TlvData input holds no TLV or holds a TLV with null
 * content, and otherwise passes control on.
 */
package com.s.bj;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.transaction.input.TlvData;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class TlvContentCheck
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext tlvData) {
        TlvData data = (TlvData) tlvData.getInput();
        Tlv tlv = data.tlv;
        // A null tlv and a tlv whose getContent() returns null fold into one null test, so either
        // case calls fail().
        if ((tlv == null ? null : tlv.getContent()) == null) {
            tlvData.fail();
        } else tlvData.next();
    }
}
