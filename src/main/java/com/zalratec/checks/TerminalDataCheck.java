/*
 * Checks that the terminal data store holds one entry. It answers with a TERMINAL_DATA_ERROR
 * result when the entry is absent and an empty Optional otherwise.
 */
package com.zalratec.checks;

import com.zalratec.assessment.Assessment;
import com.zalratec.data.ResultFactory;
import com.zalratec.data.TagStore;
import com.zalratec.data.TransactionContext;
import com.s.ho.Token;
import com.zalratec.outcome.ErrorCode;
import com.s.gv.Session;
import com.billing.session.HeaderSetter;

import java.util.Optional;

public final class TerminalDataCheck implements Assessment {

    private final Token logger = Token.create(
            "ContactlessReaderSdk::core",
            "Connect",
            "3.0.6");
    private TagStore terminalSource;
    private ResultFactory resultFactory;

    public TerminalDataCheck(Session session) {
        TransactionContext context = (TransactionContext) session.getContext();
        this.terminalSource = context.terminalData();
        this.resultFactory = context.resultFactory;
    }

    private Optional<HeaderSetter> checkTerminalData() {
        // Only presence is tested; the stored entry's contents are never read, so any non-null
        // entry passes.
        if (terminalSource.get(40759) == null)
            return Optional.of(resultFactory.forError(ErrorCode.TERMINAL_DATA_ERROR));

        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return checkTerminalData();
    }
}
