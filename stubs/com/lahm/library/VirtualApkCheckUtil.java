// Plain stand-in for the EasyProtector library (not served): never reports a virtual app.
package com.lahm.library;

public final class VirtualApkCheckUtil {
    private static final VirtualApkCheckUtil INSTANCE = new VirtualApkCheckUtil();

    private VirtualApkCheckUtil() {
    }

    public static VirtualApkCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    public boolean checkByCreateLocalServerSocket(String uniqueMsg, VirtualCheckCallback callback) {
        return false;
    }
}
