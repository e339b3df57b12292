/*
 * Describes a skip choice: its name, the action string, whether it is allowed and primary, and an
 * optional Confirmation. It is a plain holder with getters and setters. toString lists all five of
 * its own fields but not the inherited ref.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;

public class Skip extends RefEntity implements Serializable {
	public String mAction;
	/**
	 * Primitive booleans default to false, so a Skip whose flags are never set reads as not
	 * allowed and not primary.
	 */
	public boolean mAllowed;
	public Confirmation mConfirmation;
	public String mName;
	public boolean mPrimary;

	public String getAction() {
		return mAction;
	}

	public Confirmation getConfirmation() {
		return mConfirmation;
	}

	public String getName() {
		return mName;
	}

	public boolean isAllowed() {
		return mAllowed;
	}

	public boolean isPrimary() {
		return mPrimary;
	}

	public void setAction(String action) {
		mAction = action;
	}

	public void setAllowed(boolean allowed) {
		mAllowed = allowed;
	}

	public void setConfirmation(Confirmation confirmation) {
		mConfirmation = confirmation;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setPrimary(boolean primary) {
		mPrimary = primary;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Skip{");
		sb.append("allowed=").append(mAllowed);
		sb.append(", name='").append(mName).append('\'');
		sb.append(", primary=").append(mPrimary);
		sb.append(", confirmation=").append(mConfirmation);
		sb.append(", action='").append(mAction).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
