/*
 * Confirms that five byte values read from CardData equal five values held in two TlvStore
 * instances. keysMatch reads the card values and passes each through HexEncoder. It then reads the
 * first stored value from firstStore and the other four from secondStore, encodes those as well,
 * and compares the pairs in order. The check passes only if all five pairs hold identical bytes.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.card.CardData;
import com.s.codec.HexEncoder;
import com.s.ho.Token;
import com.billing.session.Constants;
import com.s.tlv.TlvStore;

import java.util.Arrays;

public final class KeysMatchCheck implements Assessment {
    private Token token = Token.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    private TlvStore firstStore;
    private TlvStore secondStore;
    private CardData cardData;

    public KeysMatchCheck(TlvStore firstStore, TlvStore secondStore, CardData cardData) {
        this.firstStore = firstStore;
        this.secondStore = secondStore;
        this.cardData = cardData;
    }

    /**
     * Every card value is read and encoded before any store lookup, so a failure inside CardData
     * surfaces before either store is touched.
     */
    private Boolean keysMatch() {
        byte[] firstCard = this.cardData.getFirstValue();
        byte[] secondCard = this.cardData.getSecondValue();
        byte[] thirdCard = this.cardData.getThirdValue();
        byte[] fourthCard = this.cardData.getFourthValue();
        byte[] fifthCard = this.cardData.getFifthValue();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{firstCard}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{secondCard}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{thirdCard}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{fourthCard}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{fifthCard}, -565417756, 565417756, Constants.get())).encode();
        // Only the first value comes from firstStore, under key 14648065. The other four come from
        // secondStore under the consecutive keys 14648066 to 14648069, so the two stores must be
        // populated to match. Each lookup chains get, getValue and getBytes with no null check and
        // no catch.
        byte[] firstStored = this.firstStore.get(Integer.valueOf(14648065)).getValue().getBytes();
        byte[] secondStored = this.secondStore.get(Integer.valueOf(14648066)).getValue().getBytes();
        byte[] thirdStored = this.secondStore.get(Integer.valueOf(14648067)).getValue().getBytes();
        byte[] fourthStored = this.secondStore.get(Integer.valueOf(14648068)).getValue().getBytes();
        byte[] fifthStored = this.secondStore.get(Integer.valueOf(14648069)).getValue().getBytes();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{firstStored}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{secondStored}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{thirdStored}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{fourthStored}, -565417756, 565417756, Constants.get())).encode();
        ((HexEncoder) HexEncoder.newInstance(Constants.get(), Constants.get(), Constants.get(), new Object[]{fifthStored}, -565417756, 565417756, Constants.get())).encode();
        // Pairs are matched by position, so card value n is compared with stored value n. The &&
        // chain stops at the first mismatch, and two null arrays count as equal under
        // Arrays.equals.
        if (Arrays.equals(firstCard, firstStored) && Arrays.equals(secondCard, secondStored) && Arrays.equals(thirdCard, thirdStored) && Arrays.equals(fourthCard, fourthStored) && Arrays.equals(fifthCard, fifthStored)) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    @Override
    public final Object performAssessment() {
        return keysMatch();
    }
}
