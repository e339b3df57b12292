/*
 * Final chain step that appends one Connect candidate and then finishes the chain. The candidate
 * carries the context's ADF name, configured AID and kernel id, the entry's priority indicator and
 * extended selection, and the configuration's feature flags.
 */
package com.s.ao;

import com.s.chain.Chain;
import com.s.chain.ChainStep;
import com.s.context.CandidateContext;
import com.s.fci.DirectoryEntry;

import kotlin.collections.CollectionsKt;

public final class ResultAppender implements ChainStep {
    @Override
    public void handle(Chain chain, Object obj) {
        CandidateContext connectEvent = (CandidateContext) obj;
        DirectoryEntry result3 = connectEvent.directoryEntry;
        byte[] content = result3.extendedSelection.getContent();
        // Extended selection is flagged only when the entry has non-empty extended-selection
        // content and the context reports support; a null data container read list becomes an
        // empty list.
        connectEvent.candidates.add(new com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect(connectEvent.getAdfName(), connectEvent.configuration.getApplicationIdentifier(), connectEvent.getKernelId(), result3.applicationInfo.priorityIndicator, (((content == null || content.length == 0) ? 0 : 1) != 0) && connectEvent.isExtendedSelectionSupported(), connectEvent.directoryEntry.extendedSelection, connectEvent.configuration.getDeferredAuthorizationSupported(), connectEvent.configuration.getDataStorageSupported(), connectEvent.configuration.getExtendedLoggingSupported(), connectEvent.configuration.getTearingRecoverySupported(), connectEvent.configuration.getDataContainerReadList() == null ? CollectionsKt.emptyList() : connectEvent.configuration.getDataContainerReadList()));
        chain.finish();
    }
}
