/*
 * Inflates a circular progress layout whose root is a LinearLayout and exposes that root and its
 * required progress indicator. Unlike the merge-style bindings here, inflate creates a standalone
 * root and adds it to parent only on request. bind then reads the indicator from that root, and
 * getRoot returns the same LinearLayout.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.cots.R;

public final class CircularProgressIndicatorBinding implements ViewBinding {

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static CircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from parent without adding it. The attach happens below only when requested, and then
        // parent must be non-null.
        View view = inflater.inflate(R.layout.stripe_terminal_circular_progress_indicator, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return CircularProgressIndicatorBinding.bind(view);
    }

    private CircularProgressIndicatorBinding(@NonNull LinearLayout rootLayout, @NonNull CircularProgressIndicator progressIndicator) {
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    public static CircularProgressIndicatorBinding bind(@NonNull View rootView) {

        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.internal_progress_indicator);

        if (progressIndicator == null) {
            String missingId = rootView.getResources().getResourceName(R.id.internal_progress_indicator);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        // The cast throws ClassCastException if rootView is not a LinearLayout, so bind only suits
        // this layout's root, not a parent container.
        return new CircularProgressIndicatorBinding((LinearLayout) rootView, progressIndicator);
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;
}
