/*
 * Keeps the login form and progress bar in step with the view model's loggedIn LiveData and
 * forwards button clicks to the view model's login method. Changes are recorded as bits in
 * mDirtyFlags: 0x1 when the LiveData changes, 0x2 when a view model is set and 0x4 on
 * invalidateAll, and each path then asks for a rebind. executeBindings snapshots and clears those
 * bits, rereads the LiveData, re-registers its observer and sets both visibilities. The click
 * callback reads the two text fields at click time.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.login.LoginViewModel;
import co.galvotor.kiosk.viewmodel.Resource;
import co.galvotor.kiosk.viewmodel.Status;

import com.google.android.material.textfield.TextInputEditText;

public class FragmentLoginWithGalvotorBindingImpl extends FragmentLoginWithGalvotorBinding implements co.galvotor.kiosk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Starts with all bits set so the binding counts as pending from the start; every access is
     * under the lock on this, since the setters, the LiveData change handler and executeBindings
     * all touch it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // mapBindings puts these ID-only views into slots 4 to 6 of its seven-slot array; slots 0
        // to 3 hold the root, progress bar, container and button, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.emailAddressInput, 5);
        sViewsWithIds.put(R.id.passwordInput, 6);
    }

    public FragmentLoginWithGalvotorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLoginWithGalvotorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.ProgressBar) bindings[1]
        );
        // Only the views in slots 0 to 3 have their tags cleared after lookup; setRootTag then
        // marks the root as belonging to this binding.
        this.container.setTag(null);
        this.galLoginButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new co.galvotor.kiosk.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4 and requests the first binding pass, which is the one that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1 or 0x2; nothing is lost because
            // 0x4 alone also passes the 0x7 mask and recomputes both visibilities.
            mDirtyFlags = 0x4L;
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
        // Only variable id 13 is recognised; any other id returns false, telling the caller this
        // binding did not take the variable.
        if (13 == variableId) {
            setViewModel((co.galvotor.kiosk.activity.login.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galvotor.kiosk.activity.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the loggedIn LiveData registered in executeBindings; its
                // changes set 0x1, and returning true signals that a rebind is needed.
                return onChangeViewModelLoggedIn((androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.viewmodel.Resource<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoggedIn(androidx.lifecycle.MutableLiveData<co.galvotor.kiosk.viewmodel.Resource<java.lang.Boolean>> ViewModelLoggedIn, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change arriving during this pass sets
            // fresh bits for a later rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        LiveData<Resource<Boolean>> viewModelLoggedIn = null;
        Resource<Boolean> viewModelLoggedInGetValue = null;
        Status viewModelLoggedInStatus = null;
        boolean viewModelLoggedInStatusLOADING = false;
        boolean viewModelLoggedInStatusNotLOADING = false;
        Boolean viewModelLoggedInGetData = null;
        boolean viewModelLoggedInGetDataUnboxed = false;
        boolean notLoggedIn = false;
        boolean loggedIn = false;
        boolean showContainer = false;
        boolean showProgress = false;
        int containerVisibility = 0;
        int progressBarVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.loggedIn
                viewModelLoggedIn = viewModel.getLoggedIn();
            }
            // Runs even when viewModel is null: passing null drops the observer on any previous
            // LiveData, and a non-null value moves the registration to the current one.
            updateLiveDataRegistration(0, viewModelLoggedIn);

            if (viewModelLoggedIn != null) {
                // read viewModel.loggedIn.getValue()
                viewModelLoggedInGetValue = viewModelLoggedIn.getValue();
            }

            if (viewModelLoggedInGetValue != null) {
                // read viewModel.loggedIn.getValue().status
                viewModelLoggedInStatus = viewModelLoggedInGetValue.getStatus();
            }

            // A missing view model, LiveData or value leaves status null, which counts as not
            // loading.
            viewModelLoggedInStatusLOADING = viewModelLoggedInStatus == Status.LOADING;
            viewModelLoggedInStatusNotLOADING = viewModelLoggedInStatus != Status.LOADING;
            // Bits 0x40 and 0x80 are both set exactly when the status is not LOADING, so the data
            // below is read only then; safeUnbox turns a null data value into false.
            if (viewModelLoggedInStatusNotLOADING) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (viewModelLoggedInStatusLOADING) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if (viewModelLoggedInGetValue != null) {
                // read viewModel.loggedIn.getValue().data
                viewModelLoggedInGetData = viewModelLoggedInGetValue.getData();
            }
            viewModelLoggedInGetDataUnboxed = ViewDataBinding.safeUnbox(viewModelLoggedInGetData);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            notLoggedIn = !viewModelLoggedInGetDataUnboxed;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            loggedIn = viewModelLoggedInGetDataUnboxed;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the form shows while not loading and not logged in; the progress bar while loading or logged in
            showContainer = viewModelLoggedInStatusNotLOADING ? notLoggedIn : false;
            showProgress = viewModelLoggedInStatusLOADING ? true : loggedIn;
            dirtyFlags |= showContainer ? 0x10L : 0x8L;
            dirtyFlags |= showProgress ? 0x400L : 0x200L;
            // For example, status LOADING gives container GONE and progress VISIBLE; a non-loading
            // status with data false, or no value at all, gives container VISIBLE and progress
            // GONE; non-loading with data true gives container GONE and progress VISIBLE.
            progressBarVisibility = showProgress ? View.VISIBLE : View.GONE;
            containerVisibility = showContainer ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The click listener is attached only on invalidateAll passes; a new view model or a
        // LiveData change does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.galLoginButton.setOnClickListener(mCallback5);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LoginViewModel viewModel = mViewModel;
        // With no view model the click does nothing; otherwise both fields' current text, possibly
        // empty, goes to login, and a null Editable on either field skips the call.
        if (viewModel != null) {
            TextInputEditText bindingEmailAddressInput = this.emailAddressInput;
            if (bindingEmailAddressInput != null && bindingEmailAddressInput.getText() != null) {
                String bindingEmailAddressInputGetTextToString = bindingEmailAddressInput.getText().toString();
                TextInputEditText bindingPasswordInput = this.passwordInput;
                if (bindingPasswordInput != null && bindingPasswordInput.getText() != null) {
                    String bindingPasswordInputGetTextToString = bindingPasswordInput.getText().toString();
                    viewModel.login(bindingEmailAddressInputGetTextToString, bindingPasswordInputGetTextToString);
                }
            }
        }
    }
}
