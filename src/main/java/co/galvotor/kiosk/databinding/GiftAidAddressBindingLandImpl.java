/*
 * Keeps four address text inputs (first name, last name, first line of address, postcode) in step
 * with a GiftAidViewModel in both directions. The constructor maps the layout into ten view slots,
 * passes them to the superclass and calls invalidateAll, which sets a dirty bit and asks for a
 * rebind. executeBindings then copies the view-model strings into the inputs. On a full
 * invalidation it also attaches text watchers, and their listeners write each edit back through
 * the matching view-model setter. All of this is coordinated through mDirtyFlags, which is read
 * and written only while synchronized on the instance.
 */
package co.galvotor.kiosk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;


public class GiftAidAddressBindingLandImpl extends GiftAidAddressBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to slots 5 to 9 of the bindings array. Slots 0 to 4 are not listed here
     * and are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.skipGiftAidButton, 8);
        sViewsWithIds.put(R.id.privacyStatementAnchor, 9);
    }
    /**
     * The root LinearLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // two-way binding: push edited text back into the view model
    private InverseBindingListener firstLineOfAddressInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text at the moment it changes, before handing it to the
            // view model.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstLineOfAddressInput);
            GiftAidViewModel viewModel = mViewModel;
            // With no view model set, the edit is dropped and the text lives only in the view.
            if (viewModel != null) {
                viewModel.setFirstLineOfAddress(textString);
            }
        }
    };
    /**
     * Same pattern as above, routed to setFirstName.
     */
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            GiftAidViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setFirstName(textString);
            }
        }
    };
    /**
     * Same pattern, routed to setLastName.
     */
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            GiftAidViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setLastName(textString);
            }
        }
    };
    /**
     * Same pattern, routed to setPostcode.
     */
    private InverseBindingListener postcodeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeInput);
            GiftAidViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPostcode(textString);
            }
        }
    };

    public GiftAidAddressBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9: the root, the four inputs and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftAidAddressBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases. The slot indices must line up with the superclass
        // constructor's parameter order, or the casts pick the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        // Clears the tag on each view this class binds, once the view has been found.
        this.firstLineOfAddressInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postcodeInput.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first executeBindings, with both the text and the watcher branches
        // enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, so any pending 0x1 is replaced. 0x2 still passes the
                // 0x3 mask, so the texts are refreshed and the watchers installed: 0x2 & 0x3 = 2
                // and 0x2 & 0x2 = 2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including between the constructor and the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id returns false and the value is ignored.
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
            // With only 0x1 set, executeBindings refreshes the four texts but skips the watcher
            // branch, because 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since this binding observes no fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPostcode = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelFirstLineOfAddress = null;
        co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all four strings null, so setText is called with null
                // for every input.
                if (viewModel != null) {
                    // read viewModel.postcode
                    viewModelPostcode = viewModel.getPostcode();
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                    // read viewModel.firstLineOfAddress
                    viewModelFirstLineOfAddress = viewModel.getFirstLineOfAddress();
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLineOfAddressInput, viewModelFirstLineOfAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeInput, viewModelPostcode);
        }
        // Only a full invalidation sets 0x2. Replacing the view model alone does not reattach the
        // watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstLineOfAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstLineOfAddressInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeInputandroidTextAttrChanged);
        }
    }
    /**
     * Although it is declared last, this initializer runs after the superclass constructor and
     * before invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
