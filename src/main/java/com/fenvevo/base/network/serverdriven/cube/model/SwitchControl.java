/*
 * Describes a screen's on/off switch: its label, a default value and a directive, with a ref from
 * RefEntity.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class SwitchControl extends RefEntity implements Serializable {

    private String mText;

    /**
     * Boxed Boolean, so it is null when the server sent no default. Callers must check it before
     * unboxing, or unboxing throws NullPointerException.
     */
    private Boolean mDefaultValue;

    private Directive mDirective;

    public Boolean getDefaultValue() {
        return mDefaultValue;
    }

    public Directive getDirective() {
        return mDirective;
    }

    /**
     * Switch control text.
     * @return Switch text field.
     */
    public String getText() {
        return mText;
    }

    public void setDirective(Directive directive) {
        this.mDirective = directive;
    }

    public void setText(String text) {
        this.mText = text;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the inherited ref.
        final StringBuffer sb = new StringBuffer("Switch{");
        sb.append("defaultValue='").append(mDefaultValue).append('\'');
        sb.append(", text='").append(mText).append('\'');
        sb.append(", directive=").append(mDirective);
        sb.append('}');
        return sb.toString();
    }
}
