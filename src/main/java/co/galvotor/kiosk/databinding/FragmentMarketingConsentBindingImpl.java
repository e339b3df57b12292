/*
 * Binds the marketing-consent layout to a FundraisingViewModel by passing that view model, plus a
 * fixed marketing step, to the included steps layout. A static slot table lets mapBindings collect
 * every view into one array, which the constructor casts into fields. Three dirty bits track
 * pending work: 0x1 for a header change, 0x2 for a new view model and 0x4 for a full invalidation.
 * Setters and invalidateAll set bits under the instance lock and call requestRebind.
 * executeBindings later takes the bits, applies only the matching updates, then runs the pending
 * work of both included bindings.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.BR;

public class FragmentMarketingConsentBindingImpl extends FragmentMarketingConsentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 21 binding slots; slot 1, the LinearLayout, holds the two
        // included layouts, whose bindings land in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"post_donation_header", "post_donation_steps"},
            new int[] {3, 4},
            new int[] {co.galvotor.kiosk.R.layout.post_donation_header,
                co.galvotor.kiosk.R.layout.post_donation_steps});
        // Views that have an id but no binding expression are listed here by slot, so mapBindings
        // can still place them in the array; slot numbers must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galvotor.kiosk.R.id.timeoutIndicator, 2);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.heading, 5);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.message, 6);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.channelHeading, 7);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.emailInput, 8);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.emailAddressInputLayout, 9);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.emailAddressInput, 10);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.phoneInput, 11);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.phoneNumberInputLayout, 12);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.phoneNumberInput, 13);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.smsInput, 14);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.smsPhoneNumberInputLayout, 15);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.smsPhoneNumberInput, 16);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.postInput, 17);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.submitButton, 18);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.skipButton, 19);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.privacyStatementAnchor, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationStepsBinding mboundView11;

    public FragmentMarketingConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 21-entry array indexed by the slot
        // numbers from the static tables; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMarketingConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the header at local id 0, which onFieldChange routes; the
        // timeout indicator is bound from its view in slot 2 only when that view exists, otherwise
        // it stays null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (co.galvotor.kiosk.databinding.PostDonationHeaderBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.FrameLayout) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.CheckBox) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.Button) bindings[18]
            , (bindings[2] != null) ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[2]) : null
            );
        // Links the included header binding to this one so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 4 holds the included steps binding; it is linked like the header so both refresh
        // together with this binding.
        this.mboundView11 = (co.galvotor.kiosk.databinding.PostDonationStepsBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Invalidating here makes the first executeBindings pass push the marketing step and the
        // current view model into the steps layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: after this the flags are exactly 0x4, which still
                // covers both updates because the view-model check uses the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated as well, so a full refresh reaches the header and
        // steps layouts too.
        header.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either included binding counts, so a caller
            // waiting for bindings to settle waits for all three.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 returns false, telling the caller that this binding did not take the
        // variable.
        boolean variableSet = true;
        // 5: fundraisingViewModel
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
        // Only bit 0x2 is set, so the next pass pushes the view model but not the step; for
        // example, flags 0x2 & 0x4 = 0 skips setCurrentStep.
        this.mFundraisingViewModel = FundraisingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((co.galvotor.kiosk.databinding.PostDonationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(co.galvotor.kiosk.databinding.PostDonationHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        co.galvotor.kiosk.activity.fundraising.FundraisingViewModel fundraisingViewModel = mFundraisingViewModel;
        // Bit 0x4 is set only by a full invalidation, so the step is pushed at first bind and
        // after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView11.setCurrentStep(co.galvotor.kiosk.activity.fundraising.DonationStep.marketing);
        }
        // The mask 0x6 matches either a new view model (0x2) or a full invalidation (0x4); flags
        // 0x1 alone match neither, so a header change pushes nothing into the steps layout.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView11.setFundraisingViewModel(fundraisingViewModel);
        }
        // The included bindings run after their variables are set here, so they see the latest
        // step and view model.
        executeBindingsOn(header);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): fundraisingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
