// Plain stand-in for the antifake library (not served): never reports an emulator.
package com.snail.antifake.deviceid;

import android.content.Context;

public final class AndroidDeviceIMEIUtil {
    private AndroidDeviceIMEIUtil() {
    }

    public static boolean isRunOnEmulator(Context context) {
        return false;
    }
}
