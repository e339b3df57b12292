/*
 * Decodes bits from the first two byte entries of a TLV's content into final boolean flags, all
 * computed once at construction.
 */
package com.s.indicators;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.bits.Buffer2;
import com.s.bytes.ByteInfoContainer;

import org.jetbrains.annotations.Nullable;

public final class ProcessingIndicators extends ByteInfoContainer {
    private final int nextIndex;
    private final boolean applicationExpired;
    private final boolean declineIfCardExpired;
    public final boolean isAAC;
    public final boolean isTc;
    public final boolean processOnlineFlag;
    private final boolean processOnlineIfCardExpired;
    public final boolean requestedServiceNotAllowed;
    /**
     * Never assigned, so it stays 0 and every read through it targets the first byte.
     */
    private int index;
    /**
     * Field initializers run after the super constructor and before the constructor body. These
     * three therefore read bits five, four and three of the first byte once the byte list exists.
     */
    public final boolean cdaFailed = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.FIFTH);
    public final boolean offlineDataAuthNotPerformed = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.FOURTH);
    public final boolean switchOtherIfOdaFailed = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.THIRD);

    private ProcessingIndicators(@Nullable byte[] bytes) {
        super(bytes, 2);
        // Assigned before the reads below, which take bits eight and seven of the second byte.
        this.nextIndex = 1;
        this.isAAC = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.FIRST);
        this.applicationExpired = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.EIGHTH);
        this.processOnlineIfCardExpired = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.SECOND);
        this.declineIfCardExpired = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.SEVENTH);
        this.isTc = ((Buffer2) getByteInfoList().get(this.index)).isSet(Buffer2.Bit.SIXTH);
        this.processOnlineFlag = ((Buffer2) getByteInfoList().get(this.nextIndex)).isSet(Buffer2.Bit.EIGHTH);
        this.requestedServiceNotAllowed = ((Buffer2) getByteInfoList().get(this.nextIndex)).isSet(Buffer2.Bit.SEVENTH);
    }

    public ProcessingIndicators(@Nullable Tlv tlv) {
        // A null TLV passes null content to the container.
        this(tlv != null ? tlv.getContent() : null);
    }
}
