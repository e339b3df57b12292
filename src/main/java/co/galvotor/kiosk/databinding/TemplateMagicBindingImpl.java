/*
 * Binds a FundraisingViewModel to the fundraising template layout. It reads the fundraising
 * target, the amount raised, a tap-and-go flag and two formatted amount strings from the model's
 * LiveData, and pushes them into a progress bar, a message TextView and the visibility of one
 * TextView. The setter and the LiveData callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits under the lock and updates only the views whose
 * bits are set. An included recurring-options binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one, so the two stay in step.
 */
package co.galvotor.kiosk.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.R;


public class TemplateMagicBindingImpl extends TemplateMagicBinding  {

    /**
     * Describes one included layout. Slot 1 of the view tree contains recurring_options_wide, and
     * its binding object is stored in slot 11 of the 21-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding expression, so
     * mapBindings can place them. For example, the footer label lands in slot 20 and the
     * guidelines in slots 12 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"recurring_options_wide"},
            new int[] {11},
            new int[] {co.galvotor.kiosk.R.layout.recurring_options_wide});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galvotor.kiosk.R.id.campaignFooter, 7);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.cancelButton, 8);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.languageSelectorButton, 9);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.timeoutIndicator, 10);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.guidelineStart, 12);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.guidelineEnd, 13);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.guidelineTop, 14);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.guidelineBottom, 15);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.bannerImage, 16);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.logoImage, 17);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.message, 18);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.itemSelector, 19);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.footerLabel, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root view tree once and fills a 21-slot array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array into typed fields.
     */
    public TemplateMagicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the base class is the number of local field ids, 0 to 5, that onFieldChange
     * handles. Slots 7 to 10 are wrapped with their own bind calls only when the view exists. If
     * the layout has no such view, that sub-binding field is null instead of the call failing.
     */
    private TemplateMagicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[7]!= null ? FragmentCampaignFooterBinding.bind((View) bindings[7]) : null
            , bindings[8]!= null ? CancelButtonBinding.bind((View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , bindings[9]!= null ? LanguageButtonBinding.bind((View) bindings[9]) : null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (co.galvotor.kiosk.databinding.RecurringOptionsWideBinding) bindings[11]
            , bindings[10]!= null ? TimeoutIndicatorBinding.bind((View) bindings[10]) : null
            , (android.widget.LinearLayout) bindings[6]
            );
        // Views with expressions are located through tags during mapping. Clearing each tag
        // afterwards stops them from being matched again and leaves them free for other uses.
        this.buttonLayout.setTag(null);
        this.footerContainer.setTag(null);
        this.frame.setTag(null);
        this.fundraisingTargetMessage.setTag(null);
        this.fundraisingTargetProgressBar.setTag(null);
        // The slot-4 TextView has no field in the base class, so this class keeps it itself.
        // executeBindings shows or hides it based on the tap-and-go flag.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the included binding as a child, so a change inside it reaches onFieldChange
        // with local id 0.
        setContainedBinding(this.recurringOptions);
        this.topButtonRow.setTag(null);
        // Marks the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass, which will read every value from the view model.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x80. That bit is part of every mask executeBindings tests
     * (0xc2, 0xc4, 0xc8, 0xf0), so the next pass refreshes all bound views. The included binding
     * is invalidated before the rebind is requested, so its pass also starts from a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        recurringOptions.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or the included binding still has work
     * queued. The lock guards only this class's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recurringOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 13, which routes to setViewModel. Any other id returns false, so
     * the caller knows the value was not used. A value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x40. That bit is part of every value mask, so the
     * next pass re-reads and re-registers all LiveData from the new model. A null model is
     * allowed: the amounts then unbox to 0 and the flag to false.
     */
    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included binding, so its LiveData observers follow the
     * same lifecycle as this one's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recurringOptions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. The local id is the one given to setContainedBinding
     * or updateLiveDataRegistration, and a true result tells the caller a rebind is needed. Ids
     * outside 0 to 5 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecurringOptions((co.galvotor.kiosk.databinding.RecurringOptionsWideBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFundraisingTarget((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalAmountRaised((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTapAndGoModeEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFormattedTotalAmountRaised((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFormattedFundraisingTarget((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers owns one dirty bit, from 0x1 for the included binding up to 0x20 for
     * the formatted target. Each reacts only to BR._all, the whole-object change a LiveData or
     * child binding reports; any other field id is ignored and returns false.
     */
    private boolean onChangeRecurringOptions(co.galvotor.kiosk.databinding.RecurringOptionsWideBinding RecurringOptions, int fieldId) {
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFundraisingTarget(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFundraisingTarget, int fieldId) {
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmountRaised(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalAmountRaised, int fieldId) {
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTapAndGoModeEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelTapAndGoModeEnabled, int fieldId) {
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedTotalAmountRaised(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedTotalAmountRaised, int fieldId) {
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedFundraisingTarget(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedFundraisingTarget, int fieldId) {
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them inside one locked step. A change that arrives while
     * this pass runs then sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFundraisingTarget = null;
        java.lang.Boolean viewModelTapAndGoModeEnabled = null;
        android.text.Spanned fundraisingTargetMessageAndroidStringFundraisingTargetTextViewModelFormattedTotalAmountRaisedViewModelFormattedFundraisingTarget = null;
        int androidViewVisibilityViewModelTapAndGoModeEnabledViewVisibilityGONEViewVisibilityVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalAmountRaised = null;
        int viewModelFundraisingTargetSafeUnbox = 0;
        co.galvotor.kiosk.activity.fundraising.FundraisingViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedFundraisingTarget = null;
        java.lang.Boolean viewModelTapAndGoModeEnabledGetValue = null;
        java.lang.String viewModelFormattedFundraisingTargetGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedTotalAmountRaised = null;
        java.lang.String viewModelFormattedTotalAmountRaisedGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelTapAndGoModeEnabled1 = null;
        java.lang.Integer viewModelFundraisingTargetGetValue = null;
        java.lang.Integer viewModelTotalAmountRaisedGetValue = null;
        int viewModelTotalAmountRaisedSafeUnbox = 0;

        // 0xff covers bits 0 to 7; if none of them is set, nothing is read from the model. Bit 0x1
        // alone does enter this block, but no inner branch tests it, so only the included
        // binding's pass does real work in that case.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 means full invalidation, a new model, or a change in the target LiveData. The
            // LiveData is re-registered under id 1 each time, so a model swap moves the observer
            // to the new object. safeUnbox turns a null value into 0.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fundraisingTarget
                        viewModelFundraisingTarget = viewModel.getFundraisingTarget();
                    }
                    updateLiveDataRegistration(1, viewModelFundraisingTarget);


                    if (viewModelFundraisingTarget != null) {
                        // read viewModel.fundraisingTarget.getValue()
                        viewModelFundraisingTargetGetValue = viewModelFundraisingTarget.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fundraisingTarget.getValue())
                    viewModelFundraisingTargetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFundraisingTargetGetValue);
            }
            // Same pattern for the amount raised, under id 2 with mask 0xc4. For example, 125
            // raised against a target of 500 leaves the bar a quarter full.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalAmountRaised
                        viewModelTotalAmountRaised = viewModel.getTotalAmountRaised();
                    }
                    updateLiveDataRegistration(2, viewModelTotalAmountRaised);


                    if (viewModelTotalAmountRaised != null) {
                        // read viewModel.totalAmountRaised.getValue()
                        viewModelTotalAmountRaisedGetValue = viewModelTotalAmountRaised.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalAmountRaised.getValue())
                    viewModelTotalAmountRaisedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalAmountRaisedGetValue);
            }
            // Mask 0xc8 covers the tap-and-go flag, registered under id 3. A null value unboxes to
            // false, which keeps the slot-4 TextView visible.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tapAndGoModeEnabled
                        viewModelTapAndGoModeEnabled1 = viewModel.getTapAndGoModeEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelTapAndGoModeEnabled1);


                    if (viewModelTapAndGoModeEnabled1 != null) {
                        // read viewModel.tapAndGoModeEnabled.getValue()
                        viewModelTapAndGoModeEnabledGetValue = viewModelTapAndGoModeEnabled1.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tapAndGoModeEnabled.getValue())
                    viewModelTapAndGoModeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTapAndGoModeEnabledGetValue);
                // Records which branch was taken in bit 0x200 (enabled) or 0x100 (disabled). Only
                // the local copy is changed; mDirtyFlags is not affected.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelTapAndGoModeEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // hide the view while tap-and-go mode is enabled
                    androidViewVisibilityViewModelTapAndGoModeEnabledViewVisibilityGONEViewVisibilityVISIBLE = ((viewModelTapAndGoModeEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Both formatted strings feed one message. A change in either one (0x10 or 0x20), a
            // new model, or full invalidation rebuilds the whole message. The strings are
            // registered under ids 4 and 5.
            if ((dirtyFlags & 0xf0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.formattedTotalAmountRaised
                        viewModelFormattedTotalAmountRaised = viewModel.getFormattedTotalAmountRaised();
                        // read viewModel.formattedFundraisingTarget
                        viewModelFormattedFundraisingTarget = viewModel.getFormattedFundraisingTarget();
                    }
                    updateLiveDataRegistration(4, viewModelFormattedTotalAmountRaised);
                    updateLiveDataRegistration(5, viewModelFormattedFundraisingTarget);


                    if (viewModelFormattedTotalAmountRaised != null) {
                        // read viewModel.formattedTotalAmountRaised.getValue()
                        viewModelFormattedTotalAmountRaisedGetValue = viewModelFormattedTotalAmountRaised.getValue();
                    }
                    if (viewModelFormattedFundraisingTarget != null) {
                        // read viewModel.formattedFundraisingTarget.getValue()
                        viewModelFormattedFundraisingTargetGetValue = viewModelFormattedFundraisingTarget.getValue();
                    }

                    // The two strings fill the fundraising_target_text resource's format arguments
                    // in order, amount raised first and target second. The result is parsed as
                    // HTML, so markup in the resource appears as styled text.
                    fundraisingTargetMessageAndroidStringFundraisingTargetTextViewModelFormattedTotalAmountRaisedViewModelFormattedFundraisingTarget = Html.fromHtml(this.fundraisingTargetMessage.getResources().getString(R.string.fundraising_target_text, viewModelFormattedTotalAmountRaisedGetValue, viewModelFormattedFundraisingTargetGetValue), 63);
            }
        }

        // View writes come only after every read, and each uses the same mask that computed its
        // value. That keeps a view from being set from a local variable that was never filled this
        // pass.
        if ((dirtyFlags & 0xf0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundraisingTargetMessage, fundraisingTargetMessageAndroidStringFundraisingTargetTextViewModelFormattedTotalAmountRaisedViewModelFormattedFundraisingTarget);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The maximum uses the unboxed target. When the target is missing, the maximum becomes
            // 0.
            this.fundraisingTargetProgressBar.setMax(viewModelFundraisingTargetSafeUnbox);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.fundraisingTargetProgressBar.setProgress(viewModelTotalAmountRaisedSafeUnbox);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // GONE while tap-and-go is enabled, VISIBLE otherwise.
            this.mboundView4.setVisibility(androidViewVisibilityViewModelTapAndGoModeEnabledViewVisibilityGONEViewVisibilityVISIBLE);
        }
        // Runs the included binding's pending work on every pass, whether or not any bit here was
        // set.
        executeBindingsOn(recurringOptions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recurringOptions
        flag 1 (0x2L): viewModel.fundraisingTarget
        flag 2 (0x4L): viewModel.totalAmountRaised
        flag 3 (0x8L): viewModel.tapAndGoModeEnabled
        flag 4 (0x10L): viewModel.formattedTotalAmountRaised
        flag 5 (0x20L): viewModel.formattedFundraisingTarget
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): android.view.View.GONE
        flag 9 (0x200L): android.view.View.VISIBLE
    flag mapping end*/
}
