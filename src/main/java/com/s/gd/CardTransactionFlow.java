/*
 * Selects the cardholder verification method by walking the card's rule list in order. It records
 * the outcome in three shared places: the transaction state's outcome, the CVM results record and
 * the flag settings. Each entry becomes a CvmRule evaluated against the kernel environment. The
 * walk stops at the first recognised rule that succeeds, or at the first rule that must fail.
 * evaluate always returns TRUE, so callers see the choice only through those shared objects.
 */
package com.s.gd;

import com.s.assessment.Assessment;
import com.s.gv.Session;
import com.s.kernel.KernelEnvironment;
import com.s.kernel.TagStore;
import com.s.kernel.TransactionState;
import com.s.logging.LogTag;
import com.s.outcome.Cvm;
import com.s.session.CvmList;
import com.s.session.CvmResults;
import com.billing.session.FlagSettings;

public final class CardTransactionFlow implements Assessment {
    private LogTag tag = LogTag.create("ContactlessReaderSdk::core", "You", "3.0.6");
    private KernelEnvironment environment;
    private final TransactionState transactionBuild;
    private TagStore cardData;
    private TagStore transactionData;

    public CardTransactionFlow(Session session) {
        this.environment = (KernelEnvironment) session.environment();
        // Keeps the state object directly so outcome updates land on the environment's shared
        // transaction state.
        this.transactionBuild = ((KernelEnvironment) session.environment()).state;
        this.cardData = ((KernelEnvironment) session.environment()).cardData();
        this.transactionData = ((KernelEnvironment) session.environment()).transactionData();
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }

    private Boolean evaluate() {
        CvmResults accounts = (CvmResults) this.transactionData.get(Integer.valueOf(40756));
        FlagSettings accountSettings = (FlagSettings) this.transactionData.get(Integer.valueOf(149));
        CvmList termStore = (CvmList) this.cardData.get(Integer.valueOf(142));
        termStore.value().toHex();

        // Walk the CVM list until a rule applies or the list is exhausted
        while (termStore.hasNext()) {
            CvmRule rule = new CvmRule(termStore.next(), this.environment);

            if (!rule.isConditionSatisfied()) {
                // Rules whose condition does not apply are skipped while more entries remain. Only
                // an unmatched final entry records a no-CVM failure.
                if (termStore.hasNext()) {
                    continue;
                }

                this.transactionBuild.outcome.setCvm(Cvm.NO_CVM);
                accounts.setResult(
                        CvmResults.Method.NO_CVM_REQUIRED,
                        CvmResults.Result.FAILED
                );
                accountSettings.setCvmFailed();
                accounts.value().toHex();
                // After the last entry hasNext is false, so this continue ends the loop.
                continue;
            }

            // An unrecognised rule is flagged and then judged by shouldFail, just like a
            // recognised rule that did not succeed.
            if (!rule.isRecognised()) {
                accountSettings.setUnrecognisedCvm();
            } else if (rule.isCvmSuccessful()) {
                CvmResults.Result status;

                // Only a no-CVM rule records SUCCESSFUL. Online PIN, signature and any other
                // successful method record UNKNOWN. PIN also sets a flag, and signature marks the
                // outcome as needing a signature.
                if (rule.isOnlinePin()) {
                    this.transactionBuild.outcome.setCvm(Cvm.ONLINE_PIN);
                    status = CvmResults.Result.UNKNOWN;
                    accountSettings.setOnlinePinEntered();
                } else if (rule.isSignature()) {
                    this.transactionBuild.outcome.setCvm(Cvm.OBTAIN_SIGNATURE);
                    status = CvmResults.Result.UNKNOWN;
                    this.transactionBuild.outcome.setSignatureRequired(true);
                } else if (rule.isNoCvm()) {
                    this.transactionBuild.outcome.setCvm(Cvm.NO_CVM);
                    status = CvmResults.Result.SUCCESSFUL;
                } else {
                    this.transactionBuild.outcome.setCvm(Cvm.NO_CVM);
                    status = CvmResults.Result.UNKNOWN;
                }

                // Records the rule's own method and condition codes with the chosen status, then
                // stops the walk.
                accounts.setRawResult(rule.method, rule.condition, status.code());
                accounts.value().toHex();
                break;
            }

            if (!this.shouldFail(rule, termStore)) {
                continue;
            }

            this.transactionBuild.outcome.setCvm(Cvm.NO_CVM);
            accountSettings.setCvmFailed();

            // Reportable rules keep their own method and condition in the failed result. Otherwise
            // the result is rewritten as a failed no-CVM-required entry.
            if (rule.isReportable()) {
                accounts.setRawResult(rule.method, rule.condition,
                        CvmResults.Result.FAILED.code());
            } else {
                accounts.setResult(
                        CvmResults.Method.NO_CVM_REQUIRED,
                        CvmResults.Result.FAILED
                );
            }

            accounts.value().toHex();
            break;
        }

        return Boolean.TRUE;
    }

    /**
     * Returns false only when isCvmUnknown is true and another entry follows, which lets the walk
     * try the next rule. A known failure, or the last entry, always fails. For example, an unknown
     * rule with entries still left gives false and the loop continues.
     */
    private boolean shouldFail(CvmRule rule, CvmList termStore) {
        return !rule.isCvmUnknown() || !termStore.hasNext();
    }
}
