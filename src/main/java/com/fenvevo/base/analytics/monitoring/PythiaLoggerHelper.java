/*
 * Wraps a Pythia client to implement PythiaMonitoringLogger. init() maps an environment string to
 * a Pythia.Environment, falling back to DEVELOPMENT, and builds the client with a
 * MerchantDefaultTagsProvider carrying device, app and merchant tags. Log calls flow from
 * logReaderEvent, which may attach a counter metric, into logEvent, which drops everything when
 * sending is disabled, then into sendLog, which starts the client and picks the level-specific
 * Logger. mCurrentPythia is dereferenced by start() and every log path, so init() or
 * setEnvironment() must run before any of them. The merchant code, device UUID and started flag
 * are kept here and reapplied whenever the client is rebuilt.
 */
package com.fenvevo.base.analytics.monitoring;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevo.base.analytics.model.AppConfiguration;
import com.fenvevo.pythia.kit.CounterMetric;
import com.fenvevo.pythia.kit.DeviceIdDao;
import com.fenvevo.pythia.kit.Logger;
import com.fenvevo.pythia.kit.Metric;
import com.fenvevo.pythia.kit.Pythia;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import readers.ReadersManager;

public class PythiaLoggerHelper implements PythiaMonitoringLogger {
    private Context mContext;
    /**
     * Null until setMerchantCode; passed into each new tags provider, so it survives client
     * rebuilds.
     */
    private String mMerchantCode;
    /**
     * Must be non-null: getFormattedServerEnvironment calls length() on it.
     */
    private String mServerEnvironment;
    private String mEnvironment;
    private String mApiKey;
    private DeviceIdDao mDeviceIdDao;
    private AppConfiguration mAppConfiguration;
    /**
     * Null until init() or setEnvironment(); replaced by a new client on each environment change.
     */
    private Pythia mCurrentPythia;
    private UUID mDeviceUUID;
    /**
     * Records that start() has run so updateCurrentClient starts a rebuilt client again.
     */
    private boolean mStarted = false;
    /**
     * Checked by logEvent on every call; changing it takes effect for the next event.
     */
    public boolean mIsSendingLogsEnabled;

    public PythiaLoggerHelper(
            @NonNull Context context,
            @NonNull String apiKey,
            @NonNull DeviceIdDao deviceIdDao,
            @NonNull Boolean sendingLogsEnabled,
            AppConfiguration appConfiguration,
            String serverEnvironment) {
        mContext = context;
        mApiKey = apiKey;
        mDeviceIdDao = deviceIdDao;
        mIsSendingLogsEnabled = sendingLogsEnabled;
        mAppConfiguration = appConfiguration;
        mServerEnvironment = serverEnvironment;
    }

    /**
     * Returns the logger for the specified log type.
     */
    @NonNull
    private Logger getPythiaLogger(LogType logType, Pythia pythia) {
        // WARN maps to Pythia's warning logger; any LogType without a case reaches the default and
        // throws IllegalStateException.
        switch (logType) {
            case DEBUG:
                return pythia.debug;
            case INFO:
                return pythia.info;
            case WARN:
                return pythia.warning;
            case ERROR:
                return pythia.error;
            case ALERT:
                return pythia.alert;
            case CRITICAL:
                return pythia.critical;
            case NOTICE:
                return pythia.notice;
            case EMERGENCY:
                return pythia.emergency;
            default:
                throw new IllegalStateException("Pythia LogType not recognized: " + logType);
        }
    }

    /**
     * Returns the Pythia environment for the specified string.
     */
    @Nullable
    public static Pythia.Environment pythiaEnvironmentForString(@NonNull String environment) {
        ReadersManager.verbose("Getting Pythia environment for " + environment);
        Pythia.Environment env;
        // Matching is exact and case-sensitive, so "Staging" or "prod" fall to the default and
        // return null.
        switch (environment) {
            case "staging":
                env = Pythia.Environment.STAGING;
                break;
            case "development":
                env = Pythia.Environment.DEVELOPMENT;
                break;
            case "production":
                env = Pythia.Environment.PRODUCTION;
                break;
            default:
                env = null;
        }
        return env;
    }

    /**
     * Start the logger and run a custom Pythia logging function.
     *
     * @param pythiaLogger A function which will receive the current Pythia client.
     */
    private void safeLog(@NonNull PythiaLogger pythiaLogger) {
        ReadersManager.verbose("safeLog() called with: pythiaLogger = [" + pythiaLogger + "]");
        // start() runs before every log, so each log call invokes mCurrentPythia.start() again and
        // sets mStarted.
        start();
        pythiaLogger.run(getCurrentPythia());
    }

    /**
     * Sends a log with the specified details.
     */
    private void sendLog(
            @NonNull LogType logType,
            @NonNull String logString,
            @NonNull Map<String, String> tags,
            @NonNull List<? extends Metric> metrics
    ) {
        ReadersManager.verbose("sendLog() called with: logType = [" + logType + "], logText = [" + logString + "], tags = [" + tags + "], metrics = [" + metrics + "]");
        // The level-specific Logger is chosen inside run(), against the client that is current
        // when safeLog executes.
        safeLog(new PythiaLogger() {
            @Override
            public void run(@NonNull Pythia pythia) {
                ReadersManager.verbose("run() called with: pythia = [" + pythia + "]");
                // Goes through the static accessor to getPythiaLogger; an unmapped LogType throws
                // IllegalStateException here.
                Logger logger = pythiaLoggerFor(PythiaLoggerHelper.this, logType, pythia);
                logger.log(logString, tags, metrics);
            }
        });
    }

    private void updateCurrentClient(@NonNull Pythia.Environment pythiaEnvironment) {
        ReadersManager.verbose("updateCurrentClient() called with: environment = [" + pythiaEnvironment + "]");
        // The tags provider below captures the merchant code, device UUID and formatted server
        // environment as they are now; later setServerEnvironment calls reach it only at the next
        // rebuild.
        mCurrentPythia = new Pythia(mContext, pythiaEnvironment, mApiKey, mDeviceIdDao);
        // Pythia debug mode follows whether the app configuration reports an internal build.
        mCurrentPythia.setDebugMode(mAppConfiguration.isInternalBuild());
        mCurrentPythia.setDefaultTagsProvider(
                new MerchantDefaultTagsProvider(
                        mContext,
                        mAppConfiguration.getApplicationId(),
                        mAppConfiguration.getApplicationVersionCode(),
                        mAppConfiguration.getApplicationVersionName(),
                        getFormattedServerEnvironment(),
                        mDeviceUUID,
                        mMerchantCode
                )
        );
        // Only a client that was already started is restarted, so an environment switch keeps live
        // logging live; otherwise the new client waits for the first log or an explicit start().
        if (mStarted) {
            start();
        }
    }

    @Override
    public Metric createMetricWithLabels(
            @NonNull String metricName,
            Map<String, String> labels) {
        // Writes into the caller's map, so the event's own tags gain these keys and any existing
        // values under them are overwritten. Example: {"result":"ok"} becomes
        // {"result":"ok","platform_name":"android","server_environment":"Staging","app_version":…}.
        // The map must be non-null and mutable.
        labels.put("platform_name", "android");
        labels.put("server_environment", getFormattedServerEnvironment());
        labels.put("app_version", mAppConfiguration.getApplicationVersionName());

        return new CounterMetric(metricName, labels);
    }

    /**
     * Creating a metric with success/failure and env/app version
     *
     * @param metricName - Name of the metric
     * @param success    - identifier whether status is success or failure
     * @return Metric - A formatted metric
     */
    @Override
    public Metric createBooleanMetric(@NonNull String metricName, boolean success) {
        // A new label map per call; success is rendered as the string "true" or "false".
        return new CounterMetric(metricName,
                new HashMap<String, String>() {{
                    put("success", success ? "true" : "false");
                    put("platform_name", "android");
                    put("server_environment", getFormattedServerEnvironment());
                    put("app_version", getAppConfiguration(PythiaLoggerHelper.this).getApplicationVersionName());
                }});
    }

    /**
     * Capitalize the first letter of the server environment
     *
     * @return String with first letter capitalized
     */
    @NonNull
    @Override
    public String getFormattedServerEnvironment() {
        // Only the first character is upper-cased, using the default locale: "staging" becomes
        // "Staging", "pRODUCTION" becomes "PRODUCTION", and an empty string is returned unchanged.
        String environment = mServerEnvironment;
        if (environment.length() > 0) {
            String first = environment.substring(0, 1);
            String afterFirst = environment.substring(1);

            environment = first.toUpperCase() + afterFirst;
        }
        return environment;
    }

    @Override
    public boolean isSendingLogsEnabled() {
        return mIsSendingLogsEnabled;
    }

    @Override
    public void init(
            @NonNull String pythiaEnv,
            @NonNull UUID deviceUUID) {
        ReadersManager.verbose("init() called with: pythiaEnv = [" + pythiaEnv + "], deviceUUID = [" + deviceUUID + "]");
        // Stored before the client is built because updateCurrentClient hands it to the tags
        // provider, which takes its first eight characters.
        mDeviceUUID = deviceUUID;
        mEnvironment = pythiaEnv;
        Pythia.Environment pythiaEnvironment = pythiaEnvironmentForString(pythiaEnv);
        if (pythiaEnvironment == null) {
            pythiaEnvironment = Pythia.Environment.DEVELOPMENT;
        }
        updateCurrentClient(pythiaEnvironment);
    }

    @Override
    public void logEvent(PythiaLogEvent event) {
        ReadersManager.verbose("logEvent() called with: event = [" + event + "]");
        // Returning here also skips sendLog, so a disabled logger never calls start() either.
        if (!mIsSendingLogsEnabled) {
            ReadersManager.debug("Sending logs disabled. Returning");
            return;
        }

        sendLog(event.getLogType(), event.getMessage(), event.getTags(), event.getMetrics());
    }

    @Override
    public void logReaderEvent(PythiaLogEvent event) {
        ReadersManager.verbose("logReaderEvent() called with: event = [" + event.getMessage() + "]");

        // Stays the original event unless a branch below matches; only the first matching check,
        // in this order, applies.
        PythiaLogEvent finalEvent = event;

        if (PythiaExtensionsKt.isReportingLoginResult(event)) {

            // Boolean.parseBoolean gives true only for "true" in any case; a missing login_result
            // tag gives false.
            Metric loginMetric = createBooleanMetric("mobile_login",
                    Boolean.parseBoolean(event.getTags().get("login_result")));

            finalEvent = new PythiaLogEvent(
                    event.getLogType(),
                    event.getMessage(),
                    event.getTags(),
                    loginMetric);

        } else if (PythiaExtensionsKt.isReportingCubeCallResult(event)) {

            // Labels are the event's tags map, which createMetricWithLabels mutates; the new event
            // shares that same map.
            Metric reportCubeCallResult = createMetricWithLabels("cube_call_result", event.getTags());

            finalEvent = new PythiaLogEvent(
                    event.getLogType(),
                    event.getMessage(),
                    event.getTags(),
                    reportCubeCallResult);

        } else if (PythiaExtensionsKt.isReportingIdentityFlow(event)) {

            // The metric is named after the event message, with the event's tags as labels.
            Metric metric = createMetricWithLabels(event.getMessage(), event.getTags());

            finalEvent = new PythiaLogEvent(
                    event.getLogType(),
                    event.getMessage(),
                    event.getTags(),
                    metric);

        } else if (PythiaExtensionsKt.isReportingCheckoutReaderState(event)) {

            Metric metric = createMetricWithLabels(event.getMessage(), event.getTags());

            finalEvent = new PythiaLogEvent(
                    event.getLogType(),
                    event.getMessage(),
                    event.getTags(),
                    metric);
        }

        // Every path, matched or not, goes through logEvent and so honours the sending flag.
        logEvent(finalEvent);
    }

    @Override
    public void setMerchantCode(String merchantCode) {
        ReadersManager.verbose("setMerchantCode() called with: merchantCode = [" + merchantCode + "]");
        mMerchantCode = merchantCode;
        // Before a client exists the code is only stored and is applied when updateCurrentClient
        // builds the tags provider.
        if (mCurrentPythia != null) {
            Pythia.DefaultTagsProvider defaultTagsProvider = mCurrentPythia.getDefaultTagsProvider();
            ((MerchantDefaultTagsProvider) defaultTagsProvider).setMerchantCode(merchantCode);
            mCurrentPythia.setDefaultTagsProvider(defaultTagsProvider);
        }
    }

    @Override
    public void setEnvironment(@NonNull Pythia.Environment environment) {
        // Rebuilds the client for the given environment, restarting it if start() had been called.
        updateCurrentClient(environment);
    }

    @Override
    public void setServerEnvironment(@NonNull String serverEnvironment) {
        // Affects metrics created afterwards and the tags provider only at the next client
        // rebuild.
        mServerEnvironment = serverEnvironment;
    }

    @Override
    public void start() {
        ReadersManager.verbose("start() called " + this);
        mStarted = true;
        // Pythia.start() returns false on failure; mStarted stays true regardless, so a later
        // rebuild still attempts to start.
        boolean success = mCurrentPythia.start();
        if (!success) {
            // Failed to load the native library, log an error
            ReadersManager.error("Failed to load native Pythia library");
        }
    }

    /**
     * Combines tags fixed at construction with tags recomputed on every getDefaultTags() call.
     */
    public static class MerchantDefaultTagsProvider implements Pythia.DefaultTagsProvider {

        private String mApplicationId;
        private int mVersionCode;
        private String mVersionName;
        private UUID mDeviceUUID;
        private String mMerchantCode;
        private Context mContext;
        private String mServerEnvironment;
        /**
         * Read from Build once when the provider is constructed.
         */
        private Map<String, String> mStaticTags = new HashMap<String, String>() {{
            put("platform_name", "android");
            put("system_version", android.os.Build.VERSION.RELEASE);
            put("android_manufacturer", Build.MANUFACTURER);
            put("android_model", Build.MODEL);
            put("android_cpu_abi_1", Build.CPU_ABI);
            put("android_cpu_abi_2", Build.CPU_ABI2);
        }};

        public MerchantDefaultTagsProvider(
                @NonNull Context context,
                @NonNull String applicationId,
                @NonNull int versionCode,
                String versionName,
                String serverEnvironment,
                UUID deviceUUID,
                String merchantCode) {
            mContext = context;
            mApplicationId = applicationId;
            mVersionCode = versionCode;
            mVersionName = versionName;
            mServerEnvironment = serverEnvironment;
            mDeviceUUID = deviceUUID;
            mMerchantCode = merchantCode;
        }

        @Override
        public Map<String, String> getDefaultTags() {
            ReadersManager.verbose("getDefaultTags() called");
            // getSystemService may return null, in which case the operator tag is "n/a".
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = (tm == null) ?
                    "n/a" : tm.getNetworkOperatorName();
            Map<String, String> dynamicTags = new HashMap<String, String>() {{
                // Example: application id "app.id", code 42, name "1.2.0" gives "app.id/42/1.2.0".
                put("app_version", String.format("%s/%s/%s", mApplicationId, mVersionCode, mVersionName));
                put("country_code", Locale.getDefault().getCountry());
                put("server_environment", mServerEnvironment);
                // Keeps the first eight characters plus "#": a UUID string starting "123e4567-"
                // gives "123e4567#". A null UUID throws, so init() must have set it.
                put("shorted_device_uuid", mDeviceUUID.toString().substring(0, 8) + "#");
                put("network_operator_name", networkOperator);
                put("merchant_code", (mMerchantCode != null) ? mMerchantCode : "n/a");
            }};

            // Dynamic tags are applied last and would win on a shared key; each call returns a new
            // map.
            Map<String, String> tags = new HashMap<>(mStaticTags);
            tags.putAll(dynamicTags);
            return tags;
        }

        /**
         * Called by the outer setMerchantCode so the next getDefaultTags() reports the new code.
         */
        public void setMerchantCode(String merchantCode) {
            mMerchantCode = merchantCode;
        }
    }

    private Pythia getCurrentPythia() {
        return mCurrentPythia;
    }

    /**
     * Static route to the private getPythiaLogger, used by the callback in sendLog.
     */
    public static Logger pythiaLoggerFor(
            PythiaLoggerHelper pythiaLoggingHelper, LogType logType, Pythia pythia) {
        return pythiaLoggingHelper.getPythiaLogger(logType, pythia);
    }

    /**
     * Used by the map initialiser in createBooleanMetric to reach mAppConfiguration.
     */
    public static AppConfiguration getAppConfiguration(PythiaLoggerHelper pythiaLoggingHelper) {
        return pythiaLoggingHelper.mAppConfiguration;
    }

    /**
     * Callback run synchronously by safeLog with the current client, after start().
     */
    public interface PythiaLogger {
        void run(@NonNull Pythia pythia);
    }
}
