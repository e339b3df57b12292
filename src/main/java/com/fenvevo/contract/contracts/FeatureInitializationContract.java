package com.fenvevo.contract.contracts;

/**
 * This contract defines application features,
 * allowing different apps to toggle them as needed.
 *
 */
public interface FeatureInitializationContract {
    /**
     * Each method reports whether one feature is switched on, letting different apps toggle the
     * same feature set independently.
     */
    boolean isSoloFirmwareUpdateFeatureEnabled();
    boolean isSoloPrinterFeatureEnabled();
    boolean isSoloUsbFeatureEnabled();
    boolean isSoloMobileInitiatedPaymentFFEnabled();
    boolean isSoloLiteMobileInitiatedFFEnabled();
    boolean isTerminateTransactionFromAppEnabledByDefault();
}
