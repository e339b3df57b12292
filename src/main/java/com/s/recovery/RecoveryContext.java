/*
 * Exposes recovery state: a settable transaction output, a tearing recovery log setter, an
 * optional TLV, a count, record matching and a pending flag, and it can be cleared.
 */
package com.s.recovery;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecoveryContext extends com.s.common.Clearable {
    @NotNull
    com.s.output.TransactionOutput getOutput();

    void setOutput(@NotNull com.s.output.TransactionOutput output);

    void setLog(@NotNull TearingRecoveryLog tearingRecoveryLog);

    /**
     * Callers must handle a null TLV.
     */
    @Nullable
    Tlv getTlv();

    int getCount();

    boolean matches(@NotNull RecoveryRecord record);

    boolean isPending();
}
