/*
 * Drives the post-donation options screen by copying `FundraisingViewModel` LiveData into a
 * header, two status texts, a submit button and five option rows, and by sending the user's
 * checkbox choices back to the model. `mDirtyFlags` is a bit set of pending changes. Each
 * registered LiveData or included binding owns one low bit (0x1–0x200), `setViewModel` sets 0x400,
 * and `invalidateAll` sets 0x800. Listener callbacks only set bits and request a rebind.
 * `executeBindings` later takes the bits, recomputes just the values whose masks match and pushes
 * them into the views and child bindings. Bits above 0x800 exist only inside one `executeBindings`
 * pass and record which branch a condition took, so later blocks read only the data that branch
 * needs.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.galvotor.kiosk.BR;
import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;
import co.galvotor.kiosk.domain.Merchant;
import co.galvotor.kiosk.domain.User;
import co.galvotor.kiosk.domain.campaign.Campaign;
import co.galvotor.kiosk.domain.donation.Donation;
import co.galvotor.kiosk.viewmodel.Resource;

public class FragmentOptionsBindingImpl extends FragmentOptionsBinding  {

    /**
     * Maps each layout container index to the `<include>`s it holds, so `mapBindings` can create
     * child bindings in the right slots of the 14-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the total number of slots: index 0 is the root, 1–5 are bound views, 6 and 13 are
        // id-only views, and 7–12 are includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Container slot 1 (`mboundView1`) holds the header include, whose binding lands in slot
        // 7.
        sIncludes.setIncludes(1, 
            new String[] {"post_donation_header"},
            new int[] {7},
            new int[] {co.galvotor.kiosk.R.layout.post_donation_header});
        // Container slot 4 (`mboundView4`) holds five copies of the option-row layout, placed in
        // slots 8 to 12. Slot 9 goes to the superclass, and the other four become `mboundView41`
        // to `mboundView44`.
        sIncludes.setIncludes(4, 
            new String[] {"post_donation_option", "post_donation_option", "post_donation_option", "post_donation_option", "post_donation_option"},
            new int[] {8, 9, 10, 11, 12},
            new int[] {co.galvotor.kiosk.R.layout.post_donation_option, co.galvotor.kiosk.R.layout.post_donation_option, co.galvotor.kiosk.R.layout.post_donation_option, co.galvotor.kiosk.R.layout.post_donation_option, co.galvotor.kiosk.R.layout.post_donation_option});
        // Views that have an id but no expressions; `mapBindings` stores them at the given slot, 6
        // and 13, so the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galvotor.kiosk.R.id.timeoutIndicator, 6);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.privacyStatementAnchor, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Option row bound to `taxSchemeOptionSelected`; it is shown unless the tax scheme was already
     * applied or the donation does not offer it. `mboundView42` is the marketing row,
     * `mboundView43` the receipt row, and `mboundView44` the read-only "receipt sent" row showing
     * the donor email.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView41;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView42;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView43;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView44;
    // listeners
    private androidx.databinding.InverseBindingListener mOldEventSelected1741287142;
    /**
     * These hold the inverse listener attached to each row during the last full pass, so a later
     * `setBindingInverseListener` call receives it as the old listener to swap out.
     */
    private androidx.databinding.InverseBindingListener mOldEventSelected1930870034;
    private androidx.databinding.InverseBindingListener mOldEventSelected52133448;
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView41selected = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(10) {
        // Two-way binding: when row 41 reports its selected property changed, the new value is
        // written into `taxSchemeOptionSelected`. That LiveData change then returns through
        // `onFieldChange` id 6 and sets the row again with the same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.taxSchemeOptionSelected
            java.lang.Boolean callbackArg_0 = mboundView41.getSelected();
            // localize variables for thread safety
            co.galvotor.kiosk.activity.fundraising.FundraisingViewModel viewModel = mViewModel;
            // `mViewModel` is read once into a local, so a concurrent `setViewModel` cannot swap
            // it between the null check and the use. With no view model or a null LiveData, the
            // user's tick is dropped.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTaxSchemeOptionSelected = viewModel.getTaxSchemeOptionSelected();
                if (viewModelTaxSchemeOptionSelected != null) {
                    viewModelTaxSchemeOptionSelected.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as row 41, but for the marketing row into `marketingOptionSelected`, which
     * returns as field id 7.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView42selected = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(10) {
        @Override
        public void onChange() {
            // Inverse of viewModel.marketingOptionSelected
            java.lang.Boolean callbackArg_0 = mboundView42.getSelected();
            // localize variables for thread safety
            co.galvotor.kiosk.activity.fundraising.FundraisingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMarketingOptionSelected = viewModel.getMarketingOptionSelected();
                if (viewModelMarketingOptionSelected != null) {
                    viewModelMarketingOptionSelected.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the receipt row into `receiptOptionSelected`, which returns as field id
     * 8.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView43selected = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(10) {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiptOptionSelected
            java.lang.Boolean callbackArg_0 = mboundView43.getSelected();
            // localize variables for thread safety
            co.galvotor.kiosk.activity.fundraising.FundraisingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReceiptOptionSelected = viewModel.getReceiptOptionSelected();
                if (viewModelReceiptOptionSelected != null) {
                    viewModelReceiptOptionSelected.setValue(callbackArg_0);
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    /**
     * Public entry point: `mapBindings` walks the inflated root view and fills the 14-slot array
     * that the private constructor unpacks.
     */
    public FragmentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * `mDirtyFlags` starts at -1 (all bits) until `invalidateAll` at the end of this constructor
     * narrows it to 0x800.
     */
    private FragmentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local field ids that `onFieldChange` handles, 0 to 9. The timeout
        // indicator slot holds a plain view, so its binding is created with `bind` here, and it
        // stays null if that view is absent.
        super(bindingComponent, root, 10
            , (co.galvotor.kiosk.databinding.PostDonationHeaderBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.Button) bindings[5]
            , (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[9]
            , bindings[6] != null ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[6]) : null
            );
        // Registers the header as a child, so its rebinds, pending state and lifecycle owner
        // follow this binding. The same is done below for every option row.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[8];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[10];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[11];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[12];
        setContainedBinding(this.mboundView44);
        // Clearing the tags removes the markers that `mapBindings` used to find these views, so
        // the views are not mistaken for unbound ones later.
        this.submitButton.setTag(null);
        setContainedBinding(this.taxSchemeAppliedOption);
        // Marks the root as owned by this binding, so a later bind of the same root can find it.
        setRootTag(root);
        // Forces the first pass to run every block, including the one-time setup of labels and
        // inverse listeners under 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with 0x800 alone. Every field mask tested in `executeBindings`
        // contains 0x800, so this one bit recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, because their static labels and hints are set only in
        // their own passes, which `executeBindingsOn` at the end of this class triggers.
        header.invalidateAll();
        mboundView41.invalidateAll();
        taxSchemeAppliedOption.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        // Schedules a pass rather than running it now, so several changes in one frame are merged
        // into a single `executeBindings`.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the same lock that `executeBindings` uses to take them.
        // Then each child is asked in turn, and the first one with pending work ends the check
        // with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (taxSchemeAppliedOption.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 13, the view model, is known here. Any other id returns false, so the
        // caller can tell that this layout has no such variable.
        boolean variableSet = true;
        // viewModel
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not compare with the old model. Setting the same model again still marks 0x400 and
     * rebinds.
     */
    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every field mask, so the next pass re-reads each LiveData from the new
            // model and moves each registration to it.
            mDirtyFlags |= 0x400L;
        }
        // Announces the change under the same id that `setVariable` accepts, so observers of this
        // binding itself are told.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the index passed to `updateLiveDataRegistration` in `executeBindings`
        // (0, 1, 3, 4, 6–9). Ids 2 and 5 are the tax-scheme-applied row and the header. The casts
        // rely on each index always being registered with the matching type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExistingTaxSchemeApplied((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.lifecycle.MediatorLiveData<co.galvotor.kiosk.domain.User>) object, fieldId);
            case 2 :
                return onChangeTaxSchemeAppliedOption((co.galvotor.kiosk.databinding.PostDonationOptionBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedCampaign((androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.domain.campaign.Campaign>) object, fieldId);
            case 4 :
                return onChangeViewModelDonation((androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.viewmodel.Resource<co.galvotor.kiosk.domain.donation.Donation>>) object, fieldId);
            case 5 :
                return onChangeHeader((co.galvotor.kiosk.databinding.PostDonationHeaderBinding) object, fieldId);
            case 6 :
                return onChangeViewModelTaxSchemeOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMarketingOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelReceiptOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelHasSelectedOptions((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids return false, so no rebind is requested.
        return false;
    }
    /**
     * Every handler below follows one pattern. Only a `BR._all` change sets the field's bit and
     * returns true, which makes the caller request a rebind. Any other property id returns false
     * and changes nothing.
     */
    private boolean onChangeViewModelExistingTaxSchemeApplied(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExistingTaxSchemeApplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MediatorLiveData<co.galvotor.kiosk.domain.User> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is outside the 0xfdb compute mask and all output masks, so a change inside this
     * child causes a rebind request but no work in this class.
     */
    private boolean onChangeTaxSchemeAppliedOption(co.galvotor.kiosk.databinding.PostDonationOptionBinding TaxSchemeAppliedOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCampaign(androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.domain.campaign.Campaign> ViewModelSelectedCampaign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDonation(androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.viewmodel.Resource<co.galvotor.kiosk.domain.donation.Donation>> ViewModelDonation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, like 0x4, triggers no recomputation here. The header updates itself through
     * `executeBindingsOn`.
     */
    private boolean onChangeHeader(co.galvotor.kiosk.databinding.PostDonationHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxSchemeOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTaxSchemeOptionSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketingOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMarketingOptionSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReceiptOptionSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedOptions(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelHasSelectedOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child must share the owner, or the LiveData inside option rows and the header would
        // not be observed with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        taxSchemeAppliedOption.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Dirty bits are copied and cleared in one locked step. A change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost, and bits added later in this
        // method stay local.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each result variable starts at a neutral default (null, false or 0, which equals
        // `View.VISIBLE`), so a skipped block leaves that default, and only the matching output
        // block below uses it.
        FundraisingViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelExistingTaxSchemeApplied = null;
        boolean viewModelExistingTaxSchemeAppliedGetValue = false;
        int viewModelExistingTaxSchemeAppliedViewVISIBLEViewGONE = 0;
        LiveData<User> viewModelUser = null;
        User viewModelUserGetValue = null;
        Merchant viewModelUserGetValueMerchant = null;
        String viewModelUserGetValueMerchantCharityName = null;
        String marketingOptionLabel = null;
        LiveData<Resource<Donation>> viewModelDonation = null;
        Resource<Donation> viewModelDonationGetValue = null;
        Donation viewModelDonationData = null;
        boolean viewModelDonationDataIsOffline = false;
        String viewModelDonationDataDonorEmailAddress = null;
        int viewModelDonationDataIsOfflineViewVISIBLEViewGONE = 0;
        String donationStatusText = null;
        boolean viewModelDonationDataReceiptSentAutomatically = false;
        boolean viewModelDonationDataExistingMarketingConsentGiven = false;
        int viewModelDonationDataReceiptSentAutomaticallyViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelTaxSchemeOptionSelected = null;
        Boolean viewModelTaxSchemeOptionSelectedGetValue = null;
        LiveData<Boolean> viewModelMarketingOptionSelected = null;
        Boolean viewModelMarketingOptionSelectedGetValue = null;
        LiveData<Boolean> viewModelReceiptOptionSelected = null;
        Boolean viewModelReceiptOptionSelectedGetValue = null;
        LiveData<Boolean> viewModelHasSelectedOptions = null;
        boolean viewModelHasSelectedOptionsGetValue = false;
        String submitButtonText = null;
        LiveData<Campaign> viewModelSelectedCampaign = null;
        Campaign viewModelSelectedCampaignGetValue = null;
        boolean hideReceiptOption = false;
        boolean hideMarketingOption = false;
        boolean hideTaxSchemeOption = false;
        int receiptOptionVisibility = 0;
        int marketingOptionVisibility = 0;
        int taxSchemeOptionVisibility = 0;

        // 0xfdb covers every field bit except 0x4 and 0x20, so child-only changes skip all reads
        // of the view model.
        if ((dirtyFlags & 0xfdbL) != 0) {


            // 0xc11 is `existingTaxSchemeApplied` plus donation, because the tax-scheme row's
            // visibility depends on both. A donation change therefore also re-reads this flag.
            if ((dirtyFlags & 0xc11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.existingTaxSchemeApplied
                        viewModelExistingTaxSchemeApplied = viewModel.getExistingTaxSchemeApplied();
                    }
                    // Registration is updated even when the model is null, which unregisters the
                    // previous LiveData so a discarded model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelExistingTaxSchemeApplied);

                    // read safeUnbox(viewModel.existingTaxSchemeApplied.getValue())
                    viewModelExistingTaxSchemeAppliedGetValue = ViewDataBinding.safeUnbox(viewModelExistingTaxSchemeApplied != null ? viewModelExistingTaxSchemeApplied.getValue() : null);
                // The bits set here and in the following branches only record which branch was
                // taken. The one the code later reads is 0x4000000 (not yet applied), which gates
                // the `offerTaxScheme` lookup.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelExistingTaxSchemeAppliedGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc11L) != 0) {
                    if(viewModelExistingTaxSchemeAppliedGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // A missing value unboxes to false, so the applied row is GONE. Example: with
                // applied=true, that row is VISIBLE and row 41 is forced hidden further down.
                if((dirtyFlags & 0xc01L) != 0) {
                    // read viewModel.existingTaxSchemeApplied.getValue() ? View.VISIBLE : View.GONE
                    viewModelExistingTaxSchemeAppliedViewVISIBLEViewGONE = ((viewModelExistingTaxSchemeAppliedGetValue) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // The marketing label needs `user.merchant.charityName`. Each hop is null-checked, and
            // a missing link leaves the name null when it is passed to `String.format`.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    updateLiveDataRegistration(1, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }
                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().merchant
                        viewModelUserGetValueMerchant = viewModelUserGetValue.getMerchant();
                    }
                    if (viewModelUserGetValueMerchant != null) {
                        // read viewModel.user.getValue().merchant.charityName
                        viewModelUserGetValueMerchantCharityName = viewModelUserGetValueMerchant.getCharityName();
                    }

                    // read String.format(@string/post_donation_option_marketing_label, charityName)
                    marketingOptionLabel = String.format(getRoot().getResources().getString(R.string.post_donation_option_marketing_label), viewModelUserGetValueMerchantCharityName);
            }
            // 0xc18 is campaign plus donation. Both feed the receipt and marketing visibility, so
            // a campaign change also re-reads the donation here.
            if ((dirtyFlags & 0xc18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.donation
                        viewModelDonation = viewModel.getDonation();
                    }

                    // Index 4 is re-registered here and may be again in the tax-scheme block. Both
                    // calls pass the same LiveData from the same model.
                    updateLiveDataRegistration(4, viewModelDonation);


                    if (viewModelDonation != null) {
                        // read viewModel.donation.getValue()
                        viewModelDonationGetValue = viewModelDonation.getValue();
                    }


                    // `Resource` wraps the donation, and `getData` may be null, for example while
                    // the donation has not loaded. Every later read then keeps its default.
                    if (viewModelDonationGetValue != null) {
                        // read viewModel.donation.getValue().data
                        viewModelDonationData = viewModelDonationGetValue.getData();
                    }

                // Offline state and email matter only when the donation itself changed, so a
                // campaign-only change (0x8) skips this part.
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelDonationData != null) {
                        // read viewModel.donation.getValue().data.isOffline()
                        viewModelDonationDataIsOffline = viewModelDonationData.isOffline();
                        // read viewModel.donation.getValue().data.donorEmailAddress
                        viewModelDonationDataDonorEmailAddress = viewModelDonationData.getDonorEmailAddress();
                    }

                    // Offline selects the "pending" status text and shows `mboundView3`; otherwise
                    // the "complete" text is used and `mboundView3` is GONE. Null data counts as
                    // online.
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(viewModelDonationDataIsOffline) {
                                dirtyFlags |= 0x820000L;
                        }
                        else {
                                dirtyFlags |= 0x410000L;
                        }
                    }


                    // read viewModel.donation.getValue().data.isOffline() ? View.VISIBLE : View.GONE
                    viewModelDonationDataIsOfflineViewVISIBLEViewGONE = ((viewModelDonationDataIsOffline) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.donation.getValue().data.isOffline() ? @string/post_donation_options_donation_pending : @string/post_donation_options_donation_complete
                    donationStatusText = ((viewModelDonationDataIsOffline) ? (mboundView2.getResources().getString(R.string.post_donation_options_donation_pending)) : (mboundView2.getResources().getString(R.string.post_donation_options_donation_complete)));
                }
                // These two flags decide whether the campaign must be consulted. If a receipt was
                // already sent, or consent already given, that option is hidden without reading
                // the campaign.
                if(viewModelDonationData != null) {
                    // read viewModel.donation.getValue().data.getReceiptSentAutomatically()
                    viewModelDonationDataReceiptSentAutomatically = viewModelDonationData.getReceiptSentAutomatically();
                    // read viewModel.donation.getValue().data.getExistingMarketingConsentGiven()
                    viewModelDonationDataExistingMarketingConsentGiven = viewModelDonationData.getExistingMarketingConsentGiven();
                }
                // 0x4000 means no automatic receipt was sent. Only then does the campaign block
                // below compute `hideReceiptOption` from `offerReceipt`.
                if((dirtyFlags & 0xc18L) != 0) {
                    if(viewModelDonationDataReceiptSentAutomatically) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelDonationDataReceiptSentAutomatically) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // 0x1000000 means no existing marketing consent. Only then is
                // `requestMarketingConsent` read from the campaign.
                if((dirtyFlags & 0xc18L) != 0) {
                    if(viewModelDonationDataExistingMarketingConsentGiven) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // The "receipt sent" row (44) is shown exactly when the donation says a receipt
                // went out automatically.
                if((dirtyFlags & 0xc10L) != 0) {
                    // read viewModel.donation.getValue().data.getReceiptSentAutomatically() ? View.VISIBLE : View.GONE
                    viewModelDonationDataReceiptSentAutomaticallyViewVISIBLEViewGONE = ((viewModelDonationDataReceiptSentAutomatically) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // The three selection LiveData are read as boxed Booleans without unboxing, so a null
            // value is passed as it is to the row's `setSelected`.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxSchemeOptionSelected
                        viewModelTaxSchemeOptionSelected = viewModel.getTaxSchemeOptionSelected();
                    }
                    // Index 6 is the id that `onFieldChange` maps to
                    // `onChangeViewModelTaxSchemeOptionSelected`. Marketing uses 7 and receipt
                    // uses 8 below.
                    updateLiveDataRegistration(6, viewModelTaxSchemeOptionSelected);


                    if (viewModelTaxSchemeOptionSelected != null) {
                        // read viewModel.taxSchemeOptionSelected.getValue()
                        viewModelTaxSchemeOptionSelectedGetValue = viewModelTaxSchemeOptionSelected.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketingOptionSelected
                        viewModelMarketingOptionSelected = viewModel.getMarketingOptionSelected();
                    }
                    updateLiveDataRegistration(7, viewModelMarketingOptionSelected);


                    if (viewModelMarketingOptionSelected != null) {
                        // read viewModel.marketingOptionSelected.getValue()
                        viewModelMarketingOptionSelectedGetValue = viewModelMarketingOptionSelected.getValue();
                    }
            }
            // 0xd00 is receipt (0x100) plus 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiptOptionSelected
                        viewModelReceiptOptionSelected = viewModel.getReceiptOptionSelected();
                    }
                    updateLiveDataRegistration(8, viewModelReceiptOptionSelected);


                    if (viewModelReceiptOptionSelected != null) {
                        // read viewModel.receiptOptionSelected.getValue()
                        viewModelReceiptOptionSelectedGetValue = viewModelReceiptOptionSelected.getValue();
                    }
            }
            // 0xe00 is `hasSelectedOptions` (0x200) plus 0xc00. A null value unboxes to false.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSelectedOptions
                        viewModelHasSelectedOptions = viewModel.getHasSelectedOptions();
                    }
                    updateLiveDataRegistration(9, viewModelHasSelectedOptions);


                    // read safeUnbox(viewModel.hasSelectedOptions.getValue())
                    viewModelHasSelectedOptionsGetValue = ViewDataBinding.safeUnbox(viewModelHasSelectedOptions != null ? viewModelHasSelectedOptions.getValue() : null);
                // Example: `hasSelectedOptions`=true gives the "next" text; false or null gives
                // "finish".
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelHasSelectedOptionsGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read safeUnbox(viewModel.hasSelectedOptions.getValue()) ? @string/next : @string/finish
                    submitButtonText = viewModelHasSelectedOptionsGetValue ? (submitButton.getResources().getString(R.string.next)) : (submitButton.getResources().getString(R.string.finish));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1004000L) != 0) {

                // Runs only if the branch bits above asked for campaign data (0x4000 or
                // 0x1000000). When a receipt was sent and consent already given, the campaign is
                // neither read nor re-registered in this pass.
                if (viewModel != null) {
                    // read viewModel.selectedCampaign
                    viewModelSelectedCampaign = viewModel.getSelectedCampaign();
                }
                updateLiveDataRegistration(3, viewModelSelectedCampaign);


                if (viewModelSelectedCampaign != null) {
                    // read viewModel.selectedCampaign.getValue()
                    viewModelSelectedCampaignGetValue = viewModelSelectedCampaign.getValue();
                }

                // A missing campaign counts as not asking, so the marketing row is hidden.
                // Example: campaign `requestMarketingConsent`=true and no prior consent gives
                // `hideMarketingOption`=false, so the row is VISIBLE.
                if((dirtyFlags & 0x1000000L) != 0) {
                        // read !(viewModel.selectedCampaign.getValue() != null ? viewModel.selectedCampaign.getValue().requestMarketingConsent : false)
                        hideMarketingOption = !((viewModelSelectedCampaignGetValue) != (null) ? viewModelSelectedCampaignGetValue.getRequestMarketingConsent() : false);
                }
                // Same rule for receipts: a null campaign or `offerReceipt`=false hides the
                // receipt row.
                if((dirtyFlags & 0x4000L) != 0) {
                        // read !(viewModel.selectedCampaign.getValue() != null ? viewModel.selectedCampaign.getValue().offerReceipt : false)
                        hideReceiptOption = !((viewModelSelectedCampaignGetValue) != (null) ? viewModelSelectedCampaignGetValue.getOfferReceipt() : false);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4000000L) != 0) {

                // Reached only when `existingTaxSchemeApplied` was false (bit 0x4000000). The
                // donation is read again because the earlier donation block may have been skipped
                // when only that flag changed.
                if (viewModel != null) {
                    // read viewModel.donation
                    viewModelDonation = viewModel.getDonation();
                }

                updateLiveDataRegistration(4, viewModelDonation);


                if (viewModelDonation != null) {
                    // read viewModel.donation.getValue()
                    viewModelDonationGetValue = viewModelDonation.getValue();
                }


                if (viewModelDonationGetValue != null) {
                    // read viewModel.donation.getValue().data
                    viewModelDonationData = viewModelDonationGetValue.getData();
                }

                // read !(viewModel.donation.getValue().data != null ? viewModel.donation.getValue().data.offerTaxScheme : false)
                hideTaxSchemeOption = !((viewModelDonationData) != (null) ? viewModelDonationData.getOfferTaxScheme() : false);
        }
        // batch finished
        if ((dirtyFlags & 0xc18L) != 0) {

                // An automatic receipt hides the receipt row whatever the campaign says. Existing
                // marketing consent likewise hides the marketing row, overriding the value
                // computed from the campaign.
                if (viewModelDonationDataReceiptSentAutomatically) {
                    hideReceiptOption = true;
                }
                if (viewModelDonationDataExistingMarketingConsentGiven) {
                    hideMarketingOption = true;
                }
                // These branch bits are recorded but not tested again in this pass; the
                // visibilities are computed directly below.
                if((dirtyFlags & 0xc18L) != 0) {
                    if(hideReceiptOption) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc18L) != 0) {
                    if(hideMarketingOption) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                // read hideReceiptOption ? View.GONE : View.VISIBLE
                receiptOptionVisibility = ((hideReceiptOption) ? (View.GONE) : (View.VISIBLE));
                // read hideMarketingOption ? View.GONE : View.VISIBLE
                marketingOptionVisibility = ((hideMarketingOption) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xc11L) != 0) {

                // An already applied tax scheme always hides row 41. Example: applied=false with
                // `offerTaxScheme`=true leaves it VISIBLE, while the applied row stays GONE.
                if (viewModelExistingTaxSchemeAppliedGetValue) {
                    hideTaxSchemeOption = true;
                }
                if((dirtyFlags & 0xc11L) != 0) {
                    if(hideTaxSchemeOption) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read hideTaxSchemeOption ? View.GONE : View.VISIBLE
                taxSchemeOptionVisibility = ((hideTaxSchemeOption) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.header.setHideTitle(java.lang.Boolean.TRUE);
            // This block runs only on a full invalidation (0x800, as in the first pass): fixed
            // labels, hint and the applied row's text come from resources, and the header title is
            // hidden.
            this.mboundView41.setLabel(getRoot().getResources().getString(R.string.post_donation_option_gift_aid_label));
            this.mboundView41.setHint(getRoot().getResources().getString(R.string.post_donation_option_gift_aid_hint));
            // Attaches the two-way listener for each editable row. The previously stored listener
            // is passed as the old one, so a later full pass swaps in the listener rather than
            // adding a second copy.
            setBindingInverseListener(this.mboundView41, mOldEventSelected1930870034, mboundView41selected);
            setBindingInverseListener(this.mboundView42, mOldEventSelected52133448, mboundView42selected);
            this.mboundView43.setLabel(getRoot().getResources().getString(R.string.post_donation_option_receipt_label));
            setBindingInverseListener(this.mboundView43, mOldEventSelected1741287142, mboundView43selected);
            // Row 44 is read-only: it gets a label here and the donor email as its value, and has
            // no inverse listener.
            this.mboundView44.setLabel(getRoot().getResources().getString(R.string.post_donation_option_receipt_sent_label));
            this.taxSchemeAppliedOption.setLabel(getRoot().getResources().getString(R.string.post_donation_option_gift_aid_applied_label));
            this.taxSchemeAppliedOption.setValue(getRoot().getResources().getString(R.string.post_donation_option_gift_aid_applied_value));
        }
        // The output blocks that follow each use the same mask as the block that computed their
        // values, so a view is written only when its inputs may have changed.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, donationStatusText);
            this.mboundView3.setVisibility(viewModelDonationDataIsOfflineViewVISIBLEViewGONE);
            // Visibility is set on the included row's root view, because the child binding itself
            // is not a view.
            this.mboundView44.getRoot().setVisibility(viewModelDonationDataReceiptSentAutomaticallyViewVISIBLEViewGONE);
            this.mboundView44.setValue(viewModelDonationDataDonorEmailAddress);
        }
        // 0xc11 writes row 41's visibility on both tax-scheme-applied and donation changes,
        // matching the two inputs of `hideTaxSchemeOption`.
        if ((dirtyFlags & 0xc11L) != 0) {
            // api target 1

            this.mboundView41.getRoot().setVisibility(taxSchemeOptionVisibility);
        }
        // A null selection is passed through unchanged. How the row shows null is up to its own
        // binding.
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            this.mboundView41.setSelected(viewModelTaxSchemeOptionSelectedGetValue);
        }
        // Marketing and receipt visibility share 0xc18, because both combine donation flags with
        // campaign flags.
        if ((dirtyFlags & 0xc18L) != 0) {
            // api target 1

            this.mboundView42.getRoot().setVisibility(marketingOptionVisibility);
            this.mboundView43.getRoot().setVisibility(receiptOptionVisibility);
        }
        // The label is rebuilt on each user change, so a different merchant name shows without a
        // full invalidation.
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            this.mboundView42.setLabel(marketingOptionLabel);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            this.mboundView42.setSelected(viewModelMarketingOptionSelectedGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            this.mboundView43.setSelected(viewModelReceiptOptionSelectedGetValue);
        }
        // The button text switches between "next" and "finish" as `hasSelectedOptions` changes.
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            this.submitButton.setText(submitButtonText);
        }
        // The "already applied" row uses the plain applied flag, while row 41 uses the combined
        // hide rule. With applied=true, exactly this row is shown of the two.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            this.taxSchemeAppliedOption.getRoot().setVisibility(viewModelExistingTaxSchemeAppliedViewVISIBLEViewGONE);
        }
        // Stored after attaching, so the next full pass passes these as the old listeners.
        if ((dirtyFlags & 0x800L) != 0) {
            mOldEventSelected1930870034 = mboundView41selected;
            mOldEventSelected52133448 = mboundView42selected;
            mOldEventSelected1741287142 = mboundView43selected;
        }
        // Children run last, after this pass has set their labels, values and selections, so those
        // land in their views in the same frame.
        executeBindingsOn(header);
        executeBindingsOn(mboundView41);
        executeBindingsOn(taxSchemeAppliedOption);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
        executeBindingsOn(mboundView44);
    }
}
