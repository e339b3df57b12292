/*
 * Holds typed references to the three views of the fragment_initial_setup layout, whose root is a
 * RelativeLayout: the content container, the create-configuration button and the message text.
 * Both inflate overloads end in bind, which looks each view up by ID and either returns a fully
 * populated instance or throws, so a constructed binding never holds a null view.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentInitialSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final MaterialButton createConfigurationButton;

  @NonNull
  public final TextView message;

  private FragmentInitialSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull MaterialButton createConfigurationButton,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.content = content;
    this.createConfigurationButton = createConfigurationButton;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params; attaching happens
    // separately below, and with attachToParent true a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_initial_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialSetupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run in the order content, createConfigurationButton, message, so only the first
    // absent view is reported even when later ones are absent too.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createConfigurationButton;
      MaterialButton createConfigurationButton = ViewBindings.findChildViewById(rootView, id);
      if (createConfigurationButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a RelativeLayout; any other view type fails
      // here with a ClassCastException.
      return new FragmentInitialSetupBinding((RelativeLayout) rootView, content,
          createConfigurationButton, message);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
