/*
 * Binds the receipt-request fragment's views to a RequestReceiptViewModel and a
 * FundraisingViewModel, and runs two included layouts as child bindings: a header and a steps
 * indicator. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, reads only the LiveData whose bits are
 * set, and pushes texts, visibilities and the checked state into the views before running the
 * children. Two inverse listeners carry the other direction, writing typed email text and the
 * checkbox state back into the view model's LiveData, which then marks its own bit again.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.galvotor.kiosk.R;


public class FragmentRequestReceiptBindingImpl extends FragmentRequestReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots; slot 1, the LinearLayout, holds two include tags whose child
        // bindings are stored at indices 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"post_donation_header", "post_donation_steps"},
            new int[] {10, 11},
            new int[] {R.layout.post_donation_header,
                R.layout.post_donation_steps});
        // Views that have an id but no binding expression, mapped to the slot indices 9, 12 and 13
        // so mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeoutIndicator, 9);
        sViewsWithIds.put(R.id.skipButton, 12);
        sViewsWithIds.put(R.id.privacyStatementAnchor, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings call this without a
     * null check, so slot 11 must always be filled by the layout.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationStepsBinding mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;

    /**
     * Walks the root view tree with mapBindings into a 14-entry array, then hands that array to
     * the private constructor.
     */
    public FragmentRequestReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRequestReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, ids 0 to 3 as handled by onFieldChange.
        // Slot 9 is a plain view that is wrapped with TimeoutIndicatorBinding.bind, and it stays
        // null when that view is absent.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (co.galvotor.kiosk.databinding.PostDonationHeaderBinding) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.CheckBox) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.Button) bindings[8]
            , bindings[9] != null ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[9]) : null
            );
        // Clears the tag on each bound view that mapBindings used to locate it.
        this.dearDonor.setTag(null);
        this.emailAddressInput.setTag(null);
        // Links the header binding to this one so that its rebind requests are forwarded here.
        setContainedBinding(this.header);
        this.heading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (co.galvotor.kiosk.databinding.PostDonationStepsBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.message.setTag(null);
        this.retainForFutureDonations.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every expression and
        // attaches both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40, so this one bit makes every
                // block run.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, because executeBindings finishes by calling
        // executeBindingsOn on each of them.
        header.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if either child binding still
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 5 and 13 belong to this layout; any other id returns false and leaves the state
        // unchanged.
        boolean variableSet = true;
        // 5: fundraisingViewModel, 13: viewModel
        if (5 == variableId) {
            setFundraisingViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
        }
        else if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFundraisingViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel FundraisingViewModel) {
        this.mFundraisingViewModel = FundraisingViewModel;
        synchronized(this) {
            // Bit 0x10 is only tested by the 0x50 block, which passes this view model on to the
            // steps include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of the 0x62, 0x68 and 0x64 masks, so a new view model re-reads all
            // three LiveData and moves their observers to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the LiveData observers in this binding and in both children
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId matches the slot given to updateLiveDataRegistration: 1 is retain, 2 is
        // current email, 3 is new email, and 0 is the header. Each handler sets one bit (0x1, 0x2,
        // 0x4 or 0x8) and reports true only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((co.galvotor.kiosk.databinding.PostDonationHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRetainForFutureDonations((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentEmailAddress((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(co.galvotor.kiosk.databinding.PostDonationHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetainForFutureDonations(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelRetainForFutureDonations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentEmailAddress(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelCurrentEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewEmailAddress, int fieldId) {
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
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentEmailAddressGetValue = null;
        boolean viewModelRetainForFutureDonationsGetValueGetValueUnboxed = false;
        java.lang.String viewModelNewEmailAddress = null;
        java.lang.String viewModelNewEmailAddressSubmitButtonAndroidStringRequestReceiptSubmitGalvoTorString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmailAddress1 = null;
        int viewModelCurrentEmailAddressViewVISIBLEViewGONE = 0;
        boolean viewModelCurrentEmailAddressViewGONEViewVISIBLE = false;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelCurrentEmailAddress = null;
        java.lang.String viewModelCurrentEmailAddressDearDonorAndroidStringDearDonorResources = null;
        java.lang.String viewModelCurrentEmailAddressHeadingAndroidStringRequestReceiptHeadingGalvoTorString = null;
        boolean viewModelCurrentEmailAddressNull = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelRetainForFutureDonations = null;
        int viewModelCurrentEmailAddressMboundView5ViewVISIBLEViewGONE = 0;
        co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptViewModel viewModel = mViewModel;
        co.galvotor.kiosk.activity.fundraising.FundraisingViewModel fundraisingViewModel = mFundraisingViewModel;

        // 0x6e is 0x40|0x20|0x8|0x4|0x2, so the view model is only read when a full invalidation,
        // a new view model or one of its three LiveData is pending; a change to 0x10 or 0x1 alone
        // skips this.
        if ((dirtyFlags & 0x6eL) != 0) {


            // Covers the retain-for-future-donations checkbox. For example, a stored value of true
            // selects request_receipt_submit_retain as the submit label, and false or null selects
            // request_receipt_submit.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retainForFutureDonations
                        viewModelRetainForFutureDonations = viewModel.getRetainForFutureDonations();
                    }
                    // Moves the slot-1 observer to the current LiveData, or drops it when the
                    // LiveData is null, so a later value change reaches onFieldChange(1, ...).
                    updateLiveDataRegistration(1, viewModelRetainForFutureDonations);


                    // safeUnbox turns a null Boolean into false, so an unset value leaves the
                    // checkbox unchecked.
                    if (viewModelRetainForFutureDonations != null) {
                        // read viewModel.retainForFutureDonations.getValue()
                        viewModelRetainForFutureDonationsGetValueGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelRetainForFutureDonations.getValue());
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelRetainForFutureDonationsGetValueGetValueUnboxed) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.retainForFutureDonations.getValue() ? @string/request_receipt_submit_retain : @string/request_receipt_submit
                    viewModelNewEmailAddressSubmitButtonAndroidStringRequestReceiptSubmitGalvoTorString = viewModelRetainForFutureDonationsGetValueGetValueUnboxed ? submitButton.getResources().getString(R.string.request_receipt_submit_retain) : submitButton.getResources().getString(R.string.request_receipt_submit);
            }
            // 0x68 covers the new-email LiveData in slot 3; its value becomes the text of the
            // email input.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newEmailAddress
                        viewModelNewEmailAddress1 = viewModel.getNewEmailAddress();
                    }
                    updateLiveDataRegistration(3, viewModelNewEmailAddress1);


                    if (viewModelNewEmailAddress1 != null) {
                        // read viewModel.newEmailAddress.getValue()
                        viewModelNewEmailAddress = viewModelNewEmailAddress1.getValue();
                    }
            }
            // 0x64 covers the current-email LiveData in slot 2; every derived value hinges on
            // whether its value is null.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentEmailAddress
                        viewModelCurrentEmailAddress = viewModel.getCurrentEmailAddress();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentEmailAddress);


                    if (viewModelCurrentEmailAddress != null) {
                        // read viewModel.currentEmailAddress.getValue()
                        viewModelCurrentEmailAddressGetValue = viewModelCurrentEmailAddress.getValue();
                    }


                    // read viewModel.currentEmailAddress != null
                    viewModelCurrentEmailAddressNull = (viewModelCurrentEmailAddressGetValue) != (null);
                    // read viewModel.currentEmailAddress == null
                    viewModelCurrentEmailAddressViewGONEViewVISIBLE = (viewModelCurrentEmailAddressGetValue) == (null);
                    // read @string/dear_donor formatted with viewModel.currentEmailAddress
                    viewModelCurrentEmailAddressDearDonorAndroidStringDearDonorResources = dearDonor.getResources().getString(R.string.dear_donor, viewModelCurrentEmailAddressGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelCurrentEmailAddressNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelCurrentEmailAddressViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read viewModel.currentEmailAddress != null ? View.VISIBLE : View.GONE
                    viewModelCurrentEmailAddressViewVISIBLEViewGONE = viewModelCurrentEmailAddressNull ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.currentEmailAddress == null ? @string/request_receipt_heading : @string/request_receipt_heading_existing
                    viewModelCurrentEmailAddressHeadingAndroidStringRequestReceiptHeadingGalvoTorString = viewModelCurrentEmailAddressViewGONEViewVISIBLE ? heading.getResources().getString(R.string.request_receipt_heading) : heading.getResources().getString(R.string.request_receipt_heading_existing);


                    // read viewModel.currentEmailAddress == null ? View.VISIBLE : View.GONE
                    viewModelCurrentEmailAddressMboundView5ViewVISIBLEViewGONE = viewModelCurrentEmailAddressViewGONEViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.dearDonor.setVisibility(viewModelCurrentEmailAddressViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dearDonor, viewModelCurrentEmailAddressDearDonorAndroidStringDearDonorResources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, viewModelCurrentEmailAddressHeadingAndroidStringRequestReceiptHeadingGalvoTorString);
            this.mboundView5.setVisibility(viewModelCurrentEmailAddressMboundView5ViewVISIBLEViewGONE);
            this.message.setVisibility(viewModelCurrentEmailAddressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Typed text is written back by emailAddressInputandroidTextAttrChanged, which marks
            // 0x8 and brings this line round again with the stored value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddressInput, viewModelNewEmailAddress);
        }
        // Only a full invalidation sets 0x40. These listeners and the fixed receipt step are
        // therefore attached on the first pass and after each invalidateAll, never on ordinary
        // value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressInputandroidTextAttrChanged);
            this.mboundView11.setCurrentStep(co.galvotor.kiosk.activity.fundraising.DonationStep.receipt);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.retainForFutureDonations, (android.widget.CompoundButton.OnCheckedChangeListener)null, retainForFutureDonationsandroidCheckedAttrChanged);
        }
        // 0x50 means the fundraising view model changed or everything was invalidated; the steps
        // include receives it as its own variable.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView11.setFundraisingViewModel(fundraisingViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The checkbox and the submit label both come from the same unboxed retain value, so
            // they always change together.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.retainForFutureDonations, viewModelRetainForFutureDonationsGetValueGetValueUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelNewEmailAddressSubmitButtonAndroidStringRequestReceiptSubmitGalvoTorString);
        }
        // The child bindings run after this binding has finished, so any pending header or steps
        // changes are applied in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(mboundView11);
    }
    // callbacks
    private androidx.databinding.InverseBindingListener emailAddressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newEmailAddress
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailAddressInput);
            // viewModel
            co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptViewModel viewModel = mViewModel;
            // viewModel.newEmailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmailAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A change made before a view model is set is dropped; the next bind overwrites the
            // field from the LiveData.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNewEmailAddress = viewModel.getNewEmailAddress();
                if (viewModelNewEmailAddress != null) {
                    viewModelNewEmailAddress.setValue(((java.lang.String) newValue));
                }
            }
        }
    };
    /**
     * Two-way half for the checkbox: it copies isChecked into viewModel.retainForFutureDonations,
     * skipping this when the view model or LiveData is null.
     */
    private androidx.databinding.InverseBindingListener retainForFutureDonationsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.retainForFutureDonations
            boolean newValue = retainForFutureDonations.isChecked();
            // viewModel
            co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptViewModel viewModel = mViewModel;
            // viewModel.retainForFutureDonations
            androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelRetainForFutureDonations = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRetainForFutureDonations = viewModel.getRetainForFutureDonations();
                if (viewModelRetainForFutureDonations != null) {
                    // setValue is LiveData's main-thread setter; the checkbox callbacks that
                    // trigger this listener arrive on the UI thread.
                    viewModelRetainForFutureDonations.setValue(((boolean) newValue));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
}
