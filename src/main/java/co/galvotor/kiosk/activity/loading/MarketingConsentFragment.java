/*
 * Shows the marketing-consent step of the loading flow and tells the host activity whether the
 * step can be skipped or must be shown. onAttach keeps the host as a FragmentLifecycleListener.
 * onViewCreated fetches the activity-scoped LoadingViewModel and subscribes to its account data,
 * and onResume asks it to load the account, so every resume starts a fresh check. Each account
 * update goes to setAccount, which calls onFragmentComplete or onFragmentReady on success; on an
 * error it defers to the shared authentication handler or shows a toast and retries. The agree and
 * disagree buttons only forward to the view model.
 */
package co.galvotor.kiosk.activity.loading;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.BaseFragment;
import co.galvotor.kiosk.activity.FragmentLifecycleListener;
import co.galvotor.kiosk.domain.User;
import co.galvotor.kiosk.util.AuthenticationUtilKt;
import co.galvotor.kiosk.util.DelayUtilKt;
import co.galvotor.kiosk.viewmodel.Resource;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

public final class MarketingConsentFragment extends BaseFragment {
  public static final Companion Companion = new Companion(null);
  /**
   * The Kotlin simple class name, i.e. "MarketingConsentFragment"; Companion.getTAG returns the
   * same value.
   */
  public static final String TAG = Reflection.getOrCreateKotlinClass(MarketingConsentFragment.class).getSimpleName();

  /**
   * The host activity itself, set in onAttach. onAttach runs before any view callback, so
   * setAccount, which is only reached through the observer registered in onViewCreated, finds it
   * set.
   */
  public FragmentLifecycleListener listener;
  /**
   * Assigned only in onViewCreated, and only when getActivity() is non-null. Every reader throws
   * UninitializedPropertyAccessException while it is unset.
   */
  public LoadingViewModel viewModel;
  /**
   * Filled by MarketingConsentFragment_MembersInjector. It must be present before onViewCreated
   * runs, or that method throws.
   */
  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Returns the injected factory, or throws UninitializedPropertyAccessException when injection
   * has not happened yet.
   */
  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
    if (factory != null) {
      return factory;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    throw null;
  }

  /**
   * A null argument is rejected by throwing, so the field can only be replaced with a real
   * factory.
   */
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
    // A null context is rejected before any work. Otherwise super.onAttach runs first and the host
    // is cast afterwards, so a host without FragmentLifecycleListener fails here with a message
    // naming it, not later on the first callback.
    if (context != null) {
      super.onAttach(context);
      try {
        this.listener = (FragmentLifecycleListener) context;
      } catch (ClassCastException unused) {
        throw new ClassCastException(context + " must implement FragmentLifecycleListener");
      }
    } else {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    if (layoutInflater != null) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return layoutInflater.inflate(R.layout.loading_marketing_consent, viewGroup, false);
    }
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    throw null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // In the fragment lifecycle this runs after onViewCreated, so viewModel is normally set. Each
    // resume reloads the account, and the result reaches setAccount through the observer
    // registered in onViewCreated.
    LoadingViewModel loadingViewModel = this.viewModel;
    if (loadingViewModel != null) {
      loadingViewModel.loadAccount();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (view != null) {
      super.onViewCreated(view, bundle);
      // With no activity the whole view-model block is skipped: viewModel stays unset, no observer
      // is registered and the text views keep their layout text. The buttons below are still
      // wired.
      FragmentActivity activity = getActivity();
      if (activity != null) {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
          // The provider is scoped to the activity, so every fragment of that activity that asks
          // for LoadingViewModel this way gets the same instance.
          ViewModel viewModel2 = ViewModelProviders.of(activity, factory).get(LoadingViewModel.class);
          Intrinsics.checkExpressionValueIsNotNull(viewModel2, "ViewModelProviders.of(ac\u2026ingViewModel::class.java)");
          LoadingViewModel viewModel = (LoadingViewModel) viewModel2;
          this.viewModel = viewModel;
          if (viewModel != null) {
            // The view lifecycle owner stops delivery once the view is destroyed, and it keeps a
            // recreated view from stacking a second observer when this method runs again.
            viewModel.getAccount().observe(getViewLifecycleOwner(), new Observer<Resource<User>>() {
              @Override
              public void onChanged(Resource<User> resource) {
                MarketingConsentFragment marketingConsentFragment = MarketingConsentFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(resource, "it");
                marketingConsentFragment.setAccount(resource);
              }
            });
            // The string is parsed as HTML into spans. The LinkMovementMethod set just below lets
            // any links in termsOfUse respond to taps.
            Spanned fromHtml = Html.fromHtml(activity.getResources().getString(R.string.marketing_consent_terms_message));
            TextView textView = (TextView) getView().findViewById(R.id.termsOfUse);
            Intrinsics.checkExpressionValueIsNotNull(textView, "termsOfUse");
            textView.setText(fromHtml);
            TextView textView2 = (TextView) getView().findViewById(R.id.termsOfUse);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "termsOfUse");
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            // The same HTML parsing, but no movement method is set on message, so any links there
            // are not tappable.
            Spanned fromHtml2 = Html.fromHtml(activity.getResources().getString(R.string.marketing_consent_message));
            TextView textView3 = (TextView) getView().findViewById(R.id.message);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "message");
            textView3.setText(fromHtml2);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
          throw null;
        }
      }
      ((MaterialButton) getView().findViewById(R.id.agreeButton)).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          doAgree();
        }
      });
      ((MaterialButton) getView().findViewById(R.id.disagreeButton)).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          doDisagree();
        }
      });
    } else {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    }
  }

  /**
   * Routes one account update. Any status ordinal other than 0 or 1 does nothing, and a success
   * whose data is null also does nothing, so the screen waits for the next emission.
   */
  private final void setAccount(Resource<User> resource) {
    // Ordinal 0 is SUCCESS, ordinal 1 is ERROR
    int ordinal = resource.getStatus().ordinal();
    if (ordinal != 0) {
      if (ordinal == 1) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
          Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
          // The authentication handler decides first. Only when it returns false is the error
          // treated as transient: a toast is shown (duration 1 is Toast.LENGTH_LONG) and a retry
          // is scheduled. With a null activity the error is dropped and no retry is scheduled.
          if (!AuthenticationUtilKt.handleAuthenticationException(activity, resource.getException())) {
            Toast.makeText(activity, R.string.error_checking_marketing_consent, 1).show();
            // Retry loading the account after a delay
            DelayUtilKt.after(5000L, new Function0<Unit>() {
              @Override
              public Unit invoke() {
                // The retry reads the viewModel field when it fires, not when it was scheduled. If
                // that load posts another error to the observed account, this branch schedules a
                // further attempt, so retries go on until a success or a handled authentication
                // error.
                LoadingViewModel loadingViewModel = viewModel;
                if (loadingViewModel != null) {
                  loadingViewModel.loadAccount();
                } else {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
                }
                return Unit.INSTANCE;
              }
            });
          }
        }
      }
    } else {
      User data = resource.getData();
      if (data != null) {
        // A user who was already asked skips the screen through onFragmentComplete; otherwise
        // onFragmentReady tells the host to show it. The decision is made again on every account
        // emission, including the reload that each onResume starts.
        if (data.hasAskedForMarketingConsent()) {
          FragmentLifecycleListener fragmentLifecycleListener = this.listener;
          if (fragmentLifecycleListener != null) {
            fragmentLifecycleListener.onFragmentComplete();
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
        } else {
          FragmentLifecycleListener fragmentLifecycleListener2 = this.listener;
          if (fragmentLifecycleListener2 != null) {
            fragmentLifecycleListener2.onFragmentReady();
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
        }
      }
    }
  }

  /**
   * Throws UninitializedPropertyAccessException if the button is tapped while viewModel is unset,
   * which happens when onViewCreated ran without an activity. doDisagree behaves the same way.
   */
  private final void doAgree() {
    LoadingViewModel loadingViewModel = this.viewModel;
    if (loadingViewModel != null) {
      loadingViewModel.agreeToMarketing();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }

  private final void doDisagree() {
    LoadingViewModel loadingViewModel = this.viewModel;
    if (loadingViewModel != null) {
      loadingViewModel.disagreeToMarketing();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }

  /**
   * Gives access to TAG through the static Companion field. The marker constructor only delegates
   * to the no-argument one, and the static field is built with it.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final String getTAG() {
      return MarketingConsentFragment.TAG;
    }
  }
}
