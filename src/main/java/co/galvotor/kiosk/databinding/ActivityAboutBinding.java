/*
 * Binds activity_about, a CoordinatorLayout that holds a toolbar, a progress bar, a FrameLayout
 * anchor and an included about_list layout. bind checks each required child in a fixed order and
 * stops at the first one that is missing. The included layout is bound through
 * AboutListBinding.bind, so the result exposes it as a nested binding rather than a raw View.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included list; its recycler view is reached as
   * aboutList.aboutRecyclerView.
   */
  @NonNull
  public final AboutListBinding aboutList;

  @NonNull
  public final FrameLayout contentAnchor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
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

  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AboutListBinding aboutList, @NonNull FrameLayout contentAnchor,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutList = aboutList;
    this.contentAnchor = contentAnchor;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Reports the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aboutList;
      // Found as a plain View because it is the root of an included layout. Its type is checked
      // when the nested bind casts it to ScrollView.
      View aboutList = ViewBindings.findChildViewById(rootView, id);
      if (aboutList == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the included layout lacks its
      // RecyclerView, the exception comes from AboutListBinding and names that ID, and
      // contentAnchor, progressBar and toolbar are never checked.
      AboutListBinding binding_aboutList = AboutListBinding.bind(aboutList);

      id = R.id.content_anchor;
      FrameLayout contentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAboutBinding((CoordinatorLayout) rootView, binding_aboutList,
          contentAnchor, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
