/*
 * Holds direct references to a header bar root view and its child views: five image views (action,
 * chevron, home and plain navigation icons, and an overflow menu item) and two text views (title
 * and superscript title). The constructor only stores each argument as given, without lookup or
 * checks. getRoot then returns the header bar itself, so code that works with any ViewBinding can
 * reach the root while other code uses the named children directly.
 */
package com.fenvevo.designlib.circuitui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.designlib.circuitui.components.SumUpHeaderBar;

public final class SumupHeaderBarBinding implements ViewBinding {
    public final SumUpHeaderBar rootView;
    public final AppCompatImageView actionItem;
    public final AppCompatImageView chevronNavigationIcon;
    public final AppCompatImageView homeNavigationIcon;
    public final AppCompatImageView navigationIcon;
    public final AppCompatImageView overflowMenuItem;
    public final AppCompatTextView superscriptTitleText;
    public final AppCompatTextView titleText;

    public SumupHeaderBarBinding(SumUpHeaderBar rootView, AppCompatImageView actionItem, AppCompatImageView chevronNavigationIcon, AppCompatImageView homeNavigationIcon, AppCompatImageView navigationIcon, AppCompatImageView overflowMenuItem, AppCompatTextView superscriptTitleText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionItem = actionItem;
        this.chevronNavigationIcon = chevronNavigationIcon;
        this.homeNavigationIcon = homeNavigationIcon;
        this.navigationIcon = navigationIcon;
        this.overflowMenuItem = overflowMenuItem;
        this.superscriptTitleText = superscriptTitleText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
