/*
 * Approves the transaction or sends it online based on a single five-byte mask test. Terminal
 * bytes, OR-combined with a card value when the card supplies one, are ANDed with a transaction
 * value. An all-zero result records approve and returns FALSE. Any set bit records goOnline and
 * returns TRUE, so unlike the other two verifiers this one never declines.
 */
package com.s.analysis;

import com.s.assessment.Assessment;
import com.s.bytes.ByteOps;
import com.s.bytes.Bytes;
import com.s.gv.Session;
import com.s.kernel.KernelEnvironment;
import com.s.kernel.TagStore;
import com.s.logging.LogTag;
import com.billing.session.ApplicationRecord;
import com.s.session.CryptogramDecision;
import com.s.session.IssuerActionCodeOnline;

import java.util.Arrays;

public final class OnlineActionCodeVerifier implements Assessment {
    private final LogTag tag = LogTag.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
    private final TagStore cardData;
    private final TagStore transactionData;
    private final TagStore terminalData;

    public OnlineActionCodeVerifier(Session session) {
        this.cardData = ((KernelEnvironment)session.environment()).cardData();
        this.transactionData = ((KernelEnvironment)session.environment()).transactionData();
        this.terminalData = ((KernelEnvironment)session.environment()).terminalData();
    }

    @Override
    public final Object performAssessment() {
        return this.verifyOfflineCryptogram();
    }

    private Boolean verifyOfflineCryptogram() {
        // Dereferenced only in the else branch, after the null check on the same card entry.
        ApplicationRecord aac = this.cardData.get(40719);
        ApplicationRecord date = this.terminalData.get(14647586);
        ApplicationRecord mkDr = this.transactionData.get(149);
        CryptogramDecision verificationFlags = (CryptogramDecision)this.transactionData.get(-16777204);
        byte[] mkAc = mkDr.value().toByteArray();
        byte[] dataAuth = date.value().toByteArray();
        byte[] defaultAC = Bytes.zeros(5).toByteArray();
        byte[] tdol;
        if ((IssuerActionCodeOnline)this.cardData.get(40719) == null) {
            tdol = ByteOps.and(ByteOps.or(dataAuth, 0, Bytes.fromHex("").toByteArray(), 0, defaultAC.length), 0, mkAc, 0, defaultAC.length);
            if (Arrays.equals(tdol, defaultAC)) {
                verificationFlags.approve();
                return Boolean.FALSE;
            }
        } else {
            // For example, terminal 00 00 00 00 00, card 40 00 00 00 00 and transaction 40 00 00
            // 00 00 yield 40 00 00 00 00, so the approval is skipped.
            tdol = ByteOps.and(ByteOps.or(dataAuth, 0, aac.value().toByteArray(), 0, defaultAC.length), 0, mkAc, 0, defaultAC.length);
            if (Arrays.equals(tdol, defaultAC)) {
                verificationFlags.approve();
                return Boolean.FALSE;
            }
        }

        // Reached whenever the mask leaves a bit set, and this is the only path that returns TRUE.
        verificationFlags.goOnline();
        return Boolean.TRUE;
    }
}
