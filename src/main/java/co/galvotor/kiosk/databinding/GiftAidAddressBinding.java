package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base binding for the gift_aid_address layout. It exposes the views that have ids, and subclasses
 * implement setViewModel.
 */
public abstract class GiftAidAddressBinding extends ViewDataBinding {
    @Nullable
    protected GiftAidViewModel mViewModel;
        @NonNull
        public final TextInputEditText firstLineOfAddressInput;
        @NonNull
        public final TextInputEditText firstNameInput;
        @NonNull
        public final TextView heading;
        @NonNull
        public final TextInputEditText lastNameInput;
        @NonNull
        public final TextView message;
        @NonNull
        public final TextInputEditText postcodeInput;
        @NonNull
        public final FrameLayout privacyStatementAnchor;
        @NonNull
        public final MaterialButton skipGiftAidButton;
        @NonNull
        public final Button submitButton;

    /**
     * Inflates the layout without attaching it to a parent view and returns its binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The new instance.
     */
    @NonNull
    public static GiftAidAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which may be null when no component
        // has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without attaching it to a parent view and returns its binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The DataBindingComponent to use.
     * @return The new instance.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static GiftAidAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the root view's layout params from the
        // XML are not applied until a caller adds it to a parent.
        return ViewDataBinding.<GiftAidAddressBinding>inflateInternal(inflater, R.layout.gift_aid_address, null, false, component);
    }

    /**
     * Inflates the layout and returns its binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The parent view of the inflated layout. May be null.
     * @param attachToRoot Whether the inflated layout is attached to the parent.
     * @return The new instance.
     */
    @NonNull
    public static GiftAidAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout and returns its binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The parent view of the inflated layout. May be null.
     * @param attachToRoot Whether the inflated layout is attached to the parent.
     * @param component The DataBindingComponent to use.
     * @return The new instance.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static GiftAidAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GiftAidAddressBinding>inflateInternal(inflater, R.layout.gift_aid_address, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout.
     *
     * @param view The root view of the inflated layout.
     * @return The binding instance.
     */
    @NonNull
    public static GiftAidAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view of this layout.
     *
     * @param view The root view of the inflated layout.
     * @param component The DataBindingComponent to use.
     * @return The binding instance.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static GiftAidAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the binding lookup reject a view that was inflated from a different
        // layout.
        return (GiftAidAddressBinding)bind(component, view, R.layout.gift_aid_address);
    }

    public abstract void setViewModel(@Nullable GiftAidViewModel ViewModel);
    @Nullable
    public GiftAidViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Field order must match the order of the arguments the subclass passes from the bindings
     * array. Swapping two views of the same type would compile and bind the wrong view.
     */
    public GiftAidAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  TextInputEditText firstLineOfAddressInput
      ,  TextInputEditText firstNameInput
      ,  TextView heading
      ,  TextInputEditText lastNameInput
      ,  TextView message
      ,  TextInputEditText postcodeInput
      ,  FrameLayout privacyStatementAnchor
      ,  MaterialButton skipGiftAidButton
      ,  Button submitButton
     ) {
        // _localFieldCount sizes the table of observed fields. GiftAidAddressBindingImpl passes 0
        // because it observes no LiveData.
        super(_bindingComponent, _root, _localFieldCount);
            this.firstLineOfAddressInput = firstLineOfAddressInput;
            this.firstNameInput = firstNameInput;
            this.heading = heading;
            this.lastNameInput = lastNameInput;
            this.message = message;
            this.postcodeInput = postcodeInput;
            this.privacyStatementAnchor = privacyStatementAnchor;
            this.skipGiftAidButton = skipGiftAidButton;
            this.submitButton = submitButton;
    }
}
