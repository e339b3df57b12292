/*
 * Shows a web dashboard in a WebView and talks to the page through a JavaScript bridge. On create,
 * the activity inflates its layout and reads either a route or a full URL from the intent extras.
 * It then prepares the progress bar and view switcher and requests a one-time token over RPC; on
 * success it builds the page URL with that token and loads it. The page calls the object
 * registered as "Android", and those messages are posted to the main thread where processMessage
 * checks the token before acting. Replies go back as an 'AndroidSends' DOM event, and the progress
 * bar advances from the token result, the page load and progress the page reports.
 */
package com.fenvevo.merchant.ui.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.LogType;
import com.fenvevo.merchant.Network.rpcActions.rpcActionGetDashboardToken;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventGetDashboardToken;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.events.PythiaLogEvent;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.jsonRpcUtilities.jsonEnvelope;
import com.fenvevo.merchant.jsonRpcUtilities.jsonUtil;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.util.UrlUtils;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends SumUpBaseActivity {

    /**
     * Request code used by both openForResult helpers, so callers can match it when the result
     * comes back.
     */
    public static final int REQUEST_DASHBOARD = 1;

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ROUTE = "route";
    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_REFERRAL_SOURCE = "referral_source";

    /**
     * Marker substring in a caller-supplied URL; getUrl replaces every occurrence with the fetched
     * token.
     */
    public static final String PLACEHOLDER_TOKEN = "SMP_OTP";
    /**
     * Value set when a page finishes loading; page-reported percentages are added on top of it, so
     * a reported 40 shows as 90 on the 0 to PROGRESS_TOTAL scale.
     */
    public static final int PROGRESS_PRELOADING = 50;
    public static final int PROGRESS_TOTAL = 150;
    
    public String mUrl;
    public String mRoute;
    public String mLocationLatLon;
    public String mReferralSource;
    /**
     * Token from the RPC response. It stays null until fetchToken succeeds, and until then every
     * bridge message except show_progress is ignored.
     */
    public String mToken;
    public ViewSwitcher mViewSwitcher;
    /**
     * Handler on the main looper. Bridge calls and sendToJs post through it so that WebView and
     * view work runs on the UI thread.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public WebView mWebView;
    public ProgressBar mProgressLoading;

    @Inject
    public EventTracker mTracker;

    @Override
    public void onSafeCreate(Bundle savedInstanceState) {
        getSupportActionBar().f();
        CoreState.Instance().inject(this);
        // If inflation throws, the activity shows a toast, posts an ERROR log event and finishes
        // without reading extras or fetching a token.
        try {
            setContentView(R.layout.activity_dashboard);
        } catch (InflateException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.sumup_error) + " WV-OUTDTD: " + getString(R.string.sumup_error_system_webview_exception), Toast.LENGTH_LONG).show();
            CoreState.getBus().f(new PythiaLogEvent(LogType.ERROR, "web_view_exception"));
            finish();
            return;
        }

        // Exactly one of url and route must be present. Location and referral source are optional
        // and are read only on the route path in getUrl.
        mUrl = getIntent().getExtras().getString(EXTRA_URL);
        mRoute = getIntent().getExtras().getString(EXTRA_ROUTE);
        mLocationLatLon = getIntent().getExtras().getString(EXTRA_LOCATION);
        mReferralSource = getIntent().getExtras().getString(EXTRA_REFERRAL_SOURCE);
        // Both missing or both present is rejected, so getUrl can choose its branch from mRoute
        // alone.
        if (mRoute == null && mUrl == null) {
            throw new IllegalArgumentException("Please supply route or url");
        }
        if (mRoute != null && mUrl != null) {
            throw new IllegalArgumentException("Please supply either route or url");
        }
        // initUI must run before fetchToken because the token callback writes to mProgressLoading.
        initUI();
        fetchToken();
    }

    @Override
    public boolean requiresAccessToken() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.screen("/signup/dashboard");
    }

    @Override
    public void onDestroy() {
        // mWebView is null when inflation failed and onSafeCreate finished early.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void initUI() {
        mWebView = (WebView) findViewById(R.id.webview);
        mProgressLoading = (ProgressBar) findViewById(R.id.progress_loading);
        // Progress runs on a 0 to 150 scale: 5 at start, 25 once the token arrives, 50 when the
        // page finishes, then 50 plus the page-reported percentage.
        mProgressLoading.setMax(PROGRESS_TOTAL);
        mProgressLoading.setProgress(5);
        // Child 0 is treated as the loading screen, both by shouldOverrideUrlLoading and by
        // dismissLoadingScreen's ll_loading check.
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewswitcher);
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        mViewSwitcher.setInAnimation(in);
        mViewSwitcher.setOutAnimation(out);
    }

    public class WebAppInterface {

        public Context mContext;

        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void send(String data) {
            try {
                // Parses the string and hands the object to processMessage on the main thread;
                // text that fails to parse produces no message at all.
                final JSONObject jsonObject = new JSONObject(data);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        processMessage(jsonObject);
                    }
                });
            } catch (JSONException e) {
            }
        }

    }

    private void processMessage(JSONObject msg) {
        // Expects a message shaped like {token, directive: {action, params}}, addressed through
        // dotted paths.
        String action = jsonUtil.getString(msg, "directive.action");
        // A message without an action finishes the activity with an error toast, before the token
        // is even checked.
        if (action == null || action.isEmpty()) {
            Log.e("Action missing!");
            showGenericErrorToast();
            finish();
            return;
        }

        final String token = jsonUtil.getString(msg, "token");
        // show_progress passes with any token or none. Every other action with a missing or
        // different token is logged and dropped.
        if ((token == null || !token.equals(mToken)) && !action.equals("show_progress")) {
            Log.e("OTP Token is missing or does not match. Ignoring bridge message");
            return;
        }

        String.format("Received directive with action %s", action);
        switch (action) {
            // Saves the username and password sent by the page into user preferences and sets
            // RESULT_OK for openForResult callers; the activity stays open.
            case "store_credentials":
                final String username   = jsonUtil.getString(msg, "directive.params.credentials.user");
                final String password   = jsonUtil.getString(msg, "directive.params.credentials.pwd");
                CoreState.Instance().getUserPreferences().setUserName(username);
                CoreState.Instance().getUserPreferences().setPassword(password);
                setResult(Activity.RESULT_OK);
                break;
            case "get_device_info":
                try {
                    // Replies asynchronously through sendToJs with a {device: ...} object.
                    sendToJs(getDeviceInfoObject());
                } catch (JSONException e) {
                    Log.e("Error creating device info", e);
                }
                break;
            case "show_progress":
                // A missing value reads as -1, which gives 49; that moves the bar only while the
                // page has not yet finished loading.
                final Double progress = jsonUtil.getDouble(msg, "directive.params.progress", -1d);
                String.format("Dashboard loading is %s%% complete", progress);
                // Exactly 100 switches to the dashboard view. Any other value, such as 40, sets
                // 90, but only if that exceeds the current progress, so the bar never moves back
                // here.
                if (progress == 100) {
                    dismissLoadingScreen();
                } else {
                    int progressToSet = PROGRESS_PRELOADING + progress.intValue();
                    if (progressToSet > mProgressLoading.getProgress()) {
                        mProgressLoading.setProgress(progressToSet);
                    }
                }
                break;
            case "dismiss":
                // Handled exactly like a hardware back press.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Requests a dashboard token and loads the dashboard once it has been received.
     */
    private void fetchToken() {
        // On error the activity finishes. On success, mToken is set before loadDashboard runs, so
        // bridge messages from the new page can match it.
        RpcEventProgressHelper.ResponseProgressHandler<rpcEventGetDashboardToken> token = new RpcEventProgressHelper.ResponseProgressHandler<rpcEventGetDashboardToken>() {
            @Override
            public void onError(rpcEvent errorEvent) {
                finish();
            }

            @Override
            public void onSuccess(rpcEventGetDashboardToken response) {
                // Drops a response that arrives after the activity has started closing.
                if(!isFinishing()) {
                    mProgressLoading.setProgress(25);
                    mToken = response.getToken();
                    loadDashboard(getUrl(mToken));
                }
            }
        };
        rpcManager.Instance().postAction(new rpcActionGetDashboardToken(), token);
    }

    /**
     * True for a non-empty route; showGenericErrorToast then uses the account error text instead
     * of the signup text.
     */
    private boolean isResumeSignup() {
        return !TextUtils.isEmpty(mRoute);
    }

    /**
     * Configures the web view and loads the given dashboard URL.
     * Finishing the page load brings the progress to PROGRESS_PRELOADING.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void loadDashboard(String url) {
        // Runs again for each in-dashboard account link, so settings and clients are reapplied on
        // every call.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCachePath(this.getFilesDir().getPath() + this.getPackageName() + "/cache");
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Replaces the default user agent entirely with a fixed string.
        mWebView.getSettings().setUserAgentString("AndroidWebView");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Set unconditionally, unlike show_progress, so a later page finish returns the
                // bar to 50 even after it went higher.
                mProgressLoading.setProgress(PROGRESS_PRELOADING);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows a toast but leaves the activity and the current page open.
                showGenericErrorToast();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Consume all clicks in the loading screen
                if (mViewSwitcher.getDisplayedChild() == 0) {
                    // Returning true cancels the navigation, so links do nothing until the
                    // dashboard view is shown.
                    return true;
                }

                // Account pages are loaded inside the dashboard
                if (url.contains("/acct") && isDashboardHost(url)) {
                    // Any URL containing "/acct" on a dashboard host is reloaded in this WebView
                    // with the bridge attached; an "/acct" link on another host falls through to
                    // the browser branch.
                    loadDashboard(url);
                    return true;
                }

                // If it's an external link, open in a browser
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Other http and https links open outside the app, while other schemes fall
                    // through to the WebView.
                    UrlUtils.openUrl(DashboardActivity.this, Uri.parse(url));
                    return true;
                }

                // Let the webview do its business
                return false;
            }
        });

        // Registered before loadUrl so the loaded page can call it; the name must match what the
        // page script uses.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                String msg = cmsg.message() + " -- From line "
                        + cmsg.lineNumber() + " of "
                        + cmsg.sourceId();

                // Returning true marks every console message as handled.
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Compares hosts case-insensitively against both the configured dashboard URL and the caller's
     * start URL. With a route, mUrl is null and only the configured host can match. A URL with no
     * host, such as a javascript: URL, returns false.
     */
    private boolean isDashboardHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String dashboardHost = Uri.parse(CoreState.Instance().getApiDashboardUrl()).getHost();
        String startHost = mUrl != null ? Uri.parse(mUrl).getHost() : null;
        return host.equalsIgnoreCase(dashboardHost) || host.equalsIgnoreCase(startHost);
    }

    /**
     * For route "referrals" with referral source s, the result is <dashboard
     * URL>referrals?c=<token>&in_app&referral_app_source=s, with &ll=<location> placed before the
     * source when a location is set. For a URL such as p?otp=SMP_OTP, the result is p?otp=<token>.
     * Values are appended as given.
     */
    private String getUrl(String token) {
        String url;
        if (mRoute != null) {
            url = CoreState.Instance().getApiDashboardUrl() + mRoute;
            url += "?c=" + token +"&"+"in_app";
            if (mLocationLatLon != null) {
                url += "&ll=" + mLocationLatLon;
            }
            if (mReferralSource != null) {
                url += "&referral_app_source=" + mReferralSource;
            }
        }else {
            url = mUrl.replace(PLACEHOLDER_TOKEN, token);
        }
        return url;
    }

    /**
     * The reply for get_device_info: the envelope's device info placed under a "device" key.
     */
    private JSONObject getDeviceInfoObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("device", jsonEnvelope.getDeviceInfoObject());
        return  object;
    }

    private void sendToJs(final JSONObject message) {
        // Posted so the WebView is touched only from the main thread. The JSON text is inlined as
        // the second CustomEvent argument inside a javascript: URL.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:document.dispatchEvent(new CustomEvent('AndroidSends', "+message.toString()+"));");
            }
        });
    }

    private void dismissLoadingScreen() {
        // Switch to the dashboard if the loading view is still shown
        if (mViewSwitcher.getCurrentView().getId() == R.id.ll_loading) {
            mViewSwitcher.showNext();
        }
    }

    private void showGenericErrorToast() {
        Toast.makeText(this, isResumeSignup() ? R.string.sumup_dashboard_error_account : R.string.sumup_dashboard_error_signup, Toast.LENGTH_LONG).show();
    }

    /**
     * Result-expecting launch with a full URL, which may contain SMP_OTP for the token.
     */
    public static void openForResult(Activity activity, String url) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivityForResult(intent, REQUEST_DASHBOARD);
    }

    /**
     * Copies the caller's bundle as extras, so it must carry exactly one of EXTRA_URL or
     * EXTRA_ROUTE, or onSafeCreate throws.
     */
    public static void openForResult(Activity callerActivity, Bundle params) {
        Intent myIntent = new Intent(callerActivity, DashboardActivity.class);
        myIntent.putExtras(params);
        callerActivity.startActivityForResult(myIntent, REQUEST_DASHBOARD);
    }

    /**
     * Started without a request code, so the caller receives no result.
     */
    public static void openForRoute(Activity activity, String route) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(EXTRA_ROUTE, route);
        activity.startActivity(intent);
    }

    /**
     * Uses the fixed "referrals" route plus the source, which getUrl appends as
     * referral_app_source.
     */
    public static void openForReferral(Activity activity, String referralSource) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(EXTRA_ROUTE, "referrals");
        intent.putExtra(EXTRA_REFERRAL_SOURCE, referralSource);
        activity.startActivity(intent);
    }
}
