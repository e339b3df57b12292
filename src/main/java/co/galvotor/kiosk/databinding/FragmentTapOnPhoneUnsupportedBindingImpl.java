/*
 * Concrete binding that shows the view model's errorMessage in the layout's single bound TextView,
 * falling back to the tap_on_phone_unsupported string when the model, its LiveData or its value is
 * null. setViewModel and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-registers the LiveData
 * observer and writes the text. The bit meanings are listed in the closing comment.
 */
package co.galvotor.kiosk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import co.galvotor.kiosk.R;


public class FragmentTapOnPhoneUnsupportedBindingImpl extends FragmentTapOnPhoneUnsupportedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.TextView mboundView0;

  // null flag value
  private long mDirtyFlags = -1L;

  public FragmentTapOnPhoneUnsupportedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects one view, the root, into bindings[0]; no included layouts or extra ids
    // are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentTapOnPhoneUnsupportedBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, which executeBindings uses for the
    // errorMessage LiveData.
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);

    // Ties the root view to this binding after the TextView's tag has been cleared.
    setRootTag(root);
    // check if an initial rebind is necessary
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means rebind all; it lies inside the 0xf mask, so the next executeBindings
      // re-reads the model and sets the text.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1 before the constructor's
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 13 is accepted; any other id returns false. A value that is not a
    // LoginViewModel throws ClassCastException on the cast.
    if (13 == variableId) {
      setViewModel((co.galvotor.kiosk.activity.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable co.galvotor.kiosk.activity.login.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model itself as replaced; property listeners are notified before the
      // rebind is scheduled.
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
    switch (fieldId) {
      // Field id 0 signals a new LiveData value; bit 0x1 makes the next pass re-read it, and
      // returning true tells the base class a rebind is needed.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the errorMessage LiveData registered in executeBindings; other slots are
      // ignored.
      case 0 :
        return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags inside the lock lets changes that arrive during this pass
      // set fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelErrorMessageJavaLangObjectNull = null;
    java.lang.String stringValueOfViewModelErrorMessage;
    co.galvotor.kiosk.activity.login.LoginViewModel viewModel = mViewModel;
    java.lang.String androidStringTapOnPhoneUnsupportedMboundView0AndroidStringTapOnPhoneUnsupported = null;
    boolean viewModelErrorMessageJavaLangObjectNotNull = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;

    // Bits 0x1, 0x2, 0x4 and 0x8 fall inside this mask, so any model, LiveData or rebind-all
    // change triggers the full re-read.
    if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                // Called even with null so that a previous model's LiveData leaves slot 0 when the
                // model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageJavaLangObjectNull = viewModelErrorMessage.getValue();
                }


                // read viewModel.errorMessage.getValue() != null
                viewModelErrorMessageJavaLangObjectNotNull = (viewModelErrorMessageJavaLangObjectNull) != (null);
            // Records 0x10 when a value is present and 0x8 when it is null, so the resource lookup
            // below runs only when needed. For example, flags 0x2 with a value of "Card declined"
            // add 0x10, skip getString and show that text; with a null value they add 0x8 and show
            // tap_on_phone_unsupported.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelErrorMessageJavaLangObjectNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
    }
        if ((dirtyFlags & 0x8L) != 0) {

                // read @string/tap_on_phone_unsupported
                androidStringTapOnPhoneUnsupportedMboundView0AndroidStringTapOnPhoneUnsupported = getRoot().getContext().getString(R.string.tap_on_phone_unsupported);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            if(viewModelErrorMessageJavaLangObjectNotNull) {
                stringValueOfViewModelErrorMessage = viewModelErrorMessageJavaLangObjectNull;
            } else {
                stringValueOfViewModelErrorMessage = androidStringTapOnPhoneUnsupportedMboundView0AndroidStringTapOnPhoneUnsupported;
            }
        } else {
            stringValueOfViewModelErrorMessage = null;
        }
    if ((dirtyFlags & 0xfL) != 0) {

        // With no change bits set nothing is written, so the TextView keeps its last text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, stringValueOfViewModelErrorMessage);
    }
  }
  /* dirty flags
        0x1L: viewModel.errorMessage
        0x2L: viewModel
        0x4L: rebind all
        0x8L: viewModel.errorMessage value is null
        0x10L: viewModel.errorMessage value is not null
  */
}
