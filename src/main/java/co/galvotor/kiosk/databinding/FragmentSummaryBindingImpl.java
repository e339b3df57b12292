/*
 * Binds a FundraisingViewModel's donation result and three option-selected LiveData flags to a
 * summary screen made of a header, seven included option rows, a submit button, a privacy anchor
 * and an optional timeout indicator. Changes arrive through setViewModel, invalidateAll or the
 * LiveData callbacks routed by onFieldChange. Each of these sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and recomputes only the values whose
 * masks they touch. Each outcome has a confirmed row, shown when the donation reports it happened,
 * and a skipped row, shown when its option was selected but the donation reports it did not
 * happen.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;
import co.galvotor.kiosk.domain.donation.Donation;
import co.galvotor.kiosk.viewmodel.Resource;

/**
 * Holds the rows and the dirty-bit state for one inflated summary layout. The confirmed rows are
 * slots 21, 22, 24 and 26; the skipped rows are 23, 25 and 27.
 */
public class FragmentSummaryBindingImpl extends FragmentSummaryBinding  {

    /**
     * Describes which layouts are included into which parent slots, so that mapBindings can create
     * child bindings for them. The size 14 must match the slot count passed to mapBindings in the
     * public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the outer LinearLayout) includes the header binding at slot 4. Slot 2 includes
        // seven post_donation_option bindings at slots 5 to 11, one per summary row.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"post_donation_header"},
            new int[] {4},
            new int[] {co.galvotor.kiosk.R.layout.post_donation_header});
        sIncludes.setIncludes(2, 
            new String[] {"post_donation_option", "post_donation_option", "post_donation_option", "post_donation_option", "post_donation_option", "post_donation_option", "post_donation_option"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {co.galvotor.kiosk.R.layout.post_donation_option, co.galvotor.kiosk.R.layout.post_donation_option,
                co.galvotor.kiosk.R.layout.post_donation_option, co.galvotor.kiosk.R.layout.post_donation_option,
                co.galvotor.kiosk.R.layout.post_donation_option, co.galvotor.kiosk.R.layout.post_donation_option,
                co.galvotor.kiosk.R.layout.post_donation_option});
        // Maps view ids that have no bound expressions to their slots in the bindings array. This
        // lets the constructor still reach them by index: slot 3 is the timeout indicator, 12 the
        // submit button and 13 the privacy anchor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galvotor.kiosk.R.id.timeoutIndicator, 3);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.submitButton, 12);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.privacyStatementAnchor, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container whose child is the header include (slot 1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container holding the seven option-row includes (slot 2).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Row for the "gift aid later" outcome. It is shown when the donation's
     * taxSchemeDetailsRequested is true, and its value is the formatted later-value string.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView21;
    /**
     * Row for the applied tax-scheme outcome. It is visible only when newTaxSchemeApplied is true.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView22;
    /**
     * Gift-aid skipped row. Its visibility comes from the combined tax-scheme rule worked out in
     * executeBindings.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView23;
    /**
     * Marketing-consent row, visible when the donation reports newMarketingConsentGiven.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView24;
    /**
     * Marketing skipped row: marketing option selected but no consent given.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView25;
    /**
     * Receipt row, visible when receiptRequested is true. Its value is the donor email address.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView26;
    /**
     * Receipt skipped row: receipt option selected but no receipt requested.
     */
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationOptionBinding mboundView27;

    // state
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once into a 14-slot array. Slot indices come from sIncludes and
     * sViewsWithIds; included layouts come back as their bindings and the others as plain views.
     */
    public FragmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 to the superclass as the number of observed local fields. These are ids 0 to 4,
     * which onFieldChange dispatches on. The header, submit button and privacy anchor are handed
     * up as fields of the superclass.
     */
    private FragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The timeout indicator is bound from its plain view at slot 3 only when that view exists,
        // so the field is null for a layout that lacks it.
        super(bindingComponent, root, 5
            , (co.galvotor.kiosk.databinding.PostDonationHeaderBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.Button) bindings[12]
            , bindings[3] != null ? co.galvotor.kiosk.databinding.TimeoutIndicatorBinding.bind((android.view.View) bindings[3]) : null
            );
        // Registers the header as a child of this binding so that it takes part in this binding's
        // lifecycle.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so it is not matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[5];
        // Each option row is registered as a contained binding right after it is cast, mirroring
        // the header.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[8];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[9];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[10];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (co.galvotor.kiosk.databinding.PostDonationOptionBinding) bindings[11];
        setContainedBinding(this.mboundView27);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills in static labels,
        // visibilities and values even if no view model is ever set.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of all eight child bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x40. This single bit therefore makes every block run and subsumes any other
                // pending bits.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated outside the lock so their own locks are never taken while this
        // one is held.
        header.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any child binding does. It stops at
     * the first child that answers true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own flags are read under the lock; the children are asked afterwards, each
            // under its own synchronisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 13, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 13 is the generated id of the "viewModel" variable
        if (13 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for id 13.
            setViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel ViewModel) {
        // The field is written before the dirty bit is set. A pass that starts after the bit is
        // raised therefore always reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every per-value mask (0x61, 0x65, 0x69, 0x71), so a new view model
            // recomputes all dynamic values but not the static labels gated by 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 13 changed, before scheduling the
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the header and all option rows, so LiveData they observe follows
     * the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed source changes. localFieldId is the slot given to
     * updateLiveDataRegistration (0, 2, 3, 4) or 1 for the header. A true result means a rebind is
     * needed, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDonation((androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.viewmodel.Resource<co.galvotor.kiosk.domain.donation.Donation>>) object, fieldId);
            case 1 :
                return onChangeHeader((co.galvotor.kiosk.databinding.PostDonationHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTaxSchemeOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMarketingOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelReceiptOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 on a whole-object change (fieldId 0) of the donation LiveData. Any other
     * fieldId is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelDonation(androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.viewmodel.Resource<co.galvotor.kiosk.domain.donation.Donation>> ViewModelDonation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for a whole-object header change. No mask in executeBindings tests 0x2 alone, so
     * the rebind it triggers only re-runs executeBindingsOn for the children.
     */
    private boolean onChangeHeader(co.galvotor.kiosk.databinding.PostDonationHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x65 mask: tax-scheme option, donation, view model and full invalidation.
     */
    private boolean onChangeViewModelTaxSchemeOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTaxSchemeOptionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x69 mask for the marketing skipped row.
     */
    private boolean onChangeViewModelMarketingOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMarketingOptionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x71 mask for the receipt skipped row.
     */
    private boolean onChangeViewModelReceiptOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReceiptOptionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes the bound values from the dirty bits taken in one snapshot. The low bits select
     * which blocks run. The higher bits are set only on the local copy during this pass to record
     * which branch each boolean took. Some later blocks are gated on those recorded bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. A change that arrives while this pass runs sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundraisingViewModel viewModel = mViewModel;
        LiveData<Resource<Donation>> viewModelDonation = null;
        LiveData<java.lang.Boolean> viewModelTaxSchemeOptionSelected = null;
        LiveData<java.lang.Boolean> viewModelMarketingOptionSelected = null;
        LiveData<java.lang.Boolean> viewModelReceiptOptionSelected = null;
        Resource<Donation> viewModelDonationValue = null;
        Donation viewModelDonationData = null;
        boolean viewModelDonationNewTaxSchemeApplied = false;
        boolean viewModelDonationTaxSchemeDetailsRequested = false;
        boolean viewModelDonationNewMarketingConsentGiven = false;
        boolean viewModelDonationReceiptRequested = false;
        java.lang.String viewModelDonationDonorEmailAddress = null;
        java.lang.String giftAidValue = null;
        java.lang.String giftAidLaterValue = null;
        // These ints start at 0, which equals View.VISIBLE. Each one is written to a view only
        // under the same mask that computed it, so the default is never applied.
        int newTaxSchemeAppliedVisibility = 0;
        int taxSchemeDetailsRequestedVisibility = 0;
        int newMarketingConsentGivenVisibility = 0;
        int receiptRequestedVisibility = 0;
        boolean viewModelTaxSchemeOptionSelectedBoolean = false;
        boolean viewModelMarketingOptionSelectedBoolean = false;
        boolean viewModelReceiptOptionSelectedBoolean = false;
        boolean showTaxSchemeNotApplied = false;
        boolean showMarketingSkipped = false;
        boolean showReceiptSkipped = false;
        boolean showGiftAidSkipped = false;
        int giftAidSkippedVisibility = 0;
        int marketingSkippedVisibility = 0;
        int receiptSkippedVisibility = 0;

        // Runs when the donation, the view model or everything changed (0x1 | 0x20 | 0x40). It
        // reads every donation field used by the confirmed rows and the formatted value strings.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.donation
                    viewModelDonation = viewModel.getDonation();
                }
            // Re-points observer slot 0 at the current donation LiveData, or at null when there is
            // no view model. Later donation changes then arrive as localFieldId 0.
            updateLiveDataRegistration(0, viewModelDonation);

                if (viewModelDonation != null) {
                    // read viewModel.donation.getValue()
                    viewModelDonationValue = viewModelDonation.getValue();
                }
                // A null Resource or null data leaves all four flags false and the email null, so
                // every confirmed row below is hidden.
                if (viewModelDonationValue != null) {
                    // read viewModel.donation.getValue().getData()
                    viewModelDonationData = viewModelDonationValue.getData();
                }
                if (viewModelDonationData != null) {
                    viewModelDonationNewTaxSchemeApplied = viewModelDonationData.getNewTaxSchemeApplied();
                    viewModelDonationTaxSchemeDetailsRequested = viewModelDonationData.getTaxSchemeDetailsRequested();
                    viewModelDonationNewMarketingConsentGiven = viewModelDonationData.getNewMarketingConsentGiven();
                    viewModelDonationReceiptRequested = viewModelDonationData.getReceiptRequested();
                    viewModelDonationDonorEmailAddress = viewModelDonationData.getDonorEmailAddress();
                }
                // Records in the local dirty copy which branch the flag took: 0x400 for true,
                // 0x200 for false.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelDonationNewTaxSchemeApplied) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelDonationTaxSchemeDetailsRequested) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelDonationNewMarketingConsentGiven) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelDonationReceiptRequested) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Example: newTaxSchemeApplied true gives VISIBLE for the applied row; false or
                // missing data gives GONE.
                newTaxSchemeAppliedVisibility = ((viewModelDonationNewTaxSchemeApplied) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                taxSchemeDetailsRequestedVisibility = ((viewModelDonationTaxSchemeDetailsRequested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                newMarketingConsentGivenVisibility = ((viewModelDonationNewMarketingConsentGiven) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                receiptRequestedVisibility = ((viewModelDonationReceiptRequested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The donor email is substituted into the string resource as a format argument.
                // Both value strings are rebuilt whenever the donation changes.
                giftAidValue = getRoot().getResources().getString(R.string.post_donation_summary_gift_aid_value, viewModelDonationDonorEmailAddress);
                giftAidLaterValue = getRoot().getResources().getString(R.string.post_donation_summary_gift_aid_later_value, viewModelDonationDonorEmailAddress);
        }

        // Tax-scheme option block (0x4 | 0x1 | 0x20 | 0x40). The donation bit is included because
        // the skipped-row rule combines this flag with donation data.
        if ((dirtyFlags & 0x65L) != 0) {

                if (viewModel != null) {
                    // read viewModel.taxSchemeOptionSelected
                    viewModelTaxSchemeOptionSelected = viewModel.getTaxSchemeOptionSelected();
                }
            // Observer slot 2 tracks the tax-scheme option LiveData. Its changes arrive as
            // localFieldId 2.
            updateLiveDataRegistration(2, viewModelTaxSchemeOptionSelected);

                // read viewModel.taxSchemeOptionSelected.getValue()
                viewModelTaxSchemeOptionSelectedBoolean = ViewDataBinding.safeUnbox(viewModelTaxSchemeOptionSelected != null ? viewModelTaxSchemeOptionSelected.getValue() : null);
                if((dirtyFlags & 0x65L) != 0) {
                    // 0x4000 marks "tax option selected". It is one of the three bits that later
                    // trigger the donation re-read at the 0x105000 block.
                    if(viewModelTaxSchemeOptionSelectedBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }

        // Marketing option block, gated like the tax block but on 0x8. A true value records
        // 0x1000.
        if ((dirtyFlags & 0x69L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marketingOptionSelected
                    viewModelMarketingOptionSelected = viewModel.getMarketingOptionSelected();
                }
            updateLiveDataRegistration(3, viewModelMarketingOptionSelected);

                // read viewModel.marketingOptionSelected.getValue()
                viewModelMarketingOptionSelectedBoolean = ViewDataBinding.safeUnbox(viewModelMarketingOptionSelected != null ? viewModelMarketingOptionSelected.getValue() : null);
                if((dirtyFlags & 0x69L) != 0) {
                    if(viewModelMarketingOptionSelectedBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }

        // Receipt option block on 0x10. A true value records 0x100000.
        if ((dirtyFlags & 0x71L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptOptionSelected
                    viewModelReceiptOptionSelected = viewModel.getReceiptOptionSelected();
                }
            updateLiveDataRegistration(4, viewModelReceiptOptionSelected);

                // read viewModel.receiptOptionSelected.getValue()
                viewModelReceiptOptionSelectedBoolean = ViewDataBinding.safeUnbox(viewModelReceiptOptionSelected != null ? viewModelReceiptOptionSelected.getValue() : null);
                if((dirtyFlags & 0x71L) != 0) {
                    if(viewModelReceiptOptionSelectedBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }

        // Runs only if at least one option was selected (0x4000, 0x1000 or 0x100000 = 0x105000).
        // It reads the donation again here because the 0x61 block may not have run in this pass.
        if ((dirtyFlags & 0x105000L) != 0) {

            if (viewModel != null) {
                // read viewModel.donation
                viewModelDonation = viewModel.getDonation();
            }
            updateLiveDataRegistration(0, viewModelDonation);

            if (viewModelDonation != null) {
                // read viewModel.donation.getValue()
                viewModelDonationValue = viewModelDonation.getValue();
            }
            if (viewModelDonationValue != null) {
                // read viewModel.donation.getValue().getData()
                viewModelDonationData = viewModelDonationValue.getData();
            }

                // Only when the tax option is selected is its negated flag worth computing.
                // Example: applied false gives showTaxSchemeNotApplied true.
                if((dirtyFlags & 0x4000L) != 0) {
                        if (viewModelDonationData != null) {
                            viewModelDonationNewTaxSchemeApplied = viewModelDonationData.getNewTaxSchemeApplied();
                        }
                        // Repeats the branch recording of the 0x61 block for the freshly read
                        // value, so the local bits reflect it.
                        if((dirtyFlags & 0x61L) != 0) {
                            if(viewModelDonationNewTaxSchemeApplied) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // read !viewModel.donation.getValue().getData().getNewTaxSchemeApplied()
                        showTaxSchemeNotApplied = !viewModelDonationNewTaxSchemeApplied;
                }

                // Marketing: showMarketingSkipped becomes true only if consent was not given.
                // Example: consent false, so it is true.
                if((dirtyFlags & 0x1000L) != 0) {
                        if (viewModelDonationData != null) {
                            viewModelDonationNewMarketingConsentGiven = viewModelDonationData.getNewMarketingConsentGiven();
                        }
                        if((dirtyFlags & 0x61L) != 0) {
                            if(viewModelDonationNewMarketingConsentGiven) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // read !viewModel.donation.getValue().getData().getNewMarketingConsentGiven()
                        showMarketingSkipped = !viewModelDonationNewMarketingConsentGiven;
                }

                // Receipt: showReceiptSkipped becomes true only if no receipt was requested.
                if((dirtyFlags & 0x100000L) != 0) {
                        if (viewModelDonationData != null) {
                            viewModelDonationReceiptRequested = viewModelDonationData.getReceiptRequested();
                        }
                        if((dirtyFlags & 0x61L) != 0) {
                            if(viewModelDonationReceiptRequested) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                        // read !viewModel.donation.getValue().getData().getReceiptRequested()
                        showReceiptSkipped = !viewModelDonationReceiptRequested;
                }
        }

        // A skipped row requires the option to be selected. Example: option false gives false and
        // GONE whatever consent was; option true with consent false gives VISIBLE.
        if ((dirtyFlags & 0x69L) != 0) {

                // read viewModel.marketingOptionSelected.getValue() ? !getNewMarketingConsentGiven() : false
                showMarketingSkipped = ((viewModelMarketingOptionSelectedBoolean) ? (showMarketingSkipped) : (false));
                if((dirtyFlags & 0x69L) != 0) {
                    if(showMarketingSkipped) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                marketingSkippedVisibility = ((showMarketingSkipped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Combines the tax option with the negated applied flag. The result is recorded as
        // 0x10000000 when true, and that bit gates the details-requested read below.
        if ((dirtyFlags & 0x65L) != 0) {

                // read viewModel.taxSchemeOptionSelected.getValue() ? !getNewTaxSchemeApplied() : false
                showTaxSchemeNotApplied = ((viewModelTaxSchemeOptionSelectedBoolean) ? (showTaxSchemeNotApplied) : (false));
                if((dirtyFlags & 0x65L) != 0) {
                    if(showTaxSchemeNotApplied) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
        }
        else {
                showTaxSchemeNotApplied = false;
        }

        // Same rule as marketing: the receipt skipped row is visible only when the receipt option
        // is selected and receiptRequested is false.
        if ((dirtyFlags & 0x71L) != 0) {

                // read viewModel.receiptOptionSelected.getValue() ? !getReceiptRequested() : false
                showReceiptSkipped = ((viewModelReceiptOptionSelectedBoolean) ? (showReceiptSkipped) : (false));
                if((dirtyFlags & 0x71L) != 0) {
                    if(showReceiptSkipped) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                receiptSkippedVisibility = ((showReceiptSkipped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Reached only when the tax option is selected and the new scheme was not applied. Only
        // then does taxSchemeDetailsRequested affect the skipped row.
        if ((dirtyFlags & 0x10000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.donation
                viewModelDonation = viewModel.getDonation();
            }
            updateLiveDataRegistration(0, viewModelDonation);

            if (viewModelDonation != null) {
                // read viewModel.donation.getValue()
                viewModelDonationValue = viewModelDonation.getValue();
            }
            if (viewModelDonationValue != null) {
                // read viewModel.donation.getValue().getData()
                viewModelDonationData = viewModelDonationValue.getData();
            }
            if (viewModelDonationData != null) {
                viewModelDonationTaxSchemeDetailsRequested = viewModelDonationData.getTaxSchemeDetailsRequested();
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelDonationTaxSchemeDetailsRequested) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read !viewModel.donation.getValue().getData().getTaxSchemeDetailsRequested()
            showGiftAidSkipped = !viewModelDonationTaxSchemeDetailsRequested;
        }

        if ((dirtyFlags & 0x65L) != 0) {

                // shown only when the option was selected and neither the new scheme nor later details apply
                showGiftAidSkipped = ((showTaxSchemeNotApplied) ? (showGiftAidSkipped) : (false));
                if((dirtyFlags & 0x65L) != 0) {
                    if(showGiftAidSkipped) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Example: option true, applied false and details false give true at each step, so
                // VISIBLE.
                giftAidSkippedVisibility = ((showGiftAidSkipped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Static labels and switch hiding are applied only on full invalidation, since none of
        // them depend on data. Rows 21, 22 and 26 are not told to hide their switch here.
        if ((dirtyFlags & 0x40L) != 0) {
                this.header.setHideTitle(true);
                this.mboundView21.setLabel(getRoot().getResources().getString(R.string.post_donation_summary_gift_aid_later_label));
                this.mboundView22.setLabel(getRoot().getResources().getString(R.string.post_donation_summary_gift_aid_label));
                this.mboundView23.setLabel(getRoot().getResources().getString(R.string.post_donation_summary_gift_aid_skipped));
                    this.mboundView23.setHideSwitch(true);
                    this.mboundView24.setLabel(getRoot().getResources().getString(R.string.post_donation_summary_marketing_label));
                    this.mboundView24.setHideSwitch(true);
                this.mboundView25.setLabel(getRoot().getResources().getString(R.string.post_donation_summary_marketing_skipped));
                    this.mboundView25.setHideSwitch(true);
                this.mboundView26.setLabel(getRoot().getResources().getString(R.string.post_donation_summary_receipt_sent_label));
                this.mboundView27.setLabel(getRoot().getResources().getString(R.string.post_donation_summary_receipt_skipped));
                    this.mboundView27.setHideSwitch(true);
        }
        // Confirmed rows follow the donation flags directly. Row 24 gets visibility only, with no
        // value.
        if ((dirtyFlags & 0x61L) != 0) {
                this.mboundView21.getRoot().setVisibility(taxSchemeDetailsRequestedVisibility);
                this.mboundView21.setValue(giftAidLaterValue);
                this.mboundView22.getRoot().setVisibility(newTaxSchemeAppliedVisibility);
                this.mboundView22.setValue(giftAidValue);
                this.mboundView24.getRoot().setVisibility(newMarketingConsentGivenVisibility);
                this.mboundView26.getRoot().setVisibility(receiptRequestedVisibility);
                this.mboundView26.setValue(viewModelDonationDonorEmailAddress);
        }
        // Each skipped row is written under the same mask that computed its visibility, so a
        // change to one option does not touch the other rows.
        if ((dirtyFlags & 0x65L) != 0) {
                this.mboundView23.getRoot().setVisibility(giftAidSkippedVisibility);
        }
        if ((dirtyFlags & 0x69L) != 0) {
                this.mboundView25.getRoot().setVisibility(marketingSkippedVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {
                this.mboundView27.getRoot().setVisibility(receiptSkippedVisibility);
        }
        // Flushes each child binding after its label, value and visibility setters ran, so the
        // children's views update within this same pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.mboundView21);
        ViewDataBinding.executeBindingsOn(this.mboundView22);
        ViewDataBinding.executeBindingsOn(this.mboundView23);
        ViewDataBinding.executeBindingsOn(this.mboundView24);
        ViewDataBinding.executeBindingsOn(this.mboundView25);
        ViewDataBinding.executeBindingsOn(this.mboundView26);
        ViewDataBinding.executeBindingsOn(this.mboundView27);
    }
}
