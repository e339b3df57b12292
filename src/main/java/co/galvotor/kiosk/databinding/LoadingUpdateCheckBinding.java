/*
 * Holds typed references to the views of the loading_update_check layout so callers can reach them
 * without repeated id lookups. An instance comes either from inflate, which builds the layout and
 * then delegates to bind, or from bind called directly on a tree inflated elsewhere. Both routes
 * end in the private constructor, so every instance has all ten child references set. bind checks
 * each required id in turn and throws as soon as one is missing; the timeoutIndicator child is
 * wrapped in its own nested binding.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

/**
 * A {@link ViewBinding} for the {@code loading_update_check.xml} layout.
 */
public final class LoadingUpdateCheckBinding implements ViewBinding {
    /**
     * Declare a reference to the root view
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * declare references to each view are required by the code
     */

    @NonNull
    public final MaterialButton doUpdateButton;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout permissionsContainer;

    @NonNull
    public final MaterialButton setPermissionsButton;

    @NonNull
    public final MaterialButton skipUpdateButton;

    @NonNull
    public final LinearLayout statusContainer;

    @NonNull
    public final MaterialButton statusContinueButton;

    @NonNull
    public final TextView statusHeading;

    @NonNull
    public final TimeoutIndicatorBinding timeoutIndicator;

    @NonNull
    public final LinearLayout updateContainer;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static LoadingUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingUpdateCheckBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so parent
        // only supplies layout params here and the explicit addView below does the attaching.
        // Passing attachToParent true with a null parent fails with a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.loading_update_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, the type the root is cast to in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that bind is the only way to build an instance, which is why the non-null
     * annotations hold: bind reaches this call only after every lookup succeeded.
     */
    private LoadingUpdateCheckBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton doUpdateButton, @NonNull TextView message,
            @NonNull LinearLayout permissionsContainer,
            @NonNull MaterialButton setPermissionsButton,
            @NonNull MaterialButton skipUpdateButton, @NonNull LinearLayout statusContainer,
            @NonNull MaterialButton statusContinueButton,
            @NonNull TextView statusHeading, @NonNull TimeoutIndicatorBinding timeoutIndicator,
            @NonNull LinearLayout updateContainer) {
        this.rootView = rootView;
        this.doUpdateButton = doUpdateButton;
        this.message = message;
        this.permissionsContainer = permissionsContainer;
        this.setPermissionsButton = setPermissionsButton;
        this.skipUpdateButton = skipUpdateButton;
        this.statusContainer = statusContainer;
        this.statusContinueButton = statusContinueButton;
        this.statusHeading = statusHeading;
        this.timeoutIndicator = timeoutIndicator;
        this.updateContainer = updateContainer;
    }

    @NonNull
    public static LoadingUpdateCheckBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id of
        // the lookup that failed. For example, if doUpdateButton and message are found but
        // permissionsContainer is not, id equals R.id.permissionsContainer when the block is left,
        // and the exception names that view.
        int id;
        missingId: {
            id = R.id.doUpdateButton;
            MaterialButton doUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (doUpdateButton == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.permissionsContainer;
            LinearLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (permissionsContainer == null) {
                break missingId;
            }
            id = R.id.setPermissionsButton;
            MaterialButton setPermissionsButton = ViewBindings.findChildViewById(rootView, id);
            if (setPermissionsButton == null) {
                break missingId;
            }
            id = R.id.skipUpdateButton;
            MaterialButton skipUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (skipUpdateButton == null) {
                break missingId;
            }
            id = R.id.statusContainer;
            LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }
            id = R.id.statusContinueButton;
            MaterialButton statusContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (statusContinueButton == null) {
                break missingId;
            }
            id = R.id.statusHeading;
            TextView statusHeading = ViewBindings.findChildViewById(rootView, id);
            if (statusHeading == null) {
                break missingId;
            }
            // Unlike the other children, this one is looked up as a plain View and handed to
            // TimeoutIndicatorBinding.bind, so the field stores a nested binding for that subtree
            // rather than the view itself.
            id = R.id.timeoutIndicator;
            View timeoutIndicator = ViewBindings.findChildViewById(rootView, id);
            if (timeoutIndicator == null) {
                break missingId;
            }
            TimeoutIndicatorBinding binding_timeoutIndicator = TimeoutIndicatorBinding.bind(timeoutIndicator);

            id = R.id.updateContainer;
            LinearLayout updateContainer = ViewBindings.findChildViewById(rootView, id);
            if (updateContainer == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast throws ClassCastException
            // if the given root is not a FrameLayout, for instance when bind is called on a child
            // view instead of the layout's root.
            return new LoadingUpdateCheckBinding((FrameLayout) rootView, doUpdateButton, message,
                    permissionsContainer, setPermissionsButton, skipUpdateButton, statusContainer,
                    statusContinueButton, statusHeading, binding_timeoutIndicator, updateContainer);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // view's id name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
