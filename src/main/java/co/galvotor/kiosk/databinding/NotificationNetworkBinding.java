/*
 * Binds the notification_network layout, a LinearLayout root with an action MaterialButton and a
 * message TextView. Instances come only from bind, directly or through inflate; bind requires both
 * children and throws with the resource name of the first missing one, so a returned binding never
 * holds a null view.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

/**
 * A {@link ViewBinding} for the {@code notification_network.xml} layout.
 */
public final class NotificationNetworkBinding implements ViewBinding {
    /**
     * Declare a reference to the root view
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * declare references to each view are required by the code
     */

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final TextView message;

    @NonNull
    public static NotificationNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationNetworkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching is done by addView below, so
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.notification_network, parent, false);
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

    private NotificationNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton action, @NonNull TextView message) {
        this.rootView = rootView;
        this.action = action;
        this.message = message;
    }

    @NonNull
    public static NotificationNetworkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // action and message share their R.id values with the other notification layouts,
            // which does not clash because each lookup searches only under this rootView.
            id = R.id.action;
            MaterialButton action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout.
            return new NotificationNetworkBinding((LinearLayout) rootView, action, message);
        }
        // id holds the value of the failed lookup, so the message names exactly the child that was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
