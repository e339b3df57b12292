/*
 * Implements the option binding with a dirty mask. Each setter stores its field, sets its bit,
 * notifies its property id and requests a rebind; executeBindings then copies and clears the mask
 * under the lock and updates only views whose inputs changed. The switch is two-way: its checked
 * state follows selected, and user toggles come back through an inverse listener that calls
 * setSelected. The hint and value views hide when their text is null, and the switch hides when a
 * value is present or hideSwitch is true.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PostDonationOptionBindingImpl extends PostDonationOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * A user toggle reads isChecked and calls setSelected, which marks bit 0x10 and schedules a
     * rebind that applies the same checked state back to the switch.
     */
    private androidx.databinding.InverseBindingListener toggleViewandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSelected is setSelected(toggleView.isChecked())
            boolean callbackArg_0 = toggleView.isChecked();
            setSelected(callbackArg_0);
        }
    };

    public PostDonationOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, which the casts below take as: 0 the root LinearLayout, 1
        // the label TextView, 2 the value view, 3 the switch, 4 the hint view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PostDonationOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.hintTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toggleView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate bit 0x20, which is part of each view-update mask, so the
        // first pass sets every view and installs the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids select hint, value, label, hideSwitch and selected; an unknown id returns
        // false, and a value of the wrong type fails the cast.
        if (8 == variableId) {
            setHint((String) variable);
        }
        else if (12 == variableId) {
            setValue((String) variable);
        }
        else if (9 == variableId) {
            setLabel((String) variable);
        }
        else if (6 == variableId) {
            setHideSwitch((Boolean) variable);
        }
        else if (10 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter works in the same order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. The views change only when executeBindings runs.
     */
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setHideSwitch(@Nullable Boolean HideSwitch) {
        this.mHideSwitch = HideSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock lets setters that run during this pass keep their
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        java.lang.String value = mValue;
        java.lang.String label = mLabel;
        java.lang.Boolean hideSwitch = mHideSwitch;
        java.lang.Boolean selected = mSelected;
        int hintTextViewVISIBLEViewGONE = 0;
        int valueTextViewVISIBLEViewGONE = 0;
        int toggleViewGONEViewVISIBLE = 0;
        boolean valueNull = false;
        boolean valueNotNull = false;
        boolean hideSwitchBoolean = false;
        boolean selectedBoolean = false;
        boolean hintNull = false;
        boolean hideToggle = false;

        if ((dirtyFlags & 0x21L) != 0) {

                // read hint == null
                hintNull = (hint) == (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(hintNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read hint == null ? View.GONE : View.VISIBLE
                hintTextViewVISIBLEViewGONE = ((hintNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x2a covers value, hideSwitch and invalidation, which are the inputs to the switch
        // visibility. The nested 0x22 test limits the value view's visibility to changes in value
        // itself, so a hideSwitch change alone leaves that view as it is.
        if ((dirtyFlags & 0x2aL) != 0) {

                if ((dirtyFlags & 0x22L) != 0) {
                    // read value == null
                    valueNull = (value) == (null);
                    if((dirtyFlags & 0x22L) != 0) {
                        if(valueNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read value == null ? View.GONE : View.VISIBLE
                    valueTextViewVISIBLEViewGONE = ((valueNull) ? (View.GONE) : (View.VISIBLE));
                }

                // read value != null
                valueNotNull = (value) != (null);
                // Records which branch of the switch-visibility expression applies; 0x400 means
                // value is null, so hideSwitch must be read.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(valueNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read selected
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        // hideSwitch is unboxed only when value is null, because a non-null value already hides
        // the switch. safeUnbox maps null to false.
        if ((dirtyFlags & 0x400L) != 0) {
                // read hideSwitch
                hideSwitchBoolean = ViewDataBinding.safeUnbox(hideSwitch);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // read value != null ? true : hideSwitch
                hideToggle = ((valueNotNull) ? (true) : (hideSwitchBoolean));
                if((dirtyFlags & 0x2aL) != 0) {
                    if(hideToggle) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read (value != null ? true : hideSwitch) ? View.GONE : View.VISIBLE
                toggleViewGONEViewVISIBLE = ((hideToggle) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintTextView, hint);
            this.hintTextView.setVisibility(hintTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // safeUnbox makes a null selected uncheck the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleView, selectedBoolean);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.toggleView.setVisibility(toggleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on full invalidation, since the listener object never changes; the
            // null argument leaves the inverse listener as the only one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleView, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleViewandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Value text and visibility update together, on bit 0x2 or invalidation, so a null
            // value both sets null text and hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, value);
            this.valueTextView.setVisibility(valueTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): value
        flag 2 (0x4L): label
        flag 3 (0x8L): hideSwitch
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
        flag 6 (0x40L): hint == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): hint == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): value == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): value == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): value != null ? true : hideSwitch
        flag 11 (0x800L): value != null ? true : hideSwitch
        flag 12 (0x1000L): (value != null ? true : hideSwitch) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): (value != null ? true : hideSwitch) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
