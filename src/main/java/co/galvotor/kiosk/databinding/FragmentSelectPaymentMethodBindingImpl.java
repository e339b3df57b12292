/*
 * Binds the payment-method selection layout to a LoginViewModel. Four MutableLiveData<Boolean>
 * values on the view model decide whether each of four buttons is VISIBLE or GONE. Clicks on those
 * buttons call one of four select methods on the view model. setViewModel and onFieldChange set
 * bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and
 * refreshes only the buttons whose bits are set. Click listeners are built once in the constructor
 * and attached only on a full pass, and they read the current view model when the click happens.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.R;

/**
 * Acts as its own click target: each listener built in the constructor carries an id from 1 to 4,
 * and _internalCallbackOnClick receives that id as sourceId.
 */
public class FragmentSelectPaymentMethodBindingImpl extends FragmentSelectPaymentMethodBinding implements co.galvotor.kiosk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts here; only the message view is found by id, and it goes to
        // slot 5 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listener fields are final and set once in the constructor, so the same listener objects
     * stay attached when the view model is swapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentSelectPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root for the six bound views (slots 0 to 5) and passes the resulting array on to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one for each availability LiveData,
        // matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate each bound view during mapBindings, so that tag
        // is free for other code.
        this.mboundView0.setTag(null);
        this.stripeCardReaderButton.setTag(null);
        this.sumUpCardReaderButton.setTag(null);
        this.sumUpTapOnPhoneButton.setTag(null);
        this.tapOnPhoneButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 4);
        // Listener ids must match the cases in _internalCallbackOnClick: 1 sumUpCardReader, 2
        // sumUpTapOnPhone, 3 stripeTerminal, 4 tapOnPhone. executeBindings attaches each listener
        // to the button of the matching name.
        mCallback8 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 1);
        mCallback10 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 3);
        mCallback9 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 2);
        // Leaves only the invalidate-all bit set, so the first pass reads all four LiveData values
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone is enough: every section mask
                // in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bit the constructor leaves before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this binding has no such variable. A value under id
        // 13 that is not a LoginViewModel fails the cast.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four section masks, so a new view model, or null, makes every
            // availability LiveData get re-read and re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // tapOnPhone, 1 sumUpTapOnPhone, 2 sumUpCardReader, 3 stripeCardReader. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTapOnPhoneAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSumUpTapOnPhoneAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSumUpCardReaderAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStripeCardReaderAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTapOnPhoneAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTapOnPhoneAvailable, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSumUpTapOnPhoneAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSumUpTapOnPhoneAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSumUpCardReaderAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSumUpCardReaderAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStripeCardReaderAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStripeCardReaderAvailable, int fieldId) {
        // Example: a stripe change arrives as slot 3 and sets 0x8. Of the four section masks, only
        // 0x38 matches it, so the next pass touches the stripe button alone.
        if (fieldId == 0) {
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
        // Takes and clears the flags under the lock. A change that lands while this pass runs sets
        // fresh bits and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTapOnPhoneAvailable = null;
        int viewModelTapOnPhoneAvailableViewVISIBLEViewGONE = 0;
        int viewModelSumUpCardReaderAvailableViewVISIBLEViewGONE = 0;
        int viewModelSumUpTapOnPhoneAvailableViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelSumUpTapOnPhoneAvailableGet = null;
        int viewModelStripeCardReaderAvailableViewVISIBLEViewGONE = 0;
        boolean safeUnboxViewModelSumUpCardReaderAvailableGet = false;
        boolean safeUnboxViewModelTapOnPhoneAvailableGet = false;
        // Read once, so every section below works on the same view model even if setViewModel runs
        // in the meantime.
        co.galvotor.kiosk.activity.login.LoginViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSumUpCardReaderAvailableGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSumUpTapOnPhoneAvailable = null;
        java.lang.Boolean viewModelStripeCardReaderAvailableGet = null;
        boolean safeUnboxViewModelStripeCardReaderAvailableGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStripeCardReaderAvailable = null;
        java.lang.Boolean viewModelTapOnPhoneAvailableGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSumUpCardReaderAvailable = null;
        boolean safeUnboxViewModelSumUpTapOnPhoneAvailableGet = false;

        // 0x3f covers the six input bits 0x1 to 0x20. The higher bits are only added to the local
        // copy after this test.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the tapOnPhone LiveData bit plus the viewModel and invalidate-all bits.
            // Example: after setViewModel the local flags are 0x10, which matches all four
            // sections; after a sumUpCardReader change they are 0x4, which matches only 0x34.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tapOnPhoneAvailable
                            viewModelTapOnPhoneAvailable = viewModel.getTapOnPhoneAvailable();
                        }
                        // Called even with null, which drops any observer left in slot 0 from a
                        // previous view model's LiveData.
                        updateLiveDataRegistration(0, viewModelTapOnPhoneAvailable);


                        // With no view model or no LiveData, the Boolean stays null. safeUnbox
                        // turns null into false, so the button ends up GONE.
                        if (viewModelTapOnPhoneAvailable != null) {
                            // read viewModel.tapOnPhoneAvailable.getValue()
                            viewModelTapOnPhoneAvailableGet = viewModelTapOnPhoneAvailable.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tapOnPhoneAvailable.getValue())
                        safeUnboxViewModelTapOnPhoneAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTapOnPhoneAvailableGet);
                    // Records which branch was taken in the local copy only. mDirtyFlags is not
                    // touched, and the visibility below is computed straight from the boolean.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(safeUnboxViewModelTapOnPhoneAvailableGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tapOnPhoneAvailable.getValue()) ? View.VISIBLE : View.GONE
                        viewModelTapOnPhoneAvailableViewVISIBLEViewGONE = ((safeUnboxViewModelTapOnPhoneAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps as above for sumUpTapOnPhone, using slot 1 and mask 0x32.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sumUpTapOnPhoneAvailable
                            viewModelSumUpTapOnPhoneAvailable = viewModel.getSumUpTapOnPhoneAvailable();
                        }
                        updateLiveDataRegistration(1, viewModelSumUpTapOnPhoneAvailable);


                        if (viewModelSumUpTapOnPhoneAvailable != null) {
                            // read viewModel.sumUpTapOnPhoneAvailable.getValue()
                            viewModelSumUpTapOnPhoneAvailableGet = viewModelSumUpTapOnPhoneAvailable.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sumUpTapOnPhoneAvailable.getValue())
                        safeUnboxViewModelSumUpTapOnPhoneAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSumUpTapOnPhoneAvailableGet);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(safeUnboxViewModelSumUpTapOnPhoneAvailableGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sumUpTapOnPhoneAvailable.getValue()) ? View.VISIBLE : View.GONE
                        viewModelSumUpTapOnPhoneAvailableViewVISIBLEViewGONE = ((safeUnboxViewModelSumUpTapOnPhoneAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for sumUpCardReader, using slot 2 and mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sumUpCardReaderAvailable
                            viewModelSumUpCardReaderAvailable = viewModel.getSumUpCardReaderAvailable();
                        }
                        updateLiveDataRegistration(2, viewModelSumUpCardReaderAvailable);


                        if (viewModelSumUpCardReaderAvailable != null) {
                            // read viewModel.sumUpCardReaderAvailable.getValue()
                            viewModelSumUpCardReaderAvailableGet = viewModelSumUpCardReaderAvailable.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sumUpCardReaderAvailable.getValue())
                        safeUnboxViewModelSumUpCardReaderAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSumUpCardReaderAvailableGet);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(safeUnboxViewModelSumUpCardReaderAvailableGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sumUpCardReaderAvailable.getValue()) ? View.VISIBLE : View.GONE
                        viewModelSumUpCardReaderAvailableViewVISIBLEViewGONE = ((safeUnboxViewModelSumUpCardReaderAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for stripeCardReader, using slot 3 and mask 0x38.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stripeCardReaderAvailable
                            viewModelStripeCardReaderAvailable = viewModel.getStripeCardReaderAvailable();
                        }
                        updateLiveDataRegistration(3, viewModelStripeCardReaderAvailable);


                        if (viewModelStripeCardReaderAvailable != null) {
                            // read viewModel.stripeCardReaderAvailable.getValue()
                            viewModelStripeCardReaderAvailableGet = viewModelStripeCardReaderAvailable.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stripeCardReaderAvailable.getValue())
                        safeUnboxViewModelStripeCardReaderAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStripeCardReaderAvailableGet);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(safeUnboxViewModelStripeCardReaderAvailableGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stripeCardReaderAvailable.getValue()) ? View.VISIBLE : View.GONE
                        viewModelStripeCardReaderAvailableViewVISIBLEViewGONE = ((safeUnboxViewModelStripeCardReaderAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full pass. A view model swap sets 0x10, not 0x20, and
        // needs no reattach because the callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback10 carries id 3, so this button ends in selectStripeTerminal. Likewise
            // mCallback8 (1), mCallback9 (2) and mCallback11 (4) lead to the select methods named
            // after their buttons.
            this.stripeCardReaderButton.setOnClickListener(mCallback10);
            this.sumUpCardReaderButton.setOnClickListener(mCallback8);
            this.sumUpTapOnPhoneButton.setOnClickListener(mCallback9);
            this.tapOnPhoneButton.setOnClickListener(mCallback11);
        }
        // Each setVisibility is guarded by the same mask as the section that computed its value,
        // so a visibility is applied only in a pass that just computed it.
        if ((dirtyFlags & 0x38L) != 0) {

            this.stripeCardReaderButton.setVisibility(viewModelStripeCardReaderAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.sumUpCardReaderButton.setVisibility(viewModelSumUpCardReaderAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.sumUpTapOnPhoneButton.setVisibility(viewModelSumUpTapOnPhoneAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.tapOnPhoneButton.setVisibility(viewModelTapOnPhoneAvailableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.galvotor.kiosk.activity.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied to a local first, so a concurrent setViewModel(null) cannot clear
        // it between this check and the call. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is the id given to the listener in the constructor; an id outside 1 to 4
            // matches no case and makes no call.
            switch(sourceId) {
                case 1: {
                    viewModel.selectSumUpCardReader();
                    break;
                }
                case 2: {
                    viewModel.selectSumUpTapOnPhone();
                    break;
                }
                case 3: {
                    viewModel.selectStripeTerminal();
                    break;
                }
                case 4: {
                    viewModel.selectTapOnPhone();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tapOnPhoneAvailable
        flag 1 (0x2L): viewModel.sumUpTapOnPhoneAvailable
        flag 2 (0x4L): viewModel.sumUpCardReaderAvailable
        flag 3 (0x8L): viewModel.stripeCardReaderAvailable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.sumUpCardReaderAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.sumUpCardReaderAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.tapOnPhoneAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.tapOnPhoneAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.sumUpTapOnPhoneAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.sumUpTapOnPhoneAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.stripeCardReaderAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.stripeCardReaderAvailable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
