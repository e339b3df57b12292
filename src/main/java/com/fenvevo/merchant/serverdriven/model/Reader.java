/*
 * Describes one card reader: description, button text, supported Android versions, the API its
 * payments go through, the card schemes it accepts, and the notice shown for an unmatched card.
 * getCardScheme picks a scheme by testing the given value against each scheme's regular expression
 * in list order. PIN_PLUS_READER is a fixed reader built by getPinPlusReader that ignores card
 * schemes.
 */
package com.fenvevo.merchant.serverdriven.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class Reader implements Serializable {

    public static Reader getPinPlusReader() {
        final Reader reader = new Reader();
        // singletonList is immutable, so this version list cannot be added to later.
        reader.mVersionAndroid = Collections.singletonList("1.0");
        reader.mApi = Directive.Api.TXGW_PINPLUS_READER;
        // Card schemes are ignored, and no scheme list is set, so getCardScheme returns null for
        // this reader.
        reader.mIgnoreCardSchemes = true;
        reader.mDescription = "PIN+";
        return reader;
    }

    public static final Reader PIN_PLUS_READER = getPinPlusReader();

    public String mDescription;
    public Notification mNotificationUnmatchedCard;
    public List<String> mVersionAndroid;
    public List<CardScheme> mCardSchemes;
    public boolean mIgnoreCardSchemes;
    public Directive.Api mApi;
    public String mButtonText;

    /**
     * Find the card scheme specification for this entry in the list of card scheme definitions.
     * If the definition cannot be found or the card scheme is empty/null will simply return null.
     *
     * @param cardScheme value of the card scheme
     * @return the cardscheme specification based on the value of the card scheme
     */
    public CardScheme getCardScheme(final String cardScheme) {
        // Empty or null input and an absent scheme list both give null, so the loop below never
        // receives them.
        if (TextUtils.isEmpty(cardScheme)) {
            return null;
        }
        List<CardScheme> cardSchemes = getCardSchemes();
        if (cardSchemes == null) {
            return null;
        }

        for (CardScheme scheme : cardSchemes) {
            // Each regex is compiled on every call and tested with find, so a match anywhere in
            // the value counts. The first matching scheme in list order wins; for example, with
            // the patterns "^4" and "4" in that order, the value "4111" returns the first. Schemes
            // without a regex are skipped.
            if (scheme.getRegex() != null && Pattern.compile(scheme.getRegex()).matcher(cardScheme).find()) {
                return scheme;
            }
        }
        return null;
    }

    public String getDescription() {
        return mDescription;
    }

    public Notification getNotificationUnmatchedCard() {
        return mNotificationUnmatchedCard;
    }

    public List<String> getVersionAndroid() {
        return mVersionAndroid;
    }

    public Directive.Api getApi() {
        return mApi;
    }

    public List<CardScheme> getCardSchemes() {
        return mCardSchemes;
    }

    public boolean isIgnoreCardSchemes() {
        return mIgnoreCardSchemes;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public void setCardSchemes(CardScheme... cardSchemes) {
        // Arrays.asList returns a fixed-size list backed by the arguments, so adding to or
        // removing from getCardSchemes later throws UnsupportedOperationException.
        mCardSchemes = Arrays.asList(cardSchemes);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Reader{");
        // Card schemes and button text are left out of this output.
        sb.append("description=").append(mDescription).append('\'');
        sb.append(", notification=").append(mNotificationUnmatchedCard);
        sb.append(", version=").append(mVersionAndroid);
        sb.append(", ignore card schemes=").append(mIgnoreCardSchemes);
        sb.append(", api=").append(mApi);
        sb.append('}');
        return sb.toString();
    }
}
