/*
 * Binds a payment screen's views to a PaymentViewModel. Three LiveData values (payment state,
 * reader input message, formatted amount) are observed through local field slots 0 to 2, and each
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object's lock, recomputes only the values whose masks are hit, and applies
 * text and visibility to the views. The payment state decides which panels, the progress bar and
 * the button are visible. The button's click goes through a numbered callback to cancelPayment on
 * the current view model.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.R;

/**
 * Implements the click listener interface so the callback object built in the constructor can
 * route clicks back to _internalCallbackOnClick together with its source id.
 */
public class StripeFragmentPaymentBindingImpl extends StripeFragmentPaymentBinding implements co.galvotor.kiosk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression are mapped to their slots in the bindings
     * array (8, 9 and 10). The constructor passes those slots on to the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentCircle, 8);
        sViewsWithIds.put(R.id.instructionsImageView, 9);
        sViewsWithIds.put(R.id.completeImageView, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Walks the inflated tree once, fills an 11-slot array indexed by binding position, then hands
     * it to the private constructor.
     */
    public StripeFragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StripeFragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange. The remaining arguments come from fixed
        // slots of the bindings array.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Tags that marked views for mapping are cleared once each view has been picked up into
        // its field.
        this.amountTextView.setTag(null);
        this.instructionsTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 1);
        // Forces a first full binding pass; without it nothing would be shown until a variable or
        // LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0x10 is part of every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c). That flag alone makes every value
                // recompute and also reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id for viewModel. Other ids return false so the caller knows this
        // binding did not take the variable.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model makes all three
            // LiveData be fetched again and re-registered on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the state, 1 the reader message, 2 the formatted amount. Unknown slots return false and
        // schedule no rebind.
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
        // Only fieldId 0 sets flag 0x1 and returns true so a rebind is scheduled; any other field
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReaderInputMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReaderInputMessage, int fieldId) {
        // Same rule as for the state, setting flag 0x2 for the reader message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormattedAmount, int fieldId) {
        // Same rule, setting flag 0x4 for the formatted amount.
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
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and is bound on the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormattedAmount1 = null;
        int viewModelPaymentFlowIsDelegatedViewGONEViewVISIBLE = 0;
        int Integer8Integer0 = 0;
        boolean viewModelStateCAPTUREPAYMENTMETHOD = false;
        java.lang.String viewModelReaderInputMessage = null;
        boolean viewModelPaymentFlowIsDelegated = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReaderInputMessage1 = null;
        // The view model is read once into a local so the whole pass works against one instance
        // even if setViewModel runs meanwhile.
        co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.domain.PaymentState> viewModelState = null;
        boolean viewModelStateCOMPLETE = false;
        int viewModelStateLOADINGViewVISIBLEViewGONE = 0;
        boolean viewModelStateLOADING = false;
        boolean viewModelStatePROCESSING = false;
        co.galvotor.kiosk.domain.PaymentState viewModelStateGetValue = null;
        int viewModelStateCAPTUREPAYMENTMETHODViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFormattedAmount = null;
        int viewModelStatePROCESSINGViewVISIBLEViewGONE = 0;

        // 0x1f covers flags 0x1 to 0x10: any LiveData change, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a state change, a new view model or an invalidation. With a null view
            // model the state is null, every comparison below is false, and all state-driven views
            // end up GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.getState() : null
                    viewModelState = (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) ? viewModel.getState() : null;


                    // Ties slot 0 to this LiveData so its later changes reach onFieldChange with
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewModelState);


                    // read ViewModelState != null ? ViewModelState.getValue() : null
                    viewModelStateGetValue = ((viewModelState != null) ? viewModelState.getValue() : null);

                    // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.LOADING)
                    viewModelStateLOADING = (viewModelStateGetValue) == (co.galvotor.kiosk.domain.PaymentState.LOADING);
                    // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.CAPTURE_PAYMENT_METHOD)
                    viewModelStateCAPTUREPAYMENTMETHOD = (viewModelStateGetValue) == (co.galvotor.kiosk.domain.PaymentState.CAPTURE_PAYMENT_METHOD);
                    // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.PROCESSING)
                    viewModelStatePROCESSING = (viewModelStateGetValue) == (co.galvotor.kiosk.domain.PaymentState.PROCESSING);
                    // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.COMPLETE)
                    viewModelStateCOMPLETE = (viewModelStateGetValue) == (co.galvotor.kiosk.domain.PaymentState.COMPLETE);
                // These bits record which side of each comparison was taken. Only 0x40 (state is
                // COMPLETE) is read again, to decide whether paymentFlowIsDelegated must be
                // called.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateLOADING) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateCAPTUREPAYMENTMETHOD) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStatePROCESSING) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelStateCOMPLETE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.LOADING) ? View.VISIBLE : View.GONE
                    viewModelStateLOADINGViewVISIBLEViewGONE = ((viewModelStateLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.CAPTURE_PAYMENT_METHOD) ? View.VISIBLE : View.GONE
                    viewModelStateCAPTUREPAYMENTMETHODViewVISIBLEViewGONE = ((viewModelStateCAPTUREPAYMENTMETHOD) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.PROCESSING) ? View.VISIBLE : View.GONE
                    viewModelStatePROCESSINGViewVISIBLEViewGONE = ((viewModelStatePROCESSING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a means a reader message change, a new view model or an invalidation. A null view
            // model or a LiveData with no value yet leaves the instruction text null.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.getReaderInputMessage() : null
                    viewModelReaderInputMessage1 = (((dirtyFlags & 0x1aL) != 0) && (viewModel != null)) ? viewModel.getReaderInputMessage() : null;


                    updateLiveDataRegistration(1, viewModelReaderInputMessage1);


                    // read viewModel != null ? viewModel.getReaderInputMessage() : null.getValue()
                    viewModelReaderInputMessage = ((viewModelReaderInputMessage1 != null) ? viewModelReaderInputMessage1.getValue() : null);
            }
            // 0x1c does the same for the formatted amount, which is written to amountTextView.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.getFormattedAmount() : null
                    viewModelFormattedAmount = (((dirtyFlags & 0x1cL) != 0) && (viewModel != null)) ? viewModel.getFormattedAmount() : null;


                    updateLiveDataRegistration(2, viewModelFormattedAmount);


                    // read viewModel != null ? viewModel.getFormattedAmount() : null.getValue()
                    viewModelFormattedAmount1 = ((viewModelFormattedAmount != null) ? viewModelFormattedAmount.getValue() : null);
            }
        }
        // paymentFlowIsDelegated is only consulted when the state is COMPLETE. COMPLETE with a
        // delegated flow gives GONE; COMPLETE without delegation gives VISIBLE.
        if ((dirtyFlags & 0x40L) != 0) {
                // read viewModel.paymentFlowIsDelegated()
                viewModelPaymentFlowIsDelegated = (viewModel != null) ? viewModel.paymentFlowIsDelegated() : false;
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelPaymentFlowIsDelegated) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.paymentFlowIsDelegated() ? View.GONE : View.VISIBLE
                viewModelPaymentFlowIsDelegatedViewGONEViewVISIBLE = ((viewModelPaymentFlowIsDelegated) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Outside COMPLETE the panel is GONE whatever the delegation, so Integer8Integer0 is
        // VISIBLE only for COMPLETE and not delegated.
        if ((dirtyFlags & 0x19L) != 0) {

            // read (ViewModelState.getValue()) == (co.galvotor.kiosk.domain.PaymentState.COMPLETE) ? (viewModel.paymentFlowIsDelegated() ? View.GONE : View.VISIBLE) : View.GONE
            Integer8Integer0 = ((viewModelStateCOMPLETE) ? (viewModelPaymentFlowIsDelegatedViewGONEViewVISIBLE) : (android.view.View.GONE));
        }
        // Each state shows its own group. LOADING shows the progress bar, CAPTURE_PAYMENT_METHOD
        // shows mboundView2 and the button, PROCESSING shows mboundView5, and COMPLETE may show
        // mboundView4; every other view is GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelStateCAPTUREPAYMENTMETHODViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(Integer8Integer0);
            this.mboundView5.setVisibility(viewModelStatePROCESSINGViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelStateLOADINGViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelStateCAPTUREPAYMENTMETHODViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, viewModelFormattedAmount1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionsTextView, viewModelReaderInputMessage);
        }
        // The listener is attached only on a full invalidation, since it does not depend on the
        // view model; the handler reads the view model at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView7.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because the only callback created uses id 1. A click while no
        // view model is set does nothing; otherwise cancelPayment is called on the view model
        // current at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.cancelPayment();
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
        flag 5 (0x20L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.COMPLETE} ? (viewModel.paymentFlowIsDelegated() ? View.GONE : View.VISIBLE) : View.GONE
        flag 6 (0x40L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.COMPLETE} ? (viewModel.paymentFlowIsDelegated() ? View.GONE : View.VISIBLE) : View.GONE
        flag 7 (0x80L): viewModel.paymentFlowIsDelegated() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.paymentFlowIsDelegated() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.CAPTURE_PAYMENT_METHOD} ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.CAPTURE_PAYMENT_METHOD} ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.LOADING} ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.LOADING} ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.PROCESSING} ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.state.getValue() == {@code co.galvotor.kiosk.domain.PaymentState.PROCESSING} ? View.VISIBLE : View.GONE
    flag mapping end*/
}
