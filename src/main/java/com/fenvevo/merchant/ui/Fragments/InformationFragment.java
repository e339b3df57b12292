/*
 * Shows a server-described information page: a web view loading the screen's URL, a continue
 * button bound to the first server button, and an optional switch. Continue posts that button's
 * directive on the bus, and toggling the switch posts a tutorial update carrying the switch ref
 * and its new value. Each onResume attaches the web view client and loads the page, and onPause
 * detaches the client. A spinner is shown until the page finishes loading.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.SendMerchantTutorialUpdateEvent;
import com.fenvevo.merchant.events.ShowCheckoutScreenEvent;
import com.fenvevo.merchant.serverdriven.model.ButtonData;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;
import com.fenvevo.merchant.serverdriven.model.Screen;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.WebViewUtils;

import icepick.Icepick;
import icepick.State;

public class InformationFragment extends CheckoutFragment implements CompoundButton.OnCheckedChangeListener
{
  @State
  public Screen mScreenData;

  public WebView mWebView;

  /**
   * Builds the payload for a switch change from the switch's ref and the new checked state.
   */
  private Params gatherInput(boolean checked)
  {
    Params input = new Params();
    input.put(Params.Key.SWITCH_REF, mScreenData.getSwitchControl().getRef());
    input.put(Params.Key.SWITCH_VALUE, checked);
    return input;
  }

  public static Fragment newInstance(Screen screen)
  {
    return InformationFragmentBuilder.newInformationFragment(screen);
  }

  private void setProgressSpinnerVisible(boolean visible)
  {
    // Needs getView to be non-null. Because onPause removes the client, the page-finished callback
    // cannot reach here while the fragment is paused.
    getView().findViewById(R.id.webview_spinner).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void setUpContinueButton(View view)
  {
    // Only the first server button is used; an empty button list throws here.
    final ButtonData buttonData = (ButtonData) mScreenData.getButtons().get(0);

    Button continueBtn = (Button) view.findViewById(R.id.continue_btn);
    continueBtn.setText(buttonData.getName());
    continueBtn.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        CoreState.getBus().post(new ShowCheckoutScreenEvent(buttonData.getDirective()));
      }
    });
  }

  private void setUpSwitchControl(View view)
  {
    // Without a switch, the whole row is hidden and no listener is attached.
    if (!mScreenData.hasSwitchControl())
    {
      view.findViewById(R.id.switch_control_root).setVisibility(View.GONE);
      return;
    }

    ((TextView) view.findViewById(R.id.switch_control_text)).setText(mScreenData.getSwitchControl().getText());

    CompoundButton control = (CompoundButton) view
        .findViewById(R.id.switch_control);
    control.setChecked(mScreenData.getSwitchControl().getDefaultValue());
    // The listener is attached after setChecked so that applying the default value does not post
    // an update event.
    control.setOnCheckedChangeListener(this);
  }

  @Override
  public String getTitle()
  {
    return mScreenData != null ? mScreenData.getTitle() : null;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    Params input = gatherInput(isChecked);
    // The event carries the switch's own directive, a null second argument and the gathered input.
    Directive directive = mScreenData.getSwitchControl().getDirective();
    CoreState.getBus().post(new SendMerchantTutorialUpdateEvent(directive, null, input));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Icepick.restoreInstanceState(this, savedInstanceState);
    // Runs after the Icepick restore, so the argument Screen replaces any restored value.
    InformationFragmentBuilder.injectArguments(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(
        FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ? R.layout.fragment_information : R.layout.fragment_information_legacy,
        container,
        false);

    mWebView = (WebView) view.findViewById(R.id.webview);
    mWebView.getSettings().setJavaScriptEnabled(true);

    setUpContinueButton(view);
    setUpSwitchControl(view);

    return view;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Removing the client stops onPageFinished from reaching the spinner while the fragment is
    // paused.
    if (mWebView != null)
    {
      mWebView.setWebViewClient(null);
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // The page is fetched again on every resume, and the spinner shows again until that load
    // finishes.
    setProgressSpinnerVisible(true);
    mWebView.setWebViewClient(new TinyWebViewClient());
    mWebView.loadUrl(mScreenData.getUrl(), WebViewUtils.getSumUpHeader());
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    Icepick.saveInstanceState(this, outState);
  }

  /**
   * Only hides the spinner when a page finishes loading. Its constructor is private, so only the
   * enclosing fragment creates it.
   */
  public class TinyWebViewClient extends WebViewClient
  {
    private TinyWebViewClient()
    {
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
      setProgressSpinnerVisible(false);
    }
  }
}
