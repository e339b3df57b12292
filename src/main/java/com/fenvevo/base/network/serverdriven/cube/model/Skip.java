/*
 * Plain data holder for a skip-step button: its label, whether it is allowed or primary, an
 * optional confirmation dialog and an action string. It adds no logic beyond its getters and
 * setters, and its ref comes from RefEntity.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Skip step button.
 */
public class Skip extends RefEntity implements Serializable {

    private String mName;

    /**
     * Defaults to false, so the button is not allowed unless it is set explicitly.
     */
    private boolean mAllowed;

    /**
     * Defaults to false when not set.
     */
    private boolean mPrimary;

    /**
     * Null when the skip needs no confirmation dialog.
     */
    private Confirmation mConfirmation;

    private String mAction;

    /**
     * Getter.
     * @return Action meaning.
     */
    public String getAction() {
        return mAction;
    }

    /**
     * Getter.
     * @return Confirmation dialog.
     */
    public Confirmation getConfirmation() {
        return mConfirmation;
    }

    /**
     * Getter.
     * @return Button's text.
     */
    public String getName() {
        return mName;
    }

    /**
     * Getter.
     * @return Is this button enabled.
     */
    public boolean isAllowed() {
        return mAllowed;
    }

    /**
     * Getter.
     * @return Is this button primary.
     */
    public boolean isPrimary() {
        return mPrimary;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public void setAllowed(boolean allowed) {
        this.mAllowed = allowed;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.mConfirmation = confirmation;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPrimary(boolean primary) {
        this.mPrimary = primary;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the inherited ref, so two skips with equal fields print the same.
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
