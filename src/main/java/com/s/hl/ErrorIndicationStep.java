/*
 * Turns the error indication carried in a step's kernel response into at most one listener call.
 * Level 1 status is checked first, then level 2, then level 3. The first non-OK level picks a
 * KernelError through an equality chain and ends the method, so later levels are never examined.
 * Each error report uses the same callback instance, and a level 3 stop request calls onStop
 * instead of onError.
 */
package com.s.hl;

import com.payment.api.KernelListener;
import com.payment.callbacks.at$$ExternalSyntheticLambda0;
import com.payment.data.TagStore;
import com.payment.error.KernelError;
import com.billing.session.ApplicationRecord;
import com.payment.message.DiscretionaryData;
import com.payment.message.ErrorIndication;
import com.billing.session.HeaderSetter;
import com.payment.response.KernelResponse;
import com.s.gv.Session;
import com.s.hp.ControlStatus;
import com.payment.status.Level1Status;
import com.payment.status.Level2Status;

public final class ErrorIndicationStep extends BaseStep {
    public ErrorIndicationStep(Session session) {
        super(session);
    }

    /**
     * Reassigned to the session's secondary store at each process call and read only by findTag as
     * its fallback lookup.
     */
    private TagStore store;

    @Override // com.s.hl.BaseStep
    public final void process(com.payment.input.StepInput input, com.payment.kernel.KernelContext context) {
        final KernelListener listener = context.listener;
        this.store = ((com.payment.data.DataStores) this.session.dataStores()).secondary().store();
        // The response must be a KernelResponse whose data map holds DiscretionaryData under key
        // 16744710; otherwise the cast throws ClassCastException, and a missing entry gives a
        // NullPointerException.
        ErrorIndication errorIndication = ((DiscretionaryData) ((KernelResponse) input.response()).data.get(16744710)).errorIndication();
        // One callback object, built with argument 2, is passed to whichever onError call runs.
        at$$ExternalSyntheticLambda0 callback = new at$$ExternalSyntheticLambda0(2);
        if (errorIndication.l1() != Level1Status.OK) {
            errorIndication.l1().code();
            // PROCESSING_ERROR is the default: transmission and timeout errors become
            // CARD_COMMUNICATION_ERROR, while protocol errors and any unlisted non-OK level 1
            // status keep PROCESSING_ERROR.
            KernelError l1Error = KernelError.PROCESSING_ERROR;
            Level1Status l1Status = errorIndication.l1();
            Level1Status expected = Level1Status.TRANSMISSION_ERROR;
            if (l1Status == expected) {
                l1Error = KernelError.CARD_COMMUNICATION_ERROR;
            } else {
                Level1Status l1Status2 = errorIndication.l1();
                Level1Status protocolError = Level1Status.PROTOCOL_ERROR;
                if (l1Status2 == protocolError) {
                    l1Error = KernelError.PROCESSING_ERROR;
                } else {
                    Level1Status l1Status3 = errorIndication.l1();
                    expected = Level1Status.TIMEOUT_ERROR;
                    if (l1Status3 == expected) {
                        l1Error = KernelError.CARD_COMMUNICATION_ERROR;
                    }
                }
            }
            // Returning here means a failing level 1 is the only thing reported, even if level 2
            // or 3 also carry errors.
            listener.onError(l1Error, callback);
            return;
        }
        if (errorIndication.l2() != Level2Status.OK) {
            errorIndication.l2().code();
            // Again PROCESSING_ERROR covers any non-OK level 2 status not matched below; for
            // example STATUS_BYTES becomes FAILED_STATUS_WORD and CAM_FAILED becomes
            // CARD_AUTHENTICATION_FAILURE.
            KernelError l2Error = KernelError.PROCESSING_ERROR;
            Level2Status reqStatus = errorIndication.l2();
            Level2Status statusBytes = Level2Status.STATUS_BYTES;
            if (reqStatus == statusBytes) {
                l2Error = KernelError.FAILED_STATUS_WORD;
            } else {
                Level2Status reqStatus2 = errorIndication.l2();
                Level2Status parsingError = Level2Status.PARSING_ERROR;
                if (reqStatus2 == parsingError) {
                    l2Error = KernelError.DATA_PARSING_ERROR;
                } else {
                    Level2Status reqStatus3 = errorIndication.l2();
                    Level2Status emptyCandidateList = Level2Status.EMPTY_CANDIDATE_LIST;
                    if (reqStatus3 == emptyCandidateList) {
                        l2Error = KernelError.EMPTY_CANDIDATE_LIST;
                    } else {
                        Level2Status reqStatus4 = errorIndication.l2();
                        Level2Status camFailed = Level2Status.CAM_FAILED;
                        if (reqStatus4 == camFailed) {
                            l2Error = KernelError.CARD_AUTHENTICATION_FAILURE;
                        } else {
                            Level2Status reqStatus5 = errorIndication.l2();
                            Level2Status cardDataMissing = Level2Status.CARD_DATA_MISSING;
                            if (reqStatus5 == cardDataMissing) {
                                l2Error = KernelError.CARD_DATA_MISSING;
                            } else {
                                Level2Status reqStatus6 = errorIndication.l2();
                                Level2Status cardDataError = Level2Status.CARD_DATA_ERROR;
                                if (reqStatus6 == cardDataError) {
                                    l2Error = KernelError.CARD_DATA_FORMAT_ERROR;
                                } else {
                                    Level2Status reqStatus7 = errorIndication.l2();
                                    Level2Status maxLimitExceeded = Level2Status.MAX_LIMIT_EXCEEDED;
                                    if (reqStatus7 == maxLimitExceeded) {
                                        l2Error = KernelError.MAX_LIMIT_EXCEEDED;
                                    } else {
                                        Level2Status reqStatus8 = errorIndication.l2();
                                        Level2Status terminalDataError = Level2Status.TERMINAL_DATA_ERROR;
                                        if (reqStatus8 == terminalDataError) {
                                            l2Error = KernelError.TERMINAL_DATA_FORMAT_ERROR;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            listener.onError(l2Error, callback);
            return;
        }
        // Level 3 is reached only when both lower levels are OK. A level 3 TIME_OUT maps to the
        // same CARD_COMMUNICATION_ERROR as a level 1 timeout, and any value other than the three
        // tested produces no listener call at all.
        errorIndication.l3().code();
        if (errorIndication.l3() == ControlStatus.TIME_OUT) {
            listener.onError(KernelError.CARD_COMMUNICATION_ERROR, callback);
        } else if (errorIndication.l3() == ControlStatus.AMOUNT_NOT_PRESENT) {
            listener.onError(KernelError.TRANSACTION_DATA_MISSING, callback);
        } else if (errorIndication.l3() == ControlStatus.STOP) {
            listener.onStop();
        }
    }

    /**
     * Returns the header setter's record for the tag when one exists, fetching it a second time.
     * Otherwise it returns the record in the secondary store cached by the last process call;
     * before any process call that store is null.
     */
    private ApplicationRecord findTag(HeaderSetter headerSetter, int tag) {
        ApplicationRecord record = headerSetter.get(tag);
        if (record != null) {
            return headerSetter.get(tag);
        }
        return this.store.get(Integer.valueOf(tag));
    }
}
