// Stand-in for the XXPermissions library (not served): checks the real grant state, asks the platform for
// missing runtime permissions from an Activity, and reports the current state to the callback at once.
// Special permissions: overlay via Settings.canDrawOverlays, all-files access via isExternalStorageManager.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permissions.addAll(Arrays.asList(group));
        return this;
    }

    public XXPermissions permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) (isGranted(context, p) ? granted : denied).add(p);
        List<String> ask = new ArrayList<>();
        // Special permissions are left out of the platform request and reported as denied, whereas
        // the library opens their settings pages as part of the request.
        for (String p : denied) if (!isSpecial(p)) ask.add(p);
        if (!ask.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, ask.toArray(new String[0]), 1025);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        // never is always false here, even for a permission denied for good, where the library
        // passes true.
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }

    public static boolean isGranted(Context context, String... names) {
        for (String p : names) if (!isGranted(context, p)) return false;
        return true;
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) if (!isGranted(context, group)) return false;
        return true;
    }

    private static boolean isGranted(Context context, String p) {
        if (Permission.SYSTEM_ALERT_WINDOW.equals(p)) {
            return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isSpecial(String p) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(p) || Permission.MANAGE_EXTERNAL_STORAGE.equals(p);
    }

    /** Opens the app's settings page; the callback gets the grant state when the activity resumes. */
    public static void startPermissionActivity(Activity activity, List<String> names, OnPermissionPageCallback callback) {
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (callback == null) return;
                if (isGranted(activity, names.toArray(new String[0]))) callback.onGranted();
                else callback.onDenied();
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }
        });
        activity.startActivity(settingsIntent(activity, names));
    }

    public static void startPermissionActivity(Context context, List<String> names) {
        Intent intent = settingsIntent(context, names);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent settingsIntent(Context context, List<String> names) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (names.size() == 1 && Permission.SYSTEM_ALERT_WINDOW.equals(names.get(0))) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        }
        if (names.size() == 1 && Permission.MANAGE_EXTERNAL_STORAGE.equals(names.get(0)) && Build.VERSION.SDK_INT >= 30) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}
