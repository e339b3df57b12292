/*
 * Gives typed access to the about_list layout, a ScrollView root that holds a RecyclerView.
 * inflate builds the tree from the layout resource and hands it to bind. bind also works alone on
 * a tree that already exists, such as one included in a larger layout, and that is how
 * ActivityAboutBinding reaches this one.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class AboutListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView aboutRecyclerView;

  @NonNull
  public static AboutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private AboutListBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView aboutRecyclerView) {
    this.rootView = rootView;
    this.aboutRecyclerView = aboutRecyclerView;
  }

  @NonNull
  public static AboutListBinding bind(@NonNull View rootView) {
    // Reports the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aboutRecyclerView;
      RecyclerView aboutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ScrollView. Any other root type throws
      // ClassCastException here, after the child lookup has succeeded.
      return new AboutListBinding((ScrollView) rootView, aboutRecyclerView);
    }
    // This point is reached only through the break, with id still holding the lookup that failed.
    // getResourceName turns that ID into a package:type/entry name ending in id/aboutRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
