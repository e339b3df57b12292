/*
 * Binds the loading_connect_terminal layout, whose RelativeLayout root has no children referenced
 * here, so the binding holds only the root.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.galvotor.kiosk.R;

public final class LoadingConnectTerminalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadingConnectTerminalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingConnectTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingConnectTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the addView below adds it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.loading_connect_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingConnectTerminalBinding bind(@NonNull View rootView) {
    // Since there are no child IDs to look up, this null check is the only failure bind reports
    // itself. A root that is not a RelativeLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingConnectTerminalBinding((RelativeLayout) rootView);
  }
}
