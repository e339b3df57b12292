/*
 * Fills the fields of TemplateMagicThankYouBinding from the inflated tree and tracks rebinding
 * with one dirty-flag word. The constructor maps the views that have ids into an eight-slot array
 * and passes them to the base constructor. It then marks the binding dirty and requests a rebind.
 * executeBindings only clears that flag. mDirtyFlags is always read and written while holding this
 * object's lock.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

/**
 * Holds view references of the default thank-you layout, whose root is the frame; binding passes never change any view.
 */
public class TemplateMagicThankYouBindingImpl extends TemplateMagicThankYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why the first id takes slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeoutIndicator, 1);
        sViewsWithIds.put(R.id.bannerImage, 2);
        sViewsWithIds.put(R.id.logoImage, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.thankYouHeading, 5);
        sViewsWithIds.put(R.id.thankYouMessage, 6);
        sViewsWithIds.put(R.id.nextDonationButton, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TemplateMagicThankYouBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight is the array length: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TemplateMagicThankYouBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 observed fields. bindings[0] is the root and becomes frame; slot 1 is wrapped
        // in TimeoutIndicatorBinding, or the field is left null when no view filled that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , bindings[1] != null ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the frame's tag once mapping is done, so the view keeps no tag from the layout.
        this.frame.setTag(null);
        // Records this binding on the root view, so later lookups of the binding from that view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the binding dirty. requestRebind then asks the
                // base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever makes this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
