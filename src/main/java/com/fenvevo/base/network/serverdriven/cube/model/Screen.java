/*
 * Describes one server-defined screen: its type, texts, progress, image and supplementary info,
 * and child buttons and sections that are looked up by ref through RefEntity.getEntity. The button
 * and section getters replace a null list with an empty immutable list and keep it, so lookups
 * never see null. Supplementary info is an untyped map read through a typed accessor that returns
 * null instead of throwing on a missing key or a wrong type.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Screen extends RefEntity implements Serializable {

    private List<ButtonData> mButtons;

    private SwitchControl mSwitchControl;

    private Map<String, Object> mSuppInfo;

    private Map<String, String> mImage;

    private List<Section> mSections;

    private Animation mAnimation;

    public <T> T getSuppInfo(String name, Class<T> type) {
        // Example: if "images" holds a Map, getSuppInfo("images", Map.class) returns it, while
        // getSuppInfo("images", String.class) returns null. A null mSuppInfo also gives null.
        if (mSuppInfo != null && mSuppInfo.containsKey(name) && type.isInstance(getSuppInfo().get(name))) {
            return type.cast(getSuppInfo().get(name));
        }

        return null;
    }

    public Map<String, Object> getSuppInfo() {
        return mSuppInfo;
    }

    public void setType(Type type) {
        mType = type;
    }

    public enum Type {
        GENERIC_TABLE,
        PAYMENT_OPTIONS,
        READ_CARD,
        SMS_ENTRY,
        MOBILE_PAYMENT,
        VIRTUAL_TERMINAL,
        RECEIPT,
        APP_SELECT,
        TX_FAILED,
        SIGNATURE,
        INSTALLMENTS,
        TRANSACTION_PROGRESS,
        TIPPING,
        STONE_PAYMENT,
        CASH,
        SUMUP_GO,
        SUMUP_GO_DEVICES,
        PIX_PAYMENT,
        PIX_VERIFICATION,
        GIFTCARD_REDEMPTION
    }

    /**
     * Screen's name tag. Giving back a server defined screen type.
     */
    private Type mType;

    private String mUrl;

    private Integer mProgress;

    private String mTitle;

    private String mSubtitle;

    private String mText;

    private String mMessage;

    private boolean mSkippable;

    public static final String IMAGES = "images";
    public static final String RECEIPT_URLS = "receipt_urls";

    public Screen() {

    }

    public Animation getAnimation() {
        return mAnimation;
    }

    public ButtonData getButton(String buttonRef) {
        return RefEntity.getEntity(getButtons(), buttonRef);
    }

    /**
     * Getter.
     * @return Button list
     */
    public List<ButtonData> getButtons() {
        // Caches Collections.emptyList, so callers get an immutable list and adding to it throws
        // UnsupportedOperationException.
        return mButtons == null ? mButtons = Collections.emptyList() : mButtons;
    }

    public @Nullable Map<String, String> getImage() {
        return mImage;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Getter.
     * @return  Screen's name tag.
     */
    public Type getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public Integer getProgress() {
        return mProgress;
    }

    public Section getSection(String sectionRef) {
        return RefEntity.getEntity(getSections(), sectionRef);
    }

    public List<Section> getSections() {
        // Same null-to-empty caching as getButtons. getSection relies on it and finds nothing
        // rather than failing on a null list.
        return mSections == null ? mSections = Collections.emptyList() : mSections;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    public SwitchControl getSwitchControl() {
        return mSwitchControl;
    }

    public boolean hasSwitchControl() {
        // True only when the reply had a switch control; getSwitchControl returns null otherwise.
        return mSwitchControl != null;
    }

    public boolean isSkippable() {
        return mSkippable;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw mSections and mButtons fields, so they show as null until the lazy
        // getters have run.
        return "Screen{" +
                "ref='" + mRef + '\'' +
                ", type='" + mType + '\'' +
                ", title='" + mTitle + '\'' +
                ", subtitle='" + mSubtitle + '\'' +
                ", sections=" + mSections +
                ", buttons=" + mButtons +
                '}';
    }

}
