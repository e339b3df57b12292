/*
 * Runs the screen that enters or leaves fast mode. onCreate builds a FastModeViewModel from
 * viewModelFactory and observes two Resource<Boolean> streams. The premium stream drives
 * setIsPremium, which shows a progress bar, the prompt with its confirm button, or a premium
 * message. The toggle stream drives setToggleFastModeSuccess, which shows a snackbar and finishes,
 * or shows an error toast. Each onResume either toggles at once or starts a premium check, and
 * confirm toggles on request. The viewModel field must be set in onCreate before onResume or
 * confirm runs.
 */
package co.galvotor.kiosk.activity.fast;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import c.y.c.i_2;

import co.galvotor.kiosk.R;
import co.galvotor.kiosk.notification.SnackbarWrapper;
import co.galvotor.kiosk.util.AuthenticationUtilKt;
import co.galvotor.kiosk.viewmodel.Resource;
import co.galvotor.xpoint.TrackCurrentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.DaggerAppCompatActivity;

import f.b.k.m_2;
import f.o.p_2;
import f.o.x;

import javax.inject.Inject;

public final class FastModeActivity extends DaggerAppCompatActivity {

  /**
   * Static, so it is filled once by ajc$preClinit from the static block during class
   * initialisation, before any onResume can read it.
   */
  public static n.a.a.a.a_2 ajc$tjp_0;

  @Inject
  public x.b viewModelFactory;
  /**
   * Null until onCreate assigns it; where code finds it null, it calls i_2.h with the name and
   * then throw null raises NullPointerException.
   */
  public FastModeViewModel viewModel;

  static {
    ajc$preClinit();
  }

  public static void ajc$preClinit() {
    n.a.b.b.b factory = new n.a.b.b.b("FastModeActivity.kt", FastModeActivity.class);
    ajc$tjp_0 = factory.e("method-execution",
        factory.d("4", "onResume", "co.galvotor.kiosk.activity.fast.FastModeActivity", "", "", "", "void"), 62);
  }

  /**
   * Maps the premium-check state to views: LOADING shows only the progress bar and hides the
   * prompt, confirm button and premium message, so an earlier result is not left on screen.
   */
  private void setIsPremium(Resource<Boolean> resource) {
    switch (resource.getStatus()) {
      case SUCCESS:
        ProgressBar progressBar = findViewById(R.id.progressBar);
        i_2.b(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
        // On SUCCESS the confirm prompt is shown only when this check against Boolean.TRUE passes;
        // false or any other data shows the premium message instead.
        if (i_2.a(resource.getData(), Boolean.TRUE)) {
          TextView messageText = findViewById(R.id.message);
          i_2.b(messageText, "message");
          messageText.setVisibility(View.VISIBLE);

          MaterialButton confirmButton = findViewById(R.id.confirmButton);
          i_2.b(confirmButton, "confirmButton");
          confirmButton.setVisibility(View.VISIBLE);
        } else {
          TextView premiumMessage = findViewById(R.id.premiumMessage);
          i_2.b(premiumMessage, "premiumMessage");
          premiumMessage.setVisibility(View.VISIBLE);
        }
        break;
      case ERROR:
        // The toast appears only when handleAuthenticationException returns false, so an error
        // that helper handles gets no second message.
        if (!AuthenticationUtilKt.handleAuthenticationException(this, resource.getException())) {
          Toast.makeText(this, R.string.error_checking_premium_device, Toast.LENGTH_LONG).show();
        }
        break;
      case LOADING:
        ProgressBar progress = findViewById(R.id.progressBar);
        i_2.b(progress, "progressBar");
        progress.setVisibility(View.VISIBLE);

        TextView messageTextLoading = findViewById(R.id.message);
        i_2.b(messageTextLoading, "message");
        messageTextLoading.setVisibility(View.GONE);

        MaterialButton confirmButtonLoading = findViewById(R.id.confirmButton);
        i_2.b(confirmButtonLoading, "confirmButton");
        confirmButtonLoading.setVisibility(View.GONE);
        TextView premiumMessage = findViewById(R.id.premiumMessage);
        i_2.b(premiumMessage, "premiumMessage");
        premiumMessage.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * The success text is chosen from getInFastMode after the toggle: if it now reports true,
   * enter_fast_mode_success is shown, otherwise leave_fast_mode_success; the activity then
   * finishes.
   */
  private void setToggleFastModeSuccess(Resource<Boolean> resource) {
    switch (resource.getStatus()) {
      case SUCCESS:
        SnackbarWrapper.Companion.make(
            this,
            getString(viewModel.getInFastMode() ? R.string.enter_fast_mode_success : R.string.leave_fast_mode_success),
            Snackbar.LENGTH_SHORT).show();
        finish();
        break;
      case ERROR:
        if (!AuthenticationUtilKt.handleAuthenticationException(this, resource.getException())) {
          Toast.makeText(this, R.string.error_toggling_fast_mode, Toast.LENGTH_LONG).show();
        }
        break;
      // LOADING changes nothing on screen.
      case LOADING:
        break;
    }
  }

  /**
   * Toggles and finishes straight away without waiting for the toggle result; a null view takes
   * the else branch, where i_2.g gets the parameter name and throw null raises
   * NullPointerException.
   */
  public final void confirm(View view) {
    if (view != null) {
      viewModel.toggleFastMode();
      finish();
    } else {
      i_2.g("view");
      throw null;
    }
  }

  public final x.b getViewModelFactory() {
    x.b factory = viewModelFactory;
    if (factory != null) {
      return factory;
    } else {
      i_2.h("viewModelFactory");
      throw null;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fast_mode);
    setSupportActionBar(findViewById(R.id.toolbar));

    final f.b.k.a actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.n(true);
    }

    // The view model comes from viewModelFactory, so viewModelFactory must already be set when
    // onCreate runs.
    FastModeViewModel viewModel = (FastModeViewModel) m_2.j_2.T(this, viewModelFactory).a(FastModeViewModel.class);
    i_2.b(viewModel, "ViewModelProviders.of(th\u2026odeViewModel::class.java)");
    this.viewModel = viewModel;

    // Each new premium-check state is passed to setIsPremium.
    viewModel.isPremium().observe(this, new p_2<Resource<Boolean>>() {
      @Override
      public final void onChanged(Resource<Boolean> it) {
        FastModeActivity fastModeActivity = FastModeActivity.this;
        i_2.b(it, "it");
        fastModeActivity.setIsPremium(it);
      }
    });

    viewModel = this.viewModel;
    if (viewModel != null) {
      // Each new toggle state is passed to setToggleFastModeSuccess.
      viewModel.getToggleFastModeSuccess().observe(this, new p_2<Resource<Boolean>>() {
        @Override
        public final void onChanged(Resource<Boolean> it) {
          FastModeActivity fastModeActivity = FastModeActivity.this;
          i_2.b(it, "it");
          fastModeActivity.setToggleFastModeSuccess(it);
        }
      });
      TextView premiumMessage = findViewById(R.id.premiumMessage);
      i_2.b(premiumMessage, "premiumMessage");
      // The string is parsed as HTML, and LinkMovementMethod is set on the view below so that
      // links in the message respond to taps.
      premiumMessage.setText(Html.fromHtml((String) getResources().getString(R.string.enter_fast_mode_premium_message)));

      premiumMessage = findViewById(R.id.premiumMessage);
      i_2.b(premiumMessage, "premiumMessage");
      premiumMessage.setMovementMethod(LinkMovementMethod.getInstance());
    } else {
      i_2.h("viewModel");
      throw null;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item == null)
      i_2.g("item");
    // The home item navigates up to an Intent for this same class; every other item falls through
    // to the superclass.
    if (item.getItemId() == android.R.id.home) {
      navigateUpTo(new Intent(this, FastModeActivity.class));
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResume() {
    // Woven tracking advice: records this activity as the current one
    n.a.a.a joinPoint = n.a.b.b.b.b(ajc$tjp_0, this, this);
    TrackCurrentActivity.b().a(joinPoint);
    // super.onResume() runs only on the non-null path, after the view model work; a null viewModel
    // throws before reaching it.
    FastModeViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // Already in fast mode: hide the prompt and leave fast mode straight away
      if (viewModel.getInFastMode()) {
        TextView messageText = findViewById(R.id.message);
        i_2.b(messageText, "message");
        messageText.setVisibility(View.GONE);

        MaterialButton confirmButton = findViewById(R.id.confirmButton);
        i_2.b(confirmButton, "confirmButton");
        confirmButton.setVisibility(View.GONE);

        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.toggleFastMode();
        } else {
          i_2.h("viewModel");
          throw null;
        }
      } else {
        // The result arrives later through the isPremium observer set up in onCreate, which calls
        // setIsPremium.
        viewModel.checkForPremium();
      }
      super.onResume();
    } else {
      i_2.h("viewModel");
      throw null;
    }
  }

  public final void setViewModelFactory(x.b viewFactory) {
    if (viewFactory != null)
      viewModelFactory = viewFactory;
    else
      i_2.g("<set-?>");
  }
}
