/*
 * Binds activity_faster_payments, a CoordinatorLayout root with a FrameLayout anchor, a toolbar
 * and an included layout exposed as a FasterPaymentsListBinding named list. bind checks
 * content_anchor, then list, then toolbar, stopping at the first one that is absent and throwing
 * with its resource name. inflate creates the tree from the layout and then binds it.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class ActivityFasterPaymentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentAnchor;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final FasterPaymentsListBinding list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ActivityFasterPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFasterPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faster_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private ActivityFasterPaymentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentAnchor, @NonNull FasterPaymentsListBinding list,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentAnchor = contentAnchor;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFasterPaymentsBinding bind(@NonNull View rootView) {
    // Reports the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_anchor;
      FrameLayout contentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The include is bound here, between the anchor and toolbar checks. A fault inside the
      // included layout therefore surfaces before the toolbar is checked.
      FasterPaymentsListBinding binding_list = FasterPaymentsListBinding.bind(list);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFasterPaymentsBinding((CoordinatorLayout) rootView, contentAnchor,
          binding_list, toolbar);
    }
    // The NullPointerException carries the full resource name. For example, the message ends in
    // id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
