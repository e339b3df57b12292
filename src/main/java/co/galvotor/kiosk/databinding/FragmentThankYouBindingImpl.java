/*
 * Concrete thank-you binding that only locates views: it maps the layout's views by id into a
 * six-slot array and hands them to the base constructor, wrapping slot 1 in a
 * TimeoutIndicatorBinding. With no variables or observed fields, onFieldChange and executeBindings
 * do no binding work. The dirty-flag cycle here only tracks whether a pass is pending.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public class FragmentThankYouBindingImpl extends FragmentThankYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its index in the bindings array; the root takes index 0 and these fill 1
        // to 5, which the constructor reads back by the same numbers.
        sViewsWithIds.put(R.id.timeoutIndicator, 1);
        sViewsWithIds.put(R.id.backgroundMedia, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.thankYouMessage, 4);
        sViewsWithIds.put(R.id.nextDonationButton, 5);
    }

    // null flag value
    private long mDirtyFlags = -1L;

    public FragmentThankYouBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the array size: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentThankYouBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The indexes follow sViewsWithIds, and the 0 is the observed-field count; slot 1 holds
        // the included timeout layout, wrapped in its own binding, or null when mapBindings found
        // no view there.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (co.galvotor.kiosk.view.BackgroundMediaView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , bindings[1] != null ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[1]) : null
            );
        this.backgroundLayer.setTag(null);

        setRootTag(root);
        // check if an initial rebind is necessary
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets, marking that a pass is pending.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
