/*
 * Binds the sumup_fragment_reader_web_view layout, whose LinearLayout root holds an app bar
 * layout, a toolbar, a swipe-refresh container and a WebView. Either inflate overload builds the
 * tree and calls bind. bind resolves each view by id and throws a NullPointerException naming the
 * first one not found. All four views are required, so a successful bind never leaves a field
 * null.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenvevo.merchant.reader.R;

public final class SumupFragmentReaderWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webViewCustom;

  private SumupFragmentReaderWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webViewCustom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webViewCustom = webViewCustom;
  }

  /**
   * Returns the LinearLayout given to bind, typed more narrowly than the View the interface asks
   * for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumupFragmentReaderWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SumupFragmentReaderWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself. Passing a parent
    // only shapes its layout params; attachment follows below when requested.
    View root = inflater.inflate(R.layout.sumup_fragment_reader_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumupFragmentReaderWebViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    // Views are checked as app bar, swipe refresh, toolbar, web view, so if the toolbar and web
    // view were both missing the error would name toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_custom;
      WebView webViewCustom = ViewBindings.findChildViewById(rootView, id);
      if (webViewCustom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-id error.
      return new SumupFragmentReaderWebViewBinding((LinearLayout) rootView, appBarLayout,
          swipeRefreshLayout, toolbar, webViewCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
