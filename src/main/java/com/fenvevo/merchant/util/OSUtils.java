package com.fenvevo.merchant.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * OSUtils is a collection of utility functions designed to make it easier to do Android-specific
 * convenience things.
 */
public class OSUtils {

    public static void initialize() {
        // logs the available memory
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        ActivityManager actman = (ActivityManager) CoreState.Instance().getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        actman.getMemoryInfo(mem);

        // 1048576 is 2^20, so this logs mebibytes as a fraction.
        Log.i("#### Available memory in mega bytes: " + mem.availMem / 1048576.0 + " ####");
    }

    public static Map<String, Object> convertBundleToMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();

        if (bundle == null) return map;

        for (String key : bundle.keySet()) {
            // Values keep their Bundle types, and null values are kept.
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static void copyToClipboard(Context ctx, String url) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is empty, so only the text is meaningful.
        ClipData clip = ClipData.newPlainText("", url);
        clipboard.setPrimaryClip(clip);
    }

    public static Intent getBaseShareIntent(String msg) {
        Intent share = new Intent();
        // NEW_TASK lets the intent be started from a non-Activity context.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, msg);
        share.setType("text/plain");

        return share;
    }

    public static Intent getActionShareIntent(String msg) {
        return getBaseShareIntent(msg);
    }

    /**
     * This is the intent you need to call to share some text to other social network apps on the
     * phone
     *
     * @param packageName The name of the package performing the activity
     * @param msg         The message you want to share
     */
    public static Intent getShareIntent(String packageName, String msg) {
        Intent share = getBaseShareIntent(msg);
        share.setPackage(packageName);

        return share;
    }

    /**
     * @param chooserTitle The title that will be displayed in the chooser dialog
     * @param email        The recipient's email address
     * @param subject      The email's subject
     * @param messageBody  The message body
     */
    public static Intent getShareToEmailIntent(String chooserTitle,
                                               String email,
                                               String subject,
                                               String messageBody) {

        // The recipient goes in the mailto URI, so only email apps match ACTION_SENDTO.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, messageBody);

        Intent chooserIntent = Intent.createChooser(emailIntent, chooserTitle);
        // The flag goes on the chooser, not on the inner intent, because the chooser is what gets
        // started.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return chooserIntent;
    }

    public static boolean isPackageEnabled(Context ctx, String packageName) {
        try {
            return ctx.getPackageManager()
                    .getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("package name not found: " + packageName);
        } catch (RuntimeException e) {
            // PackageManager can throw runtime exceptions, such as a dead binder, and these are
            // reported as not enabled.
            Log.e("PackageManager failed to get the package info", e);
        }

        return false;
    }

    public static boolean canShareTo(Activity activity, String packageName) {
        // Checks both that the app is enabled and that it can take a text share.
        return isPackageEnabled(activity, packageName) &&
                getShareIntent(packageName, "").resolveActivity(activity.getPackageManager()) != null;
    }


    /**
     * Check to see if the app was installed through a store.
     * @return true if an installer package name is set
     */
    public static boolean isStoreVersion(Context context) {
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            String pname = pm.getInstallerPackageName(packageName);
            // A null or empty installer name, as with sideloaded builds, gives false.
            result = TextUtils.isEmpty(pname) == false;
        } catch (Throwable throwable) {
            Log.e("Exception getting installer package name: ", throwable);
        }
        return result;
    }

    public static void shareTo(Activity activity, String packageName, String msg) {
        activity.startActivity(getShareIntent(packageName, msg));
    }

    /**
     * Gets the disk space and returns it in GB
     *
     * @param availableOnly whether we are interested on the available disk size or the whole disk
     *                      size.
     * @return the size in GB
     */
    public static float getDiskSize(boolean availableOnly) {
        // get the size of the external storage
        final StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());

        final long bytesPerBlock = stats.getBlockSizeLong();
        final long blocks = availableOnly ? stats.getAvailableBlocksLong() : stats.getBlockCountLong();

        // return the disk space in GB
        return bytesPerBlock * blocks / 1000000000f;
    }

    /**
     * Start a dialer activity populated with the support number to call.
     */
    public static void startIntentDialSupportAction(final Activity activity) {
        final UserModel userModel = CoreState.Instance().get(UserModel.class);
        final String supportPhoneNumber = userModel.getSupportPhoneNumber();

        Intent intentDial = new Intent(
                Intent.ACTION_DIAL,
                Uri.parse(String.format("tel:%s", supportPhoneNumber)));

        activity.startActivity(intentDial);
    }

    public static void setComponentsState(Context context, int newState, Class<?> ...componentsClasses) {
        PackageManager pm = context.getPackageManager();

        for(final Class<?> clz: componentsClasses){
            ComponentName componentName = new ComponentName(context, clz);
            // DONT_KILL_APP stops the app process from being killed when the component state
            // changes.
            pm.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
        }
    }

    public static UsbDevice retrieveConnectedUsbDevice(Context context) {
        UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
        UsbDevice usbDevice;

        try {
            // Returns an arbitrary device when several are attached, because HashMap values have
            // no order. An empty list gives null.
            usbDevice = usbManager.getDeviceList().values().iterator().next();
        } catch (NoSuchElementException noSuchElementException) {
            return null;
        }

        return usbDevice;
    }

    public static boolean isIntentTypeSupported(final Context context, final Intent intent) {
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    public static boolean isContactPickerAvailable(Context context) {
        final Intent pickOneContactIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Email.CONTENT_URI);

        final PackageManager packageManager = context.getPackageManager();
        final ResolveInfo resolveInfo = packageManager.resolveActivity(pickOneContactIntent, 0);

        final boolean resolvedActivity = resolveInfo != null;

        // the contact picker is not used on Sony and HTC devices
        final boolean manufacturer = !(Build.MANUFACTURER.equals("Sony") || Build.MANUFACTURER.equals("HTC"));

        return resolvedActivity && manufacturer;
    }
}
