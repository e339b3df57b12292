/*
 * Holds direct references to a radio-button list item root and its children: the radio button,
 * title and description text views, a trailing icon and a divider view. The constructor stores
 * each argument as given, without lookup or checks. getRoot returns that root so code that works
 * with any ViewBinding can reach it, while other code uses the named child fields directly.
 */
package com.fenvevo.designlib.circuitui.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.designlib.circuitui.components.SumUpRadioButtonItem;

public final class SumupRadioButtonListItemBinding implements ViewBinding {
    public final SumUpRadioButtonItem rootView;
    public final View divider;
    public final TextView itemDescription;
    public final TextView itemTitle;
    public final RadioButton radioButton;
    public final AppCompatImageView trailingIcon;

    public SumupRadioButtonListItemBinding(SumUpRadioButtonItem rootView, View divider, TextView itemDescription, TextView itemTitle, RadioButton radioButton, AppCompatImageView trailingIcon) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemDescription = itemDescription;
        this.itemTitle = itemTitle;
        this.radioButton = radioButton;
        this.trailingIcon = trailingIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
