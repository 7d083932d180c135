// Plain stand-in for the Pangle/CSJ mediation SDK (not served): one preload request.
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationPreloadRequestInfo {
}
