/*
 * Binds a merged layout holding a RecyclerView, R.id.recycler_view, into the caller's container.
 * inflate attaches the layout to parent and then binds against parent, so getRoot returns that
 * parent.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class ListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // inflate(int, ViewGroup) with a non-null parent attaches the inflated views and returns
        // parent, which is why its result is ignored and parent is bound instead.
        inflater.inflate(R.layout.stripe_terminal_list, parent);
        return bind(parent);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {

        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);

        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
            // Failing fast with the resource name keeps a layout without recycler_view from
            // producing a binding with a null list.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }


        return new ListBinding((View) rootView, recyclerView);
    }

    private ListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
