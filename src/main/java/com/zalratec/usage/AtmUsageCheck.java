/*
 * Checks the card usage flags under tag 40711 in the card store against the terminal kind held in
 * the terminal store. hasRequiredData treats the terminal as an unattended, cash-capable device,
 * and that answer picks bit 2 or bit 1 of the first flag byte. Unlike the other checks here, which
 * return an empty Optional, the result is a Boolean.
 */
package com.zalratec.usage;

import com.zalratec.assessment.Assessment;
import com.zalratec.assessment.AttributeReader;
import com.s.ho.Token;
import com.s.gv.Session;
import com.zalratec.store.DataStorageFactory;
import com.zalratec.store.DataStore;
import com.billing.session.AccountTypeChecker;
import com.zalratec.tags.ComplianceLevel;
import com.zalratec.tags.TerminalCapabilities;

/*
Runs the action and reports false when the usage flag matching the terminal kind
(read from tags 40757 and 40768) is not set.
*/
public final class AtmUsageCheck implements Assessment {

    private Token logger;
    private DataStore complianceDataStore;
    private DataStore generalDataStore;
    private AttributeReader action;

    public AtmUsageCheck(Session Session, AttributeReader action) {
        logger = Token.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");
        this.complianceDataStore = ((DataStorageFactory) Session.getDataStorage()).cardStore();
        this.generalDataStore = ((DataStorageFactory) Session.getDataStorage()).terminalStore();
        this.action = action;
    }

    private boolean hasRequiredData() {
        TerminalCapabilities capabilities = (TerminalCapabilities) this.generalDataStore.get(Integer.valueOf(40768));
        AccountTypeChecker AccountTypeChecker = (AccountTypeChecker) this.generalDataStore.get(Integer.valueOf(40757));
        // Both tags must be present, the account type must be one of three unattended financial
        // kinds, and the capabilities must report cash support. Example: tag 40757 unattended
        // online-only with tag 40768 supporting cash gives true; if either tag is absent, false is
        // returned without calling any checker.
        return (AccountTypeChecker == null || capabilities == null || !(AccountTypeChecker.isOfflineWithOnlineFinancialUnattended() || AccountTypeChecker.isOfflineOnlyFinancialUnattended() || AccountTypeChecker.isOnlineOnlyFinancialUnattended())) ? false : capabilities.supportsCash();
    }

    private Boolean checkCompliance() {
        // The level is read before the branch and dereferenced on both paths, so a missing tag
        // 40711 fails with NullPointerException whichever bit is tested.
        ComplianceLevel complianceLevel = (ComplianceLevel) this.complianceDataStore.get(Integer.valueOf(40711));
        if (hasRequiredData()) {
            if (complianceLevel.isFlag0Bit2()) {
                return Boolean.TRUE;
            }
            // The action runs before FALSE is returned, so its effects happen even if the caller
            // ignores the result.
            this.action.execute();
            return Boolean.FALSE;
        } else if (complianceLevel.isFlag0Bit1()) {
            return Boolean.TRUE;
        } else {
            this.action.execute();
            return Boolean.FALSE;
        }
    }

    @Override public final Object performAssessment() {
        return checkCompliance();
    }
}
