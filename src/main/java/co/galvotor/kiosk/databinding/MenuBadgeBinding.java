/*
 * Wraps the menu_badge layout, whose root is itself a BadgeView with no child views referenced, so
 * the binding exposes only that root through getRoot.
 */
package co.galvotor.kiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.view.BadgeView;

/**
 * A {@link ViewBinding} for the {@code menu_badge.xml} layout.
 */
public final class MenuBadgeBinding implements ViewBinding {
    /**
     * Declare a reference to the root view
     */
    @NonNull
    private final BadgeView rootView;

    @NonNull
    public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBadgeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public BadgeView getRoot() {
        return rootView;
    }

    private MenuBadgeBinding(@NonNull BadgeView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static MenuBadgeBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check bind would build a binding whose
        // root is null; the check fails early instead. A non-null view of another type fails at
        // the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MenuBadgeBinding((BadgeView) rootView);
    }
}
