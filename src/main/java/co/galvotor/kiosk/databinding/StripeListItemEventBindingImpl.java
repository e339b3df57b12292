/*
 * Fills the event list item's message and method TextViews from the current PaymentEvent. setEvent
 * stores the event, sets a dirty bit and requests a rebind. executeBindings then takes the bits
 * under the lock and, if the event changed or a full invalidation is pending, writes both texts.
 * No observable fields are tracked, so only setEvent and invalidateAll cause updates.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StripeListItemEventBindingImpl extends StripeListItemEventBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views have ids without bound expressions, so no id-to-slot mapping is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StripeListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 is message, 2 is method.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StripeListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.method.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full invalidation and falls in the 0x3 mask used by
                // executeBindings.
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
        // 4 is the variable id for event; any other id is refused with false.
        if (4 == variableId) {
            setEvent((co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Flag 0x1 marks the event as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setEvent during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventMethod = null;
        java.lang.String eventMessage = null;
        co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentEvent event = mEvent;

        // 0x3 means the event changed or a full invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null event both strings stay null, and the two TextViews are set to null
                // text.
                if (event != null) {
                    // read event.method
                    eventMethod = event.getMethod();
                    // read event.message
                    eventMessage = event.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, eventMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.method, eventMethod);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
