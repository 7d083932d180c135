// Plain stand-in for the EasyProtector library (not served): told when a virtual app is suspected (never, here).
package com.lahm.library;

public interface VirtualCheckCallback {
    void findSuspect();
}
