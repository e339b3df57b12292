/*
 * Binds a gift-aid address form to a GiftAidViewModel, with four text fields (first name, last
 * name, first line of address, postcode) bound in both directions. It observes nothing: values are
 * read with plain getters only when setViewModel sets flag 0x1 or invalidateAll sets flag 0x2, and
 * executeBindings then copies them into the fields. Each field's inverse listener pushes typed
 * text straight into the matching view model setter. View-model changes made elsewhere therefore
 * reach the screen only after the view model is set again or the binding is invalidated.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;


public class GiftAidAddressBindingImpl extends GiftAidAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views fill slots 5 to 9, and the four inputs and the root sit in slots 0 to 4, found
     * by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.heading, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.skipGiftAidButton, 8);
        sViewsWithIds.put(R.id.privacyStatementAnchor, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener firstLineOfAddressInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's text into setFirstLineOfAddress whenever it changes; with no view
        // model set, the text stays only in the view. Nothing in this binding observes the view
        // model, so the setter call schedules no rebind here.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstLineOfAddress()
            String viewModelFirstLineOfAddress = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstLineOfAddressInput);
            // viewModel
            GiftAidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstLineOfAddress(((String) (viewModelFirstLineOfAddress)));
            }
        }
    };
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the first-name field, writing through setFirstName.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstName()
            String viewModelFirstName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // viewModel
            GiftAidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstName(((String) (viewModelFirstName)));
            }
        }
    };
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the last-name field, writing through setLastName.
        @Override
        public void onChange() {
            // Inverse of viewModel.getLastName()
            String viewModelLastName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel
            GiftAidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLastName(((String) (viewModelLastName)));
            }
        }
    };
    private InverseBindingListener postcodeInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the postcode field, writing through setPostcode.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPostcode()
            String viewModelPostcode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeInput);
            // viewModel
            GiftAidViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPostcode(((String) (viewModelPostcode)));
            }
        }
    };

    public GiftAidAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftAidAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observer slots, which is why onFieldChange
        // always returns false. The input slots are 1 first name, 2 last name, 3 first line of
        // address and 4 postcode.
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
        // Clears the tag on each view found by tag, now that mapBindings has used it.
        this.firstLineOfAddressInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postcodeInput.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass both fill the fields and attach the four watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches both the 0x3 text mask and the 0x2 watcher mask.
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 13 is accepted; any other id returns false, and a value of the wrong type
     * throws ClassCastException at the cast.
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
     * Flag 0x1 refreshes all four texts on the next pass but does not re-attach the watchers. A
     * null view model leaves the getters unread, so each field is set to null text.
     */
    public void setViewModel(@Nullable GiftAidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass sets bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPostcode = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelFirstLineOfAddress = null;
        java.lang.String viewModelFirstName = null;
        co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {





                // The getters run only when a view model is present; otherwise all four values
                // stay null.
                if (viewModel != null) {
                    // read viewModel.getPostcode()
                    viewModelPostcode = viewModel.getPostcode();
                    // read viewModel.getLastName()
                    viewModelLastName = viewModel.getLastName();
                    // read viewModel.getFirstLineOfAddress()
                    viewModelFirstLineOfAddress = viewModel.getFirstLineOfAddress();
                    // read viewModel.getFirstName()
                    viewModelFirstName = viewModel.getFirstName();
                }

        }
        // Either flag rewrites all four fields together. For example, setViewModel (0x1) refreshes
        // the text but skips the watcher block.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLineOfAddressInput, viewModelFirstLineOfAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeInput, viewModelPostcode);
        }
        // The watchers are attached only on a full invalidation, because each listener reads
        // mViewModel when it fires rather than keeping its own reference.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstLineOfAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstLineOfAddressInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
