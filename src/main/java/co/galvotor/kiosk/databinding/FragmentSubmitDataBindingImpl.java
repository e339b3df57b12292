/*
 * Wires the fragment_submit_data layout, whose only bound expression sets hideTitle to true on the
 * included post-donation header. The header binding is local field 0 of this binding, so its
 * changes reach onChangeHeader. invalidateAll and hasPendingBindings cover the header as well, and
 * each executeBindings pass ends by running the header's own pending bindings. The fundraising
 * view model is stored but feeds no expression in this layout.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.R;

public class FragmentSubmitDataBindingImpl extends FragmentSubmitDataBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine binding slots: slot 1, the LinearLayout, holds an include of post_donation_header, and
    // that include's binding goes to slot 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"post_donation_header"},
            new int[] {3},
            new int[] {R.layout.post_donation_header});
    sViewsWithIds = new android.util.SparseIntArray();
    // These views are found by id. Slot 2 is the root of the timeout indicator, which the
    // constructor binds separately.
    sViewsWithIds.put(R.id.timeoutIndicator, 2);
    sViewsWithIds.put(R.id.heading, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.formFieldsContainer, 6);
    sViewsWithIds.put(R.id.submitButton, 7);
    sViewsWithIds.put(R.id.privacyStatementAnchor, 8);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentSubmitDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the nine slots described by sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentSubmitDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count of 1 is for the header binding handled in onFieldChange.
    // TimeoutIndicatorBinding.bind is called only when slot 2 was found; otherwise null is passed.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (co.galvotor.kiosk.databinding.PostDonationHeaderBinding) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.Button) bindings[7]
        , (bindings[2] != null) ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[2]) : null
        );
    // Links the header as a contained binding, so its changes are reported to this binding.
    setContainedBinding(this.header);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-pass bit tested in executeBindings. The header is invalidated too, so it
      // also rebinds everything.
      mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as well, even when this binding's own flags are zero.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the only variable id accepted; any other id returns false.
    if (5 == variableId) {
      setFundraisingViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFundraisingViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel FundraisingViewModel) {
    // Only stores the value: it sets no flag and requests no rebind.
    this.mFundraisingViewModel = FundraisingViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner, so LiveData inside the header is observed with the same lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((co.galvotor.kiosk.databinding.PostDonationHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(co.galvotor.kiosk.databinding.PostDonationHeaderBinding Header, int fieldId) {
    // A header change only sets 0x1. executeBindings clears that bit without acting on it, because
    // the header refreshes itself in executeBindingsOn.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // hideTitle is set only on a full pass, which means the first pass and any pass after
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      this.header.setHideTitle(true);
    }
    // Runs on every pass whatever the flags, so the header's pending bindings execute together
    // with this one.
    executeBindingsOn(header);
  }
}
