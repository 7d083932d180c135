/*
 * Answers the Sjm SDK's privacy checks from one flag: the location, phone state, MAC, OAID,
 * network and installed-package checks return isGrant, and storage permission keeps the base
 * default. Every data getter defers to the base Controller except the Android ID, which comes from
 * CommonKt.
 */
package com.obleto.app.android.ad.sjm

import android.location.Location

import com.sjm.sjmsdk.utils.SjmCustomController
import com.obleto.app.android.view.CommonKt

class SjmController(private val isGrant: Boolean) : SjmCustomController.Controller() {

    override fun canReadLocation(): Boolean {
        return isGrant
    }

    override fun getLocation(): Location? {
        return super.getLocation()
    }

    override fun canUsePhoneState(): Boolean {
        return isGrant
    }

    override fun getImei() = super.getImei()

    override fun getImeis() = super.getImeis()

    /**
     * Returned whatever isGrant holds, since no check here gates it.
     */
    override fun getAndroidId() = CommonKt.getAndroidId()

    override fun canUseMacAddress(): Boolean {
        return isGrant
    }

    override fun getMacAddress() = super.getMacAddress()

    override fun canUseOaid(): Boolean {
        return isGrant
    }

    override fun getOaid() = super.getOaid()

    override fun canUseNetworkState() = isGrant

    override fun canUseStoragePermission() = super.canUseStoragePermission()

    override fun canReadInstalledPackages() = isGrant

    override fun getInstalledPackages() = super.getInstalledPackages()

}
