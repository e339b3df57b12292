/*
 * Binds a merged body layout into a container supplied by the caller and exposes its required
 * TextView. inflate attaches the layout's views to parent and then calls bind on parent, so
 * getRoot returns the caller's container, not a view created here.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class BodyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView body;

    private BodyBinding(@NonNull View rootView, @NonNull TextView body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BodyBinding bind(@NonNull View rootView) {

        // findChildViewById checks rootView's children and their descendants but not rootView
        // itself, and a rootView that is not a ViewGroup always yields null.
        TextView body = ViewBindings.findChildViewById(rootView, R.id.body);

        if (body == null) {
            String missingId = rootView.getResources().getResourceName(R.id.body);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        return new BodyBinding((View) rootView, body);
    }

    @NonNull
    public static BodyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the views to parent, which is why
        // its result is ignored.
        inflater.inflate(R.layout.stripe_terminal_body, parent);
        return bind(parent);
    }
}
