package com.obleto.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The ads module's service, found through ARouter. */
interface IAdService : IProvider {
    fun initCSJ(context: Context)
}
