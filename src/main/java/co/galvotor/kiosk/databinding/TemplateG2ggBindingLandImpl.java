/*
 * Binds the same fundraising layout to a FundraisingViewModel and differs from
 * TemplateG2ggBindingImpl only in its slot table, where buttonLayout is slot 10 and logoImage is
 * slot 11. The constructor maps views into a 15-slot array, passes them and the included
 * sub-bindings to TemplateG2ggBinding, and requests a full first bind. View model changes and the
 * four observed LiveData values set bits in mDirtyFlags under the object's lock. executeBindings
 * then takes and clears those bits and updates only the message text, the bar maximum or the bar
 * position that the set bits affect.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.BR;
import co.galvotor.kiosk.R;

public class TemplateG2ggBindingLandImpl extends TemplateG2ggBinding {

    /**
     * No included-layout table; slots 4 to 7 are bound one by one in the constructor through each
     * child layout's bind method.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids mapped to array slots. Slots 10 and 11 must agree with the casts in the
     * constructor, where buttonLayout is read from 10 and logoImage from 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.campaignFooter, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.languageSelectorButton, 6);
        sViewsWithIds.put(R.id.timeoutIndicator, 7);
        sViewsWithIds.put(R.id.frame, 8);
        sViewsWithIds.put(R.id.bannerImage, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
        sViewsWithIds.put(R.id.logoImage, 11);
        sViewsWithIds.put(R.id.heading, 12);
        sViewsWithIds.put(R.id.itemSelector, 13);
        sViewsWithIds.put(R.id.margin_space, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept only so its tag can be cleared; executeBindings never touches it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public TemplateG2ggBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14, the highest one used in sViewsWithIds and the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TemplateG2ggBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields, matching local ids 0 to 3. Included-layout slots
        // are null-checked, so a missing child leaves a null sub-binding.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (bindings[4] != null) ? co.galvotor.kiosk.databinding.FragmentCampaignFooterBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? co.galvotor.kiosk.databinding.CancelButtonBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (bindings[6] != null) ? co.galvotor.kiosk.databinding.LanguageButtonBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Space) bindings[14]
            , (bindings[7] != null) ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[7]) : null
            );
        // Clears the tags of the views in slots 0 to 3 after mapping.
        this.fundraisingTargetMessage.setTag(null);
        this.fundraisingTargetProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass can safely reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits with 0x20. That is enough because 0x20 is inside
                // masks 0x31, 0x32 and 0x3c, so the next pass updates every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, and it sets the view model; other ids return false without side
        // effects.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel ViewModel) {
        // The model is stored before bit 0x10, which is in all three masks, so a new model
        // refreshes the text, the maximum and the progress together.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings: 0 target, 1 raised
        // total, 2 formatted total, 3 formatted target; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFundraisingTarget((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalAmountRaised((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFormattedTotalAmountRaised((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormattedFundraisingTarget((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFundraisingTarget(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFundraisingTarget, int fieldId) {
        // Only BR._all changes set the bit and return true, which asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmountRaised(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalAmountRaised, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedTotalAmountRaised(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedTotalAmountRaised, int fieldId) {
        // Bit 0x4 is only in mask 0x3c, so this affects the message text alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedFundraisingTarget(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedFundraisingTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen atomically, so any flag raised during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFundraisingTargetGetValue = 0;
        java.lang.String viewModelFormattedFundraisingTargetGetValue = null;
        int viewModelTotalAmountRaisedGetValue = 0;
        java.lang.String viewModelFormattedTotalAmountRaisedGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedFundraisingTarget = null;
        android.text.Spanned fundraisingTargetMessage = null;
        co.galvotor.kiosk.activity.fundraising.FundraisingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFundraisingTarget = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalAmountRaised = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedTotalAmountRaised = null;
        java.lang.Integer viewModelTotalAmountRaisedGetValue1 = null;
        java.lang.Integer viewModelFundraisingTargetGetValue1 = null;

        // 0x3f is all six bits; with none set, no view model values are read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines target, view model and full refresh. For example, flags 0x8 give 0x8 &
            // 0x31 = 0, so a formatted-target change skips this read.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null ? viewModel.getFundraisingTarget() : null
                    viewModelFundraisingTarget = (viewModel != null) ? viewModel.getFundraisingTarget() : null;

                    // Registers again each pass to follow the current LiveData, or null when there
                    // is no view model.
                    updateLiveDataRegistration(0, viewModelFundraisingTarget);


                    // A null LiveData or value leaves the Integer null, and safeUnbox then yields
                    // 0 for the maximum.
                    if (viewModelFundraisingTarget != null) {
                        // read viewModel.getFundraisingTarget().getValue()
                        viewModelFundraisingTargetGetValue1 = viewModelFundraisingTarget.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getFundraisingTarget().getValue())
                    viewModelFundraisingTargetGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFundraisingTargetGetValue1);
            }
            // 0x32 combines raised total, view model and full refresh; a null value again becomes
            // 0.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.getTotalAmountRaised() : null
                    viewModelTotalAmountRaised = (viewModel != null) ? viewModel.getTotalAmountRaised() : null;

                    updateLiveDataRegistration(1, viewModelTotalAmountRaised);


                    if (viewModelTotalAmountRaised != null) {
                        // read viewModel.getTotalAmountRaised().getValue()
                        viewModelTotalAmountRaisedGetValue1 = viewModelTotalAmountRaised.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTotalAmountRaised().getValue())
                    viewModelTotalAmountRaisedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalAmountRaisedGetValue1);
            }
            // 0x3c combines both formatted strings, the view model and full refresh. Both strings
            // are read because the message format takes them together.
            if ((dirtyFlags & 0x3cL) != 0) {


                    // read viewModel != null ? viewModel.getFormattedTotalAmountRaised() : null
                    viewModelFormattedTotalAmountRaised = (viewModel != null) ? viewModel.getFormattedTotalAmountRaised() : null;
                    // read viewModel != null ? viewModel.getFormattedFundraisingTarget() : null
                    viewModelFormattedFundraisingTarget = (viewModel != null) ? viewModel.getFormattedFundraisingTarget() : null;

                    // Both slots are registered in the same branch that reads them.
                    updateLiveDataRegistration(2, viewModelFormattedTotalAmountRaised);
                    updateLiveDataRegistration(3, viewModelFormattedFundraisingTarget);


                    // A missing value stays null and is passed on to getString as it is.
                    if (viewModelFormattedTotalAmountRaised != null) {
                        // read viewModel.getFormattedTotalAmountRaised().getValue()
                        viewModelFormattedTotalAmountRaisedGetValue = viewModelFormattedTotalAmountRaised.getValue();
                    }
                    if (viewModelFormattedFundraisingTarget != null) {
                        // read viewModel.getFormattedFundraisingTarget().getValue()
                        viewModelFormattedFundraisingTargetGetValue = viewModelFormattedFundraisingTarget.getValue();
                    }


                    // read @string/fundraising_target_text
                    fundraisingTargetMessage = android.text.Html.fromHtml(
                    this.fundraisingTargetMessage.getResources().getString(R.string.fundraising_target_text, viewModelFormattedTotalAmountRaisedGetValue, viewModelFormattedFundraisingTargetGetValue)
                    , 63);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3cL) != 0) {

            // The same mask as the building block, so the text set here is always the value just
            // built.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundraisingTargetMessage, fundraisingTargetMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The maximum goes in before the progress so that, on a full pass, a larger new target
            // does not clip the new progress against the old maximum.
            this.fundraisingTargetProgressBar.setMax(viewModelFundraisingTargetGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The position changes only when mask 0x32 matches.
            this.fundraisingTargetProgressBar.setProgress(viewModelTotalAmountRaisedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fundraisingTarget
        flag 1 (0x2L): viewModel.totalAmountRaised
        flag 2 (0x4L): viewModel.formattedTotalAmountRaised
        flag 3 (0x8L): viewModel.formattedFundraisingTarget
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
