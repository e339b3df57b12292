/*
 * Models one button on a server-driven screen: its name, state flags, the directives for normal
 * and cancel actions, an optional confirmation, accessories, skip data and size. It extends
 * RefEntity, and besides getters and setters it offers a few checks that combine fields.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.List;

public class ButtonData extends RefEntity implements Serializable {

    public enum Size {
        LARGE, MEDIUM, SMALL
    }

    public boolean mAllowed;
    public String mName;
    public Confirmation mConfirmation;
    public boolean mDisabled;
    public boolean mPrimary;
    public Directive mDirective;
    public Directive mCancelDirective;
    public String mAction;
    public String mAttachTo;
    public List<Accessory> mAccessories;
    public String mKeepHistory;
    public boolean mProminent;
    public Skip mSkip;
    /**
     * Buttons whose size is never set report MEDIUM.
     */
    public Size mSize = Size.MEDIUM;
    public boolean mApplyValidation;

    public List<Accessory> getAccessories() {
        return mAccessories;
    }

    public String getAction() {
        return mAction;
    }

    public String getAttachTo() {
        return mAttachTo;
    }

    public Directive getCancelDirective() {
        return mCancelDirective;
    }

    public Confirmation getConfirmation() {
        return mConfirmation;
    }

    public Directive getDirective() {
        return mDirective;
    }

    public String getKeepHistory() {
        return mKeepHistory;
    }

    public String getName() {
        return mName;
    }

    public boolean getProminent() {
        return mProminent;
    }

    public Size getSize() {
        return mSize;
    }

    public Skip getSkip() {
        return mSkip;
    }

    /**
     * Null-safe, so it returns false both for a null list and for an empty one.
     */
    public boolean hasAccesories() {
        return mAccessories != null && !mAccessories.isEmpty();
    }

    /**
     * Needs mAccessories to be non-null and throws NullPointerException otherwise. Use
     * hasAccesories when the list may be missing.
     */
    public boolean hasAccessories() {
        return !mAccessories.isEmpty();
    }

    public boolean hasCancelDirective() {
        return mCancelDirective != null;
    }

    /**
     * Needs mConfirmation to be non-null. It returns true only when the confirmation has a
     * notification and its show flag is set.
     */
    public boolean hasValidConfirmation() {
        return mConfirmation.getNotification() != null && mConfirmation.isShow();
    }

    public boolean isAllowed() {
        return mAllowed;
    }


    public boolean isApplyValidation() {
        return mApplyValidation;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public boolean isPrimary() {
        return mPrimary;
    }

    public void setAccessories(List<Accessory> accessories) {
        mAccessories = accessories;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setAttachTo(String attachTo) {
        mAttachTo = attachTo;
    }

    public void setConfirmation(Confirmation confirmation) {
        mConfirmation = confirmation;
    }

    public void setDirective(Directive directive) {
        mDirective = directive;
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }

    public void setKeepHistory(String keepHistory) {
        mKeepHistory = keepHistory;
    }

    public void setName(String name) {
        mName = name;
    }

    @SuppressWarnings("SameParameterValue")
    public void setPrimary(boolean primary) {
        mPrimary = primary;
    }

    @SuppressWarnings("SameParameterValue")
    public void setSize(Size size) {
        mSize = size;
    }

    public void setSkip(Skip skip) {
        mSkip = skip;
    }

    /**
     * Lists only some fields. Allowed, prominent, size, cancel directive and apply-validation are
     * left out of the output.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Button{");
        sb.append("name='").append(mName).append('\'');
        sb.append(", confirmation=").append(mConfirmation);
        sb.append(", disabled=").append(mDisabled);
        sb.append(", primary=").append(mPrimary);
        sb.append(", directive=").append(mDirective);
        sb.append(", action='").append(mAction).append('\'');
        sb.append(", attachTo='").append(mAttachTo).append('\'');
        sb.append(", accessories=").append(mAccessories);
        sb.append(", keepHistory='").append(mKeepHistory).append('\'');
        sb.append(", skip=").append(mSkip);
        sb.append('}');
        return sb.toString();
    }
}
