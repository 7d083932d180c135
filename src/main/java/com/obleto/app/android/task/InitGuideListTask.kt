/*
 * Startup task that calls UserManager.init and declares InitOkHttpTask as its dependency.
 */
package com.obleto.app.android.task

import com.obleto.app.android.manager.UserManager
import com.obleto.task.Task

class InitGuideListTask : Task() {
    override fun run() {
        UserManager.init()
    }

    /**
     * Ties UserManager.init to InitOkHttpTask, the task that configures OkGo's shared HTTP client.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val clazz = ArrayList<Class<out Task>>()
        clazz.add(InitOkHttpTask::class.java)
        return clazz
    }
    override fun needWait(): Boolean {
        return true
    }
}
