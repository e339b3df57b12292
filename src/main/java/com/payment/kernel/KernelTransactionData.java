/*
 * Answers transaction data queries by reading fixed tag numbers out of three tag stores that the
 * constructor takes from the session's DataStores. Each named getter reads one tag from exactly
 * one store through TagReader.readTag, with no fallback, while tagValue searches all three stores
 * for an arbitrary tag. A separate pair of static counters caches a clock reading shared by all
 * instances.
 */
package com.payment.kernel;

import android.os.SystemClock;

import com.payment.api.TransactionData;
import com.payment.data.TagStore;
import com.s.gv.Session;
import com.payment.tlv.TagReader;

public final class KernelTransactionData implements TransactionData {
    /**
     * The three store references are fetched once in the constructor, so later getters read the
     * store objects the session returned at that time.
     */
    private TagStore primaryStore;
    private TagStore secondaryStore;
    private TagStore tertiaryStore;

    /**
     * Each line casts session.dataStores() to DataStores; a session supplying another type fails
     * here with ClassCastException.
     */
    public KernelTransactionData(Session session) {
        this.primaryStore = ((com.payment.data.DataStores) session.dataStores()).primary().store();
        this.secondaryStore = ((com.payment.data.DataStores) session.dataStores()).secondary().store();
        this.tertiaryStore = ((com.payment.data.DataStores) session.dataStores()).tertiary().store();
    }

    @Override // com.payment.api.TransactionData
    public final byte[] amountAuthorised() {
        TagStore store = this.secondaryStore;
        return TagReader.readTag(40706, store);
    }

    // Looks the tag up in the tertiary, secondary and primary store, in that order.
    @Override // com.payment.api.TransactionData
    public final byte[] tagValue(int tag) {
        byte[] value;
        // Presence is tested with get() != null, so a tag in the tertiary store shadows the same
        // tag in the secondary and primary stores.
        if (this.tertiaryStore.get(Integer.valueOf(tag)) != null) {
            value = TagReader.readTag(tag, this.tertiaryStore);
        } else if (this.secondaryStore.get(Integer.valueOf(tag)) != null) {
            value = TagReader.readTag(tag, this.secondaryStore);
        } else {
            // When no store holds the tag, this returns a new empty array without calling readTag
            // at all.
            value = this.primaryStore.get(Integer.valueOf(tag)) != null ? TagReader.readTag(tag, this.primaryStore) : new byte[0];
        }
        return value;
    }

    /**
     * Both counters are static, so every instance and every caller of nextTimestamp shares one
     * cached value and one call count.
     */
    public static int timestamp = 0;
    public static int callCount = 0;

    // Refreshes the cached timestamp only once every 6728949 calls.
    public static int nextTimestamp() {
        int count = callCount;
        int period = 6728949;
        // Worked example: the first call sees count 0, remainder 0, and stores a fresh clock
        // reading; calls with counts 1 through 6728948 return that cached value; the call with
        // count 6728949 refreshes it again.
        int remainder = count % period;
        callCount = count + 1;
        // elapsedRealtime() returns a long millisecond count and the int cast keeps only its low
        // 32 bits. Once callCount passes Integer.MAX_VALUE it wraps negative, and Java's % then
        // gives remainders from -6728948 to 0, with a refresh still only at 0.
        return remainder == 0 ? (timestamp = (int) SystemClock.elapsedRealtime()) : timestamp;
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationInterchangeProfile() {
        // Unlike tagValue, the fixed getters leave the absent-tag result to TagReader.readTag and
        // do not try another store.
        TagStore store = this.primaryStore;
        return TagReader.readTag(130, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] terminalCountryCode() {
        TagStore store = this.secondaryStore;
        return TagReader.readTag(40730, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] pan() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(90, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationLabel() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(80, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationTransactionCounter() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40758, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationCryptogram() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40742, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] panSequenceNumber() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(24372, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] issuerApplicationData() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40720, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationUsageControl() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40711, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationCurrencyCode() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40770, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationCapabilities() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40797, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationVersionNumber() {
        // The version number is read from the secondary store, whereas the other application-level
        // fields here come from the primary store.
        TagStore store = this.secondaryStore;
        return TagReader.readTag(40713, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] issuerCodeTableIndex() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40721, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationPreferredName() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40722, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] transactionDate() {
        TagStore store = this.secondaryStore;
        return TagReader.readTag(154, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] transactionType() {
        TagStore store = this.secondaryStore;
        return TagReader.readTag(156, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] terminalVerificationResults() {
        // Terminal verification results, CVM results, terminal capabilities and the unpredictable
        // number all come from the tertiary store, which tagValue also consults first.
        TagStore store = this.tertiaryStore;
        return TagReader.readTag(149, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] cvmResults() {
        TagStore store = this.tertiaryStore;
        return TagReader.readTag(40756, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] terminalCapabilities() {
        TagStore store = this.tertiaryStore;
        return TagReader.readTag(40755, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] terminalType() {
        TagStore store = this.secondaryStore;
        return TagReader.readTag(40757, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] unpredictableNumber() {
        TagStore store = this.tertiaryStore;
        return TagReader.readTag(40759, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] transactionCategoryCode() {
        TagStore store = this.secondaryStore;
        return TagReader.readTag(40787, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] applicationExpirationDate() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(24356, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] cryptogramInformationData() {
        TagStore store = this.primaryStore;
        return TagReader.readTag(40743, store);
    }

    @Override // com.payment.api.TransactionData
    public final byte[] dedicatedFileName() {
        TagStore store = this.primaryStore;
        // Dedicated file name is another primary-store read; if the primary store lacks it, the
        // answer depends on readTag's handling of a missing tag.
        return TagReader.readTag(132, store);
    }
}
