/*
 * Reports a missing entry in the transaction data store. It looks up one entry and returns a
 * result built for AMOUNT_NOT_PRESENT when that entry is absent, or an empty Optional when it
 * exists.
 */
package com.zalratec.checks;

import com.zalratec.assessment.Assessment;
import com.zalratec.data.ResultFactory;
import com.zalratec.data.TagStore;
import com.zalratec.data.TransactionContext;
import com.s.ho.Token;
import com.s.hp.ControlStatus;
import com.s.gv.Session;
import com.billing.session.ApplicationRecord;
import com.billing.session.HeaderSetter;

import java.util.Optional;

public final class AmountPresenceCheck implements Assessment {

    private final Token logger = Token.create(
            "ContactlessReaderSdk::core",
            "Build",
            "3.0.6");
    private TagStore dataSource;
    private ResultFactory resultFactory;

    /**
     * The session's context must already be a TransactionContext when this check is built, or the
     * cast throws ClassCastException. The store and factory are read once here and reused on every
     * call.
     */
    public AmountPresenceCheck(Session session) {
        TransactionContext context = (TransactionContext) session.getContext();
        this.dataSource = context.transactionData();
        this.resultFactory = context.resultFactory;
    }

    private Optional<HeaderSetter> checkAmountPresent() {
        ApplicationRecord amountRecord = dataSource.get(40706);
        if (amountRecord == null)
            return Optional.of(resultFactory.forStatus(ControlStatus.AMOUNT_NOT_PRESENT));

        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return checkAmountPresent();
    }
}
