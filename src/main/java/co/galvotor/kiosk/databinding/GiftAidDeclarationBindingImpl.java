/*
 * Fills the declaration layout's message text from two LiveData strings on a GiftAidViewModel. The
 * constructor maps ten view slots, reserves two observable slots and invalidates everything.
 * Setting the view model, or a change to either LiveData, sets a bit in mDirtyFlags and leads to
 * executeBindings. That method re-registers observers on both LiveData objects, reads their values
 * and formats them into R.string.gift_aid_declaration_message. Only the message TextView is
 * written here; the other views are just exposed.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;


public class GiftAidDeclarationBindingImpl extends GiftAidDeclarationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are found by id. The message (slot 1) and the root (slot 0) are mapped by
        // mapBindings from the layout.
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
     * The root LinearLayout from slot 0, held so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): viewModel.formattedUpliftAmount
        flag 1 (0x2L): viewModel.formattedDonationAmount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public GiftAidDeclarationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GiftAidDeclarationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes formattedUpliftAmount and slot 1 observes
        // formattedDonationAmount. These numbers must match the ids used in
        // updateLiveDataRegistration and the onFieldChange cases.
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
        // The message is the only child view this class writes to.
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes the 0xf mask, so the first pass registers both observers and formats the
            // message.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Or-ed in, so bits already pending from LiveData changes are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which LiveData fired. Returning true marks the binding dirty so a
        // rebind follows; false, from an unknown slot or fieldId, triggers nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFormattedUpliftAmount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelFormattedDonationAmount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFormattedUpliftAmount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedUpliftAmount, int fieldId) {
        // fieldId 0 is the change to the LiveData value itself. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormattedDonationAmount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFormattedDonationAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes made during this pass set
            // new bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedUpliftAmount = null;
        java.lang.String viewModelFormattedDonationAmountViewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount = null;
        co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFormattedDonationAmount = null;
        java.lang.String viewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount = null;

        // The 0xf mask covers all four bits, so any single change rebuilds the whole message. For
        // example, 0x2 & 0xf = 2, and both values are re-read.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.formattedUpliftAmount
                viewModelFormattedUpliftAmount = viewModel.getFormattedUpliftAmount();
                // read viewModel.formattedDonationAmount
                viewModelFormattedDonationAmount = viewModel.getFormattedDonationAmount();
            }
            // Re-registering on every pass moves observation to the new LiveData when the view
            // model changes. Passing null drops the old observer when there is no view model.
            updateLiveDataRegistration(0, viewModelFormattedUpliftAmount);
            updateLiveDataRegistration(1, viewModelFormattedDonationAmount);


            // This variable first holds the raw uplift value and is then reused for the formatted
            // message. Without a view model, both format arguments are null.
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
        // Uses the same mask as above, so the text is written whenever the message was recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelFormattedUpliftAmountMboundView1AndroidStringGiftAidDeclarationMessageViewModelFormattedUpliftAmountViewModelFormattedDonationAmount);
        }
    }
}
