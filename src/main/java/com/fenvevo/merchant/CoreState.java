/*
 * Holds process-wide application state. The constructor stores itself in a static singleton, opens
 * a Toothpick scope with the core and app modules, sets up the image loader, an images directory
 * and an event bus, creates the checkout and payment controllers, and fixes the backend URLs from
 * the production environment. Static helpers reach this state through Instance(), so init or the
 * constructor must have run first. Reader checks read the selected ReaderType from the UserModel
 * in the scope and connection details from the lazily created PreferencesManager. Other objects
 * get their fields filled through inject, which walks up their class chain to find a member
 * injector.
 */
package com.fenvevo.merchant;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.fenvevo.android.logging.LogConfig;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.rpcActions.rpcActionLog;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.Reporting.HockeyUtil;
import com.fenvevo.merchant.controllers.CheckoutFlowController;
import com.fenvevo.merchant.controllers.PaymentController;
import com.fenvevo.merchant.helpers.PythiaHelper;
import com.fenvevo.merchant.helpers.VatRateHelper;
import com.fenvevo.merchant.managers.PreferencesManager;
import com.fenvevo.merchant.util.EnvironmentUtil;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.OSUtils;
import com.fenvevo.merchant.util.StringUtils;
import com.fenvevo.merchant.util.TimeUtils;
import com.fenvevo.merchant.util.Utils;
import com.fenvevo.readerlib.model.BackendLogEvent;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

import g.e.a.b.DisplayImageOptions;
import g.e.a.b.ImageLoader;
import g.e.a.b.ImageLoaderConfiguration;

import java.io.File;
import java.io.Serializable;

import n.b.a.EventBus;
import n.b.a.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import p.MemberInjector;
import p.Toothpick;
import p.i.ScopeModule;
import p.j.b.a.MemberInjectorLookup;

import toothpick.Scope;

public class CoreState {

    public static final String STATIC_URL = "https://static.cardpay.example/";

    // the single CoreState instance
    public static CoreState sInstance;
    public static EventBus sBus;
    /**
     * After the constructor this is the external files dir when storage is mounted, otherwise the
     * cache dir, otherwise the bare package name, with File.separator appended in every case.
     */
    public static String sImagePathDirectory;

    /**
     * Set true only by onTrimMemory at TRIM_MEMORY_UI_HIDDEN or by setAppInBackground; this class
     * never clears it on its own.
     */
    public boolean mAppInBackground;
    public Context mContext;
    public CheckoutFlowController mCheckoutFlowController;
    public PaymentController mPaymentController;
    /**
     * This URL field, the others below it and the environment name are written only by setUrls,
     * which the constructor calls near its end with the production environment.
     */
    public String mApiBaseUrl;
    public String mApiTriangleUrl;
    public String mApiTransactionGatewayUrl;
    public String mResetPasswordUrl;
    public String mPosUrl;
    public String mApiDashboardUrl;
    public String mEnvironmentName;
    /**
     * Copied from the environment's flag by setUrls and exposed through isSecureGrpcConnection.
     */
    public boolean mSecureGrpcConnection;
    /**
     * Created on first use by getUserPreferences; getSumUpReaderName reads the field directly, so
     * it expects that call to have happened already.
     */
    public PreferencesManager mUserPreferences = null;
    /**
     * Opened on this instance during construction; get and inject both resolve through it.
     */
    public final Scope mScope;

    /**
     * Order matters: sInstance is set first so code reached through Instance() sees this object,
     * logging is configured before anything logs, and the scope exists before PythiaHelper is
     * fetched from it at the end.
     */
    public CoreState(Context context) {
        // set the instance of the current application;
        sInstance = this;
        // keep the application context
        mContext = context.getApplicationContext();
        // run this before any other logging is called
        initializeLogging();
        String appPackage = mContext.getPackageName();
        String sdkPackage = CoreState.class.getPackage().getName();
        // setup toothpick modules
        mScope = createGraph();
        // init image loader
        initialiseImageLoader(mContext);

        // set the absolute path for the images directory
        try {
            // getExternalFilesDir may return null, and the resulting exception sends control to
            // the cache-dir fallback below.
            sImagePathDirectory = (isSdPresent()
                    ? mContext.getExternalFilesDir(null) : mContext.getCacheDir()).getAbsolutePath();
        } catch (Exception e) {
            // Second fallback: if even the cache dir fails, the package name string stands in as
            // the path.
            try {
                //fall back to cache dir if neeed
                sImagePathDirectory = mContext.getCacheDir().getAbsolutePath();
            } catch (Exception ee) {
                //and back to just package name if needed
                sImagePathDirectory = mContext.getPackageName();
            }
        }
        //setup event bus
        sBus = EventBus.builder().throwSubscriberException(true).build();
        // Registering makes logEvent and onReaderLibLogEvent receive events posted to sBus,
        // delivered on the main thread.
        sBus.register(this);
        //create images folder name
        sImagePathDirectory = sImagePathDirectory + File.separator;
        new StringBuilder("sImagePathDirectory: ").append(sImagePathDirectory);
        sumUpInitialize();
        // Refreshes the VAT and time helpers for the current configuration; the callback from
        // initComponentCallback repeats this on each configuration change.
        updateLocales();
        createControllers();
        new StringBuilder("     hockeyUpdates: ").append(isHockeyUpdates());
        new StringBuilder("hockeyCrashReports: ").append(isHockeyCrashReports());

        // Registered on the application context, so the callback is tied to that context rather
        // than to any Activity.
        initComponentCallback();
        initFeatures();

        //TODO this should not be hardcoded!
        setUrls(EnvironmentUtil.getEnvironment("production"));

        // On this early return PythiaHelper is neither resolved from the scope nor initialised.
        if (isSDK()) {
            return;
        }
        get(PythiaHelper.class).init();
    }

    /**
     * Serializable bundle of one backend environment's URLs and gRPC flag; setUrls derives every
     * URL field of CoreState from it. The constructor leaves mIsCustom false until setCustom
     * changes it.
     */
    public static final class Environment implements Serializable {

        public final String mName;
        public final String mApiUrl;
        public final String mEmvUrl;
        public final String mDashboardUrl;
        public final String mPosUrl;
        /**
         * Not final, unlike the URL fields, though only the constructor assigns it.
         */
        public boolean mIsGrpcSecureConnection;
        public boolean mIsCustom;

        public Environment(final String name, final String apiUrl, final String emvUrl,
                           final String dashboardUrl, final String posUrl,
                           final boolean isGrpcSecureConnection) {
            mName = name;
            mApiUrl = apiUrl;
            mEmvUrl = emvUrl;
            mDashboardUrl = dashboardUrl;
            mPosUrl = posUrl;
            mIsGrpcSecureConnection = isGrpcSecureConnection;
        }

        public final String getApiUrl() {
            return mApiUrl;
        }

        public final String getDashboardUrl() {
            return mDashboardUrl;
        }

        public final String getEmvUrl() {
            return mEmvUrl;
        }

        public final String getName() {
            return mName;
        }

        public final String getPosUrl() {
            return mPosUrl;
        }

        public final boolean isCustom() {
            return mIsCustom;
        }

        public final boolean isGrpcSecureConnection() {
            return mIsGrpcSecureConnection;
        }

        public final void setCustom(final boolean isCustom) {
            mIsCustom = isCustom;
        }

    }

    /**
     * Clears the stored Bluetooth Smart addresses of both reader types and resets the GMX
     * connection mode to NOT_SET; the Air connection mode is left as it is.
     */
    public static void clearCardTerminalSettings() {
        Instance().getUserPreferences().setPinPlusGmxBtSmartAddress(null);
        Instance().getUserPreferences().setPinPlusGmxConnectionMode(ConnectionMode.NOT_SET);
        Instance().getUserPreferences().setPinPlusAirBtSmartAddress(null);
    }

    /**
     * Returns null until the constructor has run, so the static helpers that call it throw
     * NullPointerException if used before init.
     */
    public static CoreState Instance() {
        return sInstance;
    }

    private void createControllers() {
        mCheckoutFlowController = new CheckoutFlowController();
        mPaymentController = new PaymentController();
    }

    public static String getApiBaseUrl() {
        return Instance().mApiBaseUrl;
    }

    public static String getApiTransactionGatewayUrl() {
        return Instance().mApiTransactionGatewayUrl;
    }

    public static String getApiTriangleUrl() {
        return Instance().mApiTriangleUrl;
    }

    public static EventBus getBus() {
        return sBus;
    }

    /**
     * Null when no reader is selected. GMX and Air read their stored mode from preferences, and
     * any enum value not listed throws IllegalStateException.
     */
    public static ConnectionMode getConnectionMode() {
        ReaderType selectedReaderType = getReaderType();
        if (selectedReaderType == null) {
            return null;
        }
        ConnectionMode mode;
        switch (selectedReaderType) {
            case PINPLUS_GMX:
                mode = Instance().getUserPreferences().getPinPlusGmxConnectionMode();
                break;
            case PINPLUS_AIR:
                mode = Instance().getUserPreferences().getPinPlusAirConnectionMode();
                break;
            case CHIPSIG:
            case PAX_STONE_READER:
                // These reader types have no stored mode and are always treated as cabled.
                mode = ConnectionMode.CABLE;
                break;
            default:
                String error = "Unknown reader type " + selectedReaderType;
                throw new IllegalStateException(error);
        }
        return mode;
    }

    public static String getCurrentEnvironmentName() {
        return Instance().mEnvironmentName;
    }

    public static String getImagesFolder() {
        return sImagePathDirectory;
    }

    /**
     * Resolves UserModel from the scope on every call, so each reader check below repeats that
     * lookup.
     */
    public static ReaderType getReaderType() {
        return Instance().get(UserModel.class).getSelectedReaderType();
    }

    public static String getResetPasswordUrl() {
        return Instance().mResetPasswordUrl;
    }

    /**
     * The stack-trace index is set before construction; the new instance is kept only through
     * sInstance.
     */
    public static void init(Context context) {
        LogConfig.setStackTraceElementIndex(LogConfig.StackTraceElementIndex.ON_DEVICE);
        new CoreState(context);
    }

    private void initComponentCallback() {
        mContext.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onConfigurationChanged(final Configuration newConfig) {
                CoreState.Instance().updateLocales();
            }

            @Override
            public void onLowMemory() {
            }

            @Override
            public void onTrimMemory(final int level) {
                // Only TRIM_MEMORY_UI_HIDDEN sets the flag; other levels, such as
                // TRIM_MEMORY_RUNNING_LOW, leave it unchanged.
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    mAppInBackground = true;
                }
            }
        });
    }

    /**
     * Fixed flags set on every startup: four are switched on and the new troubleshooting flow is
     * switched off.
     */
    private void initFeatures() {
        FeatureUtils.setFeature("sumup_reward_history", true);
        FeatureUtils.setFeature("sumup_feature_sumup_2_0", true);
        FeatureUtils.setFeature("sumup_reward_bonus_progress", true);
        FeatureUtils.setFeature("sumup_feature_catalog_2_0", true);
        FeatureUtils.setFeature("sumup_new_troubleshooting_flow", false);
    }

    /**
     * Static and guarded by isInited, so later calls do nothing once the loader is set up; by
     * default images are cached both in memory and on disk.
     */
    public static void initialiseImageLoader(Context context) {
        if (ImageLoader.getInstance().isInited()) { // check if image loader is initialized before initializing it again
            return;
        }
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Plain negation of isSDK, so exactly one of the two holds.
     */
    public static boolean isApp() {
        return !isSDK();
    }

    public static boolean isBetaApp() {
        return StringUtils.containsIgnoreCase("com.fenvevo.merchant", "beta");
    }

    /**
     * Delegates entirely to the PIN+ check, so other reader types never count as Bluetooth here.
     */
    public static boolean isBluetoothReaderSelected() {
        return isPinPlusBluetoothReaderSelected();
    }

    public static boolean isChipSigReaderSelected() {
        return ReaderType.CHIPSIG == getReaderType();
    }

    public static boolean isDev0App() {
        return StringUtils.containsIgnoreCase("com.fenvevo.merchant", "dev0");
    }

    public static boolean isKiwiApp() {
        return StringUtils.containsIgnoreCase("com.fenvevo.merchant", "kiwi");
    }

    /**
     * True only when PAX_STONE_READER is selected; no selection gives false. This is the same test
     * as isStoneReaderSelected.
     */
    public static boolean isPaylevenReaderType() {
        final ReaderType readerType = getReaderType();
        return readerType == null ? false : ReaderType.PAX_STONE_READER == readerType;
    }

    /**
     * Needs GMX to be selected and the stored lite flag to be set; an Air reader never counts as
     * pin lite here.
     */
    public static boolean isPinLite() {
        return getReaderType() == ReaderType.PINPLUS_GMX && Instance().getUserPreferences().getPinPlusIsPinLiteReader();
    }

    public static boolean isPinPlusAirSelected() {
        return ReaderType.PINPLUS_AIR == getReaderType();
    }

    /**
     * USB for the Air means its stored connection mode is CABLE.
     */
    public static boolean isPinPlusAirUsbSelected() {
        return isPinPlusAirSelected() && (Instance().getUserPreferences().getPinPlusAirConnectionMode() == ConnectionMode.CABLE);
    }

    /**
     * True for a selected Air whatever its connection mode, or for a GMX only in BLUETOOTH_SMART
     * mode.
     */
    public static boolean isPinPlusBluetoothReaderSelected() {
        return isPinPlusSelected() && (isPinPlusAirSelected() || isPinPlusGMXBtSmartSelected());
    }

    public static boolean isPinPlusGMXBtSmartSelected() {
        return isPinPlusGMXSelected() && (Instance().getUserPreferences().getPinPlusGmxConnectionMode() == ConnectionMode.BLUETOOTH_SMART);
    }

    public static boolean isPinPlusGMXSelected() {
        return ReaderType.PINPLUS_GMX == getReaderType();
    }

    /**
     * Audio here means a GMX whose stored connection mode is CABLE.
     */
    public static boolean isPinPlusGmxAudioSelected() {
        return isPinPlusGMXSelected() && (Instance().getUserPreferences().getPinPlusGmxConnectionMode() == ConnectionMode.CABLE);
    }

    /**
     * No selection, CHIPSIG, PAX_STONE_READER and any other enum value all give false; only the
     * two PIN+ types give true.
     */
    public static boolean isPinPlusSelected() {
        final ReaderType readerType = getReaderType();
        if (readerType == null) {
            return false;
        } else {
            switch (readerType) {
                case PINPLUS_AIR:
                case PINPLUS_GMX:
                    return true;
                case CHIPSIG:
                case PAX_STONE_READER:
                default:
                    return false;
            }
        }
    }

    public static boolean isSDK() {
        return StringUtils.containsIgnoreCase("sdkProd", "sdk");
    }

    /**
     * Only the state MEDIA_MOUNTED counts, so a read-only mount reports a different state and is
     * treated as absent.
     */
    public static boolean isSdPresent() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static boolean isSdkApp() {
        return StringUtils.containsIgnoreCase("sdkProd", "sdkapp");
    }

    public static boolean isStoneReaderSelected() {
        ReaderType readerType = getReaderType();
        return readerType == null ? false : ReaderType.PAX_STONE_READER == readerType;
    }

    /**
     * For Air, true when its mode is BLUETOOTH_SMART. For GMX the connection mode is not
     * consulted, and either the wuble or the CSR flag is enough. Any other type gives false.
     * getReaderType may run twice here, each time resolving UserModel.
     */
    public static boolean isWakeUpPinPlusBtSmartReader() {
        if (getReaderType() == ReaderType.PINPLUS_AIR) {
            return Instance().getUserPreferences().getPinPlusAirConnectionMode()
                    == ConnectionMode.BLUETOOTH_SMART;
        } else if (getReaderType() == ReaderType.PINPLUS_GMX) {
            return Instance().getUserPreferences().getPinPlusIsWubleReader()
                    || Instance().getUserPreferences().getPinPlusIsPinCSRReader();
        }

        return false;
    }

    private static void initializeLogging() {
        LogConfig.setLogLevel("WARN");
        LogConfig.setDeobfuscateMode(false);
    }

    /**
     * Utils.logout runs before the stored user name is cleared; Instance() must already be set.
     */
    public static void logout() {
        Utils.logout();
        // remove the current user
        Instance().getUserPreferences().setUserName(null);
    }

    /**
     * No separator is inserted, so the URLs must end in '/'. For example, an API URL X/ gives
     * mApiBaseUrl X/api/0.1/ while mApiTriangleUrl stays X/, and a dashboard URL D/ gives the
     * reset URL D/reset_password.
     */
    private void setUrls(Environment environment) {
        String.format("Using environment: %s", environment);
        String apiBaseUrl = environment.getApiUrl();
        String emvUrl = environment.getEmvUrl();
        String dashboardUrl = environment.getDashboardUrl();
        String posUrl = environment.getPosUrl();
        mEnvironmentName = environment.getName();
        mApiBaseUrl = apiBaseUrl + "api/0.1/";
        mApiTriangleUrl = apiBaseUrl;
        mApiTransactionGatewayUrl = emvUrl;
        mResetPasswordUrl = dashboardUrl + "reset_password";
        mApiDashboardUrl = dashboardUrl;
        mPosUrl = posUrl;
        mSecureGrpcConnection = environment.isGrpcSecureConnection();
    }

    private void sumUpInitialize() {
        OSUtils.initialize();
    }

    /**
     * Always false, which matches setEnvironment rejecting every change.
     */
    public static boolean areEnvironmentChangesAllowed() {
        return false;
    }

    public static boolean isHockeyCrashReports() {
        return false;
    }

    public static boolean isHockeyUpdates() {
        return false;
    }

    public static boolean isPrintingEnabled() {
        return true;
    }

    public static boolean isProxyMode() {
        return false;
    }

    /**
     * Opens a Toothpick scope keyed on this CoreState and passes it the modules from
     * getGraphModules. Those modules read mContext, so the context must be assigned before this
     * runs.
     */
    public Scope createGraph() {
        final Scope scope = Toothpick.openScope(this);
        scope.b(getGraphModules());
        return scope;
    }

    /**
     * Usable only once the constructor has assigned mScope; the type is looked up in that scope on
     * every call.
     */
    public <T> T get(final Class<T> clazz) {
        return mScope.a(clazz);
    }

    public String getApiDashboardUrl() {
        return mApiDashboardUrl;
    }

    public CheckoutFlowController getCheckoutFlowController() {
        return mCheckoutFlowController;
    }

    public Context getContext() {
        return mContext;
    }

    public Scope getGraph() {
        return mScope;
    }

    /**
     * Builds a new array on each call, with the core module first and then the app module, both on
     * the application context.
     */
    public ScopeModule[] getGraphModules() {
        return new ScopeModule[] {
                new ToothpickCoreModule(mContext),
                new ToothpickAppModule(mContext)
        };
    }

    /**
     * With the flag set, this gives for example "com.fenvevo.merchant (123)"; any "kaching" in the
     * package name is replaced by "sumup".
     */
    public String getId(final boolean includeVersionCode) {
        String id = mContext.getPackageName().replace("kaching", "sumup");
        // If the package lookup fails, the number shown is 2147483647, the Integer.MAX_VALUE
        // fallback of getVersionCode.
        return includeVersionCode ? new StringBuilder(id).append(" (")
                .append(getVersionCode())
                .append(")")
                .toString() : id;
    }

    public PaymentController getPaymentController() {
        return mPaymentController;
    }

    public String getPosUrl() {
        return mPosUrl;
    }

    /**
     * Falls back to "production" only when nothing is stored under the key; setPythiaEnvironment
     * writes the same key.
     */
    public String getPythiaEnvironment() {
        final String environment = getUserPreferences().getString("pythia_environment_name", null);
        return environment == null ? "production" : environment;
    }

    /**
     * No setter in this class writes "environment_name", so the value comes from elsewhere or
     * defaults to "production".
     */
    public String getSelectedEnvironment() {
        String environment = getUserPreferences().getString("environment_name", null);
        return environment == null ? "production" : environment;
    }

    public String getStoneEnvironment() {
        final String environment = getUserPreferences().getString("stone_environment_name", null);
        return environment == null ? "production" : environment;
    }

    public String getStaticUrl() {
        return STATIC_URL;
    }

    /**
     * For an Air, the 3G flag is checked first and then the pin pad; for example, no 3G and no pin
     * pad gives "air lite". PAX_STONE_READER and no selection both fall through to "unknown".
     */
    public String getSumUpReaderName() {
        final ReaderType selectedReaderType = getReaderType();
        final String readerName;

        if (selectedReaderType == ReaderType.PINPLUS_AIR) {
            if (mUserPreferences.isThreeG()) {
                readerName = "3g";
            } else if (mUserPreferences.getPinPlusAirHasPinPad()) {
                readerName = "air";
            } else {
                readerName = "air lite";
            }
        } else if (selectedReaderType == ReaderType.PINPLUS_GMX) {
            if (mUserPreferences.getPinPlusIsPinLiteReader()) {
                readerName = "pin+ lite";
            } else {
                readerName = "pin+";
            }
        } else if (selectedReaderType == ReaderType.CHIPSIG) {
            readerName = "C&S";
        } else {
            readerName = "unknown";
        }
        return readerName;
    }

    public PreferencesManager getUserPreferences() {
        // returns the user preference manager for this application
        if (mUserPreferences == null) {
            // Created on the first call and then reused for the life of this CoreState.
            mUserPreferences = new PreferencesManager();

        }
        return mUserPreferences;
    }

    /**
     * Integer.MAX_VALUE is returned when the package manager cannot find this package.
     */
    public int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Returns an empty version name instead of throwing when the package cannot be found.
     */
    public String getVersionText() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Walks from the object's runtime class up through its superclasses and calls only the first
     * member injector found. If none turns up before the chain ends, nothing is injected. A null
     * object fails at getClass.
     */
    public void inject(final Object object) {
        final Scope scope = mScope;
        //noinspection ConstantConditions
        if (Toothpick.configuration == null) {
            // Injection needs Toothpick configured, so a missing configuration fails here before
            // any lookup.
            throw new NullPointerException();
        }
        Class<?> sourceClass = object.getClass();
        do {
            @SuppressWarnings("unchecked")
            final MemberInjector memberInjector = MemberInjectorLookup.find(sourceClass);

            if (memberInjector != null) {
                //noinspection unchecked
                memberInjector.inject(object, scope);
                // Returning here stops the walk, so this loop never calls a superclass injector as
                // well.
                return;
            }
            sourceClass = sourceClass.getSuperclass();
        } while (sourceClass != null);
    }

    public boolean isAppInBackground() {
        return mAppInBackground;
    }

    public boolean isDhlApp() {
        return false;
    }

    /**
     * A prefix match, so a name such as production-eu also counts; it needs setUrls to have set
     * the name.
     */
    public boolean isProductionEnvironment() {
        return getCurrentEnvironmentName().startsWith("production");
    }

    public boolean isSecureGrpcConnection() {
        return mSecureGrpcConnection;
    }

    /**
     * Subscribed for Object, so with the bus's default event inheritance every posted event
     * reaches it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logEvent(Object event) {
        String msg = event.getClass().getSimpleName() + ", details: " + event;
        String.format("%s event posted", msg);
    }

    /**
     * Each reader-library log event posts an rpcActionLog carrying its message to rpcManager; the
     * same event also reaches logEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReaderLibLogEvent(BackendLogEvent event) {
        new StringBuilder("onReaderLibLogEvent()").append(event);
        rpcManager.Instance().postAction(new rpcActionLog(event.getMessage()));
    }

    public void setAppInBackground(boolean appInBackground) {
        mAppInBackground = appInBackground;
    }

    /**
     * Always throws, whatever the argument, in line with areEnvironmentChangesAllowed returning
     * false.
     */
    public void setEnvironment(final CoreState.Environment environment) {
        throw new IllegalStateException("Environment changes not allowed");
    }

    /**
     * Stored under the key that getPythiaEnvironment reads back.
     */
    public void setPythiaEnvironment(final String name) {
        getUserPreferences().setKV("pythia_environment_name", name);
    }

    /**
     * Stored under the key that getStoneEnvironment reads back.
     */
    public void setStoneEnvironment(final String name) {
        getUserPreferences().setKV("stone_environment_name", name);
    }

    public void showHockeyAppUpdateNofiticationIfApplicable(final Activity activity) {
        HockeyUtil.showHockeyAppUpdateNofiticationIfApplicable(activity);
    }

    /**
     * Called from the constructor and from the component callback on each configuration change.
     */
    public void updateLocales() {
        VatRateHelper.configChanged();
        TimeUtils.configChanged();
    }

}
