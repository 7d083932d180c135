// Plain stand-in for the ZJ ad SDK (not served): start reports success on the main looper once initialised.
package com.zj.zjsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class ZjSdk {
    private static ZJConfig config;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(int code, String msg);
    }

    private ZjSdk() {
    }

    public static void initWithoutStart(Application app, ZJConfig zjConfig) {
        config = zjConfig;
    }

    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) listener.onStartFailed(-1, "ZjSdk.initWithoutStart was not called");
            else listener.onStartSuccess();
        });
    }
}
