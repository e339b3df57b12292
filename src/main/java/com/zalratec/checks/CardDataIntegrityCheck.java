/*
 * Rejects card data when the terminal's reader flags report isOdaSupported() and one card-store
 * record is missing or differs from a dispatched value. The terminal store supplies the flags, and
 * the card store supplies the record. A failure yields a CARD_DATA_ERROR result from the shared
 * factory. With the flag off, the card record is never read and the check passes with an empty
 * Optional.
 */
package com.zalratec.checks;

import com.zalratec.assessment.Assessment;
import com.zalratec.bytes.TagValue;
import com.zalratec.data.ResultFactory;
import com.zalratec.data.TagStore;
import com.zalratec.data.TransactionContext;
import com.s.ho.Token;
import com.zalratec.outcome.ErrorCode;
import com.s.gv.Session;
import com.zalratec.tags.DispatchKey;
import com.billing.session.HeaderSetter;
import com.billing.session.ReaderFlags;
import com.billing.session.TagData;

import java.util.Optional;

public final class CardDataIntegrityCheck implements Assessment {

    private final Token logger = Token.create(
            "ContactlessReaderSdk::core",
            "Billing",
            "3.0.6");
    private TagStore recordSource;
    private ResultFactory resultFactory;
    private TagStore flagSource;

    public CardDataIntegrityCheck(Session session) {
        TransactionContext context = (TransactionContext) session.getContext();
        this.recordSource = context.cardData();
        this.resultFactory = context.resultFactory;
        this.flagSource = context.terminalData();
    }

    /**
     * A missing record returns false before any comparison, so absence and mismatch lead to the
     * same error in the caller.
     */
    private boolean checkBilling() {
        TagData billingRecord = (TagData) recordSource.get(40778);
        if (billingRecord == null)
            return false;
        billingRecord.getValue().toHex();
        // The record's value must match the value resolved for 130
        return billingRecord.getValue().contentEquals((TagValue) TagValue.dispatch(
                DispatchKey.current(),
                DispatchKey.current(),
                DispatchKey.current(),
                new Object[]{
                        130,
                },
                -1135645953,
                1135645958,
                DispatchKey.current()));
    }

    private Optional<HeaderSetter> checkFlagsAndBilling() {
        // The flags entry is cast and dereferenced without a null check, so the terminal store
        // must hold it before this check runs.
        ReaderFlags flags = (ReaderFlags) flagSource.get(-16777197);

        // The && short-circuits: checkBilling runs only when isOdaSupported() is true, so with the
        // flag false the result is always empty.
        if (flags.isOdaSupported() && !checkBilling())
            return Optional.of(resultFactory.forError(ErrorCode.CARD_DATA_ERROR));

        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return checkFlagsAndBilling();
    }
}
