/*
 * Binds a merged header layout into a caller's container and exposes its required TextView,
 * R.id.header_view. inflate attaches the views to parent and then binds against parent, so the
 * binding's root is that parent.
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

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView header;

    private HeaderBinding(@NonNull View rootView, @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        TextView header = ViewBindings.findChildViewById(rootView, R.id.header_view);

        // A missing id throws NullPointerException whose message holds the name from
        // getResourceName, so no binding with a null field is ever returned.
        if (header == null) {
            String missingId = rootView.getResources().getResourceName(R.id.header_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new HeaderBinding((View) rootView, header);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.stripe_terminal_header, parent);
        return bind(parent);
    }
}
