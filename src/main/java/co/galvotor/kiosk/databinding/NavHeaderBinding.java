/*
 * Binds the nav_header layout: a LinearLayout root with one ImageView and two TextViews. inflate
 * creates the tree and delegates to bind, which looks up each child by id, stops at the first id
 * that is absent and throws, and otherwise hands all four views to the private constructor.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * A {@link ViewBinding} for the {@code nav_header.xml} layout.
 */
public final class NavHeaderBinding implements ViewBinding {
    /**
     * Declare a reference to the root view
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * declare references to each view are required by the code
     */

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView organisationTextView;

    @NonNull
    public final TextView userTextView;

    /**
     * Inflates with no parent; the returned root has no layout params from a container until the
     * caller adds it to one.
     */
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent only provides layout params, and
        // addView below attaches when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView organisationTextView, @NonNull TextView userTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.organisationTextView = organisationTextView;
        this.userTextView = userTextView;
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so on a break it identifies the missing child. If
        // imageView is found and organisationTextView is not, the message is built from
        // R.id.organisationTextView and userTextView is never looked up.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.organisationTextView;
            TextView organisationTextView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTextView == null) {
                break missingId;
            }

            id = R.id.userTextView;
            TextView userTextView = ViewBindings.findChildViewById(rootView, id);
            if (userTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new NavHeaderBinding((LinearLayout) rootView, imageView, organisationTextView,
                    userTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
