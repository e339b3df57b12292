/*
 * Renders a row of up to four step indicators, each an included post_donation_step layout, from
 * the view model's LiveData list of donation steps and the current step. Step 1 is fixed as the
 * completed donation step. Steps 2 to 4 take their labels from the list's entries and their
 * visibility from its size, and they become current or completed by comparing each position with
 * the current step's index in that list. A new list value arrives through observed slot 0 and sets
 * bit 0x1, just as setting the view model (0x2), the current step (0x4) or calling invalidateAll
 * (0x8) sets its own bit. executeBindings pushes the values into the four child bindings through
 * their setters, then runs those bindings in the same pass.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.DonationStep;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;

import java.util.List;

public class PostDonationStepsBindingImpl extends PostDonationStepsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the FrameLayout root, 1 is the FlexboxLayout, and 2 to 5 are the
        // four includes inside slot 1, all inflated from the same step layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"post_donation_step", "post_donation_step", "post_donation_step", "post_donation_step"},
            new int[] {2, 3, 4, 5},
            new int[] {co.galvotor.kiosk.R.layout.post_donation_step,
                co.galvotor.kiosk.R.layout.post_donation_step,
                co.galvotor.kiosk.R.layout.post_donation_step,
                co.galvotor.kiosk.R.layout.post_donation_step});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView1;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationStepBinding mboundView11;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationStepBinding mboundView12;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationStepBinding mboundView13;
    @Nullable
    private final co.galvotor.kiosk.databinding.PostDonationStepBinding mboundView14;
    // dirty flag bits, one per variable plus derived expression bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostDonationStepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PostDonationStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the donation-steps LiveData at local
        // field id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (co.galvotor.kiosk.databinding.PostDonationStepBinding) bindings[2];
        // Registering each child as contained routes any rebind the child requests through this
        // parent binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (co.galvotor.kiosk.databinding.PostDonationStepBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (co.galvotor.kiosk.databinding.PostDonationStepBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (co.galvotor.kiosk.databinding.PostDonationStepBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the donation-steps LiveData, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFundraisingViewModelDonationSteps((androidx.lifecycle.MediatorLiveData<java.util.List<co.galvotor.kiosk.activity.fundraising.DonationStep>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFundraisingViewModelDonationSteps(androidx.lifecycle.MediatorLiveData<java.util.List<co.galvotor.kiosk.activity.fundraising.DonationStep>> FundraisingViewModelDonationSteps, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. It sets bit 0x1, and returning
        // true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings tests, so all values are recomputed.
                // The included bindings are invalidated too, so each one redraws all of its own
                // views.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included step also counts, so a caller waiting for bindings sees the
        // whole row settled.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 3 are the binding-variable ids for fundraisingViewModel and currentStep; any other
        // id returns false.
        if (5 == variableId) {
            setFundraisingViewModel((co.galvotor.kiosk.activity.fundraising.FundraisingViewModel) variable);
        }
        else if (3 == variableId) {
            setCurrentStep((co.galvotor.kiosk.activity.fundraising.DonationStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFundraisingViewModel(@Nullable co.galvotor.kiosk.activity.fundraising.FundraisingViewModel FundraisingViewModel) {
        // A new view model sets 0x2. The next executeBindings reads getDonationSteps again and
        // moves the observation to the returned LiveData.
        this.mFundraisingViewModel = FundraisingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCurrentStep(@Nullable co.galvotor.kiosk.activity.fundraising.DonationStep CurrentStep) {
        // A new current step sets only 0x4, which is in 0xf but not in 0xb. Labels and visibility
        // keep their values, and only the index-based current and completed states are recomputed.
        this.mCurrentStep = CurrentStep;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all four included bindings, so the whole row shares one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundraisingViewModel fundraisingViewModel = mFundraisingViewModel;
        DonationStep currentStep = mCurrentStep;
        LiveData<List<DonationStep>> fundraisingViewModelDonationSteps = null;
        List<DonationStep> fundraisingViewModelDonationStepsGetValue = null;
        DonationStep fundraisingViewModelDonationStepsGet1 = null;
        DonationStep fundraisingViewModelDonationStepsGet2 = null;
        int fundraisingViewModelDonationStepsSize = 0;
        int fundraisingViewModelDonationStepsIndexOfCurrentStep = 0;
        boolean stepTwoGiftAid = false;
        boolean stepTwoMarketing = false;
        boolean stepThreeMarketing = false;
        java.lang.String stepTwoLabel = null;
        java.lang.String stepTwoReceiptOrMarketingLabel = null;
        java.lang.String stepThreeLabel = null;
        int stepThree = 0;
        int stepFour = 0;

        // With any of the four bits set, the LiveData is fetched again from the view model, and it
        // stays null when there is no view model.
        if ((dirtyFlags & 0xfL) != 0) {
                if (fundraisingViewModel != null) {
                    // read fundraisingViewModel.getDonationSteps()
                    fundraisingViewModelDonationSteps = fundraisingViewModel.getDonationSteps();
                }
                // Registering the possibly new LiveData in slot 0 replaces any earlier
                // observation, and passing null drops it.
                updateLiveDataRegistration(0, fundraisingViewModelDonationSteps);

                if (fundraisingViewModelDonationSteps != null) {
                    // read fundraisingViewModel.getDonationSteps().getValue()
                    fundraisingViewModelDonationStepsGetValue = fundraisingViewModelDonationSteps.getValue();
                }
            // Mask 0xb leaves out the current-step bit, because labels, visibility and size depend
            // only on the list. getFromList yields null for a missing index, and null equals
            // neither constant, so a short list falls back to receipt labels.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (fundraisingViewModelDonationStepsGetValue != null) {
                        // read fundraisingViewModel.getDonationSteps().getValue().get(1)
                        fundraisingViewModelDonationStepsGet1 = androidx.databinding.ViewDataBinding.getFromList(fundraisingViewModelDonationStepsGetValue, 1);
                        // read fundraisingViewModel.getDonationSteps().getValue().get(2)
                        fundraisingViewModelDonationStepsGet2 = androidx.databinding.ViewDataBinding.getFromList(fundraisingViewModelDonationStepsGetValue, 2);
                        // read fundraisingViewModel.getDonationSteps().getValue().size()
                        fundraisingViewModelDonationStepsSize = fundraisingViewModelDonationStepsGetValue.size();
                    }
                    // read fundraisingViewModel.getDonationSteps().getValue().get(1) == DonationStep.giftAid
                    stepTwoGiftAid = (fundraisingViewModelDonationStepsGet1) == (DonationStep.giftAid);
                    // read fundraisingViewModel.getDonationSteps().getValue().get(2) == DonationStep.marketing
                    stepThreeMarketing = (fundraisingViewModelDonationStepsGet2) == (DonationStep.marketing);
                if((dirtyFlags & 0xbL) != 0) {
                    if(stepTwoGiftAid) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(stepThreeMarketing) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(fundraisingViewModelDonationStepsSize > 3) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Visibility works like this: a list of size 3 shows step 3 (3 > 2) but hides step
                // 4 (3 > 3 fails); a size of 4 or more shows both; a size of 2 or less, or no
                // list, leaves only steps 1 and 2 visible.
                if((dirtyFlags & 0xbL) != 0) {
                    if(fundraisingViewModelDonationStepsSize > 2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                        // read fundraisingViewModel.getDonationSteps().getValue().get(2) == DonationStep.marketing ? @string/post_donation_step_marketing : @string/post_donation_step_receipt
                        stepThreeLabel = ((stepThreeMarketing) ? (getRoot().getResources().getString(R.string.post_donation_step_marketing)) : (getRoot().getResources().getString(R.string.post_donation_step_receipt)));
                        // read fundraisingViewModel.getDonationSteps().getValue().size() > 3 ? View.VISIBLE : View.GONE
                        stepFour = ((fundraisingViewModelDonationStepsSize > 3) ? (View.VISIBLE) : (View.GONE));
                        // read fundraisingViewModel.getDonationSteps().getValue().size() > 2 ? View.VISIBLE : View.GONE
                        stepThree = ((fundraisingViewModelDonationStepsSize > 2) ? (View.VISIBLE) : (View.GONE));
            }
                // indexOf sits under the wider 0xf mask because it also depends on currentStep.
                // With no list the index stays 0, and a step missing from the list gives -1.
                // Neither matches a position from 1 to 3, so steps 2 to 4 show as neither current
                // nor completed.
                if (fundraisingViewModelDonationStepsGetValue != null) {
                    // read fundraisingViewModel.getDonationSteps().getValue().indexOf(currentStep)
                    fundraisingViewModelDonationStepsIndexOfCurrentStep = fundraisingViewModelDonationStepsGetValue.indexOf(currentStep);
                }
        }
        // Bit 0x400 was set above only when entry 1 is not the gift-aid step, so the
        // marketing-or-receipt label for step 2 is looked up only when it can be used.
        if ((dirtyFlags & 0x400L) != 0) {
                // read fundraisingViewModel.getDonationSteps().getValue().get(1) == DonationStep.marketing
                stepTwoMarketing = (fundraisingViewModelDonationStepsGet1) == (DonationStep.marketing);
            if((dirtyFlags & 0x400L) != 0) {
                if(stepTwoMarketing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read fundraisingViewModel.getDonationSteps().getValue().get(1) == DonationStep.marketing ? @string/post_donation_step_marketing : @string/post_donation_step_receipt
                stepTwoReceiptOrMarketingLabel = getRoot().getResources().getString((stepTwoMarketing) ? (R.string.post_donation_step_marketing) : (R.string.post_donation_step_receipt));
        }
        // The step 2 label comes out like this: entry 1 gift aid gives the gift-aid string; entry
        // 1 marketing gives the marketing string; anything else, including a missing entry, gives
        // the receipt string.
        if ((dirtyFlags & 0xbL) != 0) {
                // read fundraisingViewModel.getDonationSteps().getValue().get(1) == DonationStep.giftAid ? @string/post_donation_step_gift_aid : stepTwoReceiptOrMarketingLabel
                stepTwoLabel = ((stepTwoGiftAid) ? (getRoot().getResources().getString(R.string.post_donation_step_gift_aid)) : (stepTwoReceiptOrMarketingLabel));
        }
        // These fixed values are written only on a full refresh. Step 1 is the completed donation
        // step with no number, steps 2 to 4 get their numbers, and step 4 is always labelled as
        // the receipt.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView11.setLabel(getRoot().getResources().getString(R.string.post_donation_step_donation));
            this.mboundView11.setCompleted(Boolean.TRUE);

            this.mboundView12.setStepNumber(2);

            this.mboundView13.setStepNumber(3);

            this.mboundView14.setLabel(getRoot().getResources().getString(R.string.post_donation_step_receipt));
            this.mboundView14.setStepNumber(4);
        }
        // Steps 3 and 4 are hidden through their included roots' visibility, because the step
        // binding's variables are only stepNumber, current, label and completed.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView12.setLabel(stepTwoLabel);
            this.mboundView13.getRoot().setVisibility(stepThree);
            this.mboundView13.setLabel(stepThreeLabel);

            this.mboundView14.getRoot().setVisibility(stepFour);
        }
        // Example with the current step at index 2: step 2 is completed (2 > 1) and not current;
        // step 3 is current (2 == 2) and not completed; step 4 is neither. Step 4 is never marked
        // completed here.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView12.setCompleted(fundraisingViewModelDonationStepsIndexOfCurrentStep > 1);
            this.mboundView12.setCurrent(fundraisingViewModelDonationStepsIndexOfCurrentStep == 1);

            this.mboundView13.setCompleted(fundraisingViewModelDonationStepsIndexOfCurrentStep > 2);
            this.mboundView13.setCurrent(fundraisingViewModelDonationStepsIndexOfCurrentStep == 2);

            this.mboundView14.setCurrent(fundraisingViewModelDonationStepsIndexOfCurrentStep == 3);
        }
        // The setters above only marked the children dirty. Executing them here applies those
        // values in this same pass instead of a later one.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
}
