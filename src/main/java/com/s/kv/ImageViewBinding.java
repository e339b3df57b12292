/*
 * Binds a merged layout holding an ImageView, R.id.internal_image_view, into a caller's container.
 * inflate attaches the layout to parent and binds against parent, so getRoot is the caller's
 * container rather than an inflated view.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class ImageViewBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private ImageViewBinding(@NonNull View rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.internal_image_view);

        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.internal_image_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only once the ImageView was found, so the public imageView field is never null.
        return new ImageViewBinding((View) rootView, imageView);
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit check, because the annotation is not enforced at runtime and a null parent
        // would leave nothing to attach to or bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.stripe_terminal_image_view, parent);
        return bind(parent);
    }

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageView;
}
