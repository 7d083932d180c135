/*
 * Singleton that forwards ad SDK setup to an IAdService, which ARouter injects into the field when
 * the object is first touched, so the field is set before initCSJ runs.
 */
package com.obleto.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.obleto.common.service.IAdService

object AdServiceProvider {
    @Autowired
    lateinit var adService: IAdService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 穿山甲SDK的初始化
     */
    fun initCSJ(context: Context) {
        adService.initCSJ(context)
    }

}
