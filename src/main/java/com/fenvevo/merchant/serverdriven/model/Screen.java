/*
 * Describes one server-driven screen: its type, title texts, sections, buttons, optional switch,
 * progress value and free-form supplementary info. Buttons and sections are looked up by ref
 * through RefEntity.getEntity. Their getters first replace a null list with an empty one, so
 * lookups and loops never receive null.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a block of content and available actions for user.
 */
public class Screen extends RefEntity implements Serializable {
	public enum Type {
		GENERIC_TABLE, PAYMENT_OPTIONS, INFORMATION, READ_CARD, SMS_ENTRY, MANUAL_PAYMENT, RECEIPT,
		APP_SELECT, TX_FAILED, SIGNATURE, INSTALLMENTS, TRANSACTION_PROGRESS, TIPPING, STONE_PAYMENT
	};

	public static final String IMAGES = "images";

	public static final String RECEIPT_URLS = "receipt_urls";

    public Animation mAnimation;
	public List<ButtonData> mButtons;
	public String mMessage;
	public String mSubtitle;
	public List<Section> mSections;
	/**
	 * Untyped extra data. Read typed values through getSuppInfo(key, clazz) rather than casting by
	 * hand.
	 */
	public Map<String, Object> mSuppInfo;
	public SwitchControl mSwitchControl;
	public String mText;
	public String mTitle;
	public Type mType;
	public String mUrl;
	public boolean mSkippable;
	public Integer mProgress;
	public Map<String, String> mImage;

    public Animation getAnimation() {
        return mAnimation;
    }

	public ButtonData getButton(String ref) {
		List<ButtonData> buttons = getButtons();
		return RefEntity.getEntity(buttons, ref);
	}

	/**
	 * Collections.emptyList is immutable, so callers must not add to the list returned when no
	 * buttons were set. The same holds for getSections.
	 */
	public List<ButtonData> getButtons() {
		if (mButtons == null) {
			mButtons = Collections.emptyList();
		}
		return mButtons;
	}

	public Map<String, String> getImage() {
		return mImage;
	}

	public String getMessage() {
		return mMessage;
	}

	public Integer getProgress() {
		return mProgress;
	}

	public Section getSection(String ref) {
		List<Section> sections = getSections();
		return RefEntity.getEntity(sections, ref);
	}

	public List<Section> getSections() {
		if (mSections == null) {
			mSections = Collections.emptyList();
		}
		return mSections;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public Map<String, Object> getSuppInfo() {
		return mSuppInfo;
	}

	/**
	 * Returns the value under key only when it exists and is an instance of clazz. A missing key,
	 * a null value or a value of another type all give null. For example, asking for Integer.class
	 * where the map holds a String returns null instead of throwing ClassCastException.
	 */
	public <T> T getSuppInfo(String key, Class<T> clazz) {
		if (mSuppInfo != null && mSuppInfo.containsKey(key) && clazz.isInstance(getSuppInfo().get(key))) {
			return clazz.cast(getSuppInfo().get(key));
		}
		return null;
	}

	public SwitchControl getSwitchControl() {
		return mSwitchControl;
	}

	public String getText() {
		return mText;
	}

	public String getTitle() {
		return mTitle;
	}

	public Type getType() {
		return mType;
	}

	public String getUrl() {
		return mUrl;
	}

	public boolean hasSwitchControl() {
		return mSwitchControl != null;
	}

	public boolean isSkippable() {
		return mSkippable;
	}

	public void setType(Type type) {
		this.mType = type;
	}

	@Override
	public String toString() {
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
