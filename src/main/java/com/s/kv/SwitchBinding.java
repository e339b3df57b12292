/*
 * Binds a merged layout holding a MaterialSwitch, R.id.internal_switch, into a caller's container.
 * inflate attaches the views to parent and binds against parent, so getRoot returns that parent
 * and toggle is the switch inside it.
 */
package com.s.kv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.stripe.cots.R;

public final class SwitchBinding implements ViewBinding {

  @NonNull private final View rootView;

  @NonNull public final MaterialSwitch toggle;

  private SwitchBinding(@NonNull View rootView, @NonNull MaterialSwitch toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stripe_terminal_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchBinding bind(@NonNull View rootView) {
    // A view with this id that is not a MaterialSwitch fails here with ClassCastException, while a
    // missing one falls through to the null check.
    MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, R.id.internal_switch);
    if (toggle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.internal_switch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SwitchBinding((View) rootView, toggle);
  }
}
