// Plain stand-in for the Pangle/CSJ mediation SDK (not served): ready until destroyed.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        ecpm = new MediationAdEcpmInfo(slotId);
    }

    public boolean isReady() {
        return !destroyed;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void destroy() {
        destroyed = true;
    }
}
