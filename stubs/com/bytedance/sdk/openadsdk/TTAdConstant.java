// Plain stand-in for the Pangle/CSJ ad SDK (not served): constants the app uses.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }
}
