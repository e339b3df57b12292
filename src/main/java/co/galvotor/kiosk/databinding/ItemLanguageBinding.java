package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

/**
 * A view binding for [co.galvotor.kiosk.R.layout.item_language] layout resources.
 *
 * Provides direct, type-safe access to views in the layout and methods to [inflate] or [bind] to
 * an existing [View]
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageFlagTextView;

  @NonNull
  public final TextView languageNameTextView;

  @NonNull
  public final ImageView languageSelectedImageView;

  /**
   * The flag and name are text views; the selected marker is an image view.
   */
  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageFlagTextView, @NonNull TextView languageNameTextView,
      @NonNull ImageView languageSelectedImageView) {
    this.rootView = rootView;
    this.languageFlagTextView = languageFlagTextView;
    this.languageNameTextView = languageNameTextView;
    this.languageSelectedImageView = languageSelectedImageView;
  }

  /**
   * Inflate a [ItemLanguageBinding] with the given [LayoutInflater].
   * 
   * Convenience method for invoking [inflate(LayoutInflater, ViewGroup, Boolean)] without a parent.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a [ItemLanguageBinding] with the given [LayoutInflater].
   * 
   * The root is added to [parent] when [attachToParent] is true.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to create a [ItemLanguageBinding].
   * 
   * @return A new [ItemLanguageBinding] instance or throw NPE if there are layout errors.
   */
  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageFlagTextView;
      TextView languageFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageFlagTextView == null) {
        break missingId;
      }

      id = R.id.languageNameTextView;
      TextView languageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTextView == null) {
        break missingId;
      }

      id = R.id.languageSelectedImageView;
      ImageView languageSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectedImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemLanguageBinding((ConstraintLayout) rootView, languageFlagTextView,
          languageNameTextView, languageSelectedImageView);
    }
    // id is left on the view that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
