/*
 * Acts only when the terminal record reports an offline-only flag. It then masks terminal bytes,
 * optionally OR-combined with a card value, against a transaction value over five bytes. It
 * approves on an all-zero result and declines otherwise. Both decisions go to the shared decision
 * object and return FALSE, and TRUE comes back only when no offline-only flag is set.
 */
package com.s.analysis;

import com.s.assessment.Assessment;
import com.s.bytes.ByteOps;
import com.s.bytes.Bytes;
import com.s.gv.Session;
import com.s.kernel.KernelEnvironment;
import com.s.kernel.TagStore;
import com.s.logging.LogTag;
import com.billing.session.AccountTypeChecker;
import com.billing.session.ApplicationRecord;
import com.s.session.CryptogramDecision;
import com.billing.session.ObfuscatedStrings;

import java.util.Arrays;

public final class DefaultActionCodeVerifier implements Assessment {
    private LogTag tag = LogTag.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
    private TagStore cardData;
    private TagStore terminalData;
    private TagStore transactionData;

    public DefaultActionCodeVerifier(Session session) {
        this.cardData = ((KernelEnvironment)session.environment()).cardData();
        this.terminalData = ((KernelEnvironment)session.environment()).terminalData();
        this.transactionData = ((KernelEnvironment)session.environment()).transactionData();
    }

    @Override
    public final Object performAssessment() {
        return this.checkDefault();
    }

    private Boolean checkDefault() {
        ApplicationRecord arqc = this.cardData.get(40717);
        ApplicationRecord cdolData = this.terminalData.get(14647584);
        ApplicationRecord mkDr = this.transactionData.get(149);
        CryptogramDecision inconsistentTvr = (CryptogramDecision)this.transactionData.get(-16777204);
        byte[] mkAc = mkDr.value().toByteArray();
        byte[] dataAuth = cdolData.value().toByteArray();
        byte[] defaultAC = Bytes.zeros(5).toByteArray();
        byte[] tdol;
        AccountTypeChecker tvr = (AccountTypeChecker)this.terminalData.get(40757);
        // Any one of these five flags enables the check. With none set, the method returns TRUE
        // without touching the decision object.
        if (tvr.isAttendedFinancialOfflineOnly() || tvr.isUnattendedFinancialOfflineOnly() || tvr.isAttendedMerchantOfflineOnly() || tvr.isUnattendedMerchantOfflineOnly() || tvr.isCardholderOfflineOnly()) {
            // The same card entry as arqc is fetched again just for this null test, and arqc
            // itself is dereferenced only in the else branch.
            if ((ObfuscatedStrings)this.cardData.get(40717) == null) {
                tdol = ByteOps.and(ByteOps.or(dataAuth, 0, Bytes.fromHex("").toByteArray(), 0, defaultAC.length), 0, mkAc, 0, defaultAC.length);
                if (Arrays.equals(tdol, defaultAC)) {
                    inconsistentTvr.approve();
                    return Boolean.FALSE;
                }
            } else {
                // For example, terminal 00 00 00 00 01, card 00 00 00 00 00 and transaction 00 00
                // 00 00 01 give 00 00 00 00 01, which is not zero, so control falls through to the
                // decline.
                tdol = ByteOps.and(ByteOps.or(dataAuth, 0, arqc.value().toByteArray(), 0, defaultAC.length), 0, mkAc, 0, defaultAC.length);
                if (Arrays.equals(tdol, defaultAC)) {
                    inconsistentTvr.approve();
                    return Boolean.FALSE;
                }
            }

            // Reached from either branch whenever the masked result has a set bit, so every
            // offline-only path ends in approve or decline.
            inconsistentTvr.decline();
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }
}
