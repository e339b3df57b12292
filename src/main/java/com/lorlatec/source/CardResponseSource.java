/*
 * Supplies a flow value pairing the CardResponse fixed at construction with the result of the
 * flow's processing data at() call. It builds a new CardResponseValue on each get.
 */
package com.lorlatec.source;

import com.lorlatec.response.CardResponse;
import com.lorlatec.transaction.Flow;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class CardResponseSource implements ValueSource {

    private final CardResponse cardResponse;

    public CardResponseSource(@NotNull CardResponse cardResponse) {
        this.cardResponse = cardResponse;
    }

    @Override
    public final Object get(Flow flow) {
        return new CardResponseValue(cardResponse, flow.getProcessingData().at());
    }
}
