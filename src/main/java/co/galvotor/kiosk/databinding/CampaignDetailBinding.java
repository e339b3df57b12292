/*
 * Wraps the campaign_detail layout. bind looks up six children in a fixed order: button container,
 * edit button, preview pager, progress container, progress message and use button. It builds the
 * binding only when every one is found. The first view missing in that order makes it throw a
 * NullPointerException carrying that view's resource name. Both inflate overloads end in bind, so
 * the same check applies to a tree inflated here and to one inflated elsewhere.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.galvotor.kiosk.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for campaign_detail: the pager of template previews, the edit and use buttons and
 * the progress overlay.
 */
public final class CampaignDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final MaterialButton useButton;

  private CampaignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull MaterialButton editButton,
      @NonNull ViewPager2 previewPager, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressMessage, @NonNull MaterialButton useButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.editButton = editButton;
    this.previewPager = previewPager;
    this.progressContainer = progressContainer;
    this.progressMessage = progressMessage;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root lets bind receive the layout root rather than
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup. For example, a layout lacking progress_message leaves id at
    // R.id.progress_message, and that is the name the error reports.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.previewPager;
      ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      // The layout ids here are progress_container and progress_message while the fields are
      // camel-cased; the lookups use the ids exactly as the layout declares them.
      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.useButton;
      MaterialButton useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CampaignDetailBinding((RelativeLayout) rootView, buttonContainer, editButton,
          previewPager, progressContainer, progressMessage, useButton);
    }
    // Converts the failing numeric id into its full resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
