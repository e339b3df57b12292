/*
 * Checks a cash transaction against the card's usage flags. Tag 156 from the terminal store gives
 * the transaction type, tag 40711 from the card store gives the flags, and the supplied condition
 * chooses between bit 8 and bit 7 of the first flag byte. Non-cash types return at once, without
 * evaluating the condition or running the action. A static counter and cached value, shared by all
 * instances, back nextValue.
 */
package com.zalratec.usage;

import com.zalratec.assessment.Assessment;
import com.zalratec.assessment.AttributeReader;
import com.zalratec.assessment.Condition;
import com.s.ho.Token;
import com.s.gv.Session;
import com.zalratec.store.DataStorageFactory;
import com.zalratec.store.DataStore;
import com.zalratec.tags.ComplianceLevel;
import com.billing.session.TransactionTypeChecks;
import com.zalratec.terminal.Terminal$$ExternalSyntheticOutline0;

import java.util.Optional;

/*
Runs the action when the transaction type under tag 156 is a cash type and the usage flag
for the case chosen by the condition is not set.
*/
public final class CashUsageCheck implements Assessment {
    /**
     * Static, so every instance shares it and it is never reset between transactions; only
     * nextValue reads and increments it.
     */
    public static int counter = 0;
    public static int cachedValue;

    private Token logger;

    private DataStore complianceDataStore;

    private DataStore transactionTypeChecksDataStore;

    private AttributeReader action;

    private Condition condition;

    public CashUsageCheck(Session session, AttributeReader action, Condition condition) {
        logger = Token.create("ContactlessReaderSdk::core", "Build", "3.0.6");
        this.complianceDataStore = ((DataStorageFactory) session.getDataStorage()).cardStore();
        this.transactionTypeChecksDataStore = ((DataStorageFactory) session.getDataStorage()).terminalStore();
        this.action = action;
        this.condition = condition;
    }

    private boolean hasKeyData() {
        TransactionTypeChecks TransactionTypeChecks = (TransactionTypeChecks) this.transactionTypeChecksDataStore.get(Integer.valueOf(156));
        // The result is used without a null check, so a missing tag 156 entry gives a
        // NullPointerException here.
        return TransactionTypeChecks.isUnattendedCash() || TransactionTypeChecks.isCashDisbursement();
    }

    private Optional<Void> checkCompliance() {
        // The level is fetched before the type test, but a missing tag 40711 only fails once a bit
        // is tested after a cash type is found.
        ComplianceLevel complianceLevel = (ComplianceLevel) this.complianceDataStore.get(Integer.valueOf(40711));
        if (!hasKeyData()) {
            return Optional.empty();
        }
        // When the condition holds, bit 8 allows the transaction; otherwise bit 7 does. In both
        // branches a clear bit runs the action.
        if (this.condition.evaluate()) {
            if (!complianceLevel.isFlag0Bit8()) {
                this.action.execute();
            }
            return Optional.empty();
        } else if (complianceLevel.isFlag0Bit7()) {
            return Optional.empty();
        } else {
            this.action.execute();
            return Optional.empty();
        }
    }

    // Refreshes the cached value once every 5878276 calls.
    public static int nextValue() {
        // Trace: counter 0 gives i 0 and a refresh; counter values 1 to 5878275 return the cached
        // value; counter 5878276 gives i 0 again and refreshes.
        int i = counter % 5878276;
        counter += 1;
        if (i != 0) {
            return cachedValue;
        }
        cachedValue = Terminal$$ExternalSyntheticOutline0.m(1595932410);
        return cachedValue;
    }

    @Override public final Object performAssessment() {
        return checkCompliance();
    }
}
