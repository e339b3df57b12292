/*
 * Confirms that three records exist in the card data store. It returns a CARD_DATA_MISSING result
 * when any one of them is absent, and an empty Optional when all three are present. Only presence
 * decides the outcome; the values of the records do not change it.
 */
package com.zalratec.checks;

import com.zalratec.assessment.Assessment;
import com.zalratec.data.ResultFactory;
import com.zalratec.data.TagStore;
import com.zalratec.data.TransactionContext;
import com.s.ho.Token;
import com.zalratec.outcome.ErrorCode;
import com.s.gv.Session;
import com.billing.session.ApplicationRecord;
import com.billing.session.HeaderSetter;

import java.util.Optional;

public final class CardDataPresenceCheck implements Assessment {

    private final Token logger = Token.create(
            "ContactlessReaderSdk::core",
            "As",
            "3.0.6");
    private TagStore dataSource;
    private ResultFactory resultFactory;

    public CardDataPresenceCheck(Session session) {
        TransactionContext context = (TransactionContext) session.getContext();
        this.dataSource = context.cardData();
        this.resultFactory = context.resultFactory;
    }

    /**
     * All three lookups run before the test, and one absent record is enough to fail. For example,
     * if only the entry for 24356 is missing, the result is CARD_DATA_MISSING even though the
     * other two exist.
     */
    private Optional<HeaderSetter> checkCardData() {
        ApplicationRecord cardNumberRecord = dataSource.get(90);
        ApplicationRecord iccDataRecord = dataSource.get(24356);
        ApplicationRecord cardSubtypeRecord = dataSource.get(140);

        if (cardNumberRecord == null || iccDataRecord == null || cardSubtypeRecord == null) {
            return Optional.of(resultFactory.forError(ErrorCode.CARD_DATA_MISSING));
        }
        cardNumberRecord.getValue().toHex();
        iccDataRecord.getValue().toHex();
        cardSubtypeRecord.getValue().toHex();
        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return checkCardData();
    }
}
