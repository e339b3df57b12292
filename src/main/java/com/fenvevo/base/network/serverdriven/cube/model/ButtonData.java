/*
 * Describes a button: its name, title, size, several boolean flags, two directives and an optional
 * confirmation. Getters and setters expose the fields directly, and hasCancelDirective and
 * hasValidConfirmation derive presence checks from them.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import java.io.Serializable;

public class ButtonData extends RefEntity implements Serializable {

    private String mAction;
    private String mAttachTo;
    private Confirmation mConfirmation;
    private String mKeepHistory;
    private String mName;
    /**
     * Size starts as MEDIUM, so getSize returns null only if null is assigned.
     */
    private Size mSize = Size.MEDIUM;
    private Skip mSkip;
    private String mTitle;
    private boolean mAllowed;
    private boolean mDisabled;
    private boolean mProminent;
    private boolean mPrimary;
    private boolean mApplyValidation;
    private Directive mDirective;
    private Directive mCancelDirective;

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

    public String getTitle() {
        return mTitle;
    }

    /**
     * Only the cancel directive has a presence check; getDirective and getCancelDirective return
     * whatever was stored, including null.
     */
    public boolean hasCancelDirective() {
        return mCancelDirective != null;
    }

    /**
     * Requires a confirmation to be set first, because mConfirmation is dereferenced without a
     * null check. Returns true only when the confirmation carries a notification and its show flag
     * is true; a confirmation with show=false and a notification yields false.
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

    public void setAction(String action) {
        this.mAction = action;
    }

    public void setAttachTo(String attachTo) {
        this.mAttachTo = attachTo;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.mConfirmation = confirmation;
    }

    public void setDirective(Directive directive) {
        this.mDirective = directive;
    }

    public void setDisabled(boolean disabled) {
        this.mDisabled = disabled;
    }

    public void setKeepHistory(String keepHistory) {
        this.mKeepHistory = keepHistory;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPrimary(boolean primary) {
        mPrimary = primary;
    }

    public void setSize(Size size) {
        this.mSize = size;
    }

    public void setSkip(Skip skip) {
        this.mSkip = skip;
    }

    /**
     * The text includes the name, confirmation, disabled and primary flags, directive, action,
     * attach target, history, skip and title. It leaves out size, allowed, prominent,
     * apply-validation and the cancel directive.
     */
    @Override
    public String toString() {
        return "Button{"
                + "name='" + mName
                + "', confirmation=" + mConfirmation
                + ", disabled=" + mDisabled
                + ", primary=" + mPrimary
                + ", directive=" + mDirective
                + ", action=" + "'" + mAction + "'"
                + ", attachTo=" + "'" + mAttachTo + "'"
                + ", keepHistory=" + "'" + mKeepHistory + "'"
                + ", skip=" + mSkip
                + ", title=" + mTitle
                + '}';
    }

    /**
     * Declared order is LARGE, MEDIUM, SMALL; MEDIUM is the default assigned to mSize.
     */
    public enum Size {
        LARGE, MEDIUM, SMALL;
    }
}
