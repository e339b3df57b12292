/*
 * Resolves colours and drawables from the app theme that a feature flag selects, and applies a
 * theme variant to an activity. Both lookups wrap the context in the flag-selected theme, read one
 * attribute, and throw IllegalStateException when it cannot be resolved. setSumUp20Theme chooses
 * the variant by activity class and by a separate debug flag.
 */
package com.fenvevo.merchant.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Activities.CheckoutAPIDrivenPageActivity;
import com.fenvevo.merchant.ui.Activities.LoginActivity;
import com.fenvevo.merchant.ui.Activities.MainActivity;
import com.fenvevo.merchant.ui.Activities.SendSmsActivity;
import com.fenvevo.merchant.ui.Activities.TransactionStateActivity;

import f.b.k.j_2;
import f.b.p.c_2;
import f.h.e.a;

public class ThemeUtils {

    public static final int RESOURCE_NOT_FOUND = -1;

    public static int getColorFromThemeAttribute(int attribute, Context context) {
        final c_2 contextThemeWrapper = new c_2(context, FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")?R.style.SumUpTheme:R.style.SumUpThemeLegacy);
        final TypedArray ta = contextThemeWrapper.obtainStyledAttributes(new int[]{attribute});
        // A missing attribute is detected by presence, so a colour of -1 (opaque white) resolves normally.
        int resources = ta.getColor(0, -1);

        // Absence is tested after reading, so the failure depends only on whether the attribute
        // exists, not on the colour value.
        if (!ta.hasValue(0)) {
            throw new IllegalStateException("Unable to selected color in current theme");
        }

        ta.recycle();

        return resources;
    }

    public static Drawable getDrawableFromThemeAttribute(int attribute, Context context) {
        final c_2 contextThemeWrapper = new c_2(context, FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")?R.style.SumUpTheme:R.style.SumUpThemeLegacy);
        final TypedArray ta = contextThemeWrapper.obtainStyledAttributes(new int[]{attribute});
        // An attribute that is missing or is not a resource reference yields the -1 default, which
        // leads to the throw below.
        int resId = ta.getResourceId(0, RESOURCE_NOT_FOUND);

        if (resId == RESOURCE_NOT_FOUND) {
            throw new IllegalStateException("Unable to resolve drawable in current theme");
        }
        Drawable icon = a.e(context, resId);

        ta.recycle();

        return icon;
    }

    /**
     * The chain is tested in order, so a subclass of a listed activity takes the first matching
     * branch. MainActivity, CheckoutAPIDrivenPageActivity and SendSmsActivity share the
     * NoActionBar pair. TransactionStateActivity gets the transparent pair, LoginActivity gets the
     * no-shadow action bar pair, and any other activity gets the base theme. In every branch the
     * debug flag selects the Debug variant.
     */
    public static void setSumUp20Theme(j_2 activity){
        if (activity instanceof TransactionStateActivity) {
            boolean isDebug = FeatureUtils.isFeatureEnabled("sumup_debug_theme");

            activity.setTheme(isDebug ? R.style.SumUpTheme_Debug_Transparent : R.style.SumUpTheme_Transparent);
        } else if (activity instanceof MainActivity) {
            boolean isDebug = FeatureUtils.isFeatureEnabled("sumup_debug_theme");

            activity.setTheme(isDebug ? R.style.SumUpTheme_Debug_NoActionBar : R.style.SumUpTheme_NoActionBar);
        } else if (activity instanceof LoginActivity) {
            boolean isDebug = FeatureUtils.isFeatureEnabled("sumup_debug_theme");

            activity.setTheme(isDebug ? R.style.SumUpTheme_Debug_ActionBarNoShadow : R.style.SumUpTheme_ActionBarNoShadow);
        } else if (activity instanceof CheckoutAPIDrivenPageActivity) {
            boolean isDebug = FeatureUtils.isFeatureEnabled("sumup_debug_theme");

            activity.setTheme(isDebug ? R.style.SumUpTheme_Debug_NoActionBar : R.style.SumUpTheme_NoActionBar);
        } else if (activity instanceof SendSmsActivity) {
            boolean isDebug = FeatureUtils.isFeatureEnabled("sumup_debug_theme");

            activity.setTheme(isDebug ? R.style.SumUpTheme_Debug_NoActionBar : R.style.SumUpTheme_NoActionBar);
        } else {
            boolean isDebug = FeatureUtils.isFeatureEnabled("sumup_debug_theme");

            if (isDebug) {
                activity.setTheme(R.style.SumUpTheme_Debug);
            } else {
                activity.setTheme(R.style.SumUpTheme);
            }
        }
    }
}
