// Plain stand-in for the SJM ad SDK (not served): holds the app's privacy controller; the defaults allow nothing extra.
package com.sjm.sjmsdk.utils;

import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.List;

public class SjmCustomController {
    private static final SjmCustomController INSTANCE = new SjmCustomController();
    private Controller controller;

    public static SjmCustomController getInstance() {
        return INSTANCE;
    }

    public void setCustomController(Controller controller) {
        this.controller = controller;
    }

    public abstract static class Controller {
        public boolean canReadLocation() {
            return false;
        }

        public Location getLocation() {
            return null;
        }

        public boolean canUsePhoneState() {
            return false;
        }

        public String getImei() {
            return null;
        }

        public String[] getImeis() {
            return null;
        }

        public String getAndroidId() {
            return null;
        }

        public boolean canUseMacAddress() {
            return false;
        }

        public String getMacAddress() {
            return null;
        }

        public boolean canUseOaid() {
            return false;
        }

        public String getOaid() {
            return null;
        }

        public boolean canUseNetworkState() {
            return false;
        }

        public boolean canUseStoragePermission() {
            return false;
        }

        public boolean canReadInstalledPackages() {
            return false;
        }

        public List<PackageInfo> getInstalledPackages() {
            return null;
        }
    }
}
