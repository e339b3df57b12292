/*
 * Holds the result store, the card store and the terminal store; the field named primaryKeyStore
 * is the card store and secondaryKeyStore is the terminal store. performAssessment runs
 * checkStatus, which reads the flags object under tag 149 and calls keysMatch only when the card
 * store holds tag 40712. keysMatch calls normalize on both values before comparing them with
 * equals.
 */
package com.zalratec.restriction;

import com.zalratec.assessment.Assessment;
import com.s.ho.Token;
import com.s.gv.Session;
import com.zalratec.store.DataStorageFactory;
import com.zalratec.store.DataStore;
import com.billing.session.FlagSettings;
import com.zalratec.value.ElementValue;

import java.util.Optional;

/*
Sets a result flag when the value under tag 40712 is present and differs from the value under tag 40713.
*/
public final class VersionMatchCheck implements Assessment {

    private final Token logger;
    private final DataStore statusReader;

    private final DataStore primaryKeyStore;

    private final DataStore secondaryKeyStore;

    public VersionMatchCheck(Session Session) {
        this.logger = Token.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
        DataStorageFactory dataStorageFactory = (DataStorageFactory) Session.getDataStorage();
        this.statusReader = dataStorageFactory.resultStore();
        this.primaryKeyStore = dataStorageFactory.cardStore();
        this.secondaryKeyStore = dataStorageFactory.terminalStore();
    }

    /**
     * Tag 40712 comes from the card store and tag 40713 from the terminal store; a missing 40713
     * entry makes getValue throw NullPointerException, which is not caught here.
     */
    private boolean keysMatch() {

        ElementValue currentKey = this.primaryKeyStore.get(Integer.valueOf(40712)).getValue();
        ElementValue previousKey = this.secondaryKeyStore.get(Integer.valueOf(40713)).getValue();
        currentKey.normalize();
        previousKey.normalize();
        return currentKey.equals(previousKey);
    }


    private Optional<Void> checkStatus() {

        FlagSettings flags = (FlagSettings) this.statusReader.get(Integer.valueOf(149));

        // The presence check guards only tag 40712; when that tag is absent, no comparison runs
        // and flag 8 stays unset.
        if (!(this.primaryKeyStore.get(Integer.valueOf(40712)) == null || keysMatch())) {
            flags.setFlag8Alt();
        }
        return Optional.empty();
    }

    @Override public final Object performAssessment() {
        return checkStatus();
    }
}
