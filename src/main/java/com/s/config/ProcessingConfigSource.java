/*
 * Value source that collects the combination configurations of every transaction type
 * configuration whose type equals the current transaction's type. It flattens them in
 * configuration order and wraps them, together with the transaction data, in a processing Connect.
 */
package com.s.config;

import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.processing.Connect;
import com.s.transaction.TransactionContext;
import com.s.transaction.ValueSource;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ProcessingConfigSource implements ValueSource {
    @Override
    public Object get(TransactionContext context) {
        TransactionData transactionData = context.getTransactionData();
        Iterable<TransactionTypeConfiguration> transactionTypeConfigurations = context.getConfig().getTransactionTypeConfigurations();
        ArrayList arrayList = new ArrayList();
        for (Object obj : transactionTypeConfigurations) {
            if (((TransactionTypeConfiguration) obj).getTransactionType() == context.getTransactionData().getType()) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Flattening keeps order: matching configurations with two and then three combinations
            // give a five-element list, and with no match the list is empty.
            CollectionsKt.addAll(arrayList2, ((TransactionTypeConfiguration) it.next()).getCombinationConfigurations());
        }
        return new Connect(transactionData, arrayList2);
    }
}
