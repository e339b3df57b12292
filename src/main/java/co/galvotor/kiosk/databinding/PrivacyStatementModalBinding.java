/*
 * Gives typed access to the views of the privacy statement modal layout. inflate builds the view
 * tree and hands its root to bind, which looks up the hide button and the message text by ID and
 * wraps them with the root LinearLayout. Callers reach the views through the public fields and the
 * root through getRoot. bind throws if either ID is absent, so the layout and this class must keep
 * the same IDs.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class PrivacyStatementModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hideButton;

  @NonNull
  public final TextView privacyStatementMessage;

  private PrivacyStatementModalBinding(@NonNull LinearLayout rootView, @NonNull Button hideButton,
      @NonNull TextView privacyStatementMessage) {
    this.rootView = rootView;
    this.hideButton = hideButton;
    this.privacyStatementMessage = privacyStatementMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyStatementModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyStatementModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned, not the parent; the
    // addView below attaches it instead. If attachToParent is true, parent must not be null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.privacy_statement_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyStatementModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before its null check, so a break leaves id naming the first missing
    // view. For example, if the hide button is absent, the message reports the hide button's
    // resource name and the message text is never looked up.
    missingId: {
      id = R.id.hideButton;
      Button hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.privacyStatementMessage;
      TextView privacyStatementMessage = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatementMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PrivacyStatementModalBinding((LinearLayout) rootView, hideButton,
          privacyStatementMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
