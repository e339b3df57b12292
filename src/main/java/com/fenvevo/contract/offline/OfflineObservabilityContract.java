/*
 * Offline reporting hooks: two methods take specific nested event types, and logException accepts
 * any OfflineObservabilityEvent.
 */
package com.fenvevo.contract.offline;

public interface OfflineObservabilityContract {
    void trackSqlCipherKeyMaterialRecovery(OfflineObservabilityEvent.SqlCipherKeyMaterialRecoveryFailure data);

    void trackOfflineDatabaseRekeyMigration(OfflineObservabilityEvent.OfflineDatabaseRekeyMigration data);

    void logException(OfflineObservabilityEvent data);
}
