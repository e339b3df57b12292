/*
 * Binds the loading_verified_check layout, a RelativeLayout root holding a LinearLayout container
 * and a message TextView. inflate builds the layout and passes its root to bind; bind finds both
 * children by id, throws with the name of whichever is missing first, and only then calls the
 * private constructor.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * A {@link ViewBinding} for the {@code loading_verified_check.xml} layout.
 */
public final class LoadingVerifiedCheckBinding implements ViewBinding {
    /**
     * Declare a reference to the root view
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * declare references to each view are required by the code
     */

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView message;

    @NonNull
    public static LoadingVerifiedCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingVerifiedCheckBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater: the parent is used only for layout params,
        // and attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.loading_verified_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private LoadingVerifiedCheckBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView message) {
        this.rootView = rootView;
        this.container = container;
        this.message = message;
    }

    @NonNull
    public static LoadingVerifiedCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is checked before message, so if both are absent the exception names
            // container.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a RelativeLayout.
            return new LoadingVerifiedCheckBinding((RelativeLayout) rootView, container, message);
        }
        // id still holds the value set just before the failed lookup, and getResourceName gives
        // its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
