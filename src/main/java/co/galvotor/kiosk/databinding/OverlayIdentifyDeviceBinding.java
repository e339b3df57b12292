/*
 * Binds the overlay_identify_device layout to a typed holder that exposes its LinearLayout root
 * and four TextViews. Both inflate overloads build the view tree and hand its top view to bind,
 * which looks up each child by id and stops at the first one it cannot find.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.galvotor.kiosk.R;

public final class OverlayIdentifyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceIdLabel;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceNameLabel;

  private OverlayIdentifyDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceId,
      @NonNull TextView deviceIdLabel, @NonNull TextView deviceName,
      @NonNull TextView deviceNameLabel) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.deviceIdLabel = deviceIdLabel;
    this.deviceName = deviceName;
    this.deviceNameLabel = deviceNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayIdentifyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayIdentifyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater returns the parent
    // instead of the new view when it attaches; adding the view by hand keeps root as the layout's
    // own top view for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_identify_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayIdentifyDeviceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.deviceIdLabel;
      TextView deviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLabel == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceNameLabel;
      TextView deviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLabel == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast means a root of another view type fails with
      // ClassCastException.
      return new OverlayIdentifyDeviceBinding((LinearLayout) rootView, deviceId, deviceIdLabel,
          deviceName, deviceNameLabel);
    }
    // Reached only through a break: for example, a layout lacking deviceName ends here with id set
    // to R.id.deviceName, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
