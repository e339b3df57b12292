/*
 * Keeps the tap-and-go views in step with a FundraisingViewModel. The constructor maps all seven
 * views from the root in one pass and marks everything dirty. After that, three LiveData values
 * drive the views: state, readerInputMessage and formattedAmount. They set the amount and
 * instruction text and the visibility of a container, a progress bar and the processing text.
 * Changes are recorded as bits in mDirtyFlags under the object's lock. executeBindings takes and
 * clears those bits, re-reads only the LiveData whose bits are set, re-registers observers for
 * them, and then writes just the affected views.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;

public class ItemSelectorTapAndGoBindingImpl extends ItemSelectorTapAndGoBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an ID but no binding expression. Here that is only
     * instructionsImageView, placed in slot 6 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 matches the bindings[6] cast in the private constructor.
        sViewsWithIds.put(R.id.instructionsImageView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The progress bar found in slot 5, made visible only while the state is LOADING.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public ItemSelectorTapAndGoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-slot array, which is indexed exactly as
        // the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectorTapAndGoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData, matching local field ids 0 to 2 in onFieldChange.
        // Slot 0 is the root, exposed as layout2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapped, the tags each view carried are cleared.
        this.amountTextView.setTag(null);
        this.instructionTextView.setTag(null);
        this.layout2.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.processingTextView.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Forces the first executeBindings to evaluate everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x10 is in every mask used by
                // executeBindings (0x19, 0x1a, 0x1c), so all three sources are re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable ID this binding handles, the same one passed to notifyPropertyChanged
        // below. Any other ID returns false so the caller knows the variable was not accepted.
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
        // The field is written before bit 0x8 is set, so the next executeBindings reads the new
        // model. 0x8 is in all three masks, so every LiveData is fetched again from it and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners of the change, then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 state, 1
        // readerInputMessage, 2 formattedAmount. Unknown ids return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.domain.PaymentState>) object, fieldId);
            case 1 :
                return onChangeViewModelReaderInputMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormattedAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.domain.PaymentState> ViewModelState, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks state dirty (0x1). Returning true
        // lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReaderInputMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReaderInputMessage, int fieldId) {
        // Same rule for readerInputMessage, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormattedAmount, int fieldId) {
        // Same rule for formattedAmount, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change arriving while views are
        // updated then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReaderInputMessageGetValue = null;
        androidx.lifecycle.LiveData<co.galvotor.kiosk.domain.PaymentState> viewModelStateLiveData = null;
        java.lang.String viewModelFormattedAmountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelReaderInputMessageLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFormattedAmountLiveData = null;
        boolean viewModelStateLoading = false;
        boolean viewModelStateCapturePaymentMethod = false;
        int viewModelStateLoadingVMmboundView1AndroidVisibilityMboundView5AndroidVisibilityGoneVISIBLE = 0;
        int viewModelStateCapturePaymentMethodVMmboundView1AndroidVisibilityGoneVISIBLEViewGONE = 0;
        co.galvotor.kiosk.domain.PaymentState viewModelStateGetValue = null;
        boolean viewModelStateProcessing = false;
        // The model is read once into a local. If it is null, every value stays null or false, so
        // both texts are set to null and all three state views become GONE.
        co.galvotor.kiosk.activity.fundraising.FundraisingViewModel viewModel = mViewModel;
        int viewModelProcessingVMprocessingTextViewAndroidVisibilityGoneVISIBLE = 0;

        // 0x1f covers bits 0 to 4; with none of them set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 0, 3 and 4: state changed, model replaced, or everything invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelStateLiveData = viewModel.getState();
                    }
                // Observes the current LiveData under local id 0 and replaces any earlier one. A
                // null LiveData removes the observation.
                updateLiveDataRegistration(0, viewModelStateLiveData);

                if (viewModelStateLiveData != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelStateLiveData.getValue();
                }
                // read viewModel.state.getValue() == PaymentState.LOADING
                viewModelStateLoading = viewModelStateGetValue == co.galvotor.kiosk.domain.PaymentState.LOADING;
                // read viewModel.state.getValue() == PaymentState.CAPTURE_PAYMENT_METHOD
                viewModelStateCapturePaymentMethod = viewModelStateGetValue == co.galvotor.kiosk.domain.PaymentState.CAPTURE_PAYMENT_METHOD;
                // read viewModel.state.getValue() == PaymentState.PROCESSING
                viewModelStateProcessing = viewModelStateGetValue == co.galvotor.kiosk.domain.PaymentState.PROCESSING;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateCapturePaymentMethod) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateProcessing) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.state.getValue() == LOADING ? View.VISIBLE : View.GONE
                    viewModelStateLoadingVMmboundView1AndroidVisibilityMboundView5AndroidVisibilityGoneVISIBLE = ((viewModelStateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state.getValue() == CAPTURE_PAYMENT_METHOD ? View.VISIBLE : View.GONE
                    viewModelStateCapturePaymentMethodVMmboundView1AndroidVisibilityGoneVISIBLEViewGONE = ((viewModelStateCapturePaymentMethod) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state.getValue() == PROCESSING ? View.VISIBLE : View.GONE
                    viewModelProcessingVMprocessingTextViewAndroidVisibilityGoneVISIBLE = ((viewModelStateProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is bits 1, 3 and 4, so readerInputMessage is re-read when it changed, the model
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.readerInputMessage
                        viewModelReaderInputMessageLiveData = viewModel.getReaderInputMessage();
                    }
                updateLiveDataRegistration(1, viewModelReaderInputMessageLiveData);

                if (viewModelReaderInputMessageLiveData != null) {
                    // read viewModel.readerInputMessage.getValue()
                    viewModelReaderInputMessageGetValue = viewModelReaderInputMessageLiveData.getValue();
                }
            }
            // 0x1c is bits 2, 3 and 4, the same rule for formattedAmount.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedAmount
                        viewModelFormattedAmountLiveData = viewModel.getFormattedAmount();
                    }
                updateLiveDataRegistration(2, viewModelFormattedAmountLiveData);

                if (viewModelFormattedAmountLiveData != null) {
                    // read viewModel.formattedAmount.getValue()
                    viewModelFormattedAmountGetValue = viewModelFormattedAmountLiveData.getValue();
                }
            }
        }
        // Each view write uses the same mask as its read, so only re-evaluated views are touched.
        // For example, a lone formattedAmount change (0x4) updates amountTextView and nothing
        // else.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, viewModelFormattedAmountGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionTextView, viewModelReaderInputMessageGetValue);
        }
        // The state equals at most one constant, so at most one of these three views is VISIBLE.
        // For example, PROCESSING shows processingTextView and hides both the container and the
        // progress bar.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(viewModelStateCapturePaymentMethodVMmboundView1AndroidVisibilityGoneVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelStateLoadingVMmboundView1AndroidVisibilityMboundView5AndroidVisibilityGoneVISIBLE);
            this.processingTextView.setVisibility(viewModelProcessingVMprocessingTextViewAndroidVisibilityGoneVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.readerInputMessage
        flag 2 (0x4L): viewModel.formattedAmount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.state.getValue() == CAPTURE_PAYMENT_METHOD ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.state.getValue() == CAPTURE_PAYMENT_METHOD ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.state.getValue() == LOADING ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.state.getValue() == LOADING ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.state.getValue() == PROCESSING ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.state.getValue() == PROCESSING ? View.VISIBLE : View.GONE
    flag mapping end*/
}
