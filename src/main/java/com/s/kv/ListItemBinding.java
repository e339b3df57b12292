/*
 * Inflates a list row whose root is a ConstraintLayout and gathers fourteen required child views
 * into public final fields: text views, icons, a switch, a progress indicator, two LinearLayouts
 * and two FrameLayout containers. inflate builds the row, adds it to parent only if asked, and
 * hands the row to bind. bind looks up every id in field order and calls the private constructor
 * only after all are found, so a constructed binding has no null field. getRoot and getRootLayout
 * return the same ConstraintLayout, typed differently.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;
import com.melnonex.widget.ProgressIndicatorView;
import com.melnonex.widget.SwitchView;

public final class ListItemBinding implements ViewBinding {
    /**
     * Held as ConstraintLayout rather than View so getRootLayout can return the concrete type
     * without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView endLabel;

    /**
     * SwitchView and ProgressIndicatorView come from the com.melnonex.widget package, so the
     * layout must declare these exact types at end_switch and progress_indicator.
     */
    @NonNull
    public final SwitchView endSwitch;

    @NonNull
    public final FrameLayout endViewContainer;

    @NonNull
    public final LinearLayout itemIcons;

    @NonNull
    public final TextView label;

    @NonNull
    public final FrameLayout labelEndViewContainer;

    @NonNull
    public final ImageView labelIcon;

    @NonNull
    public final LinearLayout labelItem;

    @NonNull
    public final ImageView primaryIcon;

    @NonNull
    public final ProgressIndicatorView progressIndicator;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView subtitleAbove;

    @NonNull
    public final TextView subtitleBelow;

    @NonNull
    public final ImageView tertiaryIcon;

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent is passed only so the inflater can derive the row's layout params. With
        // attachToRoot false here, the row is added to parent below only when requested, and that
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.stripe_terminal_list_item, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // bind receives the row itself, not parent, so it works whether or not the row was
        // attached.
        return ListItemBinding.bind(view);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {

        // findChildViewById is generic, so this assignment casts the found view to TextView. A
        // view of another type at end_label throws ClassCastException instead of returning null.
        TextView endLabel = ViewBindings.findChildViewById(rootView, R.id.end_label);
        // Checks run in field order, so the first missing id aborts bind and the message names
        // only that id; later ids are never checked.
        if (endLabel == null) {
            String missingId = rootView.getResources().getResourceName(R.id.end_label);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        // The search covers rootView's children and their descendants, so end_switch is found
        // wherever it sits inside the row, but an id placed on the root ConstraintLayout itself
        // would not match.
        SwitchView endSwitch = ViewBindings.findChildViewById(rootView, R.id.end_switch);
        if (endSwitch == null) {
            String missingId = rootView.getResources().getResourceName(R.id.end_switch);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        FrameLayout endViewContainer = ViewBindings.findChildViewById(rootView, R.id.end_view_container);
        if (endViewContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.end_view_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        LinearLayout itemIcons = ViewBindings.findChildViewById(rootView, R.id.item_icons);
        if (itemIcons == null) {
            String missingId = rootView.getResources().getResourceName(R.id.item_icons);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        // label and labelItem are looked up independently, so each resolves even when one is
        // nested inside the other, because every child subtree is searched.
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(R.id.label);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        FrameLayout labelEndViewContainer = ViewBindings.findChildViewById(rootView, R.id.label_end_view_container);
        if (labelEndViewContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.label_end_view_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        ImageView labelIcon = ViewBindings.findChildViewById(rootView, R.id.label_icon);
        if (labelIcon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.label_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        LinearLayout labelItem = ViewBindings.findChildViewById(rootView, R.id.label_item);
        if (labelItem == null) {
            String missingId = rootView.getResources().getResourceName(R.id.label_item);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        ImageView primaryIcon = ViewBindings.findChildViewById(rootView, R.id.primary_icon);
        if (primaryIcon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.primary_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
        if (progressIndicator == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progress_indicator);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, R.id.secondary_icon);
        if (secondaryIcon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.secondary_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        TextView subtitleAbove = ViewBindings.findChildViewById(rootView, R.id.subtitle_above);
        if (subtitleAbove == null) {
            String missingId = rootView.getResources().getResourceName(R.id.subtitle_above);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        TextView subtitleBelow = ViewBindings.findChildViewById(rootView, R.id.subtitle_below);
        if (subtitleBelow == null) {
            String missingId = rootView.getResources().getResourceName(R.id.subtitle_below);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        // tertiary_icon is the last lookup, so it is checked only once all thirteen earlier views
        // were found.
        ImageView tertiaryIcon = ViewBindings.findChildViewById(rootView, R.id.tertiary_icon);
        if (tertiaryIcon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tertiary_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        // The cast throws ClassCastException unless rootView is a ConstraintLayout. bind must
        // therefore receive this layout's root, not a parent container as the merge-style bindings
        // here do.
        return new ListItemBinding((ConstraintLayout) rootView, endLabel, endSwitch, endViewContainer, itemIcons, label, labelEndViewContainer, labelIcon, labelItem, primaryIcon, progressIndicator, secondaryIcon, subtitleAbove, subtitleBelow, tertiaryIcon);
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endLabel, @NonNull SwitchView endSwitch, @NonNull FrameLayout endViewContainer, @NonNull LinearLayout itemIcons, @NonNull TextView label, @NonNull FrameLayout labelEndViewContainer, @NonNull ImageView labelIcon, @NonNull LinearLayout labelItem, @NonNull ImageView primaryIcon, @NonNull ProgressIndicatorView progressIndicator, @NonNull ImageView secondaryIcon, @NonNull TextView subtitleAbove, @NonNull TextView subtitleBelow, @NonNull ImageView tertiaryIcon) {
        this.rootView = rootView;
        this.endLabel = endLabel;
        this.endSwitch = endSwitch;
        this.endViewContainer = endViewContainer;
        this.itemIcons = itemIcons;
        this.label = label;
        this.labelEndViewContainer = labelEndViewContainer;
        this.labelIcon = labelIcon;
        this.labelItem = labelItem;
        this.primaryIcon = primaryIcon;
        this.progressIndicator = progressIndicator;
        this.secondaryIcon = secondaryIcon;
        this.subtitleAbove = subtitleAbove;
        this.subtitleBelow = subtitleBelow;
        this.tertiaryIcon = tertiaryIcon;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout for callers that need
     * constraint-specific APIs.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
