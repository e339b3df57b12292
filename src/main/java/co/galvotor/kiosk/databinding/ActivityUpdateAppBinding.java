/*
 * Wraps the activity_update_app layout: inflate builds the view tree and hands it to bind, which
 * looks up each required child by id, wraps the included loading indicator in its own binding and
 * stores everything in final fields. If any child is missing, bind throws a NullPointerException
 * naming that id, so a caller gets either a binding with every field set or no binding at all.
 * Both inflate overloads end in bind, so the same checks run for freshly inflated views and for an
 * existing tree.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * View binding for activity_update_app: the toolbar, the update check fragment, its status text and
 * the included loading indicator.
 */
public final class ActivityUpdateAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a binding for the included layout, not a View; the indicator's own children are
   * reached through its fields.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final TextView status;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView updateCheckFragment;

  private ActivityUpdateAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull TextView status,
      @NonNull Toolbar toolbar, @NonNull FragmentContainerView updateCheckFragment) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.status = status;
    this.toolbar = toolbar;
    this.updateCheckFragment = updateCheckFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the XML root take effect only once the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so bind always receives the layout's own
    // root and not the parent. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and then handed to
      // LoadingIndicatorBinding.bind to reach its children.
      LoadingIndicatorBinding binding_loadingIndicator =
          LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateCheckFragment;
      FragmentContainerView updateCheckFragment = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CoordinatorLayout.
      return new ActivityUpdateAppBinding((CoordinatorLayout) rootView, binding_loadingIndicator,
          status, toolbar, updateCheckFragment);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
