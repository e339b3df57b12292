/*
 * Binds the fundraising screen's views to a FundraisingViewModel. The constructor maps the
 * inflated view tree into a 15-slot array, passes those views and the included sub-bindings to
 * TemplateG2ggBinding, and schedules a first full bind. Setting the view model, or a change in any
 * of its four observed LiveData values, sets a bit in mDirtyFlags. executeBindings later takes and
 * clears those bits and refreshes only the pieces that depend on them: the target message text,
 * the progress bar maximum and the progress bar position. Every read and write of mDirtyFlags
 * happens under the binding's own lock.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.BR;
import co.galvotor.kiosk.R;

public class TemplateG2ggBindingImpl extends TemplateG2ggBinding {

    /**
     * No included-layout table is supplied; the child layouts in slots 4 to 7 are instead bound
     * one by one in the constructor through their own bind methods.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 3 are not listed
     * here; they are the views whose tags the constructor clears.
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
        sViewsWithIds.put(R.id.logoImage, 10);
        sViewsWithIds.put(R.id.buttonLayout, 11);
        sViewsWithIds.put(R.id.heading, 12);
        sViewsWithIds.put(R.id.itemSelector, 13);
        sViewsWithIds.put(R.id.margin_space, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept only so its tag can be cleared; executeBindings never writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public TemplateG2ggBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 15 must stay one above the highest slot used in sViewsWithIds and in the
        // constructor casts (14), or the array would be too short for those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TemplateG2ggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 given to the parent is the number of observed fields, matching local field ids 0
        // to 3 in updateLiveDataRegistration and onFieldChange. Each included-layout slot is
        // null-checked before its binding class binds it, so a missing child gives a null
        // sub-binding instead of an exception.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (bindings[4] != null) ? co.galvotor.kiosk.databinding.FragmentCampaignFooterBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? co.galvotor.kiosk.databinding.CancelButtonBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (bindings[6] != null) ? co.galvotor.kiosk.databinding.LanguageButtonBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[14]
            , (bindings[7] != null) ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[7]) : null
            );
        // Clears the tags on the slot 0 to 3 views once mapping no longer needs them.
        this.fundraisingTargetMessage.setTag(null);
        this.fundraisingTargetProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        // Kept last so every view field is assigned before the first rebind is requested. It sets
        // the full-refresh bit, so the first executeBindings reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it in. Bit 0x20 alone is enough because
                // every update mask in executeBindings (0x31, 0x32, 0x3c) includes it, so all
                // three view updates run on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever bit it is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id this binding accepts for the view model, and the same id is
        // announced in setViewModel. Any other id leaves the binding unchanged and returns false.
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
        // The reference is stored before bit 0x10 is raised, so a pass that sees the bit also sees
        // the new model. Bit 0x10 is in all three masks, so a new view model refreshes the
        // message, the maximum and the progress.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding about the change under id 13, then schedules the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // target, 1 raised total, 2 formatted total, 3 formatted target. Any other slot reports no
        // change.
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
        // Only a change reported as BR._all marks the value dirty. Returning true signals that a
        // rebind is needed; any other field id returns false and leaves the flags as they were.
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
        // Bit 0x4 falls only in mask 0x3c, so this change rebuilds the message text and leaves the
        // progress bar alone.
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
            // Copies and clears the flags in one locked step. A change that arrives during this
            // pass then raises a fresh bit for the next pass instead of being lost.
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

        // Mask 0x3f covers all six bits, so no view model reads happen when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 covers target (0x1), view model (0x10) and full refresh (0x20). For
            // example, a change to only the raised total sets 0x2, and 0x2 & 0x31 is 0, so the
            // target is not read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null ? viewModel.getFundraisingTarget() : null
                    viewModelFundraisingTarget = (viewModel != null) ? viewModel.getFundraisingTarget() : null;

                    // Slot 0 is registered again on every pass, so after a view model swap the new
                    // LiveData is the one being observed; with no view model, null is registered.
                    updateLiveDataRegistration(0, viewModelFundraisingTarget);


                    // With no view model or an unset value the Integer stays null, and safeUnbox
                    // below turns it into 0, so the bar maximum becomes 0 rather than throwing.
                    if (viewModelFundraisingTarget != null) {
                        // read viewModel.getFundraisingTarget().getValue()
                        viewModelFundraisingTargetGetValue1 = viewModelFundraisingTarget.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getFundraisingTarget().getValue())
                    viewModelFundraisingTargetGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFundraisingTargetGetValue1);
            }
            // Mask 0x32 covers the raised total, the view model or a full refresh; a null value
            // becomes 0 here too.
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
            // Mask 0x3c covers either formatted string, the view model or a full refresh. Both
            // strings are read again and the message is rebuilt even when only one of them
            // changed, because the single resource string takes both as arguments.
            if ((dirtyFlags & 0x3cL) != 0) {


                    // read viewModel != null ? viewModel.getFormattedTotalAmountRaised() : null
                    viewModelFormattedTotalAmountRaised = (viewModel != null) ? viewModel.getFormattedTotalAmountRaised() : null;
                    // read viewModel != null ? viewModel.getFormattedFundraisingTarget() : null
                    viewModelFormattedFundraisingTarget = (viewModel != null) ? viewModel.getFormattedFundraisingTarget() : null;

                    // Slots 2 and 3 are registered together, since both values are read in this
                    // one branch.
                    updateLiveDataRegistration(2, viewModelFormattedTotalAmountRaised);
                    updateLiveDataRegistration(3, viewModelFormattedFundraisingTarget);


                    // With no view model or an unset value, the argument stays null and is still
                    // passed to getString.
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

            // Runs under the same mask as the block that built the text, so the local value here
            // is always the freshly built one, never its null starting value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundraisingTargetMessage, fundraisingTargetMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The maximum is set before the progress, so on a full pass the new progress is
            // checked against the new maximum. For example, with an old maximum of 100, a target
            // of 500 and 300 raised, the progress would otherwise be clipped to 100.
            this.fundraisingTargetProgressBar.setMax(viewModelFundraisingTargetGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only the raised-total path (mask 0x32) moves the bar position.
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
