/*
 * Describes one configuration combination of an application identifier and a kernel, with feature
 * flags, optional entry point data and an optional list of byte arrays to read. The get methods
 * pass values through from the entry point data and return null when it is absent. Hand-written
 * equals and hashCode replace the data class versions and compare the same eight properties, while
 * toString goes to ConfigurationFormatter.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.sdk.amount.Amount
import com.sdk.util.ConfigurationFormatter

data class CombinationConfiguration(
    val applicationIdentifier: String, var kernelId: String, val entryPointConfigurationData: EntryPointConfigurationData?,
    val deferredAuthorizationSupported: Boolean, val dataStorageSupported: Boolean, val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean, val dataContainerReadList: List<ByteArray>?
) {
    fun getStatusCheckSupported(): Boolean? { return entryPointConfigurationData?.statusCheckSupported }
    fun getZeroAmountAllowed(): Boolean? { return entryPointConfigurationData?.zeroAmountAllowed }
    fun getZeroAmountAllowedForOfflineAllowed(): Boolean? { return entryPointConfigurationData?.zeroAmountAllowedForOfflineAllowed }
    fun getExtendedSelectionSupportFlag(): Boolean? { return entryPointConfigurationData?.extendedSelectionSupportFlag }
    fun getTerminalTransactionQualifiers(): TerminalTransactionQualifiers? { return entryPointConfigurationData?.terminalTransactionQualifiers }
    fun getTerminalFloorLimit(): Amount? { return entryPointConfigurationData?.terminalFloorLimit }
    fun getReaderContactlessFloorLimit(): Amount? { return entryPointConfigurationData?.readerContactlessFloorLimit }
    fun getReaderContactlessTransactionLimit(): Amount? { return entryPointConfigurationData?.readerContactlessTransactionLimit }
    fun getReaderCvmRequiredLimit(): Amount? { return entryPointConfigurationData?.readerCvmRequiredLimit }

    /**
     * dataContainerReadList is compared with the list's equals, which compares ByteArray elements
     * by reference, so two lists holding equal bytes in different arrays are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinationConfiguration) return false

        return applicationIdentifier == other.applicationIdentifier &&
                kernelId == other.kernelId &&
                entryPointConfigurationData == other.entryPointConfigurationData &&
                deferredAuthorizationSupported == other.deferredAuthorizationSupported &&
                dataStorageSupported == other.dataStorageSupported &&
                extendedLoggingSupported == other.extendedLoggingSupported &&
                tearingRecoverySupported == other.tearingRecoverySupported &&
                dataContainerReadList == other.dataContainerReadList
    }

    /**
     * kernelId is a var and feeds this hash, so changing it while the object is a hash set element
     * or map key breaks lookup.
     */
    override fun hashCode(): Int {
        var result = applicationIdentifier?.hashCode() ?: 0
        result = 31 * result + (kernelId?.hashCode() ?: 0)
        result = 31 * result + (entryPointConfigurationData?.hashCode() ?: 0)
        // Each flag adds 1 when true and 0 when false, so a running result r becomes 31*r+1 for a
        // true flag and 31*r for a false one.
        result = 31 * result + (if (deferredAuthorizationSupported) 1 else 0)
        result = 31 * result + (if (dataStorageSupported) 1 else 0)
        result = 31 * result + (if (extendedLoggingSupported) 1 else 0)
        result = 31 * result + (if (tearingRecoverySupported) 1 else 0)
        result = 31 * result + (dataContainerReadList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ConfigurationFormatter.format(this)
}
