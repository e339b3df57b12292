/*
 * View binding for fragment_unsupported_template that wraps its RelativeLayout root and its
 * cancelButton. inflate creates the view and then calls bind, which looks the button up by id and
 * throws if it is absent.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentUnsupportedTemplateBinding implements ViewBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentUnsupportedTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsupportedTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsupportedTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent by hand only when attachToParent is
    // true, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_unsupported_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsupportedTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view jump to the error below while id still holds the id
    // that failed.
    missingId: {
      id = R.id.cancelButton;
      // Searches the children of rootView for the id.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new FragmentUnsupportedTemplateBinding((RelativeLayout) rootView, cancelButton);
    }
    // getResourceName turns the int id into its package:type/name form, so the message ends in
    // id/cancelButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
