/*
 * Works like the primary button binding but inflates stripe_terminal_secondary_button. The layout
 * is merged into parent and bind looks up R.id.button beneath it, so getRoot is the caller's
 * container.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.stripe.cots.R;

public final class SecondaryButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton button;

    private SecondaryButtonBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondaryButtonBinding bind(@NonNull View rootView) {

        // R.id.button is shared with the other button layouts. If parent already holds one of them
        // at an earlier child position, bind returns that earlier button instead.
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);

        if (button == null) {
            String missingId = rootView.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SecondaryButtonBinding((View) rootView, button);
    }

    @NonNull
    public static SecondaryButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects null before inflating, since this layout can only be merged into an existing
        // container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.stripe_terminal_secondary_button, parent);
        return bind(parent);
    }

}
