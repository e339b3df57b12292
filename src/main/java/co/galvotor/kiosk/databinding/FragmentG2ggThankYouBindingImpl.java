/*
 * Concrete binding for the thank-you layout. The public constructor walks the view tree once
 * through mapBindings, placing views in an array at the slots given in sViewsWithIds, with slot 0
 * for the root. The private constructor then casts each slot into the base class fields. Having no
 * variables or observed fields, its dirty-flag cycle only sets and clears a single bit.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public class FragmentG2ggThankYouBindingImpl extends FragmentG2ggThankYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Values are slots in the bindings array; the size 9 passed to mapBindings must exceed the
        // highest slot, 8.
        sViewsWithIds.put(R.id.timeoutIndicator, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.donationSuccessfulBanner, 3);
        sViewsWithIds.put(R.id.donationSuccessfulIcon, 4);
        sViewsWithIds.put(R.id.donationSuccessfulMessage, 5);
        sViewsWithIds.put(R.id.logoImage, 6);
        sViewsWithIds.put(R.id.thankYouMessage, 7);
        sViewsWithIds.put(R.id.nextDonationButton, 8);
    }

    public FragmentG2ggThankYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentG2ggThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , bindings[1] != null ? TimeoutIndicatorBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the root's tag before setRootTag tags the root with this binding.
        this.backgroundLayer.setTag(null);
        setRootTag(root);
        // Starts dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag this binding uses.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view values are set here.
            mDirtyFlags = 0;
        }
    }
}
