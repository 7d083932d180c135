package com.obleto.app.android.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.obleto.app.android.ObleToApplication
import java.io.Serializable

/** The app's live activities, oldest first, and whether the app is in front. */
object GlobalActivityStack {
    private val activities = mutableListOf<Activity>()
    private var startedCount = 0

    interface OnAppStatusListener {
        fun onBack()
        fun onFront()
    }

    /** The front activity; one left from an earlier Application of a reused process (as under Robolectric) is none. */
    val currentActivity: Activity? get() = activities.lastOrNull()?.takeIf { it.application === ObleToApplication.getContext() }

    val runningActivityCount: Int get() = activities.size

    /** The activity below the current one, if any. */
    fun getLastActivity(): Activity? = activities.getOrNull(activities.size - 2)

    private var tracked: Application? = null
    private val listeners = mutableListOf<OnAppStatusListener>()

    /** Tracks the Application's activities once; a later call for the same Application only adds its listener. */
    fun registerCallback(application: Application, listener: OnAppStatusListener?) {
        val known = application === tracked
        if (!known) {
            // A new Application starts with none of the activities (or listeners) of an earlier one.
            tracked = application
            activities.clear()
            listeners.clear()
            startedCount = 0
        }
        listener?.let { listeners += it }
        if (known) return
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                if (startedCount++ == 0) listeners.forEach { it.onFront() }
            }

            override fun onActivityResumed(activity: Activity) {
                // The resumed activity is the current one.
                if (activities.remove(activity)) activities.add(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                if (--startedCount == 0) listeners.forEach { it.onBack() }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }

    fun finishAll() {
        activities.toList().forEach { it.finish() }
    }

    /** Starts the intent, then finishes every activity that was open before it. */
    fun startAndFinishOthers(intent: Intent) {
        val others = activities.toList()
        val from = currentActivity
        if (from != null) from.startActivity(intent) else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            com.obleto.app.android.ObleToApplication.getContext().startActivity(intent)
        }
        others.forEach { it.finish() }
    }

    fun startAndFinishOthers(clazz: Class<*>, extras: Map<String, Any>) {
        val context = currentActivity ?: com.obleto.app.android.ObleToApplication.getContext()
        val intent = Intent(context, clazz)
        extras.forEach { (key, value) ->
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        startAndFinishOthers(intent)
    }
}
