/*
 * Fills the declaration layout's message from a GiftAidViewModel's formatted uplift and donation
 * LiveData values. mapBindings places the ten views into slots; the root and message are cleared
 * of tags, and invalidateAll schedules the first pass. Afterwards, either LiveData firing or a new
 * view model sets a bit in mDirtyFlags. executeBindings then re-observes both LiveData objects,
 * reads their current values and formats R.string.gift_aid_declaration_message into the message
 * view. No other view receives data from this class.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;


public class GiftAidDeclarationBindingLandImpl extends GiftAidDeclarationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 9. Slot 1, the message, and slot 0, the root, come from the
        // layout through mapBindings.
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.declaration, 3);
        sViewsWithIds.put(R.id.applyChoiceGroup, 4);
        sViewsWithIds.put(R.id.applyChoiceBoth, 5);
        sViewsWithIds.put(R.id.applyChoiceThisOnly, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.skipGiftAidButton, 8);
        sViewsWithIds.put(R.id.privacyStatementAnchor, 9);
    }
    /**
     * Root view from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GiftAidDeclarationBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftAidDeclarationBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 reserves observable slot 0 for the uplift LiveData and slot 1 for the donation
        // LiveData. Every registration and onFieldChange case depends on that numbering.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the message and the root have their tags cleared, since those are the views this
        // class binds.
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is replaced, not or-ed, and it lies inside the 0xf mask, so the next pass
                // does a full recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is recognised. Any other id reports false and is ignored.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view-model reference as changed. Bits already set by pending LiveData
            // changes remain.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the uplift handler and slot 1 to the donation handler. Any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormattedUpliftAmount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormattedDonationAmount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormattedUpliftAmount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedUpliftAmount, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks 0x1 dirty and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedDonationAmount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedDonationAmount, int fieldId) {
        // Same rule as the uplift handler, marking 0x2 dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so updates racing with this pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedUpliftAmount = null;
        java.lang.String viewModelFormattedDonationAmountViewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount = null;
        co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedDonationAmount = null;
        java.lang.String viewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount = null;

        // Any of the four bits triggers the full path. For instance, 0x1 & 0xf = 1, so an uplift
        // change also re-reads the donation value.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.formattedUpliftAmount
                    viewModelFormattedUpliftAmount = viewModel.getFormattedUpliftAmount();
                    // read viewModel.formattedDonationAmount
                    viewModelFormattedDonationAmount = viewModel.getFormattedDonationAmount();
                }
                // Moves the observers to the current LiveData objects, or removes them when the
                // view model is null.
                updateLiveDataRegistration(0, viewModelFormattedUpliftAmount);
                updateLiveDataRegistration(1, viewModelFormattedDonationAmount);


                // This variable first takes the raw uplift value and is then overwritten with the
                // formatted message. If a LiveData is missing, null is passed as that format
                // argument.
                if (viewModelFormattedUpliftAmount != null) {
                    // read viewModel.formattedUpliftAmount.getValue()
                    viewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount = viewModelFormattedUpliftAmount.getValue();
                }
                if (viewModelFormattedDonationAmount != null) {
                    // read viewModel.formattedDonationAmount.getValue()
                    viewModelFormattedDonationAmountViewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount = viewModelFormattedDonationAmount.getValue();
                }

                // read @string/gift_aid_declaration_message(viewModelFormattedUpliftAmount.getValue(), viewModelFormattedDonationAmount.getValue())
                viewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount = message.getResources().getString(R.string.gift_aid_declaration_message, viewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount, viewModelFormattedDonationAmountViewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount);
        }
        // Shares the mask with the compute block, so the message text is set on every pass that
        // had dirty bits.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x8 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formattedUpliftAmount
        flag 1 (0x2L): viewModel.formattedDonationAmount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
