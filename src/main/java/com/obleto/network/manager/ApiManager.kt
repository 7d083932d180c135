package com.obleto.network.manager

import com.obleto.network.api.IAdApi
import com.obleto.network.api.IHomeApi
import com.obleto.network.api.ILoginApi
import com.obleto.network.api.IMyApi

/**
 *
 * des Api管理类
 */
object ApiManager {


    /**
     * 登录相关接口
     */
    val LOGIN_API: ILoginApi by lazy { HttpManager.create(ILoginApi::class.java) }


    /**
     * 广告相关接口
     */
    val AD_API: IAdApi by lazy { HttpManager.create(IAdApi::class.java) }

    /**
     * 我的模块相关接口
     */
    val MY_API: IMyApi by lazy { HttpManager.create(IMyApi::class.java) }

    /**
     * 首页模块接口
     */
    val HOME_API: IHomeApi by lazy { HttpManager.create(IHomeApi::class.java) }

}
