package com.obleto.app.android.util.messenger

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/** Starts activities, and activities for a result with a callback instead of onActivityResult. */
object ActivityMessenger {

    /** Last request code handed out; callers increment it for every new request. */
    @JvmStatic
    var sRequestCode = 0

    @JvmStatic
    fun startActivity(context: Context, target: Class<out Activity>) {
        val intent = Intent(context, target)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startActivity(context: Context, target: KClass<out Activity>) = startActivity(context, target.java)

    /** Starts [intent] from [activity]; [callback] gets the result data (null if the screen set none). */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun startActivityForResult(activity: Activity, intent: Intent, callback: (Intent?) -> Unit) {
        val fragment = GhostFragment()
        fragment.init(++sRequestCode, intent, callback)
        activity.fragmentManager.beginTransaction()
            .add(fragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}
