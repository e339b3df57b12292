/*
 * Holds one block of a screen: title, text, footer, fields or a field set, buttons, background,
 * toggle data, and hidden and optional flags. Unlike Screen, getButtons returns mButtons exactly
 * as stored, so it may be null. Field lookup by ref goes through RefEntity.getEntity over the
 * current field list.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Represents one section of the screen.
 */
public class Section extends RefEntity implements Serializable {
	public enum Background {
		transparent, opaque
	};

	public String mAnimation;
	public Background mBackground;
	public List<ButtonData> mButtons;
	public List<Field> mFields;
	public FieldSet mFieldset;
	public String mFooter;
	public boolean mHidden;
	public boolean mOptional;
	public String mText;
	public String mTitle;
	public ToggleControls mToggleControls;
	/**
	 * There is no setter for this list, so it can only be filled by assigning the public field.
	 */
	public List<ToggleCondition> mToggleConditions;
	public String mUrl;

	/**
	 * Starts mFields as an immutable empty list, so getFields and getField work before setFields
	 * is called. Adding to that default list throws. Replace it with setFields instead.
	 */
	public Section() {
		mFields = Collections.emptyList();
	}

	public String getAnimation() {
		return mAnimation;
	}

	public Background getBackground() {
		return mBackground;
	}

	public List<ButtonData> getButtons() {
		return mButtons;
	}

	/**
	 * Searches whatever list setFields last stored, or the empty default.
	 */
	public Field getField(String ref) {
		List<Field> fields = getFields();
		return RefEntity.getEntity(fields, ref);
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this section.
	 */
	public List<Field> getFields() {
		return mFields;
	}

	public FieldSet getFieldset() {
		return mFieldset;
	}

	public String getFooter() {
		return mFooter;
	}

	public String getText() {
		return mText;
	}

	public String getTitle() {
		return mTitle;
	}

	public List<ToggleCondition> getToggleConditions() {
		return mToggleConditions;
	}

	public ToggleControls getToggleControls() {
		return mToggleControls;
	}

	public String getUrl() {
		return mUrl;
	}

	public boolean isHidden() {
		return mHidden;
	}

	public boolean isOptional() {
		return mOptional;
	}

	public void setAnimation(String animation) {
		mAnimation = animation;
	}

	public void setBackground(Background background) {
		mBackground = background;
	}

	public void setButtons(List<ButtonData> buttons) {
		mButtons = buttons;
	}

	public void setFields(List<Field> fields) {
		mFields = fields;
	}

	public void setFieldset(FieldSet fieldset) {
		mFieldset = fieldset;
	}

	public void setFooter(String footer) {
		mFooter = footer;
	}

	public void setHidden(boolean hidden) {
		mHidden = hidden;
	}

	public void setOptional(boolean optional) {
		mOptional = optional;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setToggleControls(ToggleControls toggleControls) {
		mToggleControls = toggleControls;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	@Override
	public String toString() {
		// The output leaves out mText, mBackground and mToggleConditions. Fields of the RefEntity
		// superclass are also absent.
		final StringBuffer sb = new StringBuffer("Section{");
		sb.append("optional=").append(mOptional);
		sb.append(", title='").append(mTitle).append('\'');
		sb.append(", footer='").append(mFooter).append('\'');
		sb.append(", toggleControls=").append(mToggleControls);
		sb.append(", fields=").append(mFields);
		sb.append(", fieldset=").append(mFieldset);
		sb.append(", url='").append(mUrl).append('\'');
		sb.append(", hidden=").append(mHidden);
		sb.append(", buttons=").append(mButtons);
		sb.append(", animation='").append(mAnimation).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
