/*
 * Binds a gift-aid screen to a GiftAidViewModel. The screen has a heading formatted from the
 * uplift amount, a greeting shown only when a current email address exists, and an email field
 * bound both ways to a new-email LiveData. Changes are tracked as bits in mDirtyFlags.
 * setViewModel, invalidateAll and the three LiveData observers set bits and request a rebind, and
 * executeBindings later reads and clears them, refreshing only the views whose mask overlaps. Text
 * typed into the email field flows back through an inverse listener into the view model's
 * LiveData, which in turn marks the field for the next rebind.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;


public class GiftAidAddLaterBindingImpl extends GiftAidAddLaterBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are mapped to slots 5 to 9 of the bindings
     * array, while slots 0 to 4 hold the views located by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.actionMessage, 6);
        sViewsWithIds.put(R.id.addLaterButton, 7);
        sViewsWithIds.put(R.id.skipGiftAidButton, 8);
        sViewsWithIds.put(R.id.privacyStatementAnchor, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Hidden whenever the current email address value is non-null and shown otherwise; mboundView0
     * is the root layout.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    // listeners
    private InverseBindingListener emailAddressInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email field's text changes and copies the text into
        // viewModel.getNewEmailAddress(). It does nothing when there is no view model or the
        // getter returns a null LiveData. Setting the value makes that LiveData notify observer
        // slot 2, which sets flag 0x4 and schedules a rebind that writes the value back into the
        // field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewEmailAddress().getValue()
            String viewModelNewEmailAddressGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailAddressInput);
            // viewModel.getNewEmailAddress()
            MutableLiveData<String> viewModelNewEmailAddress = null;
            // viewModel
            GiftAidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNewEmailAddress() != null
            boolean viewModelNewEmailAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewEmailAddress = viewModel.getNewEmailAddress();

                viewModelNewEmailAddressJavaLangObjectNull = (viewModelNewEmailAddress) != (null);
                if (viewModelNewEmailAddressJavaLangObjectNull) {




                    viewModelNewEmailAddress.setValue(((String) (viewModelNewEmailAddressGetValue)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once, filling a 10-slot array that the private
     * constructor unpacks.
     */
    public GiftAidAddLaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftAidAddLaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots (0 uplift amount, 1 current email, 2 new
        // email) used by updateLiveDataRegistration and onFieldChange. The array indices must
        // match the layout's tag and id numbering, e.g. slot 4 is the email input and slot 2 the
        // greeting.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // Clears the tag on each view found by tag, now that mapBindings has used it.
        this.dearDonor.setTag(null);
        this.emailAddressInput.setTag(null);
        this.heading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, so the first executeBindings fills every view and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x10 alone lies in every mask
                // (0x19, 0x1a, 0x1c) and the watcher check.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 13 is accepted; any other id returns false and changes nothing. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((GiftAidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets flag 0x8, which lies in all three masks, so the next pass
     * re-reads every LiveData and re-points the observers. With a null view model, the greeting is
     * hidden, mboundView3 is shown and the email field gets null text.
     */
    public void setViewModel(@Nullable GiftAidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that property 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormattedUpliftAmount((MediatorLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentEmailAddress((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewEmailAddress((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormattedUpliftAmount(MediatorLiveData<String> ViewModelFormattedUpliftAmount, int fieldId) {
        // Only fieldId 0 marks flag 0x1, which belongs only to the heading mask 0x19; other ids
        // return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentEmailAddress(MutableLiveData<String> ViewModelCurrentEmailAddress, int fieldId) {
        // Flag 0x2 belongs only to mask 0x1a, so it refreshes the greeting text and both
        // visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewEmailAddress(MutableLiveData<String> ViewModelNewEmailAddress, int fieldId) {
        // Flag 0x4 belongs only to mask 0x1c, which rewrites the email field's text.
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
        // Snapshot and clear under the lock, so a change that arrives while views are updated sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormattedUpliftAmountGetValue = null;
        int viewModelCurrentEmailAddressJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNewEmailAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFormattedUpliftAmount = null;
        co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentEmailAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentEmailAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmailAddress = null;
        boolean viewModelCurrentEmailAddressJavaLangObjectNull = false;
        int viewModelCurrentEmailAddressJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelCurrentEmailAddressJavaLangObjectNull1 = false;
        java.lang.String viewModelCurrentEmailAddressGetValueDearDonorAndroidResourcesGetString = null;
        java.lang.String viewModelFormattedUpliftAmountGetValueAndroidResourcesGetStringGiftAidHeadingViewModelFormattedUpliftAmount = null;

        // 0x1f covers flags 0 to 4. With none of them set, every later check also fails and the
        // pass changes no view.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 is the uplift bit plus 0x8 and 0x10. For example, a current-email change
                // (0x2) skips this block and leaves the heading as it was.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getFormattedUpliftAmount()
                            viewModelFormattedUpliftAmount = viewModel.getFormattedUpliftAmount();
                        }
                        // Points observer slot 0 at the LiveData just read, which is null when
                        // there is no view model, so later uplift changes arrive as
                        // onFieldChange(0, ...).
                        updateLiveDataRegistration(0, viewModelFormattedUpliftAmount);


                        if (viewModelFormattedUpliftAmount != null) {
                            // read viewModel.getFormattedUpliftAmount().getValue()
                            viewModelFormattedUpliftAmountGetValue = viewModelFormattedUpliftAmount.getValue();
                        }


                        // read heading.getResources().getString(R.string.gift_aid_heading, viewModel.getFormattedUpliftAmount().getValue())
                        viewModelFormattedUpliftAmountGetValueAndroidResourcesGetStringGiftAidHeadingViewModelFormattedUpliftAmount = heading.getResources().getString(R.string.gift_aid_heading, viewModelFormattedUpliftAmountGetValue);
                }
                // The greeting text and both visibilities depend on currentEmailAddress. dearDonor
                // gets VISIBLE (0x0) when the value is non-null and GONE otherwise, and
                // mboundView3 gets the opposite, GONE being 0x8.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCurrentEmailAddress()
                            viewModelCurrentEmailAddress = viewModel.getCurrentEmailAddress();
                        }
                        updateLiveDataRegistration(1, viewModelCurrentEmailAddress);


                        if (viewModelCurrentEmailAddress != null) {
                            // read viewModel.getCurrentEmailAddress().getValue()
                            viewModelCurrentEmailAddressGetValue = viewModelCurrentEmailAddress.getValue();
                        }


                        // read dearDonor.getResources().getString(R.string.dear_donor, viewModel.getCurrentEmailAddress().getValue())
                        viewModelCurrentEmailAddressGetValueDearDonorAndroidResourcesGetString = dearDonor.getResources().getString(R.string.dear_donor, viewModelCurrentEmailAddressGetValue);
                        // read (viewModel.getCurrentEmailAddress().getValue()) != (null)
                        viewModelCurrentEmailAddressJavaLangObjectNull = (viewModelCurrentEmailAddressGetValue) != (null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelCurrentEmailAddressJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(!viewModelCurrentEmailAddressJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.getCurrentEmailAddress().getValue() != null ? View.VISIBLE : View.GONE
                        viewModelCurrentEmailAddressJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelCurrentEmailAddressJavaLangObjectNull) ? (0x0) : (android.view.View.GONE));
                        // read viewModel.getCurrentEmailAddress().getValue() != null ? View.GONE : View.VISIBLE
                        viewModelCurrentEmailAddressJavaLangObjectNull1 = !viewModelCurrentEmailAddressJavaLangObjectNull;
                        // read viewModel.getCurrentEmailAddress().getValue() != null ? View.GONE : View.VISIBLE
                        viewModelCurrentEmailAddressJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelCurrentEmailAddressJavaLangObjectNull1) ? (android.view.View.VISIBLE) : (0x8));
                }
                // Only the new email value is read here; it is written into the field further
                // down.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getNewEmailAddress()
                            viewModelNewEmailAddress = viewModel.getNewEmailAddress();
                        }
                        updateLiveDataRegistration(2, viewModelNewEmailAddress);


                        if (viewModelNewEmailAddress != null) {
                            // read viewModel.getNewEmailAddress().getValue()
                            viewModelNewEmailAddressGetValue = viewModelNewEmailAddress.getValue();
                        }
                }
        }

                // Applies the greeting results together. For example, a non-null current email
                // gives a visible dearDonor with formatted text and a gone mboundView3.
                if ((dirtyFlags & 0x1aL) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dearDonor, viewModelCurrentEmailAddressGetValueDearDonorAndroidResourcesGetString);
                        this.dearDonor.setVisibility(viewModelCurrentEmailAddressJavaLangObjectNullViewVISIBLEViewGONE);
                        this.mboundView3.setVisibility(viewModelCurrentEmailAddressJavaLangObjectNullViewGONEViewVISIBLE);
                }
                // Writes the stored new email back into the field, so this also runs after each
                // change the inverse listener stores.
                if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddressInput, viewModelNewEmailAddressGetValue);
                }
                // The watcher is attached only on a full invalidation and not on each view model
                // change, because the listener reads mViewModel when it fires rather than keeping
                // its own reference.
                if ((dirtyFlags & 0x10L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressInputandroidTextAttrChanged);
                }
                // The heading is the gift_aid_heading string formatted with the uplift value,
                // which is null when there is no view model or no value yet.
                if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, viewModelFormattedUpliftAmountGetValueAndroidResourcesGetStringGiftAidHeadingViewModelFormattedUpliftAmount);
                }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.formattedUpliftAmount
        flag 1 (0x2L): viewModel.currentEmailAddress
        flag 2 (0x4L): viewModel.newEmailAddress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.currentEmailAddress.value != null ? View.GONE : View.VISIBLE
        flag 6 (0x40L):  viewModel.currentEmailAddress.value != null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.currentEmailAddress.value != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L):  viewModel.currentEmailAddress.value != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
