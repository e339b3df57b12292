package com.stripe.hardware.emv

/**
 * Each prompt's type and flags come from bits of the raw bytes, as decoded in
 * FleetPromptRequirement.from.
 */
public data class FleetPrompt(
    /**
     * Prompt Type
     */
    val type: FleetPromptType,

    /**
     * Alphanumeric input flag
     * @return true if value can be expressed as numeric
     */
    val isNumeric: Boolean,

    /**
     * Mandatory flag
     * @return true if value is mandatory
     */
    val isMandatory: Boolean,

    /**
     * Manual entry flag
     * @return true if manual entry is permitted
     */
    val allowManualEntry: Boolean,

    /**
     * Print on Receipt
     * @return true if value is to be printed on receipt
     */
    val printOnReceipt: Boolean,

    /**
     * Enter in the clear
     * @return true if value is to be entered in the clear
     */
    val enterInClear: Boolean,
)
