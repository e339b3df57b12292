/*
 * Checks a cashback amount against the card's usage flags. hasNonZeroKeyData reads tag 40707 from
 * the terminal store and counts it only when its bytes differ from six zero bytes. The condition
 * then picks bit 8 or bit 7 of the second flag byte from tag 40711 in the card store, as
 * CashUsageCheck does with the first byte. The outcome shows only through the action, since an
 * empty Optional is returned.
 */
package com.zalratec.usage;

import com.zalratec.assessment.Assessment;
import com.zalratec.assessment.AttributeReader;
import com.zalratec.assessment.Condition;
import com.s.ho.Token;
import com.s.gv.Session;
import com.zalratec.store.DataStorageFactory;
import com.zalratec.store.DataStore;
import com.zalratec.tags.ComplianceLevel;
import com.zalratec.tags.NumericElement;

import java.util.Arrays;
import java.util.Optional;

/*
Runs the action when a non-zero value is stored under tag 40707 and the usage flag
for the case chosen by the condition is not set.
*/
public final class CashbackUsageCheck implements Assessment {
    private Token logger;
    private DataStore complianceDataStore;
    private DataStore generalDataStore;
    private AttributeReader res;

    private Condition chipDeviceChecker;

    public CashbackUsageCheck(Session Session, AttributeReader res,  Condition chipDeviceChecker) {
        logger = Token.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
        this.complianceDataStore = ((DataStorageFactory) Session.getDataStorage()).cardStore();
        this.generalDataStore = ((DataStorageFactory) Session.getDataStorage()).terminalStore();
        this.res = res;
        this.chipDeviceChecker = chipDeviceChecker;
    }

    private Optional<Void> checkCompliance() {
        // Fetched first but dereferenced only after a non-zero amount is found, so a missing tag
        // 40711 causes no failure when there is no cashback.
        ComplianceLevel complianceLevel = (ComplianceLevel) complianceDataStore.get(Integer.valueOf(40711));
        if (!hasNonZeroKeyData()) {
            return Optional.empty();
        }
        // True selects bit 8 and false selects bit 7; the action runs only when the selected bit
        // is clear.
        if (this.chipDeviceChecker.evaluate()) {
            if (!complianceLevel.isFlag1Bit8()) {
                this.res.execute();
            }
            return Optional.empty();
        } else if (complianceLevel.isFlag1Bit7()) {
            return Optional.empty();
        } else {
            this.res.execute();
            return Optional.empty();
        }
    }

    private boolean hasNonZeroKeyData() {
        boolean nonZero = false;
        NumericElement amountOther = (NumericElement) this.generalDataStore.get(Integer.valueOf(40707));
        if (amountOther == null) {
            return false;
        }
        // Arrays.equals needs both the same length and the same content. Any value that is not
        // exactly six bytes therefore counts as non-zero, even an all-zero array of another
        // length, and so does a null byte array. Example: bytes 00 00 00 00 01 00 give true.
        return !Arrays.equals(amountOther.getValue().getBytes(), new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0}) ? true : nonZero;
    }

    @Override public final Object performAssessment() {
        return checkCompliance();
    }
}
