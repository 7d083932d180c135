/*
 * Two Robolectric tests make the server that TestHost exposes treat a logged-in user's tokens as
 * expired, then drive UserManager.saveAndGet. When only the access token is expired, the call must
 * finish with a new stored token, the user still logged in and a refresh-token request on record.
 * When the refresh token is expired too, the app must log out and start LoginActivity.
 */
package com.obleto.app.android.net

import androidx.test.core.app.ApplicationProvider
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.TestHost
import com.obleto.app.android.TestHost.server
import com.obleto.app.android.activity.my.LoginActivity
import com.obleto.app.android.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: an expired access token is refreshed and the request retried; an expired refresh token logs out. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestRetried() {
        val user = TestHost.login()
        // Kept so the later check can show that the stored token was replaced rather than reused.
        val before = UserManager.userToken()
        server.expireAccessToken(user.mobile)
        var done = false
        UserManager.saveAndGet(this, null) { done = true }
        assertTrue(TestHost.settle { done })
        assertNotEquals(before, UserManager.userToken())
        assertTrue(UserManager.isLogin())
        assertTrue(server.requests().any { it.startsWith("POST /app-api/member/auth/refresh-token") })
    }

    @Test
    fun expiredRefreshTokenLogsOutToTheLoginScreen() {
        val user = TestHost.login("13800000003", "pass888")
        server.expireAccessToken(user.mobile)
        server.expireRefreshToken(user.mobile)
        UserManager.saveAndGet(this, null) { }
        val app = ApplicationProvider.getApplicationContext<ObleToApplication>()
        // Waits for both the logout and a started activity, because the next line consumes that
        // activity at once.
        assertTrue(TestHost.settle { !UserManager.isLogin() && shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(UserManager.isLogin())
    }
}
