/*
 * Keeps the recurring-donation email form in step with a RecurringEmailAddressViewModel in both
 * directions. Each of five LiveData values on the view model owns one dirty bit. Change callbacks
 * set bits in mDirtyFlags, and executeBindings reads and clears them, pulls the current values,
 * re-registers observers and writes only the views whose bits were set. Edits in the name field,
 * email field and checkbox flow back into the same LiveData through three InverseBindingListeners.
 * Setting a new view model marks every value-driven update dirty, while the listener wiring runs
 * only after invalidateAll, which the constructor calls once.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel;

public class FragmentRecurringEmailAddressBindingImpl extends FragmentRecurringEmailAddressBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings for this slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array.
        // Slots 0 to 5 hold the root and the bound views found by tag, and slots 6 to 10 hold
        // these, which gives the array size of 11 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeoutIndicator, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
        sViewsWithIds.put(R.id.cancelButton, 9);
        sViewsWithIds.put(R.id.privacyStatementAnchor, 10);
    }
    /**
     * The root FrameLayout from slot 0; its lookup tag is cleared like the other bound views once
     * mapped.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Two-way binding: pushes edited donor name back into the view model
    private InverseBindingListener donorNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the donor name field's text changes. If there is no view model yet, or its
            // newDonorName is null, the typed text is discarded.
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(donorNameInput);
            RecurringEmailAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNewDonorName = viewModel.getNewDonorName();
                if (viewModelNewDonorName != null) {
                    viewModelNewDonorName.setValue(textString);
                }
            }
        }
    };
    // Two-way binding: pushes edited email address back into the view model
    private InverseBindingListener emailAddressInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back rule as the name field: text typed with no view model or a null
            // newEmailAddress is discarded.
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailAddressInput);
            RecurringEmailAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNewEmailAddress = viewModel.getNewEmailAddress();
                if (viewModelNewEmailAddress != null) {
                    viewModelNewEmailAddress.setValue(textString);
                }
            }
        }
    };
    // Two-way binding: pushes the checkbox state back into the view model
    private InverseBindingListener inflationaryGivingEnabledInputandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Unlike the text fields, this reads the primitive checked state, so the LiveData
            // always receives a non-null Boolean.
            boolean checked = inflationaryGivingEnabledInput.isChecked();
            RecurringEmailAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelInflationaryGivingEnabled = viewModel.getInflationaryGivingEnabled();
                if (viewModelInflationaryGivingEnabled != null) {
                    viewModelInflationaryGivingEnabled.setValue(checked);
                }
            }
        }
    };

    /**
     * Finds every view in the inflated root and places it into an 11-slot array, by tag or by the
     * id table, then hands that array to the private constructor.
     */
    public FragmentRecurringEmailAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRecurringEmailAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, matching LiveData slots 0 to 4 in
        // onFieldChange. Each bindings index here matches a slot from the id table or the layout
        // tags, and the timeout indicator is wrapped in its own binding only when that view
        // exists.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.Button) bindings[8]
            , (bindings[6] != null) ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[6]) : null
            );
        // Clears the tags that were used to find views during mapping, so they don't stay on the
        // views.
        this.donorNameInput.setTag(null);
        this.emailAddressInput.setTag(null);
        this.heading.setTag(null);
        this.inflationaryGivingEnabledInput.setTag(null);
        this.inflationaryHint.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come last. It replaces the all-ones initial flag value with bit 6 alone and
        // schedules the first executeBindings, which attaches the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 6 alone is enough for a full refresh, because every mask tested in executeBindings
        // includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-model bit, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel ViewModel) {
        // A null view model is accepted. The next rebind then clears both text fields, unchecks
        // and hides the checkbox, and unregisters all five LiveData observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 is part of every per-value mask, so the next pass re-reads all five LiveData
            // from the new view model.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding that property 13 changed, then schedules a rebind
        // instead of running it at once.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot n maps to dirty
        // bit 1 << n. For example, slot 3 (newEmailAddress) sets 0x8. Unknown slots return false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewDonorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormattedAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInflationaryGivingAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNewEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInflationaryGivingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewDonorName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewDonorName, int fieldId) {
        // Only fieldId 0 counts as a change to the whole value. Returning true tells the caller
        // that a rebind should be scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormattedAmount, int fieldId) {
        // Sets 0x2, which the 0x62 mask in executeBindings turns into new heading text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInflationaryGivingAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInflationaryGivingAvailable, int fieldId) {
        // Sets 0x4, which drives the visibility of both the checkbox and its hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInflationaryGivingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInflationaryGivingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A LiveData change that arrives while views
        // are being written then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewDonorNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInflationaryGivingAvailable = null;
        boolean safeUnboxViewModelInflationaryGivingEnabledGetValue = false;
        java.lang.Boolean viewModelInflationaryGivingAvailableGetValue = null;
        java.lang.String viewModelNewEmailAddressGetValue = null;
        java.lang.String formatResourcesGetString1 = null;
        java.lang.Boolean viewModelInflationaryGivingEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewDonorName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormattedAmount = null;
        int inflationaryHintAndroidViewViewGONEInt8InflationaryHintAndroidViewViewVISIBLEInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmailAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInflationaryGivingEnabled = null;
        java.lang.String formattedAmount = null;
        // Read once into a local, so every branch below sees the same view model even if
        // setViewModel runs meanwhile.
        co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel viewModel = mViewModel;

        // 0x7f covers bits 0 to 6. If none of them is set there is nothing to read, and no write
        // below matches either, since all their masks lie within 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines a full refresh, a new view model and a newDonorName change. The other
            // blocks follow the same pattern with their own bit: 0x62 for formattedAmount, 0x64,
            // 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.newDonorName
                        viewModelNewDonorName = viewModel.getNewDonorName();
                    }
                    // Moves the slot 0 observer to this LiveData and releases any earlier one;
                    // passing null just removes the observer.
                    updateLiveDataRegistration(0, viewModelNewDonorName);


                    if (viewModelNewDonorName != null) {
                        // read ViewModel.newDonorName.getValue()
                        viewModelNewDonorNameGetValue = viewModelNewDonorName.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.formattedAmount
                        viewModelFormattedAmount = viewModel.getFormattedAmount();
                    }
                    updateLiveDataRegistration(1, viewModelFormattedAmount);


                    // A missing view model or LiveData leaves formattedAmount null, and that null
                    // is still passed to String.format for the heading resource.
                    if (viewModelFormattedAmount != null) {
                        // read ViewModel.formattedAmount.getValue()
                        formattedAmount = viewModelFormattedAmount.getValue();
                    }


                    // read @string/recurring_email_address_heading
                    formatResourcesGetString1 = java.lang.String.format(heading.getResources().getString(R.string.recurring_email_address_heading), formattedAmount);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.inflationaryGivingAvailable
                        viewModelInflationaryGivingAvailable = viewModel.getInflationaryGivingAvailable();
                    }
                    updateLiveDataRegistration(2, viewModelInflationaryGivingAvailable);


                    // safeUnbox treats a null Boolean as false, so the checkbox and hint stay
                    // hidden until availability is set to true.
                    if (viewModelInflationaryGivingAvailable != null) {
                        // read ViewModel.inflationaryGivingAvailable.getValue()
                        viewModelInflationaryGivingAvailableGetValue = viewModelInflationaryGivingAvailable.getValue();
                    }


                    if ((dirtyFlags & 0x64L) != 0) {
                        dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(viewModelInflationaryGivingAvailableGetValue) ? 0x100L : 0x80L;
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.inflationaryGivingAvailable.getValue()) ? View.VISIBLE : View.GONE
                        inflationaryHintAndroidViewViewGONEInt8InflationaryHintAndroidViewViewVISIBLEInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelInflationaryGivingAvailableGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.newEmailAddress
                        viewModelNewEmailAddress = viewModel.getNewEmailAddress();
                    }
                    updateLiveDataRegistration(3, viewModelNewEmailAddress);


                    if (viewModelNewEmailAddress != null) {
                        // read ViewModel.newEmailAddress.getValue()
                        viewModelNewEmailAddressGetValue = viewModelNewEmailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.inflationaryGivingEnabled
                        viewModelInflationaryGivingEnabled = viewModel.getInflationaryGivingEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelInflationaryGivingEnabled);


                    // A null value unboxes to false, so the checkbox shows unchecked.
                    if (viewModelInflationaryGivingEnabled != null) {
                        // read ViewModel.inflationaryGivingEnabled.getValue()
                        viewModelInflationaryGivingEnabledGetValue = viewModelInflationaryGivingEnabled.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.inflationaryGivingEnabled.getValue())
                        safeUnboxViewModelInflationaryGivingEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInflationaryGivingEnabledGetValue);
            }
        }
        // Each write below is guarded by the same mask used for its read, so a view is touched
        // only when its source value may have changed. For example, a newEmailAddress change alone
        // sets 0x8, which matches 0x68 and no other mask.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.donorNameInput, viewModelNewDonorNameGetValue);
        }
        // Listeners are attached only on a full refresh (bit 6), not on each value change, so they
        // are set once after construction or after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.donorNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, donorNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressInputandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.inflationaryGivingEnabledInput, (android.widget.CompoundButton.OnCheckedChangeListener)null, inflationaryGivingEnabledInputandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddressInput, viewModelNewEmailAddressGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, formatResourcesGetString1);
        }
        // The checkbox and its hint share one visibility value, so they always appear or vanish
        // together.
        if ((dirtyFlags & 0x64L) != 0) {

            this.inflationaryGivingEnabledInput.setVisibility(inflationaryHintAndroidViewViewGONEInt8InflationaryHintAndroidViewViewVISIBLEInt0);
            this.inflationaryHint.setVisibility(inflationaryHintAndroidViewViewGONEInt8InflationaryHintAndroidViewViewVISIBLEInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.inflationaryGivingEnabledInput, safeUnboxViewModelInflationaryGivingEnabledGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40. Bits
     * 7 and 8 are OR-ed only into the local copy inside executeBindings, never into this field.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newDonorName
        flag 1 (0x2L): viewModel.formattedAmount
        flag 2 (0x4L): viewModel.inflationaryGivingAvailable
        flag 3 (0x8L): viewModel.newEmailAddress
        flag 4 (0x10L): viewModel.inflationaryGivingEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): android.view.View.GONE
        flag 8 (0x100L): android.view.View.VISIBLE
    flag mapping end*/
}
