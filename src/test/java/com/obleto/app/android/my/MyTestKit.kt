package com.obleto.app.android.my

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.manager.UserManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers for the account and mine tests: taps past the app's double-tap guard, popups, SMS codes, fresh accounts. */
object MyTestKit {
    /** The stand-in up (it also gives the device an Android ID) and the privacy consent given, so requests carry Device-Id. */
    fun consent() {
        server
        UserManager.setPopuAgreement(true)
    }

    /** Lets the guard's interval and the text watchers' delay pass, then clicks. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
    }

    /** The view [id], once it is in the window (a loading view stands in for a list while it loads). */
    fun <T : View> Activity.v(id: Int): T {
        TestHost.settle { findViewById<View>(id) != null }
        return findViewById(id)
    }

    fun TextView.type(text: String) = setText(text)

    /** The first view of [type] in the activity's window (popups are laid over its content). */
    fun <T : View> Activity.popup(type: Class<T>): T {
        assertTrue("no ${type.simpleName} shown", TestHost.settle { find(window.decorView, type) != null })
        return find(window.decorView, type)!!
    }

    fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v) && v.isShown) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The row view of adapter position [i], scrolled into view. */
    fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        assertTrue("row $i", TestHost.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); rv.findViewHolderForAdapterPosition(i) != null })
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun expectToast(text: String) {
        assertTrue("toast '$text', got '${toast()}'", TestHost.settle { toast() == text })
    }

    /** Runs [send] (a tap that asks for a code) and answers the code the stand-in "sent" to [mobile]. */
    fun sms(mobile: String, scene: String, send: () -> Unit): String {
        val before = server.lastSmsCode(mobile, scene)
        send()
        // a new code almost always differs from the last one; the wait only ends early when it does
        TestHost.settle { server.lastSmsCode(mobile, scene).let { it != null && it != before } }
        return server.lastSmsCode(mobile, scene) ?: throw AssertionError("no code sent to $mobile")
    }

    fun newMobile() = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    fun call(method: String, path: String, body: JsonObject? = null, token: String? = null): JsonObject {
        val rb = body?.toString()?.toRequestBody("application/json".toMediaType())
        val req = Request.Builder().url(server.baseUrl() + path).method(method, rb)
        token?.let { req.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(req.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    fun json(vararg kv: Pair<String, Any?>) = JsonObject().apply {
        kv.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v?.toString()) }
    }

    /** Registers a new account at the stand-in (optionally invited by [invite]) and answers its mobile. */
    fun newAccount(password: String = "abc123", invite: String? = null): String {
        val m = newMobile()
        assertEquals(0, call("POST", "/app-api/member/auth/send-sms-code", json("mobile" to m, "scene" to 2))["code"].asInt)
        val r = call("POST", "/app-api/member/auth/register", json("mobile" to m, "password" to password,
            "code" to server.lastSmsCode(m, "register"), "inviteCode" to invite))
        assertEquals(r.toString(), 0, r["code"].asInt)
        return m
    }

    fun loginCode(mobile: String, password: String) =
        call("POST", "/app-api/member/auth/login", json("mobile" to mobile, "password" to password))["code"].asInt
}
