/*
 * Checks a goods or services purchase against the card's usage flags from tag 40711 in the card
 * store, taking the transaction type from tag 156 in the terminal store. When the condition holds,
 * bits 6 and 4 of the first flag byte are consulted; otherwise bits 5 and 3 are. Either bit of the
 * pair is enough to allow the transaction, and other transaction types return at once. As in the
 * cash and cashback checks, an empty Optional is returned and the outcome shows only through the
 * action.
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

import java.util.Optional;

/*
Runs the action when the transaction type under tag 156 is a goods or services type and neither
usage flag for the case chosen by the condition is set.
*/
public final class GoodsServicesUsageCheck implements Assessment {
    private Token logger;
    private DataStore complianceDataStore;
    private DataStore transactionTypeChecksDataStore;
    private AttributeReader action;
    private Condition condition;

    public GoodsServicesUsageCheck(Session Session, AttributeReader action, Condition condition) {
        logger = Token.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
        this.complianceDataStore = ((DataStorageFactory) Session.getDataStorage()).cardStore();
        this.transactionTypeChecksDataStore = ((DataStorageFactory) Session.getDataStorage()).terminalStore();
        this.action = action;
        this.condition = condition;
    }

    private boolean checkTransactionType() {
        TransactionTypeChecks TransactionTypeChecks = (TransactionTypeChecks) this.transactionTypeChecksDataStore.get(Integer.valueOf(156));
        // No null check is made, so a missing tag 156 entry causes a NullPointerException. Goods
        // and services are tested separately, so a type reporting either one passes.
        return TransactionTypeChecks.isGoods() || TransactionTypeChecks.isServices();
    }

    private Optional<Void> checkCompliance() {
        ComplianceLevel complianceLevel = (ComplianceLevel) this.complianceDataStore.get(Integer.valueOf(40711));
        if (!checkTransactionType()) {
            return Optional.empty();
        }
        if (this.condition.evaluate()) {
            // Example: with the condition true, bit 6 clear and bit 4 set skip the action, while
            // both clear run it.
            if (!(complianceLevel.isFlag0Bit6() || complianceLevel.isFlag0Bit4())) {
                this.action.execute();
            }
            return Optional.empty();
        } else if (complianceLevel.isFlag0Bit5() || complianceLevel.isFlag0Bit3()) {
            return Optional.empty();
        } else {
            this.action.execute();
            return Optional.empty();
        }
    }

    @Override public final Object performAssessment() {
        return checkCompliance();
    }
}
