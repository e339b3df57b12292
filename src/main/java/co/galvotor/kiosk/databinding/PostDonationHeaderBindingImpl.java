/*
 * Implements the header binding. Changes to hideTitle are kept as bits in a dirty mask and applied
 * on the next rebind, which either shows the title TextView or sets it GONE. Setters only mark
 * bits and request a rebind; executeBindings later copies and clears the mask under the lock and
 * pushes values to the views.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public class PostDonationHeaderBindingImpl extends PostDonationHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the button's id to slot 2 of the three-slot array that mapBindings fills; slots 0
        // and 1 hold the root and the title view.
        sViewsWithIds.put(R.id.completeButton, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PostDonationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostDonationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate bit 0x2, so the first
        // executeBindings applies the title visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the id used for hideTitle is handled; any other id returns false so the caller
        // knows it was not set here, and a non-Boolean value fails the cast.
        if (7 == variableId) {
            setHideTitle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideTitle(@Nullable Boolean HideTitle) {
        this.mHideTitle = HideTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No view is touched here; the change reaches the title when the rebind runs
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hideTitle = mHideTitle;
        int hideTitleViewGONEViewVISIBLE = 0;

        // 0x3 joins the hideTitle bit and the invalidate bit, so either one triggers the update.
        // safeUnbox turns null into false: a null or false hideTitle leaves the title VISIBLE, and
        // true sets it GONE.
        if ((dirtyFlags & 0x3L) != 0) {


                if((dirtyFlags & 0x3L) != 0) {
                    if(ViewDataBinding.safeUnbox(hideTitle)) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read hideTitle ? View.GONE : View.VISIBLE
                hideTitleViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(hideTitle)) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(hideTitleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideTitle
        flag 1 (0x2L): null
        flag 2 (0x4L): hideTitle ? View.GONE : View.VISIBLE
        flag 3 (0x8L): hideTitle ? View.GONE : View.VISIBLE
    flag mapping end*/
}
