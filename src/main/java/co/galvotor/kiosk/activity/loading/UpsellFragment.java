/*
 * Shows an upgrade offer to users who are not premium, at most once in any seven-day window, and
 * tells the hosting activity whether to display it or move on. onAttach requires the host to
 * implement FragmentLifecycleListener. onViewCreated fetches the activity-scoped LoadingViewModel,
 * fills in the feature text and wires the two buttons. onResume, which the fragment lifecycle runs
 * after onViewCreated, reads that view model and the stored last-shown date to choose between
 * onFragmentReady and onFragmentComplete.
 */
package co.galvotor.kiosk.activity.loading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.R;
import co.galvotor.kiosk.activity.BaseFragment;
import co.galvotor.kiosk.activity.FragmentLifecycleListener;
import co.galvotor.kiosk.activity.WebActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment that offers an upgrade to non-premium users, at most once every seven days.
 */
public final class UpsellFragment extends BaseFragment {

  public LoadingViewModel viewModel;

  @Inject
  public Prefs prefs;

  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  public FragmentLifecycleListener listener;

  public UpsellFragment() {
  }

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    // Failing fast here means every later listener call can assume the host implements the
    // interface.
    try {
      listener = (FragmentLifecycleListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context + " must implement " +
          "FragmentLifecycleListener");
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      @NotNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.loading_upsell, container, false);
  }

  @Override public void onResume() {
    super.onResume();
    // The window is inclusive: with now on day 10 the target is day 3, so a last-shown time at or
    // before that moment on day 3 shows the upsell, while day 5 is after the target and skips it.
    Date lastShown = prefs.getLastShownUpsellDate();
    Date now = new Date();
    Date targetDate = daysAgo(now, 7);

    final boolean premium = viewModel.isPremium();

    if (!lastShown.after(targetDate) && !premium) {
      Log.d(TAG, "Showing upsell");
      // Storing now starts a new seven-day window, so the next resume inside it takes the else
      // branch.
      prefs.setLastShownUpsellDate(now);
      listener.onFragmentReady();
    } else {
      // Premium users and users already shown the offer recently skip straight to completion.
      listener.onFragmentComplete();
    }
  }

  /**
   * Calendar.add adjusts larger fields, so subtracting across a year boundary lands in the
   * previous year rather than wrapping within the same year.
   */
  private Date daysAgo(Date now, int days) {
    Calendar c = Calendar.getInstance();
    c.setTime(now);
    c.add(Calendar.DAY_OF_YEAR, -days);
    return c.getTime();
  }

  @Override public void onViewCreated(
      @NotNull View view,
      @Nullable Bundle savedInstanceState
  ) {
    super.onViewCreated(view, savedInstanceState);

    FragmentActivity parent = getActivity();
    if (parent != null) {
      // Scoping to the parent activity shares one LoadingViewModel with the other fragments of
      // that activity; if there is no activity, viewModel stays unset and onResume would have
      // nothing to read.
      viewModel = ViewModelProviders.of(parent, viewModelFactory)
          .get(LoadingViewModel.class);
      // The string resource holds HTML markup, which fromHtml turns into styled text for the
      // TextView.
      @SuppressWarnings("deprecation") Spanned message = Html.fromHtml(
          parent.getResources().getString(R.string.upsell_more_features)
      );
      TextView moreFeatures = getView().findViewById(R.id.moreFeatures);
      moreFeatures.setText(message);
    }

    Button upgradeButton = getView().findViewById(R.id.upgradeButton);
    upgradeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("target_url", "/admin/billing/subscribe?utm_source=app&utm_campaign=upsell-screen");
        startActivity(intent);
      }
    });

    MaterialButton linkButton = getView().findViewById(R.id.basicButton);
    // Declining the offer ends this step the same way as skipping it in onResume.
    linkButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onFragmentComplete();
      }
    });
  }

  @NotNull
  public Prefs getPrefs() {
    return prefs;
  }

  public void setPrefs(@NotNull Prefs prefs) {
    this.prefs = prefs;
  }

  @NotNull
  public ViewModelProvider.Factory getViewModelFactory() {
    return viewModelFactory;
  }

  public void setViewModelFactory(@NotNull ViewModelProvider.Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static final String TAG = UpsellFragment.class.getSimpleName();

  /**
   * Companion object for this class
   */
  public static final class Companion {

    public Companion() {
    }

    /**
     * Gives static-style access to TAG through the shared Companion instance.
     */
    @NotNull
    public final String getTAG() {
      return TAG;
    }

  }

  public static final Companion Companion = new Companion();
}
