/*
 * Compares the terminal value under tag 154 with two card values, tags 24357 and 24356, and sets
 * flags on the object held under tag 149 in the result store. performAssessment runs checkStatus,
 * which sets flag 6 when the card holds tag 24357 and the comparison yields exactly -1. It sets
 * flag 7 when the card holds tag 24356 and the comparison yields exactly 1. Both comparisons read
 * the same terminal entry and fall back to 0 on null bytes or any Exception, so a failed read sets
 * neither flag.
 */
package com.zalratec.restriction;

import com.zalratec.assessment.Assessment;
import com.s.ho.Token;
import com.s.gv.Session;
import com.zalratec.store.DataStorageFactory;
import com.zalratec.store.DataStore;
import com.billing.session.FlagSettings;
import com.zalratec.value.ByteArrays;

import java.util.Optional;

public final class KeyMatchCheck implements Assessment {

    private final Token logger;
    private final DataStore cardStore;
    private final DataStore terminalStore;
    private final DataStore resultStore;

    public KeyMatchCheck(Session Session) {
        this.logger = Token.create("ContactlessReaderSdk::core", "As", "3.0.6");
        DataStorageFactory dataStorageFactory = (DataStorageFactory) Session.getDataStorage();
        this.cardStore = dataStorageFactory.cardStore();
        this.terminalStore = dataStorageFactory.terminalStore();
        this.resultStore = dataStorageFactory.resultStore();
    }

    private Optional<Void> checkStatus() {
        FlagSettings flags = (FlagSettings) this.resultStore.get(Integer.valueOf(149));
        // The null check runs first, so the comparison happens only when the card entry exists;
        // results of 0 or 1 leave flag 6 untouched.
        if (!(this.cardStore.get(Integer.valueOf(24357)) == null || compareWithPrimaryKey() != -1)) {
            flags.setFlag6();
        }
        // Here only a result of exactly 1 sets the flag, so 0 and -1 leave flag 7 untouched.
        if (!(this.cardStore.get(Integer.valueOf(24356)) == null || compareWithSecondaryKey() != 1)) {
            flags.setFlag7();
        }
        return Optional.empty();
    }
    private byte compareWithPrimaryKey() 
    {
        try {
            // If either store has no entry, the chained getValue call throws NullPointerException
            // and the catch turns it into 0, the same value used for null byte arrays.
            byte[] terminalBytes = this.terminalStore.get(Integer.valueOf(154)).getValue().getBytes();
            byte[] cardBytes = this.cardStore.get(Integer.valueOf(24357)).getValue().getBytes();
            if (terminalBytes == null || cardBytes == null) {
                byte b = (byte) 0;
                return b;
            }
            return ByteArrays.compare(terminalBytes, cardBytes);
            
        } catch (Exception e) {
            return 0;
        } catch (Throwable th) {
            // Throwables that are not Exceptions, such as Errors, pass through unchanged.
            throw th;
        }
    }
    
    private byte compareWithSecondaryKey() {
        try {
            byte[] terminalBytes = this.terminalStore.get(Integer.valueOf(154)).getValue().getBytes();
            byte[] cardBytes = this.cardStore.get(Integer.valueOf(24356)).getValue().getBytes();
            if (terminalBytes == null || cardBytes == null) {
                byte b = (byte) 0;
                return b;
            }
            return ByteArrays.compare(terminalBytes, cardBytes);
            
        } catch (Exception e) {
            return 0;
        } catch (Throwable th) {
            throw th;
        }
        
    }

    
    @Override public final Object performAssessment() {
        return checkStatus();
    }
}
