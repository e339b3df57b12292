/*
 * Drives one step indicator made of an icon, a step-number text and a label, fed by four bindable
 * values set from outside. Each setter stores its value, ORs one dirty bit into the flags
 * (stepNumber 0x1, current 0x2, label 0x4, completed 0x8) and asks for a rebind. invalidateAll
 * sets 0x10, which every view group's mask also contains. executeBindings takes and clears the
 * bits, then refreshes only the views whose mask overlaps them, so a change to the label alone
 * touches nothing but the label text.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.R;

import androidx.appcompat.content.res.AppCompatResources;

public class PostDonationStepBindingImpl extends PostDonationStepBinding {

    /**
     * Both are null because there are no included layouts and no extra id-addressed views, so
     * mapBindings collects only the four tagged views at indices 0 to 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag bits, one per variable plus derived expression bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostDonationStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of bound views; the returned array holds them in tag order, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostDonationStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData or observable field is watched, which is why onFieldChange
        // returns false for every input.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so a later lookup of the binding for that view
        // finds it.
        setRootTag(root);
        // Schedules the first executeBindings with every view marked dirty, so the views are
        // filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone is enough: each mask used in
                // executeBindings (0x11, 0x1a, 0x18, 0x14) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The integers are the binding-variable ids for stepNumber (11), current (2), label (9)
        // and completed (1). Any other id returns false so the caller knows it does not belong
        // here, and a value of the wrong type fails with ClassCastException at the cast.
        if (11 == variableId) {
            setStepNumber((Integer) variable);
        }
        else if (2 == variableId) {
            setCurrent((Boolean) variable);
        }
        else if (9 == variableId) {
            setLabel((String) variable);
        }
        else if (1 == variableId) {
            setCompleted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStepNumber(@Nullable Integer StepNumber) {
        // Every setter follows this order: store the value, set its dirty bit under the lock,
        // notify property listeners, then schedule a rebind. The bit must be set before the rebind
        // runs, or executeBindings would skip the dependent view.
        this.mStepNumber = StepNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setCurrent(@Nullable Boolean Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCompleted(@Nullable Boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the rest of this
            // method sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer stepNumber = mStepNumber;
        java.lang.Boolean current = mCurrent;
        java.lang.String label = mLabel;
        java.lang.Boolean completed = mCompleted;
        java.lang.String stepNumberStringFormatPostDonationStepNumberToStringStepNumber = null;
        boolean current1 = false;
        boolean completed1 = false;
        android.graphics.drawable.Drawable currentBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCurrentMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepUpcoming = null;
        int currentBooleanInt8900 = 0;
        android.graphics.drawable.Drawable completedBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCompleteCurrentBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCurrentMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepUpcoming = null;

        // Mask 0x11 (stepNumber or full refresh) formats the step-number string resource, with the
        // boxed number as its argument.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read mboundView2.getResources().getString(R.string.post_donation_step_number)
                    stepNumberStringFormatPostDonationStepNumberToStringStepNumber = String.format(mboundView2.getResources().getString(R.string.post_donation_step_number), stepNumber);
        }
        // Mask 0x1a (current, completed or full refresh) selects the icon. safeUnbox turns a null
        // completed into false. The branch bits record which arm was taken, and 0x80 (not
        // completed) gates the current lookup below.
        if ((dirtyFlags & 0x1aL) != 0) {



                    // read safeUnbox(completed)
                    completed1 = androidx.databinding.ViewDataBinding.safeUnbox(completed);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(completed1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(completed1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        // read safeUnbox(completed) ? View.GONE : View.VISIBLE
                        currentBooleanInt8900 = ((androidx.databinding.ViewDataBinding.safeUnbox(completed))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // This runs only when completed is false, so the current or upcoming drawable is loaded
        // only when it can be shown. For a completed step it stays null and the complete drawable
        // is used instead.
        if ((dirtyFlags & 0x80L) != 0) {



                    // read safeUnbox(current)
                    current1 = androidx.databinding.ViewDataBinding.safeUnbox(current);
                if((dirtyFlags & 0x80L) != 0) {
                    if(current1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(current)
                    currentBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCurrentMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepUpcoming = ((androidx.databinding.ViewDataBinding.safeUnbox(current)) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.post_donation_step_current)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.post_donation_step_upcoming)));
        }
        // The icon choice works like this: completed true gives the complete drawable; completed
        // false with current true gives the current drawable; both false, or both null, give the
        // upcoming drawable.
        if ((dirtyFlags & 0x1aL) != 0) {



                        // read safeUnbox(completed) ? @drawable/post_donation_step_complete : safeUnbox(current) ? @drawable/post_donation_step_current : @drawable/post_donation_step_upcoming
                        completedBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCompleteCurrentBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCurrentMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepUpcoming = ((androidx.databinding.ViewDataBinding.safeUnbox(completed)) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.post_donation_step_complete)) : (currentBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCurrentMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepUpcoming));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setImageDrawable(completedBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCompleteCurrentBooleanMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepCurrentMboundView1AndroidDrawableDrawableMboundView1ContextPostDonationStepUpcoming);
        }
        // Mask 0x18 means only completed or a full refresh changes this. A completed step hides
        // its number with GONE and leaves only the icon and label.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setVisibility(currentBooleanInt8900);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stepNumberStringFormatPostDonationStepNumberToStringStepNumber);
        }
        // Mask 0x14 passes the label through unchanged, so a null label goes straight to the text
        // adapter.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, label);
        }
    }
}
