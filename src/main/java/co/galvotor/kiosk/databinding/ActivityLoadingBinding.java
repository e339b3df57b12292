/*
 * Finds the views of activity_loading by ID and holds them in final fields, so callers reach them
 * without their own lookups. inflate builds the layout and passes its root to bind, which checks
 * each required view in turn and builds the binding only when all are found; the included loading
 * indicator gets its own LoadingIndicatorBinding.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding for activity_loading: the drawer layout root, its toolbar and navigation view, the
 * anchor the loading steps are shown in and the included loading indicator.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentAnchor;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoadingBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentAnchor,
      @NonNull DrawerLayout drawerLayout, @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentAnchor = contentAnchor;
    this.drawerLayout = drawerLayout;
    this.loadingIndicator = loadingIndicator;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind gets the inflated DrawerLayout
    // and not the parent; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the drawer, so drawerLayout and getRoot return the same view; a root of
      // any other type fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each lookup stores its ID in id first, so a break leaves id naming the first missing view
      // in this order: content anchor, loading indicator, navigation view, toolbar.
      id = R.id.contentAnchor;
      FrameLayout contentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The include's root view is bound on its own, so the indicator's inner views are reached
      // through one field.
      LoadingIndicatorBinding binding_loadingIndicator =
          LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((DrawerLayout) rootView, contentAnchor, drawerLayout,
          binding_loadingIndicator, navView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
