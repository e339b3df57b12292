/*
 * Base activity that the app's screens extend. onCreate first checks whether a screen needs a
 * login that is no longer there; if so it redirects to login and finishes before any setup runs.
 * Otherwise it sets the orientation, the action bar and a back stack listener, then hands off to
 * the subclass's onSafeCreate. Fragments are swapped into one container through a chain of
 * showFragment overloads that fill in the container, tag and animation defaults before building a
 * replace transaction. Starting an activity slides forward, going back slides in reverse, and
 * onResume checks the token when the app returns from the background.
 */
package com.fenvevo.merchant.ui.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co.galvotor.xpoint.TrackCurrentActivity;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.rpcActions.rpcActionCheckToken;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.helpers.PushHelper;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.ThemeUtils;
import com.fenvevo.merchant.util.ViewUtils;

import f.b.k.j_2;
import f.l.d.q;
import f.l.d.z;

import java.util.ArrayList;

public abstract class SumUpBaseActivity extends j_2 {

    /**
     * Reverse of animateUp: the incoming screen slides in from the left and the outgoing one
     * leaves to the right; used after back navigation.
     */
    public void animateDown() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void animateUp() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Replaces the main container's fragment with a fade and adds no back stack entry, so Back
     * does not bring the replaced fragment back.
     */
    public void fadeInFragment(final Fragment fragment) {
        showFragment(R.id.fragment_container, fragment, false, R.anim.fade_in, R.anim.fade_out, -1, -1);
    }

    /**
     * Returns the fragment in the shared container that the showFragment overloads use unless a
     * caller passes its own container id.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().H(R.id.fragment_container);
    }

    /**
     * Works because showFragment tags fragments with their class's simple name by default; a
     * fragment shown under a custom tag is not found this way.
     */
    public Fragment getFragment(Class<? extends Fragment> fragment) {
        return getFragment(fragment.getSimpleName());
    }

    public Fragment getFragment(String tag) {
        return getSupportFragmentManager().I(tag);
    }

    @Override
    public void onBackPressed() {
        new StringBuilder("onBackPressed() ").append(getClass().getName());
        super.onBackPressed();
        // Called after super so the reverse slide applies to the transition that Back has just
        // started.
        animateDown();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to every view created after this
        // point.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            ThemeUtils.setSumUp20Theme(this);
        }

        // Reached when a screen that needs a token is recreated with no logged-in user; the
        // redirect carries any deep link from the launching intent on to the login screen.
        if (!CoreState.Instance().get(UserModel.class).isLoggedIn()
                && requiresAccessToken()) {
            Log.w("App was killed in the background, redirecting to login");

            LoginActivity.startForExpiredAccessTokenPassingDeepLink(false, PushHelper.retrieveDeepLink(getIntent()));
            // super.onCreate must still be called or Android throws; passing null skips restoring
            // saved state for an activity that finishes at once, and the return keeps onSafeCreate
            // from running.
            super.onCreate(null);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        // When isTablet is false the orientation is left as declared; on tablets it follows the
        // user's rotation setting.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        setUpActionBar();

        q fragmentManager = getSupportFragmentManager();
        // Rebuilds the options menu whenever the back stack changes, so the menu items match the
        // fragment now shown.
        q.f_2 backStackListener = new q.f_2() {

            @Override
            public void onBackStackChanged() {
                supportInvalidateOptionsMenu();
            }
        };
        // Register the listener on the manager's back stack listener list
        if (fragmentManager.j == null) {
            fragmentManager.j = new ArrayList<>();
        }
        // The list is created on first use, and each onCreate adds one listener to this activity's
        // fragment manager.
        fragmentManager.j.add(backStackListener);

        // Subclass setup runs last, only after the login check has passed and the action bar and
        // listener are in place.
        onSafeCreate(savedInstanceState);
    }

    /**
     * A subclass that can be used without a login overrides this to return false, which lets
     * onCreate skip the login redirect.
     */
    public boolean requiresAccessToken() {
        return true;
    }

    public abstract void onSafeCreate(Bundle savedInstanceState);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The action bar's home button behaves exactly like Back, including the reverse slide.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // Hands TrackCurrentActivity a join point for this onResume, built from the descriptor
        // that preClinit stores, before the normal resume runs.
        TrackCurrentActivity.b().a(n.a.b.b.b.b(onResumeJoinPoint, this, this));
        super.onResume();
        // The flag is cleared first, so the token check runs once per return from the background
        // and not on every resume; nothing is posted when no user is logged in.
        if (CoreState.Instance().isAppInBackground()) {
            CoreState.Instance().setAppInBackground(false);

            if (CoreState.Instance().get(UserModel.class).isLoggedIn()) {
                rpcManager.Instance().postAction(new rpcActionCheckToken());
            }
        }
    }

    /**
     * Shows the number as decimal text; for example, 42 becomes "42".
     */
    public void setLabel(final int id, final int value) {
        setLabel(id, Integer.toString(value));
    }

    public void setLabel(final int id, final CharSequence label) {
        ViewUtils.setLabel(this, id, label);
    }

    public void setUpActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().n(true);
        }
    }

    /**
     * Each overload fills in defaults and delegates downward. The container defaults to
     * fragment_container, the tag to the fragment's simple class name, and -1 for an animation
     * means none is given.
     */
    public void showFragment(final Fragment fragment, final boolean backStack) {
        showFragment(R.id.fragment_container, fragment, backStack);
    }

    public void showFragment(final Fragment fragment, final String tag,
            final boolean backStack) {
        showFragment(R.id.fragment_container, fragment, tag, backStack, -1, -1, -1, -1);
    }

    public void showFragment(final int containerViewId, final Fragment fragment,
            final boolean backStack) {
        showFragment(containerViewId, fragment, backStack, -1, -1, -1, -1);
    }

    public void showFragment(final int containerViewId, final Fragment fragment,
            final boolean backStack, int enterAnimation, int exitAnimation, int popEnterAnimation,
            int popExitAnimation) {
        showFragment(containerViewId, fragment, fragment.getClass()
                        .getSimpleName(), backStack, enterAnimation, exitAnimation, popEnterAnimation,
                popExitAnimation);
    }

    /**
     * Returns early once the activity is finishing, so callbacks that arrive during teardown start
     * no transaction.
     */
    public void showFragment(final int containerViewId, final Fragment fragment,
            final String tag, final boolean backStack, int enterAnimation, int exitAnimation,
            int popEnterAnimation, int popExitAnimation) {
        if (isFinishing()) {
            Log.i("Activity is finishing, not showing fragment");

            return;
        }
        new StringBuilder("showFragment() ").append(fragment.getClass()
                .getSimpleName());
        q fragmentManager = getSupportFragmentManager();
        z transaction =
                new f.l.d.a(fragmentManager);

        // A back stack entry gets the open transition only when no pop animations were given;
        // custom pop animations take its place.
        if (backStack) {
            if (popEnterAnimation == -1 && popExitAnimation == -1) {
                // open transition
                transaction.f_4 = 4097;
            }
            // Fails fast when this transaction does not allow being added to the back stack.
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g_3 = true;
            transaction.i = null;
        }

        // Animations are stored only when at least one is given; with all four at -1 the
        // transaction keeps its defaults. For example, slideInFragment passes two resources and -1
        // for both pop slots.
        if (enterAnimation != -1 || exitAnimation != -1 || popEnterAnimation != -1
                || popExitAnimation != -1) {
            transaction.b_4 = enterAnimation;
            transaction.c = exitAnimation;
            transaction.d = popEnterAnimation;
            transaction.e = popExitAnimation;
        }
        // Checked after the back stack and animation fields are set, so a zero container aborts
        // the whole call with an exception and nothing is submitted.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // replace operation
        transaction.g(containerViewId, fragment, tag, 2);
        // Submits the replace built above; without this call none of the steps take effect.
        transaction.d();
    }

    /**
     * Forward slide that matches animateUp, also without a back stack entry.
     */
    public void slideInFragment(final Fragment fragment) {
        showFragment(R.id.fragment_container, fragment, false, R.anim.slide_in_right, R.anim
                .slide_out_left, -1, -1);
    }

    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);
        // The transition is overridden after starting, so every activity launched from here slides
        // in from the right.
        animateUp();
    }

    @Override
    public void startActivityForResult(final Intent i, final int requestCode) {
        super.startActivityForResult(i, requestCode);
        animateUp();
    }

    /**
     * Set by the static block when the class loads, so it has a value before any onResume runs.
     */
    public static n.a.a.a.a_2 onResumeJoinPoint;

    static {
        preClinit();
    }

    public static void preClinit() {
        n.a.b.b.b factory = new n.a.b.b.b("SourceFile", SumUpBaseActivity.class);
        // Describes this class's onResume as a method execution for the join point that onResume
        // reports.
        onResumeJoinPoint = factory.e("method-execution", factory.d("4", "onResume", "com.fenvevo.merchant.ui.Activities.SumUpBaseActivity", "", "", "", "void"), 66);
    }
}
