/*
 * Value source that wraps the combination configurations from the state's processing data in a new
 * SelectionData, using an empty list when the processing data or its list is null.
 */
package com.s.candidateselection;

import com.talrolio.mpos.sdk.transaction.processing.Connect;
import com.s.selection.SelectionData;
import com.s.transaction.TransactionContext;
import com.s.transaction.ValueSource;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectionDataSource implements ValueSource {
    @Override
    public Object get(TransactionContext context) {
        List combinationConfigurations;
        Connect entryPointInfo = context.getState().processingData;
        if (entryPointInfo == null || (combinationConfigurations = entryPointInfo.Build) == null) {
            combinationConfigurations = CollectionsKt.emptyList();
        }
        return new SelectionData(combinationConfigurations, (byte) 0);
    }
}
