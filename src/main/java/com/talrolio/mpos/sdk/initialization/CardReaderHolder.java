/*
 * Holds a single CardReaderHandle, fixed at construction and read through a public final field.
 */
package com.talrolio.mpos.sdk.initialization;

import com.talrolio.mpos.sdk.cardreader.CardReaderHandle;

public final class CardReaderHolder {
    public final CardReaderHandle cardReaderHandle;

    public CardReaderHolder(CardReaderHandle cardReaderHandle) {
        this.cardReaderHandle = cardReaderHandle;
    }
}
