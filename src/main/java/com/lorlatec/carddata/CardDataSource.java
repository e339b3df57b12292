/*
 * Builds the CardData value for a card-processing chain. It reads the card response held on the
 * flow's processing data, keeps only the TLVs whose tag is in a fixed list of ten, and pairs them
 * with that same processing data.
 */
package com.lorlatec.carddata;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.lorlatec.data.CardData;
import com.lorlatec.response.CardResponse;
import com.s.x.TlvList;
import com.lorlatec.transaction.Flow;
import com.s.transaction.ValueSource;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CardDataSource implements ValueSource {

    /**
     * These are the tags kept by filterByTags. Any other tag in the card response is not passed
     * into CardData.
     */
    private final List<String> tags = CollectionsKt.listOf(
        Billing.CRYPTOGRAM_INFORMATION_DATA.As(),
        Billing.APPLICATION_CRYPTOGRAM.As(),
        Billing.APPLICATION_FILE_LOCATOR_AFL.As(),
        Billing.SIGNED_DYNAMIC_APPLICATION_DATA.As(),
        Billing.OFFLINE_BALANCE_FOR_D_PAS.As(),
        Billing.TRACK_2_EQUIVALENT_DATA.As(),
        Billing.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.As(),
        Billing.APPLICATION_EFFECTIVE_DATE.As(),
        Billing.APPLICATION_VERSION_NUMBER_CARD.As(),
        Billing.PAYMENT_ACCOUNT_REFERENCE.As()
    );

    @Override
    public final Object get(Flow flow) {
        CardResponse cardResponse = flow.getProcessingData().accessories_2;
        TlvList tlvList;
        List<Tlv> tlvs;
        // A null at any link of response, TLV list or list of TLVs yields an empty list, so
        // CardData is still built, just with no TLVs, instead of throwing a NullPointerException.
        if (cardResponse == null || (tlvList = cardResponse.getTlvList()) == null || (tlvs = tlvList.tlvs) == null) {
            tlvs = CollectionsKt.emptyList();
        }
        List<Tlv> filtered = filterByTags(tlvs, tags);
        ProcessingData data = flow.getProcessingData();

        return new CardData(data, filtered);
    }

    private static List<Tlv> filterByTags(List<Tlv> listToFilter, List<String> matchingTags) {
        // Keeps the input order and any duplicate tags. Matching uses String equality through
        // List.contains, so tags must match exactly.
        return CollectionsKt.filter(listToFilter, (Function1<Tlv, Boolean>) tlv -> matchingTags.contains(tlv.getTag()));
    }
}
