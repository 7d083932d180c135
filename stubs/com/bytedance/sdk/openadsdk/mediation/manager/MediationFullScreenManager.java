// Plain stand-in for the Pangle/CSJ mediation SDK (not served).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager extends MediationBaseManager {
    public MediationFullScreenManager(String slotId) {
        super(slotId);
    }
}
