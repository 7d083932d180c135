package com.obleto.app.android

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obleto.app.android.manager.UserManager
import com.obleto.base.model.UserInfo
import com.obleto.server.ObleToServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.app.Application
import androidx.test.core.app.ApplicationProvider

/** What the tests share: the server stand-in (one per run), waiting for the app's work, following its screens. */
object TestHost {
    private val started: ObleToServer by lazy { ObleToServer.start() }

    /**
     * The stand-in; asking for it points the app at it (a test class run in another Robolectric sandbox has its
     * own) and gives the device an Android ID, as a real device has (Robolectric leaves it unset).
     */
    val server: ObleToServer
        get() {
            System.setProperty("obleto.host", started.baseUrl())
            val resolver = ApplicationProvider.getApplicationContext<Application>().contentResolver
            if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null)
                Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "host-device")
            return started
        }

    /** Runs the main looper until [done] holds (the app's requests answer on other threads) or the time runs out. */
    fun settle(timeoutMs: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return done()
    }

    /** A logged-in user, stored as the login screen stores it (UserManager.save with the answered tokens). */
    fun login(mobile: String = "13800000001", password: String = "abc123"): UserInfo {
        val body = JsonObject().apply { addProperty("mobile", mobile); addProperty("password", password) }
        val request = Request.Builder().url(server.baseUrl() + "/app-api/member/auth/login")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        check(answer["code"].asInt == 0) { "login failed: $answer" }
        return Gson().fromJson(answer["data"], UserInfo::class.java).also { UserManager.save(it) }
    }

    /** Creates and resumes the activity that the app started last, as the system would. */
    fun <T : Activity> follow(type: Class<T>): T {
        settle { shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null }
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            ?: throw AssertionError("no activity started, expected ${type.simpleName}")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, expected ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Whether [v] is drawn inside the window, where a person can see and tap it. */
    fun inWindow(v: View): Boolean = Rect().let { v.getGlobalVisibleRect(it) && !it.isEmpty }

    /** A finger drag in [activity]'s window from near the top of [v] up to the window's top edge. */
    fun dragUp(activity: Activity, v: View) {
        check(inWindow(v)) { "${v.javaClass.simpleName} is not in the window" }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to at[1] + 40f, MotionEvent.ACTION_MOVE to at[1] + 5f,
            MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f).forEachIndexed { i, (action, y) ->
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, action, x, y, 0))
        }
        settle(500)
    }
}
