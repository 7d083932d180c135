// Plain stand-in for the SJM ad SDK (not served): nothing to set up.
package com.sjm.sjmsdk;

import android.content.Context;

public final class SjmSdk {
    private SjmSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
