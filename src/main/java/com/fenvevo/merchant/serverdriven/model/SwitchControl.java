/*
 * Holds a switch's label text, default value and Directive. mDefaultValue is a Boolean with no
 * setter, so it stays null unless the field is assigned directly. Callers unboxing getDefaultValue
 * must handle null.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;

public class SwitchControl extends RefEntity implements Serializable {

	public Boolean mDefaultValue;
	public Directive mDirective;
	public String mText;

	public Boolean getDefaultValue() {
		return mDefaultValue;
	}

	public Directive getDirective() {
		return mDirective;
	}

	public String getText() {
		return mText;
	}

	public void setDirective(Directive directive) {
		mDirective = directive;
	}

	public void setText(String text) {
		mText = text;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Switch{");
		sb.append("defaultValue='").append(mDefaultValue).append('\'');
		sb.append(", text='").append(mText).append('\'');
		sb.append(", directive=").append(mDirective);
		sb.append('}');
		return sb.toString();
	}
}
