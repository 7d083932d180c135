// Plain stand-in for the Pangle/CSJ ad SDK (not served): init/start succeed, ads load at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager manager = new TTAdManager();
    // ads load on request, so preloading has nothing to do
    private static final IMediationManager mediationManager = (activity, requests, parallel, interval) -> { };

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Success comes one main-looper task later with no network setup, unlike the real SDK; failure
     * comes only when init was never called.
     */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                if (callback != null) callback.fail(4000, "TTAdSdk.init was not called");
                return;
            }
            ready = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static IMediationManager getMediationManager() {
        return mediationManager;
    }
}
