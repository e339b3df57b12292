/*
 * Concrete gift-aid binding. mapBindings fills a 10-slot array using sViewsWithIds and sIncludes
 * and builds the header and steps include bindings itself. The constructor registers both as
 * contained bindings. mDirtyFlags holds three bits: 0x1 header changed, 0x2 view model set, 0x4
 * full invalidation. Setters and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the bits, pushes the step and view model into the steps binding, then runs both
 * nested bindings.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public class FragmentGiftAidBindingImpl extends FragmentGiftAidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 the root, 1 the inner LinearLayout, 2 the timeout indicator, 3 and 4 the
        // includes, 5 to 9 the fragment containers.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside slot 1; the names, slots and layout ids are matched by
        // position, so post_donation_steps goes to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"post_donation_header", "post_donation_steps"},
            new int[] {3, 4},
            new int[] {co.galvotor.kiosk.R.layout.post_donation_header,
                co.galvotor.kiosk.R.layout.post_donation_steps});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeoutIndicator, 2);
        sViewsWithIds.put(R.id.promotionFragment, 5);
        sViewsWithIds.put(R.id.addressFragment, 6);
        sViewsWithIds.put(R.id.declarationFragment, 7);
        sViewsWithIds.put(R.id.reuseFragment, 8);
        sViewsWithIds.put(R.id.addLaterFragment, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationStepsBinding mboundView4;

    public FragmentGiftAidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGiftAidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field: the header, tracked as field 0 and reported through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (co.galvotor.kiosk.databinding.PostDonationHeaderBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , bindings[2] != null ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[2]) : null
            );
        // Must follow super so the header field is assigned; registering it lets this binding see
        // the header's changes.
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The steps binding has no public field, so executeBindings is the only place in this
        // class that drives it.
        this.mboundView4 = (co.galvotor.kiosk.databinding.PostDonationStepsBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones value with 0x4; the
        // first executeBindings then sets the step and a still-null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone triggers every update in executeBindings,
                // because the 0x6 mask includes it.
                mDirtyFlags = 0x4L;
        }
        // Nested bindings are invalidated too so their own views refresh on the next pass.
        header.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if this binding or either nested binding is dirty.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id for fundraisingViewModel, the same id the setter passes to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setFundraisingViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
        }
        else {
            // Other ids are reported as not handled so the caller can try elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFundraisingViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel FundraisingViewModel) {
        this.mFundraisingViewModel = FundraisingViewModel;
        synchronized(this) {
            // Only the view-model bit is set, so the next pass reapplies the model but not the
            // step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested bindings follow this binding's lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 marks the header dirty; any other field is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    // executeBindings never tests 0x1; the header refreshes through
                    // executeBindingsOn instead.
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
            // Taken and cleared under the lock, so a setter running meanwhile leaves its bit for
            // the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        co.galvotor.kiosk.activity.fundraising.FundraisingViewModel fundraisingViewModel = mFundraisingViewModel;
        // The step constant changes only on full invalidation, never when just the model is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setCurrentStep(co.galvotor.kiosk.activity.fundraising.DonationStep.giftAid);
        }
        // Mask 0x6 is 0x2 or 0x4: after setFundraisingViewModel, 0x2 & 0x6 is nonzero and the
        // model is pushed, while 0x1 alone gives 0 and is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setFundraisingViewModel(fundraisingViewModel);
        }
        // The nested bindings run after the step and model are set, so they render the new values.
        executeBindingsOn(header);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): fundraisingViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
