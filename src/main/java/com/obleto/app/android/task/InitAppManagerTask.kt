/*
 * Startup task that hands the application context to AppManager.init, with no declared
 * dependencies and no privacy check.
 */
package com.obleto.app.android.task

import com.obleto.base.helper.ObleToAppHelper
import com.obleto.base.util.AppManager
import com.obleto.task.Task

class InitAppManagerTask : Task() {
    override fun run() {
        AppManager.init(ObleToAppHelper.context)
    }

    override fun needWait(): Boolean {
        return true
    }
}
