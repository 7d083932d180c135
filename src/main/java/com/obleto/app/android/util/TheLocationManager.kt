/*
 * Obtains a single location result for the caller, asking for location permission behind an
 * explanatory dialog when it is missing. The path is start, then requestPermission if needed, then
 * innerStart. innerStart checks GPS, shows a loading dialog, reuses one shared AMap client and
 * starts a one-shot fix. When AMap reports an error, it falls back to system location with a 2000
 * ms timeout. Because the singleton holds the client and its registered listener across calls,
 * each new innerStart replaces the previous caller's listener, and release forces the next call to
 * build a new client.
 */
package com.obleto.app.android.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dlong.rep.dlocationmanager.DLocationTools
import com.dlong.rep.dlocationmanager.DLocationUtils
import com.dlong.rep.dlocationmanager.OnLocationChangeListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.view.CommonKt
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 获取地理位置信息
 */
class TheLocationManager private constructor() {

    /**
     * Coarse and fine location are checked and requested together as one group, both in start and
     * in requestPermission.
     */
    private val permissions = arrayOf(
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Created lazily by innerStart with the high-accuracy options and reused by every later call
     * until release clears it.
     */
    private var mClient: AMapLocationClient? = null
    private var mCoarseClient: AMapLocationClient? = null
    /**
     * Holds the listener currently registered on mClient, so the next innerStart can unregister it
     * before adding its own.
     */
    private var mLocationListener: AMapLocationListener? = null

    /**
     * With isHigh true this builds a single-shot, address-returning, high-accuracy configuration
     * with 1000 ms timeouts; with false only the battery-saving mode is set and every other option
     * keeps its default.
     */
    private fun defaultOptions(isHigh: Boolean): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            if (isHigh) {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isGpsFirst = false                                                                  //是否优先返回GPS定位结果
                httpTimeOut = 1000L                                                         //设置网络请求超时时间
                gpsFirstTimeout = 1000L                                                     //设置发送定位请求等待时间
                // One fix per startLocation, so each innerStart normally produces one AMap
                // callback rather than a stream of updates.
                isOnceLocation = true                                                               //设置是否只发起一次定位请求 true - 只定位一次
                isSensorEnable = false                                                              //设置是否使用传感器
                isWifiScan = true                                                                    //设置是否开启设备扫描wifi模块
                // This setter is called on the class rather than on the option object being built,
                // so it is not tied to this instance.
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)   //设置获取定位数据所用的协议
                isNeedAddress = true                                                                //为true时返回的AMapLocation包含地址信息；为false时只包含经纬度信息
            } else {
                locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving          //低精度+节省电量
            }
        }
    }

    /**
     * If permission is already held, it goes straight to innerStart. Otherwise the location
     * request only proceeds when the user confirms the explanation dialog. Cancelling leaves the
     * listener uncalled.
     */
    fun start(context: Context, useType: Int, listener: (aMapLocation: AMapLocationEx) -> Unit) {
        if (XXPermissions.isGranted(context, permissions)) {
            innerStart(context, listener)
        } else {
            // useType only selects the explanation text: search_shop (1) gets the nearby-shop
            // text, buy_card (0) and open_vip (2) share one text, and any other value gives empty
            // content.
            val tip = when (useType) {
                buy_card -> "根据您的位置信息可获得该区域云籍店线下服务权益"
                search_shop -> "根据您的位置信息可搜索附近云籍店"
                open_vip -> "根据您的位置信息可获得该区域云籍店线下服务权益"
                else -> ""
            }
            MessageInfoDialog.Builder(context).closeShow(false).title("位置权限使用说明").content(tip)
                .gravity(Gravity.CENTER).cancleText("取消").okText("确认")
                .okClick {
                    requestPermission(context, listener)
                }
                .build().show()
        }
    }

    /**
     * On a grant it continues to innerStart. On a plain denial nothing further happens and the
     * listener is never called. Only a permanent denial offers the system permission page.
     */
    private fun requestPermission(context: Context, listener: (aMapLocation: AMapLocationEx) -> Unit) {
        XXPermissions.with(context)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    innerStart(context, listener)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        MessageInfoDialog.Builder(context).title("提示")
                            .content(String.format("该功能需开启定位服务"))
                            .okText("前往开启").okClick {
                                // Only an Activity context gets the variant with a callback that
                                // re-enters innerStart. Other contexts open the page without
                                // resuming the request.
                                val activity = context as? Activity
                                if (activity != null) {
                                    XXPermissions.startPermissionActivity(activity, permissions) {
                                        innerStart(context, listener)
                                    }
                                } else {
                                    XXPermissions.startPermissionActivity(context, permissions)
                                }
                            }.cancleText("取消")
                            .build().show()
                    }
                }
            })
    }

    /**
     * Assumes permission was already granted, which is why the missing-permission lint is
     * suppressed. Being internal, it can be reached without start's permission check.
     */
    @SuppressLint("MissingPermission")
    internal fun innerStart(context: Context, listener: (aMapLocation: AMapLocationEx) -> Unit) {
        // Returns before the loading dialog is shown, so there is nothing to hide on this path.
        if (!CommonKt.checkGPSIsOpen(context)) {
            MessageInfoDialog.Builder(context).title("提示")
                .content(String.format("该功能需开启定位服务"))
                .okText("前往开启").okClick {
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }.cancleText("取消")
                .build().show()
            return
        }
        // The loading dialog is shown only for BaseActivity. It is hidden either on AMap success
        // or in the fallback's doFinally.
        if (context is BaseActivity) {
            context.showLoadingDialog()
        }
        // The client is bound to the application context rather than to the calling context.
        val app = ObleToApplication.getContext()
        if (mClient == null) {
            mClient = AMapLocationClient(app)
            mClient?.setLocationOption(defaultOptions(true))
        }

        // Local to this call and captured by both the AMap listener and the fallback subscriber.
        // Each invocation site checks and then sets it, so the caller's listener fires once per
        // call even if both paths produce a value.
        var isNotify = false
        // Because the client is shared, a listener left from an earlier call would also receive
        // this call's result and notify the earlier caller.
        mLocationListener?.let { mClient?.unRegisterLocationListener(it) }
        mLocationListener = AMapLocationListener { aMapLocation ->
            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                if (isNotify.not()) {
                    listener.invoke(
                        AMapLocationEx(
                            true,
                            aMapLocation.latitude,
                            aMapLocation.longitude,
                            aMapLocation.province,
                            aMapLocation.city,
                            aMapLocation.district,
                        ),
                    )
                    isNotify = true
                }
                // Runs on every successful callback, even after the caller was already notified.
                if (context is BaseActivity) {
                    context.hideLoadingDialog()
                }
            } else {
                // 高德定位失败时改用系统定位，超时则回调失败结果
                val subscribe = Observable.create<AMapLocationEx> { emitter ->
                    DLocationUtils.init(app)
                    // Whichever of the last known location or a fresh update arrives first emits
                    // one result and completes the stream.
                    DLocationUtils.getInstance()
                        .register(object : OnLocationChangeListener {
                            override fun getLastKnownLocation(location: Location) {
                                // The reverse-geocoded address maps adminArea to province,
                                // locality to city and subLocality to district.
                                val address = DLocationTools.getAddress(app, location.latitude, location.longitude)
                                emitter.onNext(
                                    AMapLocationEx(
                                        true,
                                        location.latitude,
                                        location.longitude,
                                        address.adminArea,
                                        address.locality,
                                        address.subLocality,
                                    ),
                                )
                                emitter.onComplete()
                            }

                            override fun onLocationChanged(location: Location) {
                                val address = DLocationTools.getAddress(app, location.latitude, location.longitude)
                                emitter.onNext(
                                    AMapLocationEx(
                                        true,
                                        location.latitude,
                                        location.longitude,
                                        address.adminArea,
                                        address.locality,
                                        address.subLocality,
                                    ),
                                )
                                emitter.onComplete()
                            }

                            override fun onStatusChanged(
                                provider: String?,
                                status: Int,
                                extras: Bundle?,
                            ) {
                            }
                        })
                }.timeout(2000L, TimeUnit.MILLISECONDS)
                    .doFinally {
                        // Runs on completion, on the timeout error and on disposal. This means the
                        // system listener is always unregistered and the loading dialog is hidden
                        // however the fallback ends.
                        DLocationUtils.getInstance().unregister()
                        if (context is BaseActivity) {
                            context.hideLoadingDialog()
                        }
                    }
                    .compose(RxThreadUtils.observableToMain<AMapLocationEx>())
                    .subscribe({
                        // The system result is delivered only if AMap has not already notified
                        // this call.
                        if (isNotify.not()) {
                            listener.invoke(it)
                            isNotify = true
                        }
                    }, {
                        // Reached on any error, including no value within 2000 ms. It delivers
                        // success=false with 0.0/0.0 and null names, which the init block of
                        // AMapLocationEx turns into "--".
                        if (isNotify.not()) {
                            listener.invoke(
                                AMapLocationEx(
                                    false,
                                    0.0,
                                    0.0,
                                    null,
                                    null,
                                    null,
                                ),
                            )
                            isNotify = true
                        }
                    })
                // Ties the fallback subscription to the activity's disposables. For any other
                // context the subscription is not tracked anywhere.
                if (context is BaseActivity) {
                    context.addDisposable(subscribe)
                }
            }
        }
        // The listener is attached before startLocation so the fix is not missed.
        mClient?.setLocationListener(mLocationListener)
        mClient?.startLocation()
    }

    /**
     * Stops location but keeps the clients and listener, so a later innerStart reuses them.
     */
    fun stop() {
        mClient?.stopLocation()
        mCoarseClient?.stopLocation()
    }

    /**
     * Destroys the clients and clears all references, so the next innerStart creates and
     * configures a new client and has no old listener to unregister.
     */
    fun release() {
        mClient?.onDestroy()
        mCoarseClient?.onDestroy()
        mLocationListener = null
        mClient = null
        mCoarseClient = null
    }

    companion object {

        /**
         * 购买卡
         */
        const val buy_card = 0

        /**
         * 搜索门店
         */
        const val search_shop = 1

        /**
         * 开通VIP
         */
        const val open_vip = 2

        @SuppressLint("StaticFieldLeak")
        private var INSTANCE: TheLocationManager? = null

        /**
         * Checks, locks on the class, then checks again before creating, so concurrent first calls
         * create only one instance.
         */
        fun getInstance(): TheLocationManager {
            if (INSTANCE == null) {
                synchronized(TheLocationManager::class) {
                    if (INSTANCE == null) {
                        INSTANCE = TheLocationManager()
                    }
                }
            }
            return INSTANCE!!
        }
    }

    /**
     * Passed to the caller's listener. Being an inner class, each instance is tied to the manager
     * that created it.
     */
    inner class AMapLocationEx(
        val success: Boolean,
        // 纬度
        val latitude: Double,
        // 经度
        val longitude: Double,
        // 省
        var province: String?,
        // 城市
        var city: String?,
        // 区县
        var district: String?,
    ) {
        // 空缺的省、市、区用其余有值的字段补齐，全部为空时为 "--"
        init {
            // Province is resolved first, taking city, then district, then "--". For example, with
            // only district "D" set, province becomes "D".
            province = if (province.isNullOrEmpty()) {
                if (city.isNullOrEmpty()) {
                    if (district.isNullOrEmpty()) "--" else district
                } else {
                    city
                }
            } else {
                province
            }
            // Since province is already resolved, city falls back to it first. Continuing the
            // example, city becomes "D". When all three start empty, province is "--", so city
            // also becomes "--".
            city = if (city.isNullOrEmpty()) {
                if (province.isNullOrEmpty()) {
                    if (district.isNullOrEmpty()) "--" else district
                } else {
                    province
                }
            } else {
                city
            }
            // District falls back to the already resolved city. For example, province "P", city
            // null and district null give province "P", city "P" and district "P".
            district = if (district.isNullOrEmpty()) {
                if (city.isNullOrEmpty()) {
                    if (province.isNullOrEmpty()) "--" else province
                } else {
                    city
                }
            } else {
                district
            }
        }
    }
}
