// Plain stand-in for the Pangle/CSJ mediation SDK (not served).
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import java.util.List;

public interface IMediationManager {
    void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS);
}
