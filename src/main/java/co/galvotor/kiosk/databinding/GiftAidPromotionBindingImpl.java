/*
 * Keeps the gift-aid promotion views in step with a GiftAidViewModel by recording changes in a bit
 * mask and applying only the updates those changes affect. Setting the model, or a change in one
 * of its three observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the mask, re-reads the affected LiveData, re-registers
 * their observers and writes the heading, the greeting, two visibilities and the email text. Text
 * typed into the email field flows back the other way, through an inverse listener, into the
 * model's newEmailAddress. Bit 4 marks a full refresh and is the only bit that installs that
 * listener.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;


@SuppressWarnings("unchecked")
public class GiftAidPromotionBindingImpl extends GiftAidPromotionBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions each get a fixed slot from 5 to 10 in the
        // bindings array. Slots 0 to 4 hold the root and the views bound by expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.actionMessage, 6);
        sViewsWithIds.put(R.id.addNowButton, 7);
        sViewsWithIds.put(R.id.addLaterButton, 8);
        sViewsWithIds.put(R.id.skipGiftAidButton, 9);
        sViewsWithIds.put(R.id.privacyStatementAnchor, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Input container that is shown only while currentEmailAddress has no value, the opposite of
     * dearDonor.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailAddressInputandroidTextAttrChanged = new InverseBindingListener() {
        // Reads mViewModel at the moment the text changes, so it keeps working after setViewModel
        // swaps the model. When there is no model or no newEmailAddress LiveData, the typed text
        // is dropped.
        @Override
        public void onChange() {
            // copy the typed text back into viewModel.newEmailAddress
            java.lang.String emailAddressInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailAddressInput);
            GiftAidViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelNewEmailAddress = viewModel.getNewEmailAddress();
                if (viewModelNewEmailAddress != null) {
                    // Setting the value reaches this binding again through the observer in slot 2
                    // and causes a rebind that writes the same text back.
                    viewModelNewEmailAddress.setValue(emailAddressInputText);
                }
            }
        }
    };

    public GiftAidPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 11 slots, 0 to 10, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GiftAidPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observation slots: 0 for formattedUpliftAmount, 1 for
        // currentEmailAddress and 2 for newEmailAddress. Each cast picks a view by its mapped
        // slot, for example actionMessage from 6 and heading from 1.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        // mapBindings has already placed these expression-bound views, so their tags are reset to
        // null.
        this.dearDonor.setTag(null);
        this.emailAddressInput.setTag(null);
        this.heading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Marks the root as belonging to this binding, so a later lookup of the binding for this
        // view finds this instance.
        setRootTag(root);
        // Schedules the first full pass. Without it the views would show nothing from the model,
        // and the email text watcher would never be installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of ORing it in. Bit 4 alone is enough because every
                // update mask in executeBindings includes 0x10, so all views are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value that is in place
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this binding uses for viewModel, the same id it passes to
        // notifyPropertyChanged. Any other id returns false, so callers can tell this layout has
        // no such variable.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is part of the 0x19, 0x1a and 0x1c masks, so all three LiveData are re-read
            // and re-observed from the new model. It is not 0x10, so the text watcher stays as it
            // was installed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        // This only schedules the update; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // requests a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormattedUpliftAmount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormattedUpliftAmount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedUpliftAmount, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Only then is bit 0 set and true returned;
        // any other fieldId causes no rebind.
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentEmailAddress, int fieldId) {
        // Same rule for slot 1, which sets bit 1.
        if (fieldId == co.galvotor.kiosk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewEmailAddress, int fieldId) {
        // Same rule for slot 2, which sets bit 2.
        if (fieldId == co.galvotor.kiosk.BR._all) {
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
        synchronized(this) {
            // Takes and clears the mask under the lock. A change that arrives while the views are
            // being written then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headingAndroidStringGiftAidHeadingViewModelFormattedUpliftAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentEmailAddress = null;
        int viewModelCurrentEmailAddressValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedUpliftAmount = null;
        java.lang.String dearDonorAndroidStringDearDonorViewModelCurrentEmailAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmailAddress = null;
        int viewModelCurrentEmailAddressValueJavaLangObjectNull1ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCurrentEmailAddressValue = null;
        java.lang.String viewModelNewEmailAddressValue = null;
        java.lang.String viewModelFormattedUpliftAmountGetValue = null;
        boolean viewModelCurrentEmailAddressValueJavaLangObjectNull = false;
        boolean viewModelCurrentEmailAddressValueJavaLangObjectNull1 = false;
        co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel viewModel = mViewModel;

        // 0x1f covers bits 0 to 4; model values are read only when one of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bit 4 (full refresh), bit 3 (new model) and bit 0 (formattedUpliftAmount).
            // For example, a change to currentEmailAddress alone (0x2) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedUpliftAmount
                        viewModelFormattedUpliftAmount = viewModel.getFormattedUpliftAmount();
                    }
                    // Points observation slot 0 at the LiveData just read, or releases it when
                    // that is null. Later value changes then arrive as onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelFormattedUpliftAmount);


                    if (viewModelFormattedUpliftAmount != null) {
                        // read viewModel.formattedUpliftAmount.getValue()
                        viewModelFormattedUpliftAmountGetValue = viewModelFormattedUpliftAmount.getValue();
                    }


                    // read heading.getResources().getString(R.string.gift_aid_heading, viewModel.formattedUpliftAmount.getValue())
                    headingAndroidStringGiftAidHeadingViewModelFormattedUpliftAmountGetValue = this.heading.getResources().getString(R.string.gift_aid_heading, viewModelFormattedUpliftAmountGetValue);
            }
            // 0x1a is bit 4, bit 3 and bit 1, because the greeting and the input container depend
            // only on currentEmailAddress.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentEmailAddress
                        viewModelCurrentEmailAddress = viewModel.getCurrentEmailAddress();
                    }
                    // Same re-registration as above, for slot 1.
                    updateLiveDataRegistration(1, viewModelCurrentEmailAddress);


                    if (viewModelCurrentEmailAddress != null) {
                        // read viewModel.currentEmailAddress.getValue()
                        viewModelCurrentEmailAddressValue = viewModelCurrentEmailAddress.getValue();
                    }


                    // read dearDonor.getResources().getString(R.string.dear_donor, viewModel.currentEmailAddress.getValue())
                    dearDonorAndroidStringDearDonorViewModelCurrentEmailAddressGetValue = this.dearDonor.getResources().getString(R.string.dear_donor, viewModelCurrentEmailAddressValue);
                    // read (viewModel.currentEmailAddress.getValue() != null)
                    viewModelCurrentEmailAddressValueJavaLangObjectNull = (viewModelCurrentEmailAddressValue) != (null);
                    // read (viewModel.currentEmailAddress.getValue() == null)
                    viewModelCurrentEmailAddressValueJavaLangObjectNull1 = (viewModelCurrentEmailAddressValue) == (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCurrentEmailAddressValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCurrentEmailAddressValueJavaLangObjectNull1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (viewModel.currentEmailAddress.getValue() != null) ? (View.VISIBLE) : (View.GONE)
                viewModelCurrentEmailAddressValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelCurrentEmailAddressValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read (viewModel.currentEmailAddress.getValue() == null) ? (View.VISIBLE) : (View.GONE)
                viewModelCurrentEmailAddressValueJavaLangObjectNull1ViewVISIBLEViewGONE = ((viewModelCurrentEmailAddressValueJavaLangObjectNull1) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is bit 4, bit 3 and bit 2; only the email text is read here.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newEmailAddress
                        viewModelNewEmailAddress = viewModel.getNewEmailAddress();
                    }
                    // Same re-registration, for slot 2.
                    updateLiveDataRegistration(2, viewModelNewEmailAddress);


                    if (viewModelNewEmailAddress != null) {
                        // read viewModel.newEmailAddress.getValue()
                        viewModelNewEmailAddressValue = viewModelNewEmailAddress.getValue();
                    }
            }
        }

        // Exactly one of dearDonor and the input container is VISIBLE. A non-null current address
        // shows the greeting and hides the container; null does the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dearDonor, dearDonorAndroidStringDearDonorViewModelCurrentEmailAddressGetValue);
            this.dearDonor.setVisibility(viewModelCurrentEmailAddressValueJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelCurrentEmailAddressValueJavaLangObjectNull1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // matches. So the round trip from typing, through newEmailAddress and back to here,
            // does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddressInput, viewModelNewEmailAddressValue);
        }
        // Only bit 4 reaches this: the watcher that feeds the inverse listener is installed on a
        // full refresh, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Also runs when the model is null. In that case the heading is still formatted from
            // the string resource, with a null argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, headingAndroidStringGiftAidHeadingViewModelFormattedUpliftAmountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formattedUpliftAmount
        flag 1 (0x2L): viewModel.currentEmailAddress
        flag 2 (0x4L): viewModel.newEmailAddress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.currentEmailAddress.getValue() == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.currentEmailAddress.getValue() == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.currentEmailAddress.getValue() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.currentEmailAddress.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
