/*
 * Gates screen creation on login state, plays shared slide animations on navigation and wraps
 * fragment transactions for subclasses. onCreate() pulls its collaborators from
 * BaseCommonInjectionManager's component and leaves early for a logged-out user on a
 * token-requiring screen. Otherwise it sets orientation, the action bar and a back-stack listener,
 * then calls onSafeCreate(). onResume() rechecks the access token once after the app returns from
 * the background. Every showFragment overload funnels into the eight-argument version, where -1
 * means no animation was given.
 */
package com.fenvevo.base.common.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bumptech.glide.d_2;
import com.fenvevo.base.common.R;
import com.fenvevo.base.common.affiliate.AffiliateHelper;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.config.LoginStateProvider;
import com.fenvevo.base.common.di.BaseCommonInjectionManager;
import com.fenvevo.base.common.token.AccessTokenChecker;
import com.fenvevo.base.common.token.ExpiredTokenHandler;
import com.fenvevo.base.common.util.DeeplinkHelper;
import com.fenvevo.base.common.util.ViewUtils;

import java.util.Objects;

public abstract class SumUpBaseActivity extends AppCompatActivity {

    /**
     * Assigned first thing in onCreate(), so it is null if read before then; public so subclasses
     * can query it.
     */
    public ConfigProvider mConfigProvider;

    private LoginStateProvider mLoginStateProvider;

    private AccessTokenChecker mAccessTokenChecker;



    /**
     * Subclass setup hook that runs only when the login check in onCreate() passes and the base
     * setup is done.
     */
    public abstract void onSafeCreate(@Nullable Bundle savedInstanceState);

    /**
     * Shows animation when exiting this screen
     */
    public void animateDown() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Shows animation when entering this screen
     */
    public void animateUp() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Looks the fragment up by its simple class name, which matches the tag that the tag-less
     * showFragment overloads assign.
     */
    public Fragment getFragment(Class<? extends Fragment> klass) {
        return getFragment(klass.getSimpleName());
    }

    public Fragment getFragment(String fragmentTag) {
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    public void slideInFragment(Fragment f) {
        showFragment(R.id.fragment_container, f, false, R.anim.slide_in_right, R.anim.slide_out_left, -1, -1);
    }

    public void fadeInFragment(Fragment f) {
        showFragment(R.id.fragment_container, f, false, R.anim.fade_in, R.anim.fade_out, -1, -1);
    }

    public void showFragment(int containerId, Fragment f, boolean addToBackStack) {
        showFragment(containerId, f, addToBackStack, -1, -1, -1, -1);
    }

    /**
     * Uses the fragment's simple class name as its tag, so getFragment(Class) can find it later;
     * two fragments of the same class end up sharing one tag.
     */
    public void showFragment(int containerId, Fragment f, boolean addToBackStack, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        showFragment(containerId, f, f.getClass().getSimpleName(), addToBackStack, enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }

    public void showFragment(Fragment f, boolean addToBackStack) {
        showFragment(R.id.fragment_container, f, addToBackStack);
    }

    public void showFragment(Fragment f, String tag, boolean addToBackStack) {
        showFragment(R.id.fragment_container, f, tag, addToBackStack, -1, -1, -1, -1);
    }

    public void showFragment(int containerId, Fragment f, String tag, boolean addToBackStack, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        // Returns early when the activity is finishing, so no transaction is committed against a
        // screen that is going away.
        if (isFinishing()) {
            d_2.o("Activity is finishing, not showing fragment");
            return;
        }
        Objects.requireNonNull(f);
        FragmentManager fragmentManager = getSupportFragmentManager();
        a_2 transaction = new a_2(fragmentManager);
        if (addToBackStack) {
            // The default open transition is applied only when the caller gave no pop animations,
            // so explicit pop animations take precedence.
            if (popEnterAnim == -1 && popExitAnim == -1) {
                // default "open" transition
                transaction.f = 4097;
            }
            transaction.c(null);
        }
        // Animations are written only if at least one is not -1. For example, slideInFragment
        // passes two real ids and two -1s, so all four values are written, the -1s included.
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            transaction.b = enterAnim;
            transaction.c = exitAnim;
            transaction.d = popEnterAnim;
            transaction.e = popExitAnim;
        }
        transaction.h(containerId, f, tag);
        transaction.l(true, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void setUpActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().n(true);
        }
    }

    public boolean requiresAccessToken() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mConfigProvider = BaseCommonInjectionManager.baseCommonComponent.configProvider();
        mLoginStateProvider = BaseCommonInjectionManager.baseCommonComponent.loginStateProvider();
        mAccessTokenChecker = BaseCommonInjectionManager.baseCommonComponent.accessTokenChecker();
        final ExpiredTokenHandler expiredTokenHandler = BaseCommonInjectionManager.baseCommonComponent.expiredTokenHandler();
        final AffiliateHelper affiliateHelper = BaseCommonInjectionManager.baseCommonComponent.affiliateHelper();

        // A logged-out user on a screen that requires a token is sent away before any subclass
        // setup; subclasses return false from requiresAccessToken() for screens usable without
        // login.
        if (!mLoginStateProvider.isLoggedIn() && requiresAccessToken()) {
            // not logged in: start without the saved state and leave this screen
            super.onCreate(null);

            // In SDK mode the affiliate call is cancelled with a message instead of redirecting to
            // login, and finish() is not called on this branch.
            if (mConfigProvider.isSdk()) {
                affiliateHelper.cancelAffiliateCallNotLoggedIn(this, "Log in first before proceeding");
            } else {
                d_2.x("App was killed in the background, redirecting to login");
                expiredTokenHandler.redirectToLogin(DeeplinkHelper.retrieveDeepLink(getIntent()));
                finish();
            }
            return;
        }

        super.onCreate(savedInstanceState);
        // Tablets may rotate freely, while phones are held to portrait; if a subclass returns
        // false from withOrientation(), the requested orientation is left unchanged.
        if (getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else if (withOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        }

        setUpActionBar();

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChangeStarted(@NonNull Fragment fragment, boolean pop) {
            }

            @Override
            public void onBackStackChangeCommitted(@NonNull Fragment fragment, boolean pop) {
            }

            @Override
            public void onBackStackChanged() {
                // Rebuilds the options menu whenever the back stack changes, so the menu items
                // follow the fragment now on top.
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onBackStackChangeProgressed(@NonNull BackEventCompat backEvent) {
            }

            @Override
            public void onBackStackChangeCancelled() {
            }
        });

        onSafeCreate(savedInstanceState);
    }

    public void setLabel(int labelId, int value) {
        setLabel(labelId, Integer.toString(value));
    }

    public void setLabel(int labelId, CharSequence text) {
        ViewUtils.setLabel(this, labelId, text);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The background flag is cleared before the token check, so the check runs once per return
        // to the foreground; logged-out users skip it.
        if (mConfigProvider.isAppInBackground()) {
            mConfigProvider.setAppInBackground(false);
            if (mLoginStateProvider.isLoggedIn()) {
                mAccessTokenChecker.checkAccessToken();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every activity start through this class plays the slide-up transition, and
        // onBackPressed() plays the reverse.
        animateUp();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        animateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        animateDown();
    }

    /**
     * Method that can be called instead of {@link android.app.Activity#onBackPressed()}. It checks
     * whether the activity is running and not changing its configuration before going through.
     */
    public void onSafeBackPressed() {
        // Skips the back action while finishing or during a configuration change such as rotation,
        // when popping would act on a screen being torn down or recreated.
        if (!isFinishing() && !isChangingConfigurations()) {
            onBackPressed();
        }
    }

    /**
     * The method check whether the activity is still in use, i.e. it is neither finishing nor
     * destroyed.
     */
    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Get current fragment from fragmentManager
     *
     * @return the Fragment currently shown in the fragment container
     */
    @Nullable
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public boolean withOrientation() {
        return true;
    }

}
