/*
 * Gives typed access to the views of the gift_aid_reuse layout: a heading, a message, a
 * declaration, two radio buttons and a radio group, an add-now button, a skip button and a privacy
 * anchor. inflate creates the layout and passes its root to bind. bind is also the entry point for
 * a view inflated elsewhere. It looks up each child by id and builds the holder only when all nine
 * are present.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

public final class GiftAidReuseBinding implements ViewBinding {
  /**
   * Held as a plain View and returned unchanged by getRoot; bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addNowButton;

  @NonNull
  public final RadioButton applyChoiceBoth;

  @NonNull
  public final RadioGroup applyChoiceGroup;

  @NonNull
  public final RadioButton applyChoiceThisOnly;

  @NonNull
  public final TextView declaration;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout privacyStatementAnchor;

  @NonNull
  public final MaterialButton skipGiftAidButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private GiftAidReuseBinding(@NonNull View rootView, @NonNull Button addNowButton,
      @NonNull RadioButton applyChoiceBoth, @NonNull RadioGroup applyChoiceGroup,
      @NonNull RadioButton applyChoiceThisOnly, @NonNull TextView declaration,
      @NonNull TextView heading, @NonNull TextView message,
      @NonNull FrameLayout privacyStatementAnchor, @NonNull MaterialButton skipGiftAidButton) {
    this.rootView = rootView;
    this.addNowButton = addNowButton;
    this.applyChoiceBoth = applyChoiceBoth;
    this.applyChoiceGroup = applyChoiceGroup;
    this.applyChoiceThisOnly = applyChoiceThisOnly;
    this.declaration = declaration;
    this.heading = heading;
    this.message = message;
    this.privacyStatementAnchor = privacyStatementAnchor;
    this.skipGiftAidButton = skipGiftAidButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftAidReuseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAidReuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent still supplies layout params, and the
    // root is added by hand below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.gift_aid_reuse, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAidReuseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. The first null breaks out of the labelled block
    // with id still naming the missing view, which the code after the block reports.
    missingId: {
      id = R.id.addNowButton;
      Button addNowButton = ViewBindings.findChildViewById(rootView, id);
      if (addNowButton == null) {
        break missingId;
      }

      id = R.id.applyChoiceBoth;
      RadioButton applyChoiceBoth = ViewBindings.findChildViewById(rootView, id);
      if (applyChoiceBoth == null) {
        break missingId;
      }

      id = R.id.applyChoiceGroup;
      RadioGroup applyChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (applyChoiceGroup == null) {
        break missingId;
      }

      id = R.id.applyChoiceThisOnly;
      RadioButton applyChoiceThisOnly = ViewBindings.findChildViewById(rootView, id);
      if (applyChoiceThisOnly == null) {
        break missingId;
      }

      id = R.id.declaration;
      TextView declaration = ViewBindings.findChildViewById(rootView, id);
      if (declaration == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.privacyStatementAnchor;
      FrameLayout privacyStatementAnchor = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatementAnchor == null) {
        break missingId;
      }

      id = R.id.skipGiftAidButton;
      MaterialButton skipGiftAidButton = ViewBindings.findChildViewById(rootView, id);
      if (skipGiftAidButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new GiftAidReuseBinding(rootView, addNowButton, applyChoiceBoth, applyChoiceGroup,
          applyChoiceThisOnly, declaration, heading, message, privacyStatementAnchor,
          skipGiftAidButton);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // skipGiftAidButton fails at the last lookup, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
