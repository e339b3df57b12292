/*
 * Connects a discovery screen layout to a DiscoveryViewModel. It observes six LiveData values
 * (readers, state, connection mode, failure message, failure advice and update progress) and
 * pushes them into views as text, visibility and a reader list. Each observed change, or a new
 * view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits, recomputes only the values whose bits are set, and writes them to the views.
 * Four buttons get numbered click callbacks that come back through _internalCallbackOnClick and
 * call startDiscovery, switchToBluetooth or switchToUsb on whatever view model is current at click
 * time.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvotor.kiosk.BR;

/**
 * Implements the callback Listener so that every click callback created in the constructor reports
 * back here with its numeric id.
 */
public class StripeFragmentDiscoveryResultsBindingImpl extends StripeFragmentDiscoveryResultsBinding implements co.galvotor.kiosk.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. mapBindings uses it to find views that carry
     * an id but no bound expression, and these are the slots 15 to 18 handed to the superclass
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 15 reaches the superclass as the second ProgressBar argument. Slots 16, 17 and 18
        // fill the first ProgressBar and the two plain View arguments.
        sViewsWithIds.put(co.galvotor.kiosk.R.id.scanningIndicator, 15);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.connectingIndicator, 16);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.failedCircle, 17);
        sViewsWithIds.put(co.galvotor.kiosk.R.id.updatingCircle, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN caches the view at bindings[N]. Slot 5 (readersList) and slots 15 to 18 are
     * held by the superclass instead, so they have no field here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView11;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Callback numbers are the sourceId values seen in _internalCallbackOnClick. They are created
     * in the order 2, 1, 4, 3, which does not matter because only the id decides the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The 19 passed to mapBindings is the size of the bindings array. It must exceed the highest
     * slot used, 18, or the casts in the private constructor would index past the end.
     */
    public StripeFragmentDiscoveryResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and casts each slot to the view type the layout places
     * there. A layout change that moves a view to another slot breaks these casts.
     */
    private StripeFragmentDiscoveryResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields. It matches the slots 0 to 5 used by
        // updateLiveDataRegistration and handled in onFieldChange, so a new observed LiveData
        // needs this count raised.
        super(bindingComponent, root, 6
            , (android.widget.ProgressBar) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[15]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each located view has its tag cleared once it is cached in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.readersList.setTag(null);
        // Attaches this binding to the root view, so a later lookup from that root can return this
        // same instance.
        setRootTag(root);
        // listeners
        mCallback2 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 1);
        mCallback4 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 4);
        mCallback3 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 3);
        // Runs last, after every view and callback field is assigned, because the first
        // executeBindings reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones value from the field
                // initializer. Flag 0x80 is part of every section mask (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0), so the next pass recomputes every value and also runs the 0x80-only
                // listener block.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written only under this lock, so a bit set by a change
        // notification cannot be lost between the snapshot and the clear in executeBindings.
        synchronized(this) {
            // mDirtyFlags only ever holds flags 0 to 7. The higher derived bits exist only in the
            // local copy inside executeBindings, so any nonzero value here means a real pending
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false so the caller can tell the variable is not part
        // of this layout. A value of the wrong type fails the cast with ClassCastException.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel ViewModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // view model. Flag 0x40 is in every section mask, so all six LiveData objects are fetched
        // again from it and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that the viewModel property changed; it does not
        // touch the views directly.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 to 5 map to dirty
        // flags 0x1 through 0x20 in the same order. An unknown slot returns false, and then
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReaders((androidx.lifecycle.MutableLiveData<java.util.List<com.stripe.stripeterminal.external.models.Reader>>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState>) object, fieldId);
            case 2 :
                return onChangeViewModelConnectionMode((androidx.lifecycle.MediatorLiveData<co.galvotor.kiosk.terminal.ConnectionMode>) object, fieldId);
            case 3 :
                return onChangeViewModelFailureMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFailureAdvice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReaders(androidx.lifecycle.MutableLiveData<java.util.List<com.stripe.stripeterminal.external.models.Reader>> ViewModelReaders, int fieldId) {
        // Only a whole-value change (BR._all) marks the readers flag. Returning true tells the
        // caller that a rebind is needed, and false leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the readers handler, using flag 0x2. Every handler below differs only in its
     * bit: 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses flag 0x4. It observes a MediatorLiveData rather than a MutableLiveData, but the
     * registration and the dirty handling are identical.
     */
    private boolean onChangeViewModelConnectionMode(androidx.lifecycle.MediatorLiveData<co.galvotor.kiosk.terminal.ConnectionMode> ViewModelConnectionMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFailureMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFailureMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFailureAdvice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFailureAdvice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses flag 0x20, which drives only the progress text in mboundView14.
     */
    private boolean onChangeViewModelUpdateProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelUpdateProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local copy of the flags. Bits for derived choices (0x100 and up) can be ORed
        // into this copy without leaking into the shared field.
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock. A change that arrives during the pass sets
        // a fresh bit and triggers another rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one consistent view model even if
        // setViewModel runs meanwhile.
        co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel viewModel = mViewModel;
        // Every local starts at null, 0 or false. When a section's mask is clear its locals stay
        // at these defaults, and the matching view-writing block below uses the same mask and is
        // skipped as well.
        int viewModelConnectionModeUsbViewVISIBLEViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.stripe.stripeterminal.external.models.Reader>> viewModelReaders = null;
        java.lang.String androidStringStrGalvoTorKioskRStringStripeDiscoveryUpdateProgressViewModelUpdateProgressGetValue = null;
        boolean viewModelConnectionModeUsb = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFailureAdvice = null;
        int viewModelStateFailedViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MediatorLiveData<co.galvotor.kiosk.terminal.ConnectionMode> viewModelConnectionMode = null;
        co.galvotor.kiosk.terminal.ConnectionMode viewModelConnectionModeGetValue = null;
        boolean viewModelStateSelectReaderViewGONEViewVISIBLEViewVISIBLE = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFailureMessage = null;
        boolean viewModelStateFailedViewGONEViewVISIBLEViewVISIBLE = false;
        java.lang.Float viewModelUpdateProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelUpdateProgress = null;
        androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState> viewModelState = null;
        java.lang.String resourcesGetQuantityStringRStringStripeDiscoveryReadersFoundReaderSizeReaderSize = null;
        int viewModelConnectionModeBluetoothViewVISIBLEViewGONEViewVISIBLE1 = 0;
        java.util.List<com.stripe.stripeterminal.external.models.Reader> readersGetValue = null;
        int readerSize = 0;
        boolean viewModelStateScanningViewGONEViewVISIBLEViewVISIBLE = false;
        java.lang.String viewModelFailureAdviceGetValue = null;
        co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState viewModelStateGetValue = null;
        boolean viewModelConnectionModeBluetoothViewVISIBLEViewGONEViewVISIBLE = false;
        java.lang.String resourcesGetQuantityStringRStringStripeDiscoveryReadersFoundReaderSizeReaderSize1 = null;
        java.lang.String viewModelFailureMessageGetValue = null;
        boolean viewModelFailureAdviceJavaLangObjectNull = false;
        boolean viewModelStateUpdatingViewGONEViewVISIBLEViewVISIBLE = false;
        boolean viewModelStateConnectingViewGONEViewVISIBLEViewVISIBLE = false;
        int viewModelStateScanningViewGONEViewVISIBLEViewVISIBLE1 = 0;
        int viewModelStateConnectingViewGONEViewVISIBLEViewVISIBLE1 = 0;
        int viewModelStateSelectReaderViewGONEViewVISIBLEViewVISIBLE1 = 0;
        int viewModelStateUpdatingViewGONEViewVISIBLEViewVISIBLE1 = 0;
        int viewModelFailureAdviceJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0xff covers flags 0 to 7, the only bits mDirtyFlags can carry, so a zero snapshot skips
        // all the computation.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 is readers (0x1), viewModel (0x40) and full rebind (0x80). For example, a
                // readers change alone, 0x1, enters here but skips the state section, because 0x1
                // & 0xc2 is 0.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.readers
                            viewModelReaders = viewModel.getReaders();
                        }
                        // Moves the slot-0 observer onto the current readers LiveData, or drops it
                        // when the view model or its readers are null. This is how a replaced view
                        // model's LiveData stops driving the views.
                        updateLiveDataRegistration(0, viewModelReaders);


                        // A null LiveData or a null list both give readerSize 0.
                        if (viewModelReaders != null) {
                            // read ViewModel.readers.getValue()
                            readersGetValue = viewModelReaders.getValue();
                        }


                        // read ViewModel.readers.getValue() != null ? ViewModel.readers.getValue().size() : 0
                        readerSize = (readersGetValue != null) ? readersGetValue.size() : 0;
                        // readerSize both selects the plural form for the current locale and fills
                        // the format argument. For example, 3 readers selects the form for three
                        // and substitutes 3 into it.
                        resourcesGetQuantityStringRStringStripeDiscoveryReadersFoundReaderSizeReaderSize1 = mboundView4.getResources().getQuantityString(co.galvotor.kiosk.R.plurals.stripe_discovery_readers_found, readerSize, readerSize);
                        // read android.content.res.Resources.getQuantityString(co.galvotor.kiosk.R.plurals.stripe_discovery_readers_found, ReaderSize, ReaderSize)
                        resourcesGetQuantityStringRStringStripeDiscoveryReadersFoundReaderSizeReaderSize = mboundView4.getResources().getQuantityString(co.galvotor.kiosk.R.plurals.stripe_discovery_readers_found, readerSize, readerSize);
                }
                // 0xc2 is state (0x2) plus viewModel and full rebind. This section alone decides
                // the visibility of the five state panels.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.state
                            viewModelState = viewModel.getState();
                        }
                        // The slot-1 registration is updated before the value is read, so a later
                        // change to the new state LiveData reaches onChangeViewModelState.
                        updateLiveDataRegistration(1, viewModelState);


                        // A null state, or a null LiveData, leaves viewModelStateGetValue null.
                        // Every comparison below is then false and every state panel becomes GONE.
                        if (viewModelState != null) {
                            // read ViewModel.state.getValue()
                            viewModelStateGetValue = viewModelState.getValue();
                        }


                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.CONNECTING
                        viewModelStateConnectingViewGONEViewVISIBLEViewVISIBLE = (viewModelStateGetValue) == (co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.CONNECTING);
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SCANNING
                        viewModelStateScanningViewGONEViewVISIBLEViewVISIBLE = (viewModelStateGetValue) == (co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SCANNING);
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SELECT_READER
                        viewModelStateSelectReaderViewGONEViewVISIBLEViewVISIBLE = (viewModelStateGetValue) == (co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SELECT_READER);
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.UPDATING
                        viewModelStateUpdatingViewGONEViewVISIBLEViewVISIBLE = (viewModelStateGetValue) == (co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.UPDATING);
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.FAILED
                        viewModelStateFailedViewGONEViewVISIBLEViewVISIBLE = (viewModelStateGetValue) == (co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.FAILED);
                    // Records in the local flags which way the CONNECTING test went: 0x200000 when
                    // it matched, 0x100000 otherwise. The flag table at the end of the class names
                    // these bits.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelStateConnectingViewGONEViewVISIBLEViewVISIBLE) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // The same branch recording for SCANNING (0x200 or 0x100), then SELECT_READER,
                    // UPDATING and FAILED, each with its own pair of bits.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelStateScanningViewGONEViewVISIBLEViewVISIBLE) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelStateSelectReaderViewGONEViewVISIBLEViewVISIBLE) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelStateUpdatingViewGONEViewVISIBLEViewVISIBLE) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelStateFailedViewGONEViewVISIBLEViewVISIBLE) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.CONNECTING ? View.VISIBLE : View.GONE
                        viewModelStateConnectingViewGONEViewVISIBLEViewVISIBLE1 = ((viewModelStateConnectingViewGONEViewVISIBLEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SCANNING ? View.VISIBLE : View.GONE
                        viewModelStateScanningViewGONEViewVISIBLEViewVISIBLE1 = ((viewModelStateScanningViewGONEViewVISIBLEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SELECT_READER ? View.VISIBLE : View.GONE
                        viewModelStateSelectReaderViewGONEViewVISIBLEViewVISIBLE1 = ((viewModelStateSelectReaderViewGONEViewVISIBLEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.UPDATING ? View.VISIBLE : View.GONE
                        viewModelStateUpdatingViewGONEViewVISIBLEViewVISIBLE1 = ((viewModelStateUpdatingViewGONEViewVISIBLEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ViewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.FAILED ? View.VISIBLE : View.GONE
                        viewModelStateFailedViewGONEViewVISIBLE = ((viewModelStateFailedViewGONEViewVISIBLEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xc4 is connectionMode (0x4) plus viewModel and full rebind. It controls only
                // the visibility of the two mode buttons.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.connectionMode
                            viewModelConnectionMode = viewModel.getConnectionMode();
                        }
                        updateLiveDataRegistration(2, viewModelConnectionMode);


                        // A null mode matches neither USB nor BLUETOOTH, so both mode buttons end
                        // up GONE.
                        if (viewModelConnectionMode != null) {
                            // read ViewModel.connectionMode.getValue()
                            viewModelConnectionModeGetValue = viewModelConnectionMode.getValue();
                        }


                        // read ViewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.USB
                        viewModelConnectionModeUsb = (viewModelConnectionModeGetValue) == (co.galvotor.kiosk.terminal.ConnectionMode.USB);
                        // read ViewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.BLUETOOTH
                        viewModelConnectionModeBluetoothViewVISIBLEViewGONEViewVISIBLE = (viewModelConnectionModeGetValue) == (co.galvotor.kiosk.terminal.ConnectionMode.BLUETOOTH);
                    // Records the USB test in the local flags (0x800000 on a match, 0x400000
                    // otherwise). The BLUETOOTH test that follows uses 0x8000 and 0x4000.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelConnectionModeUsb) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelConnectionModeBluetoothViewVISIBLEViewGONEViewVISIBLE) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read ViewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.USB ? View.VISIBLE : View.GONE
                        viewModelConnectionModeUsbViewVISIBLEViewVISIBLEViewGONE = (((viewModelConnectionModeUsb) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                        // read ViewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.BLUETOOTH ? View.VISIBLE : View.GONE
                        viewModelConnectionModeBluetoothViewVISIBLEViewGONEViewVISIBLE1 = (((viewModelConnectionModeBluetoothViewVISIBLEViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                }
                // 0xc8 is failureMessage plus viewModel and full rebind. A null LiveData or a null
                // value leaves the text null for setText below.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.failureMessage
                            viewModelFailureMessage = viewModel.getFailureMessage();
                        }
                        updateLiveDataRegistration(3, viewModelFailureMessage);


                        if (viewModelFailureMessage != null) {
                            // read ViewModel.failureMessage.getValue()
                            viewModelFailureMessageGetValue = viewModelFailureMessage.getValue();
                        }
                }
                // 0xd0 is failureAdvice (0x10) plus viewModel and full rebind. The advice value
                // supplies both the text and the visibility of mboundView8.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.failureAdvice
                            viewModelFailureAdvice = viewModel.getFailureAdvice();
                        }
                        updateLiveDataRegistration(4, viewModelFailureAdvice);


                        // The advice view is shown only when the value is non-null. An empty
                        // string still counts as present and keeps the view VISIBLE.
                        if (viewModelFailureAdvice != null) {
                            // read ViewModel.failureAdvice.getValue()
                            viewModelFailureAdviceGetValue = viewModelFailureAdvice.getValue();
                        }


                        // read ViewModel.failureAdvice.getValue() != null
                        viewModelFailureAdviceJavaLangObjectNull = (viewModelFailureAdviceGetValue) != (null);

                    // Records the null test in the local flags: 0x80000 when advice is present,
                    // 0x40000 when it is absent.
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelFailureAdviceJavaLangObjectNull) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read ViewModel.failureAdvice.getValue() != null ? View.VISIBLE : View.GONE
                        viewModelFailureAdviceJavaLangObjectNullViewVISIBLEViewGONE = (((viewModelFailureAdviceJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                }
                // 0xe0 is updateProgress (0x20) plus viewModel and full rebind. The progress Float
                // is formatted into the text of mboundView14.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.updateProgress
                            viewModelUpdateProgress = viewModel.getUpdateProgress();
                        }
                        updateLiveDataRegistration(5, viewModelUpdateProgress);


                        // When the LiveData or its value is null, a null Float is passed to
                        // String.format as the argument.
                        if (viewModelUpdateProgress != null) {
                            // read ViewModel.updateProgress.getValue()
                            viewModelUpdateProgressGetValue = viewModelUpdateProgress.getValue();
                        }


                        // read String.format(android.content.res.Resources.getString(co.galvotor.kiosk.R.string.stripe_discovery_update_progress), ViewModel.updateProgress.getValue())
                        androidStringStrGalvoTorKioskRStringStripeDiscoveryUpdateProgressViewModelUpdateProgressGetValue = java.lang.String.format(mboundView14.getResources().getString(co.galvotor.kiosk.R.string.stripe_discovery_update_progress), viewModelUpdateProgressGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // The five panels test five distinct enum constants with ==, so at most one of them is
            // VISIBLE. A state outside these five hides them all.
            this.mboundView1.setVisibility(viewModelStateScanningViewGONEViewVISIBLEViewVISIBLE1);
            this.mboundView13.setVisibility(viewModelStateUpdatingViewGONEViewVISIBLEViewVISIBLE1);
            this.mboundView2.setVisibility(viewModelStateConnectingViewGONEViewVISIBLEViewVISIBLE1);
            this.mboundView3.setVisibility(viewModelStateSelectReaderViewGONEViewVISIBLEViewVISIBLE1);
            this.mboundView7.setVisibility(viewModelStateFailedViewGONEViewVISIBLE);
        }
        // Listeners are set only on a full rebind (0x80), not on a view model change. The
        // callbacks look up mViewModel when clicked, so they never need to be rebound.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView10.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // mboundView11 is shown in USB mode and its callback calls switchToBluetooth.
            // mboundView12 is shown in Bluetooth mode and calls switchToUsb. Each button therefore
            // offers the mode that is not active.
            this.mboundView11.setVisibility(viewModelConnectionModeUsbViewVISIBLEViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelConnectionModeBluetoothViewVISIBLEViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Sets the formatted progress string on the text view through the standard text
            // binding adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, androidStringStrGalvoTorKioskRStringStripeDiscoveryUpdateProgressViewModelUpdateProgressGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writes the count text; its value comes from the second of the two identical
            // getQuantityString calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resourcesGetQuantityStringRStringStripeDiscoveryReadersFoundReaderSizeReaderSize);
            // Hands the raw list to the reader adapter binding. It may be null when the view
            // model, the LiveData or its value is null.
            co.galvotor.kiosk.terminal.stripe.activity.discovery.ReaderAdapterKt.bindItems(this.readersList, readersGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Text and visibility come from the same snapshot of failureAdvice, so they cannot
            // disagree within one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelFailureAdviceGetValue);
            this.mboundView8.setVisibility(viewModelFailureAdviceJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The failure message text is updated on its own flag (0x8) and never changes any
            // visibility here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelFailureMessageGetValue);
        }
    }
    /**
     * sourceId is the number given to each callback in the constructor. An id outside 1 to 4 does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Callback 1, on mboundView6, re-reads mViewModel at click time. A click while no view
            // model is set is ignored.
            case 1: {
                // viewModel
                co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.startDiscovery()
                    viewModel.startDiscovery();
                }
                break;
            }
            // Callback 2, on mboundView10, also calls startDiscovery, so these two buttons trigger
            // the same action.
            case 2: {
                // viewModel
                co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.startDiscovery()
                    viewModel.startDiscovery();
                }
                break;
            }
            // Callback 3, on mboundView11, is visible only in USB mode.
            case 3: {
                // viewModel
                co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.switchToBluetooth()
                    viewModel.switchToBluetooth();
                }
                break;
            }
            // Callback 4, on mboundView12, is visible only in Bluetooth mode.
            case 4: {
                // viewModel
                co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.switchToUsb()
                    viewModel.switchToUsb();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.readers
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.connectionMode
        flag 3 (0x8L): viewModel.failureMessage
        flag 4 (0x10L): viewModel.failureAdvice
        flag 5 (0x20L): viewModel.updateProgress
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SCANNING ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SCANNING ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SELECT_READER ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.SELECT_READER ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.UPDATING ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.UPDATING ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.BLUETOOTH ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.BLUETOOTH ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.FAILED ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.FAILED ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.failureAdvice.getValue() != null ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.failureAdvice.getValue() != null ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.CONNECTING ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.state.getValue() == co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryState.CONNECTING ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.USB ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.connectionMode.getValue() == co.galvotor.kiosk.terminal.ConnectionMode.USB ? View.VISIBLE : View.GONE
    flag mapping end*/
}
