/*
 * Describes one block of a server-driven screen: title, footer, text, fields, an optional
 * fieldset, buttons, toggle controls and conditions, plus display flags. Fields are looked up by
 * ref through RefEntity.getEntity. The constructor starts fields as an empty immutable list, so
 * getField returns null rather than throwing when no fields were set. Unlike Screen, the button
 * list here is not defaulted, so getButtons can return null.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Section extends RefEntity implements Serializable {

    private Background mBackground;

    /**
     * Defaults to false, so a section is shown unless it is explicitly marked hidden.
     */
    private boolean mHidden;

    /**
     * Defaults to false, so a section counts as required unless it is explicitly marked optional.
     */
    private boolean mOptional;

    /**
     * The constants are lower case, so textual matching must use these exact names.
     */
    public enum Background {transparent, opaque}

    private String mTitle;

    private String mFooter;

    private List<Field> mFields;

    private ToggleControls mToggleControls;

    private List<ToggleCondition> mToggleConditions;

    private FieldSet mFieldset;

    private String mText;

    private List<ButtonData> mButtons;

    private String mUrl;

    private String mAnimation;

    public Section() {
        // Immutable empty list. Code that wants to add fields must call setFields with a mutable
        // list.
        mFields = Collections.emptyList();
    }

    public String getAnimation() {
        return mAnimation;
    }

    /**
     * Section background getter.
     * @return Background.
     */
    public Background getBackground() {
        return mBackground;
    }

    public List<ButtonData> getButtons() {
        return mButtons;
    }

    public Field getField(String fieldRef) {
        // Returns the first field whose ref equals fieldRef, or null. A null fieldRef, or a null
        // list after setFields(null), also gives null.
        return RefEntity.getEntity(getFields(), fieldRef);
    }

    /**
     * Empty by default but null if setFields(null) was called.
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

    /**
     * Getter.
     * @return Section's text.
     */
    public String getText() {
        return mText;
    }

    /**
     * Getter.
     * @return Section's title.
     */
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

    /**
     * Getter.
     * @return Hidden or shown.
     */
    public boolean isHidden() {
        return mHidden;
    }

    /**
     * Getter.
     * @return Optional or required
     */
    public boolean isOptional() {
        return mOptional;
    }

    public void setAnimation(String animation) {
        this.mAnimation = animation;
    }

    public void setBackground(Background background) {
        this.mBackground = background;
    }

    /**
     * No defaulting is applied, so passing null makes getButtons return null.
     */
    public void setButtons(List<ButtonData> buttons) {
        this.mButtons = buttons;
    }

    public void setFields(List<Field> fields) {
        this.mFields = fields;
    }

    public void setFieldset(FieldSet fieldset) {
        this.mFieldset = fieldset;
    }

    public void setFooter(String footer) {
        this.mFooter = footer;
    }

    public void setHidden(boolean hidden) {
        this.mHidden = hidden;
    }

    public void setOptional(boolean optional) {
        this.mOptional = optional;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setToggleControls(ToggleControls toggleControls) {
        mToggleControls = toggleControls;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out ref, text, background and toggle conditions, so those do not show in logs.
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
