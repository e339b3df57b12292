/*
 * Turns the directory entries of an error-free select response into the candidate list. Entries
 * are sorted by priority. Each combination configuration whose Billing flag is false is paired
 * with each entry, and every pair runs through a fresh chain of AdfNameLengthCheck, AidMatchStep,
 * KernelIdResolver, KernelIdValidator and ResultAppender. A non-empty result is stored in the
 * transaction state and the context moves to the next step; every other path reports
 * NO_CANDIDATES.
 */
package com.s.candidatelist;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.s.ao.AdfNameLengthCheck;
import com.s.candidate.AidMatchStep;
import com.s.ao.KernelIdResolver;
import com.s.ao.KernelIdValidator;
import com.s.ao.ResultAppender;
import com.s.chain.Chain;
import com.s.chain.ChainBuilder;
import com.s.context.CandidateContext;
import com.s.fci.DirectoryEntry;
import com.s.fci.FciProprietaryTemplate;
import com.sdk.emv.FciTemplate;
import com.s.selection.SelectionData;
import com.s.transaction.ErrorType;
import com.s.transaction.TransactionContext;
import com.s.transaction.TransactionStep;
import com.s.transaction.UiCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CandidateListBuilder implements TransactionStep {
    @Override
    public void handle(Chain chain, Object obj) {
        TransactionStep.Defaults.handle(this, chain, (TransactionContext) obj);
    }

    /**
     * Loops over configurations on the outside and entries on the inside, so candidates come
     * grouped by configuration and, within a group, in entry order. Two configurations and three
     * entries give six chain runs and at most six candidates, all collected in the list handed to
     * each CandidateContext.
     */
    private static List<com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect> createCandidates(List<DirectoryEntry> list, List<CombinationConfiguration> combinationConfigurations) {
        ArrayList arrayList = new ArrayList();
        for (CombinationConfiguration combinationConfiguration : combinationConfigurations) {
            if (list != null) {
                for (DirectoryEntry entry : list) {
                    new ChainBuilder().add(new AdfNameLengthCheck()).add(new AidMatchStep()).add(new KernelIdResolver()).add(new KernelIdValidator()).add(new ResultAppender()).build().start(new CandidateContext(arrayList, combinationConfiguration, entry));
                }
            }
        }
        return arrayList;
    }

    @Override
    public void process(@NotNull TransactionContext context) {
        FciProprietaryTemplate proprietaryTemplate;
        List sortedWith;
        SelectionData selectionData = (SelectionData) context.getValue();
        if (selectionData.getSelectResponse().error == null) {
            FciTemplate fciTemplate = selectionData.getSelectResponse().getData().fciTemplate;
            // proprietaryTemplate ends up null when either the FCI template or its proprietary
            // template is missing.
            if (fciTemplate == null || (proprietaryTemplate = (FciProprietaryTemplate) fciTemplate.proprietaryTemplate) == null) {
                proprietaryTemplate = null;
            }
            List<DirectoryEntry> fcis = proprietaryTemplate != null && proprietaryTemplate.discretionaryData != null ? proprietaryTemplate.discretionaryData.directoryEntries : null;
            if (fcis == null || (sortedWith = CollectionsKt.sortedWith(fcis, new FirstByteComparator())) == null) {
                sortedWith = CollectionsKt.emptyList();
            }
            List list = sortedWith;
            // An error response, missing directory entries or an empty entry list all fall through
            // to the NO_CANDIDATES report at the end.
            if (!list.isEmpty()) {
                ArrayList noTransaction = new ArrayList();
                for (Object obj : selectionData.configPairs) {
                    // Keeps only pairs whose Billing flag is false; the configuration in the first
                    // slot of each kept pair feeds createCandidates.
                    if (!((com.talrolio.mpos.sdk.transaction.processing.Billing) ((Pair) obj).getSecond()).Billing) {
                        noTransaction.add(obj);
                    }
                }
                ArrayList config = new ArrayList();
                Iterator it = noTransaction.iterator();
                while (it.hasNext()) {
                    config.add(((Pair) it.next()).getFirst());
                }

                List<com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect> entryPoints = createCandidates(list, config);
                com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing billing = new com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing(entryPoints);
                // Entries and configurations can both be present while every chain stops early,
                // which leaves no candidate.
                if (billing.Build.isEmpty()) {
                    UiCallback.Defaults.reportError(context, ErrorType.NO_CANDIDATES, null, false, 6);
                    return;
                }
                context.getState().candidateList = billing;
                context.next();
                return;
            }
        }
        UiCallback.Defaults.reportError(context, ErrorType.NO_CANDIDATES, null, false, 6);
    }
}
