/*
 * Landscape variant of the fundraising template binding. It moves the same view-model values into
 * a progress bar's maximum and progress, an HTML message built from two formatted amounts, and one
 * TextView's visibility. Changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings then applies the views whose bits are set. This layout has no guidelines and no
 * top-button-row view, so those base fields are null. The root constraint layout and one linear
 * layout are kept as private fields instead of being exposed. The included recurring-options
 * binding is invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package co.galvotor.kiosk.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.R;


public class TemplateMagicBindingLandImpl extends TemplateMagicBinding  {

    /**
     * Slot 1 contains the recurring_options_wide include, whose binding is stored in slot 11 of
     * the 18-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids without expressions to slots. Here the frame id is placed in slot 12, so the
     * frame is found by id rather than being the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"recurring_options_wide"},
            new int[] {11},
            new int[] {co.galvotor.kiosk.R.layout.recurring_options_wide});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galvotor.kiosk.R.id.campaignFooter, 7);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.cancelButton, 8);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.languageSelectorButton, 9);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.timeoutIndicator, 10);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.frame, 12);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.bannerImage, 13);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.logoImage, 14);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.message, 15);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.itemSelector, 16);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.footerLabel, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Fills an 18-slot bindings array with one walk of the root view tree and passes it to the
     * private constructor.
     */
    public TemplateMagicBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The four guideline positions and the last base view are passed as null because this layout
     * provides none of them. Code reading those base fields must therefore handle null. Slots 7 to
     * 10 get their sub-bindings only when the view is present.
     */
    private TemplateMagicBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[7]!= null ? FragmentCampaignFooterBinding.bind((View) bindings[7]) : null
            , bindings[8]!= null ? CancelButtonBinding.bind((View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , null
            , null
            , null
            , null
            , (android.widget.FrameLayout) bindings[16]
            , bindings[9]!= null ? LanguageButtonBinding.bind((View) bindings[9]) : null
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (co.galvotor.kiosk.databinding.RecurringOptionsWideBinding) bindings[11]
            , bindings[10]!= null ? TimeoutIndicatorBinding.bind((View) bindings[10]) : null
            , null
            );
        // Clears the binding tags on views found through them, so the tags do not match again
        // after mapping.
        this.buttonLayout.setTag(null);
        this.footerContainer.setTag(null);
        this.fundraisingTargetMessage.setTag(null);
        this.fundraisingTargetProgressBar.setTag(null);
        // The root in slot 0 is not one of the base class's fields, so it is kept privately. The
        // frame field passed to the base class is the slot-12 view instead.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot-4 TextView is kept here because executeBindings changes its visibility.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The slot-6 linear layout is held only so its tag can be cleared; no expression writes to
        // it.
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Makes the included binding a child, so its changes report under local id 0.
        setContainedBinding(this.recurringOptions);
        setRootTag(root);
        // Requests the first full pass over every bound value.
        invalidateAll();
    }

    /**
     * Sets pending bits to 0x80 only. Every value mask in executeBindings includes that bit, so
     * the next pass rewrites all bound views. The included binding is invalidated as well.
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
     * True if any bit of this binding is dirty, or if the included binding reports pending work.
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
     * Only id 13 is consumed, and it is passed to setViewModel. Other ids return false, and a
     * value of the wrong type fails the cast with ClassCastException.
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
     * Bit 0x40 appears in masks 0xc2, 0xc4, 0xc8 and 0xf0, so installing a model, even null,
     * re-reads every LiveData and moves every observer registration. notifyPropertyChanged then
     * tells listeners that variable 13 changed.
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
     * Passes the owner to the included binding as well, so both bindings observe LiveData under
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recurringOptions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local id: 0 for the included binding and 1 to 5 for the LiveData
     * registered in executeBindings. Unknown ids return false, so no rebind happens.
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
     * Each handler below sets its own bit, from 0x1 up to 0x20, and returns true only for BR._all.
     * A specific-field change is ignored, so it causes no rebind.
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
     * Takes the pending bits and resets them atomically, so an update during this pass is kept for
     * the next one.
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

        // Values are read only when a bit from 0 to 7 is set. Bit 0x1 alone reaches this block but
        // matches no inner mask.
        if ((dirtyFlags & 0xffL) != 0) {


            // Reads and re-observes the target LiveData under id 1 when a full refresh (0x80), a
            // new model (0x40) or a target change (0x2) is pending. A null model or null value
            // gives 0.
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
            // Under mask 0xc4 the amount raised is observed under id 2 and unboxed, with null
            // becoming 0. For example, 250 raised toward 1000 fills a quarter of the bar.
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
            // Reads the tap-and-go flag under id 3 for mask 0xc8. A missing model or value counts
            // as false, so the TextView stays visible.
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
                // Sets bit 0x200 or 0x100 in the local copy to record the chosen branch. The
                // shared flags are not changed.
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
            // Rebuilds the message when either formatted string changes (0x10 or 0x20), a new
            // model arrives, or everything is invalidated. Both strings are observed under ids 4
            // and 5.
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

                    // Formats the amount raised and then the target into fundraising_target_text,
                    // and parses the result as HTML so its markup is styled.
                    fundraisingTargetMessageAndroidStringFundraisingTargetTextViewModelFormattedTotalAmountRaisedViewModelFormattedFundraisingTarget = Html.fromHtml(this.fundraisingTargetMessage.getResources().getString(R.string.fundraising_target_text, viewModelFormattedTotalAmountRaisedGetValue, viewModelFormattedFundraisingTargetGetValue), 63);
            }
        }

        // Writes happen only after all reads and reuse the masks that filled each local variable,
        // so a view is never set from a variable skipped this pass.
        if ((dirtyFlags & 0xf0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundraisingTargetMessage, fundraisingTargetMessageAndroidStringFundraisingTargetTextViewModelFormattedTotalAmountRaisedViewModelFormattedFundraisingTarget);
        }
        // A target of 0, or a missing target, gives the bar a maximum of 0.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.fundraisingTargetProgressBar.setMax(viewModelFundraisingTargetSafeUnbox);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.fundraisingTargetProgressBar.setProgress(viewModelTotalAmountRaisedSafeUnbox);
        }
        // Hides the slot-4 TextView while tap-and-go is enabled and shows it otherwise.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView4.setVisibility(androidViewVisibilityViewModelTapAndGoModeEnabledViewVisibilityGONEViewVisibilityVISIBLE);
        }
        // The included binding runs its own pending work every pass, regardless of this binding's
        // bits.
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
