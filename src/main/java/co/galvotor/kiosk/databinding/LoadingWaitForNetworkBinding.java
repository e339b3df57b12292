/*
 * Gives typed access to the loading_wait_for_network layout: a ConstraintLayout root with a
 * TextView, a MaterialButton and a Guideline. An instance is built by inflate → bind → private
 * constructor, or by bind alone on an already inflated tree. bind verifies the three ids in
 * declaration order and fails on the first one it cannot find, so a returned binding always has
 * all three references set.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

/**
 * A {@link ViewBinding} for the {@code loading_wait_for_network.xml} layout.
 */
public final class LoadingWaitForNetworkBinding implements ViewBinding {
    /**
     * Declare a reference to the root view
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * declare references to each view are required by the code
     */

    @NonNull
    public final TextView connectivityMessage;

    @NonNull
    public final MaterialButton goToNetworkSettings;

    /**
     * A Guideline is a View inside the ConstraintLayout tree, so it is found by id like the other
     * children and must be present for bind to succeed.
     */
    @NonNull
    public final Guideline midGuideline;

    @NonNull
    public static LoadingWaitForNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingWaitForNetworkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; parent only supplies layout params, and the
        // addView below attaches when asked. attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.loading_wait_for_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LoadingWaitForNetworkBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView connectivityMessage,
            @NonNull MaterialButton goToNetworkSettings, @NonNull Guideline midGuideline) {
        this.rootView = rootView;
        this.connectivityMessage = connectivityMessage;
        this.goToNetworkSettings = goToNetworkSettings;
        this.midGuideline = midGuideline;
    }

    @NonNull
    public static LoadingWaitForNetworkBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block stands in for nested ifs: each failed lookup breaks out with id set
        // to the missing view, and leaving the block by any break always leads to the throw below.
        missingId: {
            id = R.id.connectivityMessage;
            TextView connectivityMessage = ViewBindings.findChildViewById(rootView, id);
            if (connectivityMessage == null) {
                break missingId;
            }

            id = R.id.goToNetworkSettings;
            MaterialButton goToNetworkSettings = ViewBindings.findChildViewById(rootView, id);
            if (goToNetworkSettings == null) {
                break missingId;
            }

            id = R.id.midGuideline;
            Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
            if (midGuideline == null) {
                break missingId;
            }

            // Only reached after all three lookups returned non-null; the cast throws
            // ClassCastException for any root type other than ConstraintLayout.
            return new LoadingWaitForNetworkBinding((ConstraintLayout) rootView,
                    connectivityMessage, goToNetworkSettings, midGuideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
