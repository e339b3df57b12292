package com.zalsavel.payments.android.readers.core

/**
 * Indicates whether a card is presented to a reader or not.
 */
enum class CardPresenceState {
    /**
     * The reader's card presence status is unknown.
     */
    Unknown,

    /**
     * No card is presented to the reader.
     */
    NotPresented,

    /**
     * A card is inserted into the reader.
     */
    CardInserted,

    /**
     * A card is swiped through the reader.
     */
    CardSwiped,

    /**
     * A contactless card is read by the reader.
     */
    CtlsCardRead,
    /**
     * Adding a state makes it count as a presented card unless isCardPresented is updated too.
     */
    ;

    /**
     * Returns whether a card is presented to the reader.
     */
    fun isCardPresented(): Boolean {
        // Unknown counts as not presented, so every state other than Unknown and NotPresented
        // means a card is present.
        return this != Unknown && this != NotPresented
    }
}
