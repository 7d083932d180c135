// Plain stand-in for the Pangle/CSJ mediation SDK (not served): the eCPM of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;

    public MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    public String getEcpm() {
        return "0";
    }

    public String getSdkName() {
        return "stub";
    }

    public String getSlotId() {
        return slotId;
    }
}
