package com.fenvevo.merchant.reader.events

/**
 * Enum of possible clear shopping bag triggers.
 * This enum should represent all possible ways in app where shopping bag can be cleared.
 * PLEASE add more cases here if you want to clear shopping bag in a new way.
 */
enum class ClearShoppingBagReason {
    /**
     * Only a successful status clears the bag, so a failed payment keeps its items for a retry.
     */
    PaymentSuccessful, // Shopping bag is cleared after receiving SUCCESSFUL payment status
    /**
     * Clearing waits until every split part is processed, so no item is left orphaned.
     */
    SplitPaymentSuccessful, // All split payments are processed and item is not orphaned
    /**
     * Cleared because the outcome can no longer be shown, whether the payment failed or succeeded.
     */
    PaymentNotificationSkipped, // Payment notification is skipped and we won't be able to display whether payment was failed or successful
    Logout, // Shopping bag is clear upon logout
    ClearButtonClicked, // Clear shopping bag button has been clicked in main terminal card layout screen
    /**
     * Catalog, tax and terminal mode changes below all clear the bag, since items priced under the
     * old settings would no longer match.
     */
    EditCatalogInformation, // Info regarding editing of catalog dataset
    TaxConfigurationChanged, // Info about a change to tax configuration
    IncludeTaxConfigurationChanged, // Info about a change between including or not including the tax
    TaxEnableChanged, // Info about turning tax ON or OFF
    TerminalModeMultipleProduct, // Info about switching from simple mode to multiple products mode in terminal mode setting screen
    TerminalModeShowing, // Info about switching to SHOW mode in terminal mode setting screen
    TerminalModeAddItem, // Info about switching to ADD ITEM mode in terminal mode setting screen
    /**
     * Clears the bag once the catalog reloads after a failed load.
     */
    CatalogLoadAfterFailure, // Catalog is refreshed after failure to load catalog data
}
