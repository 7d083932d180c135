/*
 * Resolves the current process name and caches it in processName after the first lookup that finds
 * one. It tries Application.getProcessName on Android P and later, then a reflective
 * ActivityThread.currentProcessName call, then the ActivityManager list of running processes
 * matched by pid.
 */
package com.obleto.base.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.lang.reflect.Method

object ProcessUtil {
    private var processName: String = ""

    fun getCurrentProcessName(context: Context): String {
        // An empty string counts as unresolved, so the lookups repeat until one stores a name.
        if (processName.isNotEmpty()) return processName

        //1)通过Application的API获取当前进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
            return processName
        }

        //2)通过反射ActivityThread获取当前进程名
        try {
            val clazz: Class<*> =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val method: Method = clazz.getDeclaredMethod("currentProcessName")
            method.isAccessible = true
            val result: Any? = method.invoke(null)
            if (result is String) {
                processName = result
                return processName
            }
        } catch (e: Exception) {
            // Any reflection failure is printed and control falls through to the ActivityManager
            // lookup.
            e.printStackTrace()
        }

        //3)通过ActivityManager获取当前进程名
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.runningAppProcesses?.let {
            processName = it.filter { it.pid == pid }[0].processName
        }
        return processName
    }

}
