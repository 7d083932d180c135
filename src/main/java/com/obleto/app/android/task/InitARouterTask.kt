/*
 * Startup task that initializes ARouter with the app context, turning on its logging and debug
 * mode first in debug builds.
 */
package com.obleto.app.android.task

import com.alibaba.android.arouter.launcher.ARouter
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.task.Task

class InitARouterTask : Task() {
    override fun run() {
        // The debug switches are set before ARouter.init, so init runs with them enabled.
        if (ObleToAppHelper.isDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启路由追踪模式
        }
        ARouter.init(ObleToAppHelper.context);

    }

    override fun needWait(): Boolean {
        return true
    }
}
