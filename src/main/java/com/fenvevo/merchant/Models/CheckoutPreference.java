/*
 * Describes a checkout option with an id, a title, an image map and a keyword list, and derives
 * the card reader type it targets from those keywords. Each keyword check is an exact,
 * case-sensitive lookup of one of the three constants and returns false for a null list.
 */
package com.fenvevo.merchant.Models;

import com.fenvevo.readerlib.model.ReaderType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CheckoutPreference {

    public static final String KEYWORD_PIN_PLUS = "pin+";
    public static final String KEYWORD_AIR = "air";
    public static final String KEYWORD_PAX_STONE = "pax-stone";

    public Map<String, String> mImages;
    public int mId;
    public List<String> mKeywords;
    public String mTitle;

    public CheckoutPreference() {}

    public CheckoutPreference(final int id, String title, String ... keywords) {
        mId = id;
        mTitle = title;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so calling add or
        // remove on mKeywords throws.
        mKeywords = Arrays.asList(keywords);
    }

    public int getId() {
        return mId;
    }

    public Map<String, String> getImages() {
        return mImages;
    }

    public List<String> getKeywords() {
        return mKeywords;
    }

    /**
     * Checks keywords in a fixed priority: pin+ wins over air, and air over pax-stone; with none
     * of them, including a null list, the result is CHIPSIG. For example, keywords [air,
     * pax-stone] give PINPLUS_AIR.
     */
    public ReaderType getReaderType() {
        ReaderType readerType;
        if (includesPinPlusGmx()) {
            readerType = ReaderType.PINPLUS_GMX;
        } else if (includesPinPlusAir()) {
            readerType = ReaderType.PINPLUS_AIR;
        } else if (includesPaxStoneReader()) {
            readerType = ReaderType.PAX_STONE_READER;
        } else {
            readerType = ReaderType.CHIPSIG;
        }
        return readerType;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean includesPaxStoneReader() {
        return null != mKeywords && mKeywords.contains(KEYWORD_PAX_STONE);
    }

    public boolean includesPinPlusGmx() {
        return null != mKeywords && mKeywords.contains(KEYWORD_PIN_PLUS);
    }

    public boolean includesPinPlusAir() {
        return null != mKeywords && mKeywords.contains(KEYWORD_AIR);
    }

}
