/*
 * Decides on each resume whether the account is premium, then tells the host activity either to
 * move past this step or to show the premium-only screen. The screen's upgrade button opens a
 * billing path in WebActivity. onAttach keeps the host as a FragmentLifecycleListener, and
 * onViewCreated fetches the activity-scoped LoadingViewModel and wires the button. onResume only
 * reads isPremium from that view model and loads nothing itself. It therefore needs onViewCreated
 * to have run with a non-null activity, and it relies on the shared view model already holding the
 * value isPremium reports.
 */
package co.galvotor.kiosk.activity.loading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.BaseFragment;
import co.galvotor.kiosk.activity.FragmentLifecycleListener;
import co.galvotor.kiosk.activity.WebActivity;

import javax.inject.Inject;

public final class PremiumOnlyFragment extends BaseFragment {
  public static final Companion Companion = new Companion(null);
  /**
   * Also used as the log tag in onResume.
   */
  public static final String TAG = Reflection.getOrCreateKotlinClass(PremiumOnlyFragment.class).getSimpleName();

  public FragmentLifecycleListener listener;
  @Inject
  public Prefs prefs;
  /**
   * Set only in onViewCreated when an activity is present. Otherwise onResume throws
   * UninitializedPropertyAccessException.
   */
  public LoadingViewModel viewModel;
  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  public final Prefs getPrefs() {
    Prefs prefs2 = this.prefs;
    if (prefs2 != null) {
      return prefs2;
    }
    Intrinsics.throwUninitializedPropertyAccessException("prefs");
    throw null;
  }

  public final void setPrefs(Prefs prefs2) {
    if (prefs2 != null) {
      this.prefs = prefs2;
    } else {
      Intrinsics.checkParameterIsNotNull(prefs2, "<set-?>");
      throw null;
    }
  }

  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
    if (factory != null) {
      return factory;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    throw null;
  }

  public final void setViewModelFactory(ViewModelProvider.Factory factory) {
    if (factory != null) {
      this.viewModelFactory = factory;
    } else {
      Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
      throw null;
    }
  }

  @Override
  public void onAttach(Context context) {
    // Unlike MarketingConsentFragment, the cast runs before super.onAttach. A host that does not
    // implement FragmentLifecycleListener therefore fails, with a message naming it, before the
    // base class attach runs.
    if (context != null) {
      try {
        this.listener = (FragmentLifecycleListener) context;
      } catch (ClassCastException unused) {
        throw new ClassCastException(context + " must implement FragmentLifecycleListener");
      }
      super.onAttach(context);
    } else {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    if (layoutInflater != null) {
      return layoutInflater.inflate(R.layout.loading_premium_only, viewGroup, false);
    }
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    throw null;
  }

  @Override
  public void onResume() {
    // The decision is made before super.onResume, on every resume. Premium accounts get
    // onFragmentComplete; all others are logged and get onFragmentReady. A later change in premium
    // status is only noticed on the next resume.
    LoadingViewModel loadingViewModel = this.viewModel;
    if (loadingViewModel != null) {
      if (loadingViewModel.isPremium()) {
        FragmentLifecycleListener fragmentLifecycleListener = this.listener;
        if (fragmentLifecycleListener != null) {
          fragmentLifecycleListener.onFragmentComplete();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("listener");
          throw null;
        }
      } else {
        Log.d(TAG, "Showing premium only");
        FragmentLifecycleListener fragmentLifecycleListener2 = this.listener;
        if (fragmentLifecycleListener2 != null) {
          fragmentLifecycleListener2.onFragmentReady();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("listener");
          throw null;
        }
      }
      super.onResume();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (view != null) {
      // With no activity the view model is not fetched, so onResume will throw, yet the upgrade
      // button is still wired below.
      FragmentActivity activity = getActivity();
      if (activity != null) {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
          // Activity scoping gives the same LoadingViewModel instance that the activity's other
          // fragments fetch the same way.
          ViewModel viewModel2 = ViewModelProviders.of(activity, factory).get(LoadingViewModel.class);
          Intrinsics.checkExpressionValueIsNotNull(viewModel2, "ViewModelProviders.of(ac\u2026ingViewModel::class.java)");
          this.viewModel = (LoadingViewModel) viewModel2;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
          throw null;
        }
      }
      ((Button) getView().findViewById(R.id.upgradeButton)).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          // The target_url extra carries a path, not a full address, and WebActivity is left to
          // resolve it. The utm query parameters mark the visit as coming from this screen.
          Intent intent = new Intent(getActivity(), WebActivity.class);
          intent.putExtra("target_url", "/admin/billing/subscribe?utm_source=app&utm_campaign=premium-only-screen");
          startActivity(intent);
        }
      });
      // super.onViewCreated runs last, after the view model and the button are set up.
      super.onViewCreated(view, bundle);
    } else {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    }
  }

  /**
   * Gives access to TAG through the static Companion field. The marker constructor only delegates
   * to the no-argument one.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final String getTAG() {
      return PremiumOnlyFragment.TAG;
    }
  }
}
