/*
 * Abstract binding for the gift_aid_declaration layout. It exposes public final references to its
 * radio choices, texts, privacy anchor and buttons, and holds the current GiftAidViewModel. The
 * static inflate and bind overloads without a component pass null down to
 * ViewDataBinding.inflateInternal or the inherited bind, using R.layout.gift_aid_declaration and
 * casting the result. Subclasses must implement setViewModel to store the model and schedule a
 * rebind.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class GiftAidDeclarationBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton applyChoiceBoth;
    @NonNull
    public final RadioGroup applyChoiceGroup;
    @NonNull
    public final RadioButton applyChoiceThisOnly;
    @NonNull
    public final TextView declaration;
    @NonNull
    public final TextView heading;
    @NonNull
    public final TextView message;
    @NonNull
    public final FrameLayout privacyStatementAnchor;
    @NonNull
    public final MaterialButton skipGiftAidButton;
    @NonNull
    public final Button submitButton;
    /**
     * Written only by subclass setViewModel implementations and read back through getViewModel.
     */
    protected GiftAidViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass tracks.
     */
    public GiftAidDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton applyChoiceBoth,
                                        RadioGroup applyChoiceGroup, RadioButton applyChoiceThisOnly, TextView declaration, TextView heading, TextView message,
                                        FrameLayout privacyStatementAnchor, MaterialButton skipGiftAidButton, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyChoiceBoth = applyChoiceBoth;
        this.applyChoiceGroup = applyChoiceGroup;
        this.applyChoiceThisOnly = applyChoiceThisOnly;
        this.declaration = declaration;
        this.heading = heading;
        this.message = message;
        this.privacyStatementAnchor = privacyStatementAnchor;
        this.skipGiftAidButton = skipGiftAidButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public static GiftAidDeclarationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static GiftAidDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @NonNull
    public static GiftAidDeclarationBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with a null component.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static GiftAidDeclarationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Casts the binding built for R.layout.gift_aid_declaration to this type.
        return (GiftAidDeclarationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_aid_declaration,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GiftAidDeclarationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return (GiftAidDeclarationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_aid_declaration,
                null, false, component);
    }

    @Deprecated
    public static GiftAidDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the inherited three-argument bind, which checks the view against the declaration
        // layout id.
        return (GiftAidDeclarationBinding)bind(component, view, R.layout.gift_aid_declaration);
    }

    public abstract void setViewModel(@Nullable GiftAidViewModel viewModel);

    @Nullable
    public GiftAidViewModel getViewModel() {
        // Null until a subclass's setViewModel has stored a model.
        return mViewModel;
    }
}
