/*
 * Binds a merged layout holding a MaterialButton, R.id.button, into a caller's container. inflate
 * adds the views to parent and then binds against parent, so getRoot returns that parent.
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

public final class ImageButtonBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private ImageButtonBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.stripe_terminal_image_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageButtonBinding bind(@NonNull View rootView) {

        // The first child subtree of rootView that contains R.id.button wins.
        // PrimaryButtonBinding, SecondaryButtonBinding and TextButtonBinding use the same id, so
        // if several such layouts share one parent, bind returns the button of the earliest child.
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);

        if (button == null) {
            String missingId = rootView.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ImageButtonBinding((View) rootView, button);
    }

    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton button;
}
